package unnamed;

import java.util.Arrays;
import java.util.Map;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game as the program does: GameMIDlet in MicroEmulator, in-process and headless.
 */
final class Running {

	/**
	 * Waits up to 20 s for a new MainScreen to show the main menu, and fails the test otherwise.
	 */
	static MainScreen start() throws Exception {
		// A screen that is still shown from an earlier run must not count as the new one.
		MainScreen last = MIDletBridge.getCurrentMIDlet() == null ? null : screen();
		// The system class loader is the one these tests run in, so the game's MainScreen is the
		// same class that screen() checks and casts to.
		Headless.main(new String[] {"--usesystemclassloader", "unnamed.GameMIDlet"});
		long end = System.currentTimeMillis() + 20000;
		while (screen() == null || screen() == last || screen().currentMenu != MainScreen.MAIN_MENU) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the main menu did not open");
			Thread.sleep(20);
		}
		return screen();
	}

	/** The running game, started if none runs. */
	static MainScreen live() throws Exception {
		MainScreen screen = MIDletBridge.getCurrentMIDlet() == null ? null : screen();
		// A finished screen means that game has ended, so a new one is started.
		return screen == null || screen.finished ? start() : screen;
	}

	static MainScreen screen() {
		Object current = Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
		return current instanceof MainScreen ? (MainScreen) current : null;
	}

	/** Presses a key as MicroEmulator sends it and waits until the command loop has handled it. */
	static void press(MainScreen screen, int keyCode) throws Exception {
		screen.keyPressed(keyCode);
		long end = System.currentTimeMillis() + 5000;
		// After 5 s this returns without failing, and the caller sees whatever state was reached.
		while (!idle(screen) && System.currentTimeMillis() < end)
			Thread.sleep(5);
	}

	/** The queue is empty and every command loop waits on it. */
	static boolean idle(MainScreen screen) {
		// Equal head and tail means no command is queued.
		if (screen.queueHead != screen.queueTail)
			return false;
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			String stack = Arrays.toString(thread.getValue());
			// A command-loop thread is busy while it is inside dispatchCommand or is not yet
			// waiting.
			if (stack.contains("commandLoop")
					&& (stack.contains("dispatchCommand") || thread.getKey().getState() != Thread.State.WAITING))
				return false;
		}
		return true;
	}

	/** The frame that paint draws. */
	static Image frame(MainScreen screen) {
		Image image = Image.createImage(128, 160);
		screen.paint(image.getGraphics());
		return image;
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Drops the alpha byte so pixels compare as 0xRRGGBB.
		return rgb[0] & 0xffffff;
	}
}
