/*
 * Covers GameScreen calls the menus never make: urlEncode, saving, loading and deleting a record
 * store, a flush racing a system paint, and the order and dropping of posted commands. All but
 * urlEncode run on the started screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** The engine calls that no menu reaches: urlEncode, saved records and the command queue. */
public class GameScreenTest {

	@Test
	public void urlEncodeKeepsLettersAndDigits() {
		// Letters and digits stay, a space becomes '+', anything else one lower-case %xx escape
		// per character: × is %d7 and € %20ac.
		assertEquals("Ab+9%2d%0a%d7%20ac", GameScreen.urlEncode("Ab 9-\n\u00d7\u20ac"));
	}

	@Test
	public void recordsAreSavedLoadedAndDeleted() throws Exception {
		MainScreen screen = Running.live();
		String key = "saved-test";
		// Removes any store left by an earlier run so the counts start from nothing.
		GameScreen.deleteRecord(key);
		screen.scores = new HighScores();
		screen.scores.describeRecord(HighScoresTest.scored(100), true);
		assertTrue(screen.saveRecord(key));
		screen.scores.describeRecord(HighScoresTest.scored(200), true);
		// Saving again replaces the record: the store holds one record, and loading it gives both
		// entries.
		assertTrue(screen.saveRecord(key));
		assertTrue(GameScreen.recordExists(key));
		RecordStore store = RecordStore.openRecordStore(key, false);
		assertEquals(1, store.getNumRecords());
		store.closeRecordStore();
		screen.scores = new HighScores();
		assertTrue(screen.loadRecord(key));
		assertEquals(2, screen.scores.entryCount);
		assertTrue(GameScreen.deleteRecord(key));
		assertFalse(GameScreen.recordExists(key));
		// Once deleted, loading and a second delete both report false.
		assertFalse(screen.loadRecord(key));
		assertFalse(GameScreen.deleteRecord(key));
	}

	@Test
	public void aFlushWaitsForASystemPaintToEnd() throws Exception {
		final MainScreen screen = Running.live();
		// An exception on the paint thread would not fail the test by itself, so it is kept here
		// and checked after join.
		final Throwable[] failure = new Throwable[1];
		final Graphics g = Image.createImage(128, 160).getGraphics();
		Thread system = new Thread() {
			public void run() {
				try {
					for (int i = 0; i < 1000; i++)
						screen.paint(g);
				} catch (Throwable t) {
					failure[0] = t;
				}
			}
		};
		system.start();
		// Flushing while another thread paints 1000 times must neither throw there nor hang here.
		while (system.isAlive())
			screen.flush();
		system.join();
		assertNull(failure[0]);
	}

	@Test
	public void commandsReachTheScreenInOrderAndMinus99IsDropped() throws Exception {
		MainScreen screen = Running.start();
		int tail = screen.queueTail;
		// -99 is never queued: the tail index stays put.
		screen.postCommand(-99, 0);
		assertEquals(tail, screen.queueTail);
		// choosing Help and then going back ends in the main menu only in this order
		screen.postCommand(-24, 0);
		screen.postCommand(-2, 0);
		screen.postCommand(-20, 0);
		// a key that translates to -99: pressing it waits for the queue to empty
		Running.press(screen, 0);
		assertEquals(MainScreen.MAIN_MENU, GameScreen.currentMenu);
		// Back from Help reselects Help, as previous is 2, and down then moves to High Scores.
		assertEquals(MainScreen.HIGH_SCORES, screen.list.selectedId());
	}
}
