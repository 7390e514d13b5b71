/*
 * Loads and plays sounds through the Mobile Media API, and vibrates the phone once playback is
 * idle. loadPlayer picks a MIME type from the file extension and matches it against the platform's
 * content types. In direct mode it builds and realizes a Player at once; in pooled mode it only
 * records where the sound comes from. play stores the request in fields and runs run either inline
 * or on a new thread. run stops the current player and starts the requested one. playerUpdate
 * keeps the static playing flag, which every instance shares, and fires any deferred vibration.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;

public final class AudioPlayer extends MediaBase implements Runnable, PlayerListener {
    /**
     * The MIDlet whose Display vibrates; the screen hands it over when it creates its player.
     */
    public static MIDlet midlet = null;
    private String[] sources;
    /**
     * In direct mode this is indexed by source index; in pooled mode it is indexed by slot, and
     * slotTracks maps each slot back to its source.
     */
    public Player[] players;
    public InputStream stream;
    public boolean pooled;
    public boolean waitForRun = false;
    /**
     * Set by the constructor, then reused by createPlayer to hold whether its last type lookup
     * found a match.
     */
    public boolean supported;
    /**
     * After construction this holds the supported content types, because the protocol list stored
     * first is overwritten.
     */
    public String[] supportedTypes;
    /**
     * Next free source index in direct mode; in pooled mode run uses it as the next never-used
     * slot.
     */
    private int nextIndex;
    /**
     * Copied once, when the class is initialised.
     */
    public static int vibrateMs = GameEngine.vibrateDuration;
    private int pooledIndex;
    private int currentIndex;
    /**
     * Next slot to evict in pooled mode, advancing round-robin.
     */
    private int oldestIndex;
    private int[] resourceIds;
    private int[] resourceOffsets;
    private String[] mimeTypes;
    /**
     * Source index held by each slot, or -1 for an empty one; slots fill in order, so a lookup
     * stops at the first -1.
     */
    public int[] slotTracks;
    /**
     * When set, the next stop-type event clears it and replays the last request through run.
     */
    private boolean pendingRestart = false;
    /**
     * Handshake between play and the thread it starts.
     */
    private Object lock;
    private int requestedIndex = 0;
    private int volume = 0;
    private int loopCount = 0;
    /**
     * Static, so one instance's events change what every instance sees in isPlaying.
     */
    private static boolean playing = false;
    /**
     * -1 means no track has been started.
     */
    private int currentTrack = -1;
    /**
     * Deferred vibration length, or -1 when none is waiting.
     */
    public static int pendingVibrate = -1;

    /**
     * Builds a direct-mode player with room for capacity sources.
     */
    public AudioPlayer(boolean waitForRun, int capacity) {
        this(waitForRun, capacity, false, capacity);
    }

    private AudioPlayer(boolean waitForRun, int sourceCount, boolean pooled, int poolSize) {
        this.lock = new Object();
        this.pooled = pooled;
        this.sources = new String[sourceCount];
        this.nextIndex = 0;
        if (this.pooled) {
            this.players = new Player[poolSize];
            this.slotTracks = new int[poolSize];
            this.resourceIds = new int[sourceCount];
            this.resourceOffsets = new int[sourceCount];
            this.mimeTypes = new String[sourceCount];
            this.pooledIndex = 0;
            this.currentIndex = 0;
            this.oldestIndex = 0;

            for (int i = 0; i < poolSize; ++i) {
                this.slotTracks[i] = -1;
            }
        } else {
            this.players = new Player[sourceCount];
        }

        this.waitForRun = waitForRun;
        this.supported = true;
        this.supportedTypes = Manager.getSupportedProtocols(null);
        if (this.supportedTypes.length == 0) {
            this.supported = false;
        }

        // Either list being empty marks audio unsupported.
        this.supportedTypes = Manager.getSupportedContentTypes(null);
        if (this.supportedTypes.length == 0) {
            this.supported = false;
        }

        if (!this.supported) {
            // Both arrays are dropped. loadPlayer then still returns -1, because no type matches
            // the empty list. In run, the resulting exception is caught and clears playing.
            this.players = null;
            this.sources = null;
        }
    }

    /**
     * Returns the new source index, or -1. A typeIndex of -1 tells createPlayer to choose the type
     * from the extension.
     */
    public final int loadPlayer(int resourceId, int resourceOffset, String path) {
        return this.createPlayer(path, -1, 0, resourceId, resourceOffset);
    }

    /**
     * legacy 0 tries the standard type names, and legacy 1 retries once with the x- names. For
     * example, "a.mid" tries "audio/midi", then "audio/x-midi", then gives -1.
     */
    private int createPlayer(String path, int typeIndex, int legacy, int resourceId, int resourceOffset) {
        String mimeType = "";
        if (typeIndex == -1) {
            if (path.endsWith(".amr")) {
                if (legacy == 0) {
                    mimeType = "audio/amr";
                } else {
                    mimeType = "audio/x-amr";
                }
            } else if (path.endsWith(".wav")) {
                if (legacy == 0) {
                    mimeType = "audio/wav";
                } else {
                    mimeType = "audio/x-wav";
                }
            } else if (path.endsWith(".mid")) {
                if (legacy == 0) {
                    mimeType = "audio/midi";
                } else {
                    mimeType = "audio/x-midi";
                }
            }
        } else {
            // Fixed types ignore legacy, so the retry looks up the same type again.
            switch (typeIndex) {
            case 0:
                mimeType = "audio/midi";
                break;
            case 1:
                mimeType = "audio/amr";
                break;
            default:
                return -1;
            }
        }

        this.supported = false;

        // Matches by prefix and adopts the platform's own string, which may carry parameters after
        // the base type.
        for (int i = 0; i < this.supportedTypes.length && !this.supported; ++i) {
            if (this.supportedTypes[i] != null && this.supportedTypes[i].startsWith(mimeType)) {
                this.supported = true;
                mimeType = this.supportedTypes[i];
            }
        }

        if (!this.supported) {
            if (legacy == 0) {
                return this.createPlayer(path, typeIndex, 1, resourceId, resourceOffset);
            }
            return -1;
        }

        try {
            // Pooled mode only records the source; run creates the Player on first play.
            if (this.pooled) {
                this.resourceIds[this.pooledIndex] = resourceId;
                this.resourceOffsets[this.pooledIndex] = resourceOffset;
                this.mimeTypes[this.pooledIndex] = mimeType;
                this.sources[this.pooledIndex] = path;
                // Returns the index used, then advances to the next one.
                return this.pooledIndex++;
            } else {
                this.sources[this.nextIndex] = path;
                if (resourceId == -1) {
                    this.stream = this.getClass().getResourceAsStream(this.sources[this.nextIndex]);
                } else {
                    this.stream = ResourceLoader.openResource(resourceId, resourceOffset);
                }

                this.players[this.nextIndex] = Manager.createPlayer(this.stream, mimeType);
                // Realized at load time, so a first play only needs prefetch.
                this.players[this.nextIndex].realize();
                this.players[this.nextIndex].addPlayerListener(this);
                return this.nextIndex++;
            }
        } catch (Exception ex) {
            // A failure on the first pass retries with the x- names; a failure on the second falls
            // through to -1.
            if (legacy == 0) {
                return this.createPlayer(path, typeIndex, 1, resourceId, resourceOffset);
            }
        } finally {
            try {
                // Runs after every attempt, success or failure, to reclaim memory used by streams
                // and players.
                System.gc();
            } catch (Exception ignored) {
                // Suppress GC exceptions
            }
        }

        return -1;
    }

    /**
     * Plays source index with the given loop count at volume 0..5. With waitForRun the sound is
     * started on a thread of its own, and this returns once that thread is running.
     */
    public final void play(int index, int loops, int volume) {
        this.requestedIndex = index;
        this.loopCount = loops;
        this.volume = volume;
        if (this.waitForRun) {
            // The lock is taken before the thread starts, so its notify cannot come before wait
            // releases the lock.
            synchronized (this.lock) {
                new Thread(this).start();
                try {
                    this.lock.wait();
                } catch (InterruptedException ignored) {
                }
            }
        } else {
            this.run();
        }
    }

    public final void run() {
        if (this.waitForRun) {
            synchronized (this.lock) {
                // Notifies before any playback work, so play returns while the sound is still
                // being prepared.
                this.lock.notify();
            }
        }

        // Asking for the track that is already playing does nothing, so it is not restarted.
        if (isPlaying() && this.requestedIndex == this.currentTrack) {
            return;
        }

        try {
            if (this.pooled) {
                // Check if track is already in pool
                int slot = -1;
                for (int i = 0; i < this.slotTracks.length && this.slotTracks[i] >= 0; i++) {
                    if (this.slotTracks[i] == this.requestedIndex) {
                        slot = i;
                        break;
                    }
                }

                if (slot >= 0) {
                    // Track already in pool - just play it
                    if (this.players[this.currentIndex] != null) {
                        int oldTrack = this.currentTrack;
                        // Re-requesting the current track skips the stop and prefetch, and only
                        // resets the volume and starts again.
                        if (oldTrack != this.requestedIndex) {
                            // Switch track
                            this.players[this.currentIndex].stop();
                            this.players[this.currentIndex].deallocate();
                            this.players[slot].prefetch();
                            this.currentTrack = this.requestedIndex;
                            this.currentIndex = slot;
                        }
                        ((VolumeControl) this.players[slot].getControl("VolumeControl")).setLevel(this.volume * 20);
                        this.players[slot].start();
                        playing = true;
                    }
                } else {
                    // Track not in pool - add new
                    if (this.players[this.currentIndex] != null) {
                        // The player is stopped before it is deallocated.
                        if (this.players[this.currentIndex].getState() == Player.STARTED) {
                            this.players[this.currentIndex].stop();
                        }
                        if (this.players[this.currentIndex].getState() == Player.PREFETCHED) {
                            this.players[this.currentIndex].deallocate();
                        }
                    }

                    // With 4 slots, slots 0, 1 and 2 are filled first. After that the oldest slot
                    // is freed round-robin: 0, 1, 2, 3, 0 and so on.
                    if (this.nextIndex < this.players.length - 1) {
                        this.currentIndex = this.nextIndex;
                        this.nextIndex++;
                    } else {
                        // Free oldest player slot
                        if (this.players[this.oldestIndex] != null && 
                            (this.players[this.oldestIndex].getState() != Player.CLOSED || 
                             this.players[this.oldestIndex].getState() != Player.UNREALIZED)) {
                            if (this.players[this.oldestIndex].getState() == Player.STARTED) {
                                this.players[this.oldestIndex].stop();
                            }
                            this.players[this.oldestIndex].deallocate();
                            this.players[this.oldestIndex].close();
                        }
                        // The slot is cleared and memory collected before a new Player is built in
                        // it.
                        this.players[this.oldestIndex] = null;
                        System.gc();
                        this.currentIndex = this.oldestIndex;
                        this.oldestIndex++;
                        if (this.oldestIndex >= this.players.length) {
                            this.oldestIndex = 0;
                        }
                    }

                    // A negative resource id means the source is a classpath path; otherwise the
                    // data comes through ResourceLoader.
                    if (this.resourceIds[this.requestedIndex] < 0) {
                        this.stream = this.getClass().getResourceAsStream(this.sources[this.requestedIndex]);
                    } else {
                        this.stream = ResourceLoader.openResource(this.resourceIds[this.requestedIndex], this.resourceOffsets[this.requestedIndex]);
                    }

                    this.players[this.currentIndex] = Manager.createPlayer(this.stream, this.mimeTypes[this.requestedIndex]);
                    this.players[this.currentIndex].addPlayerListener(this);
                    this.players[this.currentIndex].realize();
                    this.players[this.currentIndex].prefetch();
                    this.currentTrack = this.requestedIndex;
                    // Records which source this slot holds, so a later request for it is found by
                    // the scan above.
                    this.slotTracks[this.currentIndex] = this.requestedIndex;
                    ((VolumeControl) this.players[this.currentIndex].getControl("VolumeControl")).setLevel(this.volume * 20);
                    this.players[this.currentIndex].start();
                    playing = true;
                }
            } else {
                if (this.currentTrack != this.requestedIndex) {
                    // With no earlier track, there is nothing to stop, and the player realized at
                    // load is only prefetched.
                    if (this.currentTrack != -1) {
                        this.players[this.currentTrack].stop();
                        this.players[this.currentTrack].deallocate();

                        // Any state but REALIZED gets realize before prefetch.
                        if (this.players[this.requestedIndex].getState() != Player.REALIZED) {
                            this.players[this.requestedIndex].realize();
                        }
                    }
                    this.players[this.requestedIndex].prefetch();
                    this.currentTrack = this.requestedIndex;
                }

                // Loop count and volume are applied on every play. In MMAPI, a loop count of -1
                // means playing indefinitely.
                this.players[this.requestedIndex].setLoopCount(this.loopCount);
                ((VolumeControl) this.players[this.requestedIndex].getControl("VolumeControl")).setLevel(this.volume * 20);
                this.players[this.requestedIndex].getDuration();
                this.players[this.requestedIndex].start();
                playing = true;
            }
        } catch (Throwable ex) {
            // Failures are swallowed here; the caller sees only that playing is false.
            playing = false;
        }
    }

    private static boolean isPlaying() {
        return playing;
    }

    // Tracks start/stop state and defers restart and vibration until playback ends.
    public final void playerUpdate(Player player, String event, Object data) {
        try {
            if (event == PlayerListener.STARTED) {
                playing = true;
            }
            // Any of these four events counts as playback ending.
            if (event == PlayerListener.STOPPED || event == PlayerListener.END_OF_MEDIA || event == PlayerListener.CLOSED || event == PlayerListener.ERROR) {
                playing = false;

                // The restart runs before the vibration check, so if it starts a sound again, the
                // vibration stays deferred.
                if (this.pendingRestart) {
                    this.pendingRestart = false;
                    this.run();
                }

                if (!playing && pendingVibrate != -1) {
                    vibrate(midlet);
                    pendingVibrate = -1;
                }
            }

        } catch (Exception ex) {
            // ignored
        }
    }

    // Triggers immediate or deferred phone vibration based on current playback state.
    private static void vibrate(MIDlet midlet) {
        // Vibrates at once when idle. During playback it stores the duration and MIDlet, and
        // playerUpdate vibrates when playback ends.
        if (!playing) {
            try {
                Display.getDisplay(midlet).vibrate(vibrateMs);
            } catch (Exception ex) {
                // ignored
            }
        } else {
            pendingVibrate = vibrateMs;
            AudioPlayer.midlet = midlet;
        }
    }
}
