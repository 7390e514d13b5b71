/*
 * Runs the started program with the key codes MicroEmulator sends and checks the screen id, the
 * selected item and painted pixels: the intro ending on Help, moves over disabled items, a help
 * page with scrolling and back, About, a change of language and Exit. Each test takes its screen
 * from Running.start and resets the language after.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** Drives the started program with the key codes MicroEmulator sends. */
public class MainScreenTest {

	/**
	 * MicroEmulator codes: -1 and -2 become up and down, -5 fire, -7 back; HIGHLIGHT is the bar
	 * color showList sets.
	 */
	static final int UP = -1, DOWN = -2, SELECT = -5, BACK = -7, HIGHLIGHT = 0x3050c0;

	MainScreen screen;

	@Before
	public void start() throws Exception {
		screen = Running.start();
	}

	@After
	public void english() {
		Settings.language = 0;
	}

	/** Main menu rows are 16 pixels apart, the first bar starting at y 27. */
	static int barColor(MainScreen screen, int row) {
		// x 10 lies inside the bar and y 35 is 8 below the first bar's top, so row 2 samples y 67.
		return Running.pixel(Running.frame(screen), 10, 35 + 16 * row);
	}

	@Test
	public void introEndsInTheMainMenuOnHelp() throws Exception {
		assertEquals(MainScreen.MAIN_MENU, GameScreen.currentMenu);
		assertTrue(screen.loaded);
		assertEquals(MainScreen.HELP, screen.list.selectedId());
		// New Game and Continue Game are disabled, so the menu opens on Help in row 2, and row 0
		// is not lit.
		assertEquals(HIGHLIGHT, barColor(screen, 2));
		assertNotEquals(HIGHLIGHT, barColor(screen, 0));
	}

	@Test
	public void anIntroCaptionAsWideAsTheScreenSlidesInAndTheIntroEnds() {
		// The caption is as wide as the 30-pixel screen; 50 paints are enough for the intro to
		// finish, and white then shows at (0, 30).
		IntroScreen intro = new IntroScreen(Image.createImage(20, 10), Image.createImage(30, 5), 30, 40);
		Image target = Image.createImage(30, 40);
		for (int i = 0; i < 50 && !intro.finished; i++)
			intro.paint(target.getGraphics());
		assertTrue(intro.finished);
		assertEquals(0xffffff, Running.pixel(target, 0, 30));
	}

	@Test
	public void menuMovesSkipTheDisabledItems() throws Exception {
		// Up from Help skips the two disabled rows and wraps to Exit in row 6; down wraps back
		// past them to Help.
		Running.press(screen, UP);
		assertEquals(MainScreen.EXIT, screen.list.selectedId());
		assertEquals(HIGHLIGHT, barColor(screen, 6));
		Running.press(screen, DOWN);
		assertEquals(MainScreen.HELP, screen.list.selectedId());
	}

	@Test
	public void helpPageScrollsAndBackReturns() throws Exception {
		Running.press(screen, SELECT);
		assertEquals(MainScreen.HELP, GameScreen.currentMenu);
		Running.press(screen, SELECT);
		assertEquals(MainScreen.HELP_PAGE, GameScreen.currentMenu);
		assertEquals(TextTables.rulesTexts[0], screen.label.text);
		Image top = Running.frame(screen);
		Running.press(screen, DOWN);
		// One down scrolls the label by one line and changes the frame; the digit 2 brings the
		// offset back to 0.
		assertEquals(1, screen.label.scrollOffset);
		assertNotEquals(pixelsOf(top), pixelsOf(Running.frame(screen)));
		Running.press(screen, '2');
		assertEquals(0, screen.label.scrollOffset);
		Running.press(screen, BACK);
		assertEquals(MainScreen.HELP, GameScreen.currentMenu);
		Running.press(screen, BACK);
		assertEquals(MainScreen.MAIN_MENU, GameScreen.currentMenu);
	}

	/**
	 * Turns the whole 128 x 160 frame into text so two frames can be compared.
	 */
	static String pixelsOf(Image image) {
		int[] rgb = new int[128 * 160];
		image.getRGB(rgb, 0, 128, 0, 0, 128, 160);
		return java.util.Arrays.toString(rgb);
	}

	@Test
	public void aboutShowsTheCopyright() throws Exception {
		// Three downs from Help pass High Scores and Options to About.
		for (int i = 0; i < 3; i++)
			Running.press(screen, DOWN);
		Running.press(screen, SELECT);
		assertEquals(MainScreen.ABOUT, GameScreen.currentMenu);
		assertEquals(TextTables.aboutTexts[0], screen.title);
		assertEquals(TextTables.copyrightTexts[0], screen.label.text);
	}

	@Test
	public void languageChangesTheMenuTexts() throws Exception {
		// Two downs reach Options; in the language list one down picks column 1, French.
		Running.press(screen, DOWN);
		Running.press(screen, DOWN);
		Running.press(screen, SELECT);
		assertEquals(MainScreen.OPTIONS, GameScreen.currentMenu);
		Running.press(screen, DOWN);
		Running.press(screen, SELECT);
		assertEquals(1, Settings.language);
		assertEquals(MainScreen.MAIN_MENU, GameScreen.currentMenu);
		// The menu is rebuilt in French, and as previous is Options the selection returns to it.
		assertEquals("Aide", screen.list.items[2][0]);
		assertEquals(MainScreen.OPTIONS, screen.list.selectedId());
	}

	@Test
	public void exitEndsTheMidlet() throws Exception {
		// Up wraps to Exit; choosing it stops the screen, and onStop's notifyDestroyed leaves
		// GameMIDlet no longer current.
		Running.press(screen, UP);
		Running.press(screen, SELECT);
		assertTrue(screen.finished);
		assertNotSame(GameMIDlet.class, MIDletBridge.getCurrentMIDlet().getClass());
	}
}
