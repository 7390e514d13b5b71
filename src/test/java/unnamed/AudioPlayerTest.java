/*
 * Checks AudioPlayer through the screen's executeOp and releaseResources, and on players it builds
 * itself: loop counts, levels, the player state each call leaves, the content type picked per file
 * name, and playing from a thread of its own. Every loaded player is a SilentPlayer, so its state
 * is read back directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.media.Player;
import javax.microedition.media.SilentPlayer;

import org.junit.Test;

/** Sound: the screen's ops through AudioPlayer, on the media stand-in. */
public class AudioPlayerTest {

	/**
	 * Index is the slot loadPlayer returned; the cast exposes the state, level and loop count.
	 */
	static SilentPlayer player(AudioPlayer audio, int index) {
		return (SilentPlayer) audio.players[index];
	}

	@Test
	public void executeOpPlaysTheLoadedSoundAndReleaseStopsIt() throws Exception {
		MainScreen screen = Running.live();
		SilentPlayer player = player(screen.audio, screen.sound);
		// executeOp passes frameDelay as the loop count and volume 5, which the asserts below
		// expect as level 100.
		screen.frameDelay = 3;
		screen.executeOp(screen.sound);
		assertEquals(Player.STARTED, player.getState());
		assertEquals(100, player.getLevel());
		assertEquals(3, player.getLoopCount());
		screen.releaseResources();
		assertEquals(Player.PREFETCHED, player.getState());
	}

	@Test
	public void theTrialCheckHoldsEveryRequest() throws Exception {
		MainScreen screen = Running.live();
		assertEquals(0, screen.trialLeft);
		// With trialLeft at 0 the request is held: no loop thread starts and the sound is not
		// played.
		screen.requestAnimation(screen.sound, 1);
		assertNull(screen.loopThread);
		assertNotEquals(Player.STARTED, player(screen.audio, screen.sound).getState());
	}

	@Test
	public void theTrackPlayingStaysAndAnotherStopsIt() {
		AudioPlayer audio = new AudioPlayer(false, 2);
		assertEquals(0, audio.loadPlayer(2, 0, "a.wav"));
		assertEquals(1, audio.loadPlayer(2, 0, "b.wav"));
		audio.play(0, 2, 5);
		// Playing the track that is already playing changes nothing: loop count stays 2 and level
		// 100, not 7.
		audio.play(0, 7, 1);
		assertEquals(2, player(audio, 0).getLoopCount());
		assertEquals(100, player(audio, 0).getLevel());
		// Another track stops the first back to REALIZED; volume 3 gives level 60, as volume 5
		// gave 100.
		audio.play(1, 1, 3);
		assertEquals(Player.REALIZED, player(audio, 0).getState());
		assertEquals(Player.STARTED, player(audio, 1).getState());
		assertEquals(60, player(audio, 1).getLevel());
		audio.players[1].close();
	}

	@Test
	public void theLegacyTypeIsTriedWhenThePlainOneIsNotListed() {
		AudioPlayer audio = new AudioPlayer(false, 2);
		audio.loadPlayer(2, 0, "a.wav");
		audio.loadPlayer(2, 0, "b.mid");
		assertEquals("audio/x-wav", audio.players[0].getContentType());
		assertEquals("audio/midi", audio.players[1].getContentType());
	}

	@Test
	public void aMissingSoundDoesNotLoad() {
		AudioPlayer audio = new AudioPlayer(false, 1);
		// A path with no resource behind it returns -1 and takes no slot, so the next load still
		// gets slot 0.
		assertEquals(-1, audio.loadPlayer(-1, 0, "/missing.wav"));
		assertEquals(0, audio.loadPlayer(-1, 0, "/select.wav"));
	}

	@Test
	public void waitForRunPlaysOnAThreadOfItsOwn() throws Exception {
		AudioPlayer audio = new AudioPlayer(true, 1);
		audio.loadPlayer(2, 0, "a.wav");
		audio.play(0, 1, 5);
		// play starts the player on another thread here, so the state is polled up to 100 times,
		// 10 ms apart.
		for (int i = 0; i < 100 && audio.players[0].getState() != Player.STARTED; i++)
			Thread.sleep(10);
		assertEquals(Player.STARTED, audio.players[0].getState());
		audio.players[0].close();
	}
}
