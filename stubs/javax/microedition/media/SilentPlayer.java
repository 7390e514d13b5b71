package javax.microedition.media;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.media.control.VolumeControl;

/**
 * Stand-in player of the media stand-in (see Manager): it reads through the stream on realize, keeps
 * the JSR-135 states and its loop count and volume, and tells its listeners when it starts, stops
 * and closes. It has no speaker to play on.
 */
public final class SilentPlayer implements Player, VolumeControl {

	private InputStream stream;

	private final String type;

	private int state = UNREALIZED;

	private int loopCount = 1;

	private int level = 100;

	private boolean muted;

	private final Vector listeners = new Vector();

	SilentPlayer(InputStream stream, String type) {
		this.stream = stream;
		this.type = type;
	}

	public void realize() throws MediaException {
		checkOpen();
		if (state != UNREALIZED)
			return;
		try {
			byte[] buffer = new byte[1024];
			while (stream.read(buffer) > 0)
				;
			stream.close();
		} catch (Exception e) {
			throw new MediaException("cannot read the sound: " + e);
		}
		stream = null;
		state = REALIZED;
	}

	public void prefetch() throws MediaException {
		realize();
		if (state == REALIZED)
			state = PREFETCHED;
	}

	public void start() throws MediaException {
		prefetch();
		if (state == PREFETCHED) {
			// A started player stays STARTED until it is stopped; unlike a real JSR-135 player, it
			// never reaches END_OF_MEDIA.
			state = STARTED;
			tell(PlayerListener.STARTED);
		}
	}

	public void stop() throws MediaException {
		checkOpen();
		if (state == STARTED) {
			state = PREFETCHED;
			tell(PlayerListener.STOPPED);
		}
	}

	public void deallocate() {
		checkOpen();
		if (state == STARTED) {
			state = PREFETCHED;
			tell(PlayerListener.STOPPED);
		}
		if (state == PREFETCHED)
			state = REALIZED;
	}

	public void close() {
		if (state == CLOSED)
			return;
		state = CLOSED;
		tell(PlayerListener.CLOSED);
	}

	private void checkOpen() {
		if (state == CLOSED)
			throw new IllegalStateException("closed");
	}

	private void tell(String event) {
		for (int i = 0; i < listeners.size(); i++)
			((PlayerListener) listeners.elementAt(i)).playerUpdate(this, event, null);
	}

	public int getState() {
		return state;
	}

	/**
	 * JSR-135 rejects a count of 0 and a call while STARTED, but this stub takes any count.
	 */
	public void setLoopCount(int count) {
		checkOpen();
		loopCount = count;
	}

	public int getLoopCount() {
		return loopCount;
	}

	public long getDuration() {
		return TIME_UNKNOWN;
	}

	public long setMediaTime(long now) {
		return 0;
	}

	public long getMediaTime() {
		return 0;
	}

	public String getContentType() {
		return type;
	}

	public void addPlayerListener(PlayerListener listener) {
		checkOpen();
		if (listener != null)
			listeners.addElement(listener);
	}

	public void removePlayerListener(PlayerListener listener) {
		listeners.removeElement(listener);
	}

	public Control[] getControls() {
		return new Control[] {this};
	}

	public Control getControl(String name) {
		return name.endsWith("VolumeControl") ? this : null;
	}

	public int setLevel(int level) {
		this.level = level < 0 ? 0 : level > 100 ? 100 : level;
		return this.level;
	}

	public int getLevel() {
		return level;
	}

	public void setMute(boolean mute) {
		muted = mute;
	}

	public boolean isMuted() {
		return muted;
	}
}
