package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Line breaking and counting, and the widths they rest on, with the game's font. */
public class TextLayoutTest {

	final Font font = new Font(1, 0);

	final TextLayout layout = new TextLayout(128, 160, 128, 0);

	/** Width of a string as lineEnd adds it up: the glyphs with one column between them. */
	int width(String s) {
		// n glyphs have n - 1 gaps between them: "AB" is wA + 1 + wB.
		int w = s.length() - 1;
		for (int i = 0; i < s.length(); i++)
			w += font.glyphWidths[s.charAt(i) - 32];
		return w;
	}

	@Test
	public void breaksAtTheLastSpaceThatFits() {
		String text = "one two three";
		// "one two" reaches the width exactly, so the line breaks after "one "
		assertEquals(3, layout.countLines(font, text, width("one two")));
		// One more pixel lets "one two" fit on one line.
		assertEquals(2, layout.countLines(font, text, width("one two") + 1));
		assertEquals(1, layout.countLines(font, text, 128));
	}

	@Test
	public void breaksInsideAWordWithoutSpaces() {
		// Four chars fit in this width, so eight chars with no space take two lines.
		assertEquals(2, layout.countLines(font, "abcdefgh", width("abcd") + 1));
	}

	@Test
	public void newlinesEndLines() {
		assertEquals(4, layout.countLines(font, "a\nb\n\nc", 128));
		// A lone \r also ends a line.
		assertEquals(2, layout.countLines(font, "a\rb", 128));
	}

	@Test
	public void longTextsCacheTheirLineLengths() {
		String text = TextTables.rulesTexts[0];
		int lines = layout.countLines(font, text, 116);
		// The cache is matched by identity. Slot 0 holds the line count and slots 1..n the line
		// lengths, which sum to the text length.
		assertSame(text, layout.cachedText);
		assertEquals(lines, layout.lineLengthCache[0]);
		int chars = 0;
		for (int k = 1; k <= lines; k++)
			chars += layout.lineLengthCache[k];
		assertEquals(text.length(), chars);
		// an equal text that is another String is measured again, on its own width
		assertEquals(1, new TextLayout(128, 160, 128, 0).countLines(font, "short", 116));
	}

	@Test
	public void visibleLinesDivideByTheLineHeight() {
		assertEquals(120 / (font.lineHeight + 4), TextLayout.linesInHeight(font, 120, 4));
	}

	@Test
	public void fontWidthsAddAGapPerCharAndOneAfter() {
		int a = font.glyphWidths['A' - 32], b = font.glyphWidths['B' - 32];
		// Each char adds one column after it, and one more follows the string. Flag 0x1000000
		// doubles both.
		assertEquals(a + 1 + b + 1 + 1, font.stringWidth("AB", 0));
		assertEquals(a + 2 + b + 2 + 2, font.stringWidth("AB", 0x1000000));
		// only chars 32..127 are measured
		assertEquals(a + 1 + 1, font.stringWidth("A\u00e9", 0));
		assertEquals(0, font.stringWidth(null, 0));
		assertEquals(a + 1, font.charWidth('A', 0));
		// Newline is below 32, so it measures 0.
		assertEquals(0, font.charWidth(10, 0));
	}

	@Test
	public void maxLineWidthTakesTheWidestLine() {
		String text = "AB\nABAB\nA";
		assertEquals(font.stringWidth("ABAB", 0), font.maxLineWidth(text, 0, true));
		assertEquals(font.stringWidth(text, 0), font.maxLineWidth(text, 0, false));
	}

	@Test
	public void fontReadsItsHeaderAndGlyphs() {
		// These match LINE_HEIGHT and GLYPH_HEIGHT in FontGen.
		assertEquals(12, font.lineHeight);
		assertEquals(11, font.glyphHeight);
		// There is one data entry per column.
		assertEquals(font.glyphWidths['W' - 32], font.glyphData['W' - 32].length);
		assertEquals(0, new Font(1, 5).glyphWidths['A' - 32]);
	}
}
