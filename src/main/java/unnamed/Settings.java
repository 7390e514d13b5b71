package unnamed;

/**
 * Settings shared by every screen.
 */
public final class Settings {

	/** Column of every six-language table: English, French, Italian, German, Spanish, Portuguese. */
	public static int language = 0;

	/** When set, lists keep every text variant instead of the one language column. */
	public static boolean keepAllTexts = false;

	/** When set, only item 1 of a list can change its variant. */
	public static boolean singleOptionMode = false;
}
