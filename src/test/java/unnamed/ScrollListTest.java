/*
 * Tests ScrollList on lists from list(), driving handleKey with raw key codes and checking its
 * return codes, the static selectedIndex, scrollOffset and the text variants kept. The game starts
 * once for the class, and reset() puts back the static flags a test turns on so they cannot leak
 * into later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** ScrollList's clamp and wrap modes and its variant cycling. */
public class ScrollListTest {

	static Font font;

	@BeforeClass
	public static void running() throws Exception {
		// the lists send their sound requests to the running screen
		Running.live();
		font = new Font(1, 0);
	}

	@After
	public void reset() {
		ScrollList.showArrowIcons = false;
		Settings.keepAllTexts = false;
		Settings.singleOptionMode = false;
	}

	/** Five one-language items, ids 10..14, four rows visible. */
	static ScrollList list(int scrollMode) {
		String[][] texts = new String[5][];
		int[] ids = new int[5];
		for (int i = 0; i < 5; i++) {
			texts[i] = new String[] {"item " + i};
			ids[i] = 10 + i;
		}
		// The height is four rows of lineHeight + 4, so visibleRows comes out as 4, which the
		// first test checks.
		return new ScrollList(texts, ids, font, new TextLayout(128, 160, 128, 0), 0, 0, 128,
				4 * (font.lineHeight + 4), false, scrollMode, 0, 0, 0);
	}

	@Test
	public void singleOptionModeKeepsTheRowCountAcrossPaints() {
		ScrollList list = list(0);
		Settings.singleOptionMode = true;
		list.paintItems(Image.createImage(128, 160).getGraphics());
		// The second paint checks that single-option mode leaves visibleRows at 4 instead of
		// changing it on each paint.
		list.paintItems(Image.createImage(128, 160).getGraphics());
		assertEquals(4, list.visibleRows);
	}

	@Test
	public void clampModeStopsAtBothEnds() {
		ScrollList list = list(0);
		assertEquals(-2, list.handleKey(-23));
		assertEquals(0, ScrollList.selectedIndex);
		for (int i = 0; i < 4; i++)
			assertEquals(-3, list.handleKey(-20));
		// With index 4 selected and four rows shown, the view must start at row 1 so that rows 1
		// to 4 are visible.
		assertEquals(1, list.scrollOffset);
		assertEquals(-2, list.handleKey(40));
		assertEquals(14, list.selectedId());
	}

	@Test
	public void clampModeKeepsTheSelectionWhenTheEndIsDisabled() {
		ScrollList list = list(0);
		list.itemEnabled[4] = false;
		for (int i = 0; i < 3; i++)
			list.handleKey(-20);
		// Three presses reach index 3; item 4 is disabled, so the fourth press returns -2 and the
		// selection stays at 3.
		assertEquals(-2, list.handleKey(-20));
		assertEquals(3, ScrollList.selectedIndex);
	}

	@Test
	public void wrapModeWrapsAndShowsTheLastPage() {
		ScrollList list = list(1);
		assertEquals(-3, list.handleKey(34));
		assertEquals(4, ScrollList.selectedIndex);
		// The offset is 5 items minus 4 rows, so the last page is full.
		assertEquals(1, list.scrollOffset);
		assertEquals(-3, list.handleKey(-20));
		assertEquals(0, ScrollList.selectedIndex);
		assertEquals(0, list.scrollOffset);
	}

	@Test
	public void selectReturnsTheItemId() {
		ScrollList list = list(1);
		list.handleKey(-20);
		// After one move the selection is index 1, and both keys return its id 11, not its index.
		assertEquals(11, list.handleKey(-24));
		assertEquals(11, list.handleKey(37));
		assertEquals(-1, list.handleKey(-2));
		assertEquals(2, list.indexOfId(12));
		assertEquals(-1, list.indexOfId(99));
	}

	@Test
	public void variantsCycleSkippingDisabledOnes() {
		Settings.keepAllTexts = true;
		ScrollList list = new ScrollList(new String[][] {{"a", "b", "c"}}, new int[] {0}, font,
				new TextLayout(128, 160, 128, 0), 0, 0, 128, 40, false, 0, 0, 0, 0);
		assertEquals(-1, list.handleKey(-22));
		ScrollList.showArrowIcons = true;
		list.enabledVariants[0][1] = false;
		// Variant 1 is disabled, so the step from 0 lands on 2.
		assertEquals(-5, list.handleKey(-22));
		assertEquals(2, list.variantIndex[0]);
		assertEquals(-5, list.handleKey(38));
		assertEquals(0, list.variantIndex[0]);
		// Going back from 0 wraps past the end and again skips variant 1, landing on 2.
		assertEquals(-4, list.handleKey(-21));
		assertEquals(2, list.variantIndex[0]);
		assertEquals("c", list.items[0][list.variantIndex[0]]);
	}

	@Test
	public void onlyTheLanguageColumnIsKept() {
		Settings.language = 3;
		ScrollList list = new ScrollList(TextTables.mainMenuTable, TextTables.mainMenuIds, font,
				new TextLayout(128, 160, 128, 0), 0, 0, 128, 40, false, 0, 0, 0, 0);
		// The language goes back to 0 right after construction, so later tests are not affected;
		// the list keeps only the chosen column in slot 0.
		Settings.language = 0;
		assertEquals("Hilfe", list.items[2][0]);
		assertEquals(null, list.items[2][1]);
	}
}
