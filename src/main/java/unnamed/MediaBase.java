package unnamed;

/**
 * Base of AudioPlayer.
 */
public abstract class MediaBase {
}
