/*
 * Renders bitmap-font text one pixel column at a time. Each glyph column is an int bit mask with
 * the low bit at the top; masks are combined into columnBits, and every run of set bits is then
 * drawn as one vertical drawLine, clipped to clipWidth by clipHeight. Single lines go straight to
 * renderColumns, while blocks use countLines and lineEnd to word-wrap at a pixel width and draw
 * only the visible range of lines. For texts over 150 chars, countLines caches line lengths in
 * lineLengthCache, keyed by reference in cachedText, and lineEnd and drawTextColumns read that
 * cache. Style bits shift the text horizontally or vertically and add a shadow, a doubled glyph,
 * an underline or a strike-through.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextLayout {

	/**
	 * The size of both column buffers; glyph columns at or beyond this x are cut off.
	 */
	public int wrapWidth;

	public int clipWidth;

	public int clipHeight;

	/**
	 * The widest span, in pixels, that renderColumns draws; every public draw call sets it first.
	 */
	public int drawWidth;

	/**
	 * Scratch buffer holding one bit mask per pixel column, where bit k lights row y + k; it is
	 * cleared from emptyColumns before each line.
	 */
	private int[] columnBits;

	private int[] emptyColumns;

	public String cachedText;

	/**
	 * Index 0 holds the line count and index n + 1 the length of line n, for the text in
	 * cachedText; 501 entries allow up to 500 lines.
	 */
	public int[] lineLengthCache;

	public TextLayout(int clipWidth_, int clipHeight_, int wrapWidth_, int cacheFlag_) {
		cachedText = null;
		lineLengthCache = new int[501];
		clipWidth = clipWidth_;
		clipHeight = clipHeight_;
		wrapWidth = wrapWidth_;
		columnBits = new int[wrapWidth];
		emptyColumns = new int[wrapWidth];
		for (int i = 0; i < wrapWidth; i++)
			emptyColumns[i] = 0;
		drawWidth = wrapWidth;
	}

	public final void drawText(Graphics g, Font font, String text, int x, int y, int style) {
		drawWidth = wrapWidth;
		drawTextLine(g, text, font, x, y, style);
	}

	public final void drawTextColored(Graphics g, Font font, String text, int x, int y, int style,
			int color) {
		font.color = color;
		drawWidth = wrapWidth;
		drawTextLine(g, text, font, x, y, style);
	}

	public final void drawTextWithDrawWidth(Graphics g, Font font, String text, int x, int y,
			int style, int drawWidth_) {
		drawWidth = drawWidth_;
		drawTextLine(g, text, font, x, y, style);
	}

	/**
	 * Bit 0x10000 makes renderColumns shift the text left by half its width, centering it on x.
	 */
	public final void drawTextOutlined(Graphics g, Font font, String text, int x, int y, int style) {
		drawWidth = wrapWidth;
		style |= 65536;
		drawTextLine(g, text, font, x, y, style);
	}

	public static int measureLine(Font font, String text, int flags) {
		return font.stringWidth(text, flags);
	}

	public final void drawTextBlock(Graphics g, Font font, String text, int x, int y,
			int wrapWidth, int linesToSkip, int maxLines, int style) {
		drawTextColumns(g, font, text, x, y, wrapWidth, linesToSkip, maxLines, style);
	}

	public final void drawTextAligned(Graphics g, Font font, String text, int x, int y,
			int wrapWidth, int height, int linesToSkip, int style, boolean isDrawing) {
		// The visible line count is the height divided by font.lineHeight.
		drawTextColumns(g, font, text, x, y, wrapWidth, linesToSkip, height / font.lineHeight,
				style);
	}

	private void drawTextColumns(Graphics g, Font font, String text, int x, int y, int wrapWidth,
			int linesToSkip, int maxLines, int style) {
		int totalLines = countLines(font, text, wrapWidth);
		// Clamps to the lines left after skipping; for example, 10 lines with linesToSkip 8 and
		// maxLines 5 draws 2 lines.
		if (totalLines - linesToSkip < maxLines)
			maxLines = totalLines - linesToSkip;
		int charOffset = 0;
		int lineHeight = font.lineHeight;
		int lineLength = 0;

		int line = 0;
		// long texts have their line lengths cached, so skipped lines need not be measured again
		if (text.length() > 150 && text == cachedText) {
			line = linesToSkip;
			for (int k = 1; k < linesToSkip + 1; k++)
				charOffset += lineLengthCache[k];

		}
		drawWidth = wrapWidth;
		for (; line < maxLines + linesToSkip; line++) {
			lineLength = lineEnd(font, text, wrapWidth, line, charOffset);
			if (line < linesToSkip)
				charOffset += lineLength;
			else {
				renderColumns(g, text, font, x, y + lineHeight * (line - linesToSkip), style,
						charOffset, lineLength);
				charOffset += lineLength;
			}
		}

	}

	private void drawTextLine(Graphics g, String text, Font font, int x0, int y0, int style) {
		if (text == null)
			return;
		renderColumns(g, text, font, x0, y0, style, 0, text.length());
	}

	private void renderColumns(Graphics g, String text, Font font, int x0, int y, int style,
			int charOffset, int numChars) {
		if (numChars == 0)
			return;
		// draw the black shadow pass first, then the text itself without the shadow flag
		if ((style & 256) > 0 && (style & 512) == 0) {
			int savedColor = font.color;
			font.color = 0xff000000;
			renderColumns(g, text, font, x0, y, style | 512, charOffset, numChars);
			style ^= 256;
			font.color = savedColor;
		}
		// Glyphs are ORed in, so the buffer must be cleared for every line.
		System.arraycopy(emptyColumns, 0, columnBits, 0, wrapWidth);

		int lineHeight = font.lineHeight;
		int end = charOffset + numChars;
		int x = 0;

		boolean fastPath = false;

		int charIndex = charOffset - 1;

		// 117440768 is 0x7000100, so the fast path, which copies glyph columns, runs only when
		// none of the bits 0x100, 0x1000000, 0x2000000 and 0x4000000 are set.
		if ((style & 117440768) == 0) {
			fastPath = true;

			try {
				while (++charIndex < end) {
					char nextChar = text.charAt(charIndex);
					// Only chars from ' ' up to '\376' are drawn; control chars such as '\n' take
					// no space.
					if (nextChar >= ' ' && nextChar < '\377') {
						nextChar -= ' ';
						int glyphWidth = font.glyphWidths[nextChar];
						int glyphBits[] = font.glyphData[nextChar];
						if (x + glyphWidth > wrapWidth)
							glyphWidth = wrapWidth - x;
						System.arraycopy(glyphBits, 0, columnBits, x, glyphWidth);
						x += glyphWidth + 1 + font.spacing;
					}
				}
			} catch (Exception e) {
				fastPath = false;
				System.arraycopy(emptyColumns, 0, columnBits, 0, wrapWidth);
				x = 0;
				charIndex = charOffset - 1;
			}
		}
		if (!fastPath) {
			while (++charIndex < end) {
				char nextChar = text.charAt(charIndex);
				if (nextChar >= ' ' && nextChar < '\377')
					x = drawCharWithFlags(nextChar, x, 0, font, style);
			}

		}
		// x includes the gap after the last glyph; for example, two 5-pixel glyphs with spacing 0
		// give 12.
		int textWidth = x;
		if ((style & 0x10000) > 0)
			x0 -= textWidth / 2;
		if ((style & 0x80000) > 0)
			x0 -= textWidth;
		if ((style & 0x20000) > 0)
			y -= lineHeight / 2;
		if (textWidth > drawWidth)
			textWidth = drawWidth;
		if (x0 + textWidth < 0)
			return;
		if (x0 >= clipWidth)
			return;
		if (y + lineHeight < 0)
			return;
		if (y >= clipHeight)
			return;
		int xOffset;
		int curX;
		// Text that starts left of the screen skips its first -x0 columns.
		if (x0 < 0) {
			xOffset = -x0;
			curX = 0;
		} else {
			xOffset = 0;
			curX = x0;
		}
		if (x0 + textWidth > clipWidth)
			textWidth = clipWidth - x0;
		g.setColor(font.color);
		if (textWidth > drawWidth)
			textWidth = drawWidth;
		int bottom = y + lineHeight;

		// each column is a bit mask of set pixels; draw every vertical run as one line
		for (int column = xOffset - 1; ++column < textWidth; curX++) {
			int currentY = -1;
			int mask = 1;
			int colBits = 0;
			if ((colBits = columnBits[column]) == 0)
				continue;
			int row = y;
			for (; row < bottom; row++)
				if ((colBits & mask) != 0) {
					mask <<= 1;
					if (currentY == -1)
						currentY = row;
				} else {
					mask <<= 1;
					if (currentY == -1)
						continue;
					g.drawLine(curX, currentY, curX, row - 1);
					currentY = -1;
					if (mask > colBits)
						break;
				}

			// A run that reaches bottom is drawn here.
			if (currentY != -1)
				g.drawLine(curX, currentY, curX, row - 1);
		}

	}

	/**
	 * With 0x100, a copy of the glyph is ORed in one pixel right and down first, or two pixels
	 * right when 0x1000000 is set. Returns the x after the glyph, which also bounds the underline
	 * and strike-through.
	 */
	private int drawCharWithFlags(char c, int x, int y, Font font, int style) {
		if ((style & 0x100) > 0) {
			int shadowX = x;
			int shadowY = y;
			shadowX++;
			if ((style & 0x1000000) > 0)
				shadowX++;
			shadowY++;
			renderGlyph(c, shadowX, shadowY, font);
		}
		int startX = x;
		int endX = renderGlyph(c, x, y, font);
		int glyphHeight = font.glyphHeight;
		int lineY = y + glyphHeight;
		// 0x1000000 draws the glyph again one column further, 0x2000000 and 0x4000000 add
		// a line under or through the glyph
		if ((style & 0x1000000) > 0)
			endX = renderGlyph(c, startX + 1, y, font);
		if ((style & 0x2000000) > 0) {
			for (int col = startX; col <= endX; col++)
				setColumnBit(col, lineY);

		}
		if ((style & 0x4000000) > 0) {
			lineY = y + glyphHeight / 2;
			for (int col = startX; col <= endX; col++)
				setColumnBit(col, lineY);

		}
		return endX;
	}

	/**
	 * ORs each glyph column, shifted down y rows, into columnBits and returns x plus the glyph
	 * width, a one-pixel gap and font.spacing.
	 */
	private int renderGlyph(char c, int x, int y, Font font) {
		char activeChar = c;
		activeChar -= ' ';
		int width = font.glyphWidths[activeChar];
		int glyphBits[] = font.glyphData[activeChar];
		if (x + width > wrapWidth)
			width = wrapWidth - x;
		for (int col = width; --col >= 0;) {
			int bits = glyphBits[col] << y;
			columnBits[x + col] |= bits;
		}

		return x + (width + 1 + font.spacing);
	}

	/**
	 * For example, height 60 with lineHeight 10 and padding 2 gives 5.
	 */
	public static int linesInHeight(Font font, int height, int padding) {
		return height / (font.lineHeight + padding);
	}

	/**
	 * Texts over 150 chars are cached by reference, so an equal string held in another object is
	 * measured again; an empty text counts as one line.
	 */
	public final int countLines(Font font, String text, int wrapWidth) {
		int lines = 0;
		int charOffset = 0;
		boolean done = false;
		boolean cacheValid = false;
		int stringLength = 0;
		if ((stringLength = text.length()) > 150)
			if (cachedText == text)
				cacheValid = true;
			else
				cacheValid = false;
		if (cacheValid)
			return lineLengthCache[0];
		while (!done) {
			int lineStart = charOffset;
			// lineEnd gives the characters in this line, so charOffset is the running character
			// offset; for example lines of 40 and 35 in a 75-character text give 2 lines.
			charOffset += lineEnd(font, text, wrapWidth, lines++, charOffset);
			// Line n's length lands at index n + 1 because lines has already been incremented.
			if (stringLength > 150)
				lineLengthCache[lines] = charOffset - lineStart;

			if (charOffset >= stringLength)
				done = true;
		}

		if (stringLength > 150) {
			lineLengthCache[0] = lines;
			cachedText = text;
		}
		return lines;
	}

	/**
	 * Returns how many chars from charOffset belong to the line; lineNumber is used only for the
	 * cache lookup.
	 */
	private int lineEnd(Font font, String text, int wrapWidth, int lineNumber, int charOffset) {
		int xPos = 0;
		int lastSpace = -1;
		boolean flush = false;
		int numChars = 0;

		if (text == cachedText)
			return lineLengthCache[1 + lineNumber];
		numChars = text.length();
		int i = 0;
		for (; i < numChars - charOffset; i++) {
			char activeChar = text.charAt(i + charOffset);
			int adjustedChar = activeChar;
			adjustedChar -= ' ';
			switch (activeChar) {
				case '\r':
				case '\n':
					// A newline ends the line and is counted in it, unless a space has already
					// overflowed, in which case the line ends before the newline.
					return flush ? i : i + 1;
			}
			if (adjustedChar < 223 && adjustedChar >= 0) {

				xPos += font.glyphWidths[adjustedChar];
				if (i != 0)
					xPos++;
				// A space that reaches wrapWidth sets flush, so any further spaces join this line
				// and the next other char starts a new one.
				if (activeChar == ' ') {
					if (xPos >= wrapWidth) {
						flush = true;
						continue;
					}
					lastSpace = i;
					continue;
				}
				if (flush)
					return i;
				// Breaks after the last space, or mid-word when there is none. For example, with
				// 4-pixel glyphs and wrapWidth 20, "ab cd" overflows at 'd' (24) and returns 3, so
				// "cd" starts the next line.
				if (xPos >= wrapWidth)
					return lastSpace != -1 ? lastSpace + 1 : i;
			}
		}

		// The rest of the text fits on this line.
		return numChars - charOffset;
	}

	private void setColumnBit(int x, int y) {
		columnBits[x] |= 1 << y;
	}

}
