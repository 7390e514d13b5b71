package unnamed;

import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

/**
 * Base of GameScreen: holds the MIDlet, the load and trial state, and turns raw key codes into the
 * action codes that the lists, labels and fields switch on.
 */
public abstract class GameEngine extends GameCanvas {

	public MIDlet midlet;

	/** Set once the screen's resources are loaded; requestAnimation waits for it. */
	public boolean loaded;

	/** Trial time left; the licence check grants none while it refuses, so it stays 0. */
	public int trialLeft;

	public String appId = "";

	public String appKey = "";

	/** Vibration length in ms; AudioPlayer copies it. */
	public static int vibrateDuration = 200;

	public GameEngine() {
		// False leaves key events on, so presses still reach the key callbacks as well as
		// getKeyStates.
		super(false);
	}

	/**
	 * Digits give 32..41, directions -23 up, -20 down, -21 left, -22 right, fire -24, the soft keys
	 * -1 (ok) and -2 (back), clear -3 (delete); anything else -99.
	 */
	public int translateKey(int keyCode) {
		// Digits go first: they carry no game action here.
		if (keyCode >= 48 && keyCode <= 57)
			return keyCode - 16;
		// Soft keys and clear match by raw code before getGameAction is asked, so any game action
		// a device gives them never applies.
		switch (keyCode) {
			case -6:
				return -1;
			case -7:
				return -2;
			case -8:
				return -3;
		}
		// getGameAction throws IllegalArgumentException on a code that is not a valid key, and 0
		// matches no case, so such a key gives -99.
		int action = 0;
		try {
			action = getGameAction(keyCode);
		} catch (IllegalArgumentException e) {
		}
		switch (action) {
			case UP:
				return -23;
			case DOWN:
				return -20;
			case LEFT:
				return -21;
			case RIGHT:
				return -22;
			case FIRE:
				return -24;
		}
		return -99;
	}

	public abstract void executeOp(int op);

	public abstract void releaseResources();

	/**
	 * Only asks for a repaint: flush calls this while it holds the lock that paint takes, so waiting
	 * for the paint here would deadlock.
	 */
	public void flushGraphics() {
		repaint();
	}
}
