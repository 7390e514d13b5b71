/*
 * Drives a game screen through two worker threads. Key presses are translated and queued in a
 * 16-slot ring buffer. A command-loop thread, started in the constructor, drains that buffer and
 * passes each command to handleCommand, calling flush when the result is true. A second thread is
 * started by requestAnimation whenever loopThread is null; it runs executeOp on the pending op,
 * then parks on wakeLock until the next request. startThread hands each new thread its role
 * through threadCommand, and stop ends both loops by setting finished and waking both locks.
 * Record-store helpers persist state through the writeState and readState hooks.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * Runs one thread that works through queued commands and one on-demand animation thread, with
 * painting shared through currentGraphics under paintLock.
 */
public abstract class GameScreen extends GameEngine implements CommandListener, Runnable {

	public int screenWidth;

	public int screenHeight;

	/**
	 * Must stay a power of two, because slots are picked by masking with CMD_BUFFER_SIZE - 1; for
	 * example, queueTail 17 & 15 gives slot 1.
	 */
	public static final int CMD_BUFFER_SIZE = 16;

	public static final int MSG_ANIMATION_LOOP = 2;

	/**
	 * dispatchCommand handles this by sleeping in 50 ms steps until no paint is running, then
	 * calling flush.
	 */
	public static final int MSG_UNDO = -98;

	public static final int MSG_COMMAND_LOOP = -1;

	/**
	 * flush draws nothing while this is null; paint swaps in the system Graphics for the length of
	 * one frame only.
	 */
	public Graphics currentGraphics;

	/**
	 * The first stop(false) only sets this and returns; a later stop(false), or any stop(true),
	 * ends the loops.
	 */
	public boolean exitPending;

	public TextLayout layout;

	public Font[] fonts;

	public int currentScreen;

	public static int savedScreen;

	public int cursorY;

	public int cursorX;

	private int startMode;

	private boolean autoRepaint;

	/**
	 * Guards commandQueue, commandArgs and queueTail; commandLoop waits on it when the queue is
	 * empty, and postCommand and stop notify it.
	 */
	public Object queueLock;

	public int commandQueue[];

	public int commandArgs[];

	/**
	 * Counts every posted command and only grows; the slot it writes is queueTail masked by
	 * CMD_BUFFER_SIZE - 1.
	 */
	public int queueTail;

	public static int currentMenu;

	/**
	 * Carries a new thread's role from startThread to run; -2 means run has already taken it.
	 */
	public int threadCommand;

	/**
	 * The animation thread; while this is null, requestAnimation starts a new thread instead of
	 * waking one.
	 */
	public Thread loopThread;

	public Thread renderThread;

	public boolean finished;

	public Object wakeLock;

	private Object startLock = new Object();

	/** Held while a frame is drawn; paint swaps currentGraphics, so it cannot be the lock. */
	public Object paintLock = new Object();

	/**
	 * Set to 1 by requestAnimation or stop to record a wake that arrived while animationLoop was
	 * running an op, so the loop's next wait is skipped.
	 */
	private int wakeFlag;

	/**
	 * Copied from the argument of each -4 command before dispatch; 1 runs the garbage collector
	 * and 3 repaints when the screen is shown.
	 */
	public int eventMode;

	public boolean painting;

	public static boolean paused = false;

	public int frameDelay;

	/**
	 * -1 means nothing to run, -2 makes animationLoop call releaseResources, and any other value
	 * is passed to executeOp.
	 */
	public int pendingOp;

	public int scale;

	public static int lastKeyCode = 0;

	/**
	 * The next command to run; only the command-loop thread advances it, and the queue is empty
	 * when it equals queueTail.
	 */
	public int queueHead;

	public GameScreen(MIDlet midlet) {
		exitPending = false;
		cursorY = -1;
		cursorX = -1;
		startMode = -2;
		autoRepaint = true;
		threadCommand = -2;
		renderThread = null;
		finished = false;
		wakeFlag = 0;
		painting = false;
		frameDelay = 1;
		queueHead = 0;
		// Any exception from StartupCheck is swallowed, so construction carries on.
		try {
			new StartupCheck(appId, appKey);
		} catch (Exception exception) {
		}
		super.midlet = midlet;
		queueTail = 0;
		// The lock and both arrays must exist before startThread, since the new command loop reads
		// them at once.
		queueLock = new Object();
		commandQueue = new int[CMD_BUFFER_SIZE];
		commandArgs = new int[CMD_BUFFER_SIZE];
		startThread(MSG_COMMAND_LOOP);
		wakeLock = new Object();
		screenWidth = getWidth();
		screenHeight = getHeight();
		currentMenu = -1;
		new BoardWindow();
		scale = 1;

		Component.soundPlayer = this;

	}

