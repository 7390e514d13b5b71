package javax.microedition.media;

import java.io.InputStream;

/**
 * Stand-in for MicroEmulator's JSR-135 Manager, which lists no content types, on a machine with no
 * speaker. It comes ahead of the MicroEmulator jar on the class path, lists the audio types the game
 * plays and hands out a SilentPlayer, which reads the sound and keeps the player states without
 * making a sound.
 */
public final class Manager {

	public static String[] getSupportedContentTypes(String protocol) {
		// The protocol is ignored here. JSR-135 lists only the types for the given protocol.
		return new String[] {"audio/x-wav", "audio/midi", "audio/amr"};
	}

	/** Sounds come from streams; "file" is the one locator protocol listed. */
	public static String[] getSupportedProtocols(String contentType) {
		return new String[] {"file"};
	}

	public static Player createPlayer(InputStream stream, String type) {
		return new SilentPlayer(stream, type);
	}
}
