/*
 * Tests ScrollingLabel on the first rules text shown in five lines, checking handleAction's return
 * codes and scrollOffset for line and page scrolling, and that setText starts again at the top.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

/** ScrollingLabel's line and page scrolling. */
public class ScrollingLabelTest {

	ScrollingLabel label;

	@Before
	public void label() throws Exception {
		Running.live();
		Font font = new Font(1, 0);
		// the rules text in five visible lines
		label = new ScrollingLabel(TextTables.rulesTexts[0], font, new TextLayout(128, 160, 128, 0), 8, 30,
				112, 5 * font.lineHeight, false);
	}

	@Test
	public void linesScrollOneAtATimeWithinTheText() {
		assertEquals(5, label.visibleLines);
		assertEquals(-2, label.handleAction(-23));
		assertEquals(-3, label.handleAction(40));
		assertEquals(1, label.scrollOffset);
		assertEquals(-3, label.handleAction(34));
		assertEquals(-2, label.handleAction(-23));
		assertEquals(-1, label.handleAction(-22));
		// This puts the view on the last page, so the next press checks the lower stop.
		label.scrollOffset = label.totalLines - 5;
		assertEquals(-2, label.handleAction(-20));
	}

	@Test
	public void pagesKeepOneLineAndStopAtTheEnds() {
		label.pageScroll = true;
		assertEquals(-3, label.handleAction(-20));
		// A five-line page moves by four lines and keeps one line in view, so the offset goes from
		// 0 to 4.
		assertEquals(4, label.scrollOffset);
		label.scrollOffset = label.totalLines - 7;
		label.handleAction(-20);
		// A four-line step from totalLines - 7 would go past the end, so the offset stops at
		// totalLines - 5.
		assertEquals(label.totalLines - 5, label.scrollOffset);
		label.scrollOffset = 2;
		label.handleAction(-23);
		// A page back from 2 would reach -2, so it stops at 0.
		assertEquals(0, label.scrollOffset);
	}

	@Test
	public void newTextStartsAtTheTop() {
		label.handleAction(-20);
		label.setText("one line");
		assertEquals(0, label.scrollOffset);
		assertEquals(1, label.totalLines);
	}
}
