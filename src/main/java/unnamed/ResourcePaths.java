package unnamed;

/**
 * File names at the root of the resources, one row per category: images, fonts, sounds.
 */
public final class ResourcePaths {

	/**
	 * Indexed [category][item]; MainScreen loads paths[2][0] as its one sound.
	 */
	public static String[][] paths = {
			{"intro.png", "caption.png", "border.png"},
			{"font.bin"},
			{"select.wav"}
	};
}
