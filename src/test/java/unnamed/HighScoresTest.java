/*
 * Drives the high-score table from a finished game through name entry, results and the saved
 * store, then checks HighScores on its own: ten places in order, no double insert, one message per
 * category in a set order, language of the messages, the snapshot of a game with no level played,
 * and a save and load round trip. Each test resets the language to English afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.After;
import org.junit.Test;

/** Recording a finished game, and the table's rules. */
public class HighScoresTest {

	@After
	public void english() {
		Settings.language = 0;
	}

	@Test
	public void aFinishedGameIsNamedRecordedShownAndSaved() throws Exception {
		MainScreen screen = Running.start();
		// With no saved table and a fresh one, the game takes first place and every category.
		GameScreen.deleteRecord("scores");
		screen.scores = new HighScores();
		GameState state = new GameState();
		state.score = 5000;
		state.level = 7;
		state.startLevel = 1;
		state.longestChain = 9;
		state.averageBlocksLeft = 1205;
		screen.gameOver(state);
		assertEquals(MainScreen.NAME_ENTRY, GameScreen.currentMenu);
		// Name entry is in mode 2: 2 gives A, and three taps of 5 cycle to l, lower case after the
		// first letter.
		for (char key : "2555".toCharArray())
			Running.press(screen, key);
		assertEquals("Al", screen.field.text);
		// -5 is fire, which commits the name and records the game.
		Running.press(screen, -5);
		assertEquals(MainScreen.RESULTS, GameScreen.currentMenu);
		String results = screen.label.text;
		assertTrue(results, results.startsWith("This is the highest level you have ever reached!\n\n"
				+ "You had the largest chain this game of 9 blocks which beat the old record of 0!"));
		// 1205 is in hundredths: 1205 / 100 = 12, and 1205 % 100 = 5 is padded to 05, giving
		// 12.05.
		assertTrue(results, results.contains("You had an average of 12.05 blocks left each level"));
		assertTrue(results, results.endsWith("You have the new #1 high score!\n\n"));
		// A digit does not scroll the results, so it opens the high-score table.
		Running.press(screen, '0');
		assertEquals(MainScreen.HIGH_SCORES, GameScreen.currentMenu);
		assertTrue(screen.label.text, screen.label.text.startsWith("1. Al 5000\n"));
		assertTrue(screen.label.text, screen.label.text.contains("Average Blocks Remaining: 12.05"));
		screen.scores = new HighScores();
		// Reloading the store shows the name and the average were saved with the score.
		assertTrue(screen.loadRecord("scores"));
		assertEquals(1, screen.scores.entryCount);
		assertEquals("Al", screen.scores.entries[0].name);
		assertEquals(1205, screen.scores.topEntry.values[4]);
	}

	/** A record that breaks no category, only the score. */
	static ScoreRecord scored(int score) {
		// Index 0 is the score, 4 the average in hundredths, 6 the single level points.
		return new ScoreRecord("p" + score, new int[] {score, 0, 0, 0, 10100, 0, Integer.MIN_VALUE});
	}

	@Test
	public void theTableKeepsTheTenBestInOrder() {
		HighScores scores = new HighScores();
		// Eleven scores, 100 to 1100, go in; only ten fit, so 100 drops and 200 is last.
		for (int score = 100; score <= 1100; score += 100)
			scores.describeRecord(scored(score), true);
		assertEquals(10, scores.entryCount);
		assertEquals(1100, scores.entries[0].values[0]);
		assertEquals(200, scores.entries[9].values[0]);
		// 850 falls below 1100, 1000 and 900, so it is fourth and pushes 200 out, leaving 300
		// last.
		assertEquals("You have the new #4 high score!", scores.describeRecord(scored(850), true));
		assertEquals(300, scores.entries[9].values[0]);
		// A score below all ten gives null, the value that ends enterName's loop of messages.
		assertNull(scores.describeRecord(scored(50), true));
	}

	@Test
	public void aRecordIsNotInsertedTwice() {
		HighScores scores = new HighScores();
		ScoreRecord record = scored(300);
		assertEquals("You have the new #1 high score!", scores.describeRecord(record, true));
		// The same record object is not placed twice; with false a better score is reported as #1
		// but not inserted, so entry 0 stays the first record.
		assertNull(scores.describeRecord(record, true));
		assertEquals(1, scores.entryCount);
		assertEquals("You have the new #1 high score!", scores.describeRecord(scored(400), false));
		assertEquals(1, scores.entryCount);
		assertSame(record, scores.entries[0]);
	}

	@Test
	public void eachCategoryHasItsMessageAndTheAverageLowerWins() {
		HighScores scores = new HighScores();
		int[] values = {0, 0, 4, 0, 1300, 0, Integer.MIN_VALUE};
		ScoreRecord record = new ScoreRecord("a", values);
		// Each call reports one new best and keeps it, so asking again on the same record reaches
		// the next category: chain 4, then average 13.00.
		assertEquals("You had the largest chain this game of 4 blocks which beat the old record of 0!",
				scores.describeRecord(record, true));
		assertEquals("You had an average of 13.00 blocks left each level, a new record!",
				scores.describeRecord(record, true));
		// 1400 is worse than the kept 1300, since the lower average wins, so the next message is
		// levels cleared and topEntry keeps 1300.
		values[4] = 1400;
		values[3] = 2;
		assertEquals("You cleared the most levels in a session!", scores.describeRecord(record, true));
		values[5] = 3;
		values[6] = 70;
		assertEquals("You created 3 gold blocks this game, a new record!", scores.describeRecord(record, true));
		assertEquals("You broke your single level points record with 70 points on a single level!",
				scores.describeRecord(record, true));
		assertEquals(1300, scores.topEntry.values[4]);
	}

	@Test
	public void messagesFollowTheLanguage() {
		HighScores scores = new HighScores();
		Settings.language = 1;
		// Column 1 gives the French text and column 4 the Spanish, where an average of 9 prints as
		// 0.09.
		assertEquals("Place n° 1 décrochée!", scores.describeRecord(scored(10), true));
		Settings.language = 4;
		assertEquals("Te dejaste de media 0.09 bloques en cada nivel, un nuevo récord.",
				scores.describeRecord(new ScoreRecord("c", new int[] {0, 0, 0, 0, 9, 0, 0}), true));
	}

	@Test
	public void snapshotKeepsTheWorstAverageWhenNoLevelWasPlayed() {
		GameState state = new GameState();
		// Level equal to startLevel means no level was played, so the snapshot stores 10100
		// instead of 500; one level more keeps 500.
		state.level = 3;
		state.startLevel = 3;
		state.averageBlocksLeft = 500;
		assertEquals(10100, HighScores.snapshot(state).values[4]);
		state.level = 4;
		assertEquals(500, HighScores.snapshot(state).values[4]);
	}

	@Test
	public void theTableWritesAndReadsBack() throws Exception {
		HighScores scores = new HighScores();
		scores.describeRecord(scored(700), true);
		scores.describeRecord(scored(900), true);
		// Written to bytes and read into a new table: order, names, scores and the average come
		// back.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		scores.save(new DataOutputStream(bytes));
		HighScores read = new HighScores();
		read.load(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals(2, read.entryCount);
		assertEquals("p900", read.entries[0].name);
		assertEquals(700, read.entries[1].values[0]);
		assertEquals(10100, read.entries[1].values[4]);
	}
}