	/**
	 * onScreenExit receives the old currentMenu and onScreenEnter the new one.
	 */
	public final void setScreen(int menuId, boolean keepInput) {
		onScreenExit(currentMenu);
		currentMenu = menuId;
		onScreenEnter(currentMenu);
	}

	public abstract void onScreenEnter(int i);

	public abstract void onScreenExit(int i);

	public final void setCursor(int x, int y) {
		cursorY = y;
		cursorX = x;
	}

	public final void commandAction(Command command, Displayable displayable) {
	}

	/**
	 * A key whose translation is -99 is dropped by postCommand; any Throwable is swallowed, so the
	 * key event always returns normally.
	 */
	public final void keyPressed(int keyCode) {

		lastKeyCode = keyCode;

		try {
			postCommand(translateKey(keyCode), 0);
		} catch (Throwable all) {
		}
	}

	/**
	 * The outer loop restarts the inner one after any Throwable, so a failing command does not end
	 * the thread; only finished stops it.
	 */
	public final void commandLoop() {
		queueHead = 0;
		int msg = 0;
		while (!finished) {
			try {
				while (!finished) {
					boolean process = false;
					synchronized (queueLock) {
						// finished is read under the lock that stop notifies, so its wake is not missed.
						if (queueHead == queueTail && !finished)
							try {
								queueLock.wait();
							} catch (InterruptedException ignored) {
							}
						// After a wake from stop the queue can still be empty, so process stays
						// false and the loop goes back to checking finished.
						if (queueHead < queueTail)
							process = true;
					}
					if (process) {
						// A -4 command carries its eventMode in commandArgs, which is copied
						// before queueHead moves past the slot.
						if ((msg = commandQueue[queueHead & CMD_BUFFER_SIZE - 1]) == -4)
							eventMode = commandArgs[queueHead & CMD_BUFFER_SIZE - 1];
						queueHead++;
						if (msg != -99)
							dispatchCommand(msg);
					}
				}
			} catch (Throwable t) {
			}
		}
	}

	/**
	 * -99 is never queued; notify wakes the command loop if it is waiting.
	 */
	public final void postCommand(int message, int parameter) {
		if (message == -99)
			return;
		synchronized (queueLock) {
			commandQueue[queueTail & CMD_BUFFER_SIZE - 1] = message;
			commandArgs[queueTail & CMD_BUFFER_SIZE - 1] = parameter;
			queueTail++;
			queueLock.notify();
		}
	}

	public final void dispatchCommand(int message) {
		// give a paint in progress a short while to finish
		synchronized (paintLock) {
			// At most two waits of 300 ms each, about 600 ms in all; after that the command runs
			// even if painting is still set.
			for (int counter = 0; painting && counter++ < 2;) {
				try {
					if (painting)
						paintLock.wait(300L);
				} catch (Exception e) {
				}
			}
		}
		// A -4 with any eventMode other than 1 or 3 falls through to handleCommand.
		if (message == -4) {
			if (eventMode == 1) {
				System.gc();
				return;
			}
			if (eventMode == 3) {
				if (isShown()) {
					painting = false;
					flush();
				}
				return;
			}
		} else
			if (message == MSG_UNDO) {
				// Unlike the bounded wait above, this sleeps in 50 ms steps for as long as
				// painting stays true.
				while (painting)
					try {
						Thread.sleep(50L);
					} catch (InterruptedException ignored) {
					}
				flush();
				return;
			}
		if (handleCommand(message))
			flush();
	}

	public abstract boolean handleCommand(int i);

	/**
	 * Blocks the caller until run has copied threadCommand and reset it to -2, then returns the
	 * started thread; wait releases startLock while the caller is blocked.
	 */
	public final Thread startThread(int message) {
		Thread thread = null;
		synchronized (startLock) {
			thread = new Thread(this);
			threadCommand = message;
			thread.start();
			do {
				if (threadCommand == -2)
					break;
				try {
					startLock.wait();
				} catch (Exception exception) {
					System.out
							.println("EXCEPTION: startLock.wait();");
				}
			} while (true);
		}
		return thread;
	}

