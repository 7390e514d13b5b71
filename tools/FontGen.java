import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

/**
 * Writes the game's bitmap font (src/main/resources/font.bin) in the format Font.load reads: two
 * skipped bytes, the line height and the glyph height as little-endian 16-bit values, then one glyph
 * for each char 32..254: a byte with the column count in its low 6 bits and the extra bytes per
 * column in its top 2, then one bit mask per column, bit 0 the top row. The glyphs are drawn with a
 * system font (DejaVu Sans here) without antialiasing.
 * Run: java tools/FontGen.java src/main/resources/font.bin
 */
public class FontGen {
	static final int LINE_HEIGHT = 12, GLYPH_HEIGHT = 11, ASCENT = 9;

	public static void main(String[] args) throws Exception {
		// The glyphs are 9-point. An optional second argument names the system font.
		java.awt.Font awt = new java.awt.Font(args.length > 1 ? args[1] : "DejaVu Sans", java.awt.Font.PLAIN, 9);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Both 16-bit values are written as low byte then a high byte of 0, so each must stay
		// below 256.
		out.write(0);
		out.write(0);
		out.write(LINE_HEIGHT);
		out.write(0);
		out.write(GLYPH_HEIGHT);
		out.write(0);
		for (int c = 32; c <= 254; c++) {
			// The canvas is 32 columns wide, so any wider glyph is cut at 32.
			BufferedImage image = new BufferedImage(32, GLYPH_HEIGHT, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
			g.setFont(awt);
			g.setColor(Color.WHITE);
			// The baseline is at row 9 of the 11, which leaves two rows for descenders.
			g.drawString(String.valueOf((char) c), 0, ASCENT);
			int[] columns = new int[32];
			int first = 32, last = -1;
			for (int x = 0; x < 32; x++) {
				for (int y = 0; y < GLYPH_HEIGHT; y++)
					if ((image.getRGB(x, y) & 0xffffff) != 0)
						columns[x] |= 1 << y;
				if (columns[x] != 0) {
					first = Math.min(first, x);
					last = x;
				}
			}
			if (last < 0) {
				// blank glyphs (the space, and the control chars 127..159) keep the advance's width
				first = 0;
				// Control chars get zero columns. Other blank glyphs get at least two empty
				// columns.
				last = Character.isISOControl(c) ? -1 : Math.max(1, g.getFontMetrics().charWidth(c) - 2);
			}
			int count = last - first + 1;
			// 0x40 puts 1 in the top bits, meaning one extra byte per column, because 11 rows need
			// two bytes. The count must stay below 64.
			out.write(0x40 | count);
			for (int x = first; x <= last; x++) {
				out.write(columns[x] & 0xff);
				// The second byte holds rows 8..10.
				out.write(columns[x] >> 8);
			}
		}
		try (FileOutputStream file = new FileOutputStream(args[0])) {
			out.writeTo(file);
		}
	}
}
