/*
 * Feeds digit action codes, 32..41 as translateKey gives them, to NameEntryField in its three
 * modes and checks the text: letters cycling and wrapping, lower case after the first letter in
 * mode 2, digits in mode 1, length limits, delete, and the one-second commit timer. autoCommit is
 * off except in the timer test, so a letter commits only on the next different key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** Multitap name entry. */
public class NameEntryFieldTest {

	static Font font;

	@BeforeClass
	public static void running() throws Exception {
		// the field sends its sound requests to the running screen
		Running.live();
		font = new Font(1, 0);
	}

	static NameEntryField field(int mode, int min, int max) {
		NameEntryField field = new NameEntryField(mode, min, max, font, new TextLayout(128, 160, 128, 0), 0, 0,
				100, 20);
		field.autoCommit = false;
		return field;
	}

	static void keys(NameEntryField field, String digits) {
		for (char digit : digits.toCharArray())
			field.handleKey(digit - '0' + 32);
	}

	@Test
	public void repeatedTapsCycleAndWrap() {
		NameEntryField field = field(0, 1, 10);
		// Four taps of 7 give P, Q, R, S; a fifth gives the digit 7 and a sixth wraps to P;
		// another key commits it and starts A.
		keys(field, "7777");
		assertEquals("S", field.text);
		keys(field, "7");
		assertEquals("7", field.text);
		keys(field, "7");
		assertEquals("P", field.text);
		keys(field, "2");
		assertEquals("PA", field.text);
	}

	@Test
	public void modeTwoWritesLowerCaseAfterTheFirstLetter() {
		NameEntryField field = field(2, 1, 10);
		keys(field, "22");
		assertEquals("B", field.text);
		keys(field, "33");
		assertEquals("Be", field.text);
		// -22 (right) commits e, so the next 3 starts a new letter, d.
		field.handleKey(-22);
		keys(field, "3");
		assertEquals("Bed", field.text);
	}

	@Test
	public void numericModeAppendsDigits() {
		NameEntryField field = field(1, 1, 3);
		// Mode 1 adds one digit per key; the max of 3 keeps the fourth out.
		keys(field, "2299");
		assertEquals("229", field.text);
	}

	@Test
	public void lengthLimits() {
		NameEntryField field = field(0, 2, 2);
		keys(field, "2");
		// With min 2, fire on one letter returns -2; with max 2, a third letter also returns -2
		// and leaves AD; ok at full length returns -3.
		assertEquals(-2, field.handleKey(-24));
		keys(field, "3");
		assertEquals(-2, field.handleKey(36));
		assertEquals("AD", field.text);
		assertEquals(-3, field.handleKey(-1));
	}

	@Test
	public void deleteRemovesTheLastLetterAndEndsTheCycle() {
		NameEntryField field = field(0, 1, 10);
		keys(field, "22");
		keys(field, "3");
		// Delete removes the pending D and returns -2; two lefts then empty the field, and delete
		// on empty returns -3.
		assertEquals(-2, field.handleKey(-3));
		assertEquals("B", field.text);
		keys(field, "2");
		assertEquals("BA", field.text);
		assertEquals(-3, field.handleKey(-21));
		assertEquals(-3, field.handleKey(-21));
		assertEquals("", field.text);
		assertEquals(-3, field.handleKey(-3));
	}

	@Test
	public void theLetterIsCommittedAfterOneSecond() throws Exception {
		NameEntryField field = field(0, 1, 10);
		field.autoCommit = true;
		keys(field, "2");
		Thread.sleep(500);
		// A tap within the second moves A to B; after 1.3 s the timer has committed B, so the next
		// tap adds A.
		keys(field, "2");
		assertEquals("B", field.text);
		Thread.sleep(1300);
		keys(field, "2");
		assertEquals("BA", field.text);
		field.timer.cancel();
	}
}