	public final void run() {
		int msg;
		synchronized (startLock) {
			msg = threadCommand;
			threadCommand = -2;
			startLock.notifyAll();
		}
		// Cases 0 and 1, both loops and custom commands all return directly; only case 3 reaches
		// finishThread, after a flush.
		switch (msg) {
			default:
				onCustomCommand(msg);
				return;

			case MSG_COMMAND_LOOP:
				commandLoop();
				return;

			case 0:
				return;

			case 1:
				return;

			case MSG_ANIMATION_LOOP:
				animationLoop();
				return;

			case 3:
				flush();
				break;
		}
		finishThread();
	}

	public abstract void onCustomCommand(int i);

	/**
	 * Runs the pending op once per wake; while paused the op is skipped, but it is still cleared
	 * before the wait.
	 */
	public final void animationLoop() {
		while (!finished) {
			if (pendingOp == -2)
				releaseResources();
			else
				if (pendingOp != -1 && !paused)
					executeOp(pendingOp);
			synchronized (wakeLock) {
				// The op is used once, unless requestAnimation posted another while it ran; the
				// loop then waits until requestAnimation or stop wakes it.
				if (wakeFlag == 0) {
					pendingOp = -1;
					try {
						wakeLock.wait();
					} catch (InterruptedException ignored) {
					}
				}
				// wakeFlag catches a wake from requestAnimation or stop that came while an op was
				// running, so the wait above does not miss it.
				wakeFlag = 0;
			}
		}
	}

	/**
	 * Ignored until loaded, and also when op is negative, n is 0, or trialLeft is not positive; so
	 * op -2 cannot be requested through here.
	 */
	public final void requestAnimation(int op, int n) {
		if (!loaded)
			return;
		try {

			if (op < 0 || n == 0 || trialLeft <= 0)
				return;
			// The first request sets the op before the thread starts, so the loop runs it at once;
			// later requests set it under wakeLock and wake the loop.
			if (loopThread == null) {
				pendingOp = op;
				frameDelay = n;
				loopThread = startThread(MSG_ANIMATION_LOOP);
			} else {
				synchronized (wakeLock) {
					pendingOp = op;
					frameDelay = n;
					wakeFlag = 1;
					wakeLock.notifyAll();
				}
				Thread.yield();
			}
		} catch (Throwable all) {
		}
	}

	/**
	 * Whether runTask succeeds or throws, a -5 command is posted to the command loop and
	 * renderThread is cleared.
	 */
	public final void finishThread() {
		try {
			runTask();
		} catch (Throwable error) {
			savedScreen = currentScreen;
		}
		postCommand(-5, 0);
		renderThread = null;
	}

	public abstract void runTask()
			throws Throwable;

	public final void stop(boolean state) {
		if (finished)
			return;
		if (!state && !exitPending) {
			exitPending = true;
			return;
		}
		// Both loops test finished; each lock is notified so that a thread waiting on it wakes and
		// sees the flag.
		finished = true;
		synchronized (wakeLock) {
			wakeFlag = 1;
			wakeLock.notify();
		}
		loopThread = null;
		synchronized (queueLock) {
			queueLock.notify();
		}
		onStop();
	}

	public abstract void onStop();

	public static void sleep(int delay) {
		try {
			Thread.sleep(delay);
		} catch (InterruptedException ignored) {
		}
	}

	public final void flush() {
		if (currentGraphics == null)
			return;
		// A paint that is already running gets one 250 ms grace period; if it is still running
		// after that, this frame is skipped.
		if (painting) {
			sleep(250);
			if (painting)
				return;
		}

		synchronized (paintLock) {
			painting = true;
			try {
				drawFrame();
				flushGraphics();
			} catch (Exception exception) {
			}
			painting = false;

			// Wakes dispatchCommand if it is waiting on paintLock for this paint to end.
			paintLock.notify();
		}
	}

