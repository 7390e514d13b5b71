/*
 * Builds the MainScreen on the first startApp only, shows it on every startApp, and on destroyApp
 * stops it, if one was built.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Creates the game screen once and shows it.
 */
public final class GameMIDlet extends MIDlet {

	private MainScreen screen;

	protected void startApp() {
		if (screen == null)
			screen = new MainScreen(this);
		Display.getDisplay(this).setCurrent(screen);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		if (screen != null)
			screen.stop(true);
	}
}