	public final void paint(Graphics g) {
		// Takes paintLock, the same monitor flush and dispatchCommand use, so a system paint never
		// overlaps them.
		synchronized (paintLock) {
			Graphics previous = currentGraphics;

			currentGraphics = g;

			currentGraphics.setColor(0x000000);

			currentGraphics.fillRect(0, 0, screenWidth, screenHeight);
			// Relies on currentGraphics already being set: its translation is copied onto the
			// system Graphics before drawFrame runs.
			currentGraphics.translate(previous.getTranslateX(),
					previous.getTranslateY());
			// The clip is a fixed 128 by 160 area, not screenWidth by screenHeight.
			currentGraphics.setClip(0, 0, 128, 160);
			drawFrame();
			currentGraphics.translate(-currentGraphics.getTranslateX(),
					-currentGraphics.getTranslateY());
			currentGraphics = previous;
		}
	}

	public abstract void drawFrame();

	public final void sizeChanged(int w, int h) {
	}

	public void showNotify() {
		paused = false;
	}

	/**
	 * Setting paused stops animationLoop from running ops; any error from releaseResources is
	 * ignored.
	 */
	public void hideNotify() {
		paused = true;
		try {
			releaseResources();
		} catch (Throwable t) {
		}
	}

	public final void keyReleased(int c) {
	}

	/**
	 * Letters and digits, by Character's tests, are kept; a space becomes '+'; every other char
	 * becomes '%' followed by lowercase hex. '\20' is octal for 16, so chars below 16 get a
	 * leading zero: tab gives %09 and '/' gives %2f.
	 */
	public static final String urlEncode(String s) {
		char aChar;
		int len = s.length();
		StringBuffer sbuf = new StringBuffer();
		for (int i = 0; i < len; ++i) {
			aChar = s.charAt(i);
			if (Character.isDigit(aChar) || Character.isLowerCase(aChar)
					|| Character.isUpperCase(aChar))
				sbuf.append(aChar);
			else
				if (aChar == ' ')
					sbuf.append('+');
				else {
					sbuf.append('%');
					if (aChar < '\20')
						sbuf.append('0');
					sbuf.append(Integer.toHexString(aChar));
				}
		}

		return sbuf.toString();
	}

	public static void drawImage(Graphics g, Image image, int srcX,
			int srcY,
			int srcW, int srcH, int transform, int dstX, int dstY, int anchor) {
		TileDrawer.drawRegion(g, image, srcX, srcY, srcW, srcH, transform, dstX, dstY,
				anchor);
	}

	public boolean writeState(String key, DataOutputStream stream) throws Exception {
		return false;
	}

	public boolean readState(String key, DataInputStream stream) throws Exception {
		return false;
	}

	/**
	 * State is written to memory first, and the store is opened only when writeState returns true;
	 * record 1 is added or overwritten, so each key holds one record. The result is true even when
	 * writeState returns false, and false only when an exception is thrown.
	 */
	public final synchronized boolean saveRecord(String key) {
		RecordStore store = null;
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			boolean success = writeState(key, out);
			out.close();
			if (success) {
				store = RecordStore.openRecordStore(key, true);

				byte data[] = bytes.toByteArray();
				if (store.getNumRecords() == 0)
					store.addRecord(data, 0, data.length);
				else
					store.setRecord(1, data, 0, data.length);
				store.closeRecordStore();
			}
			return true;
		} catch (Exception exception) {
			try {
				if (store != null)
					store.closeRecordStore();
			} catch (Exception ignored) {
			}
		}
		return false;
	}

	/**
	 * Opens without creating, so a missing store gives false; record 1 is read and the store
	 * closed before readState parses it, and readState's result is ignored.
	 */
	public final synchronized boolean loadRecord(String key) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(key, false);

			byte bytes[] = store.getRecord(1);
			store.closeRecordStore();
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes, 0,
					bytes.length);
			DataInputStream in = new DataInputStream(bis);
			readState(key, in);
			in.close();
			return true;
		} catch (Exception exception) {
			try {
				if (store != null)
					store.closeRecordStore();
			} catch (Exception ignored) {
			}
		}
		return false;
	}

	public static synchronized boolean deleteRecord(String key) {
		try {
			RecordStore.deleteRecordStore(key);
			return true;
		} catch (RecordStoreNotFoundException rsnfe) {
		} catch (Exception exception) {
		}
		return false;
	}

	/**
	 * Opens without creating, so only an existing store gives true.
	 */
	public static synchronized boolean recordExists(String key) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(key, false);
			store.closeRecordStore();
			return true;
		} catch (RecordStoreNotFoundException rsnfe) {
		} catch (Exception exception) {
		}
		return false;
	}
}
