/*
 * Draws NumberRenderer digits and GradientFrame fills onto images the test makes, then reads
 * single pixels. Each source tile has its own color built from its column and row, so one pixel
 * tells which tile landed there. The program is started once before any test runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** NumberRenderer and GradientFrame, drawn on images the test makes. */
public class DrawingTest {

	@BeforeClass
	public static void running() throws Exception {
		Running.live();
	}

	/** An image of tiles w x h, columns x rows, tile (c, r) filled with color(c, r). */
	static Image tiles(int w, int h, int columns, int rows) {
		Image image = Image.createImage(w * columns, h * rows);
		Graphics g = image.getGraphics();
		for (int c = 0; c < columns; c++)
			for (int r = 0; r < rows; r++) {
				g.setColor(color(c, r));
				g.fillRect(c * w, r * h, w, h);
			}
		return image;
	}

	static int color(int column, int row) {
		// Tile (2, 1) gets 0x300000 + 0x80 = 0x300080; the 11 columns and 3 rows used here all
		// differ.
		return 0x100000 * (column + 1) + 0x40 * (row + 1);
	}

	static Image blank(int w, int h) {
		Image image = Image.createImage(w, h);
		Graphics g = image.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, w, h);
		return image;
	}

	@Test
	public void numbersDrawTheirDigitTilesInOrder() {
		// Eleven 4 x 6 digit tiles per row, tile 10 being the minus; -305 draws four tiles, 16
		// pixels wide.
		Image strip = tiles(4, 6, 11, 2), target = blank(40, 10);
		NumberRenderer numbers = new NumberRenderer(strip, 4, 6, 0);
		assertEquals(16, numbers.drawNumber(target.getGraphics(), 0, 0, -305));
		int[] tiles = {10, 3, 0, 5};
		for (int i = 0; i < tiles.length; i++)
			assertEquals(color(tiles[i], 0), Running.pixel(target, 4 * i + 1, 2));
		// With spacing 0 the second row is never drawn, so y 6 stays black.
		assertEquals(0, Running.pixel(target, 1, 6));
		target = blank(40, 10);
		// Zero still draws one tile, digit 0, 4 pixels wide.
		assertEquals(4, numbers.drawNumber(target.getGraphics(), 0, 0, 0));
		assertEquals(color(0, 0), Running.pixel(target, 1, 2));
	}

	@Test
	public void spacingAddsTheShadowTiles() {
		Image strip = tiles(4, 6, 11, 2), target = blank(40, 10);
		NumberRenderer numbers = new NumberRenderer(strip, 4, 6, 3);
		// Spacing 3 widens each step to 7 pixels, so 47 takes 14, and each digit's row-1 tile
		// shows below and right of it.
		assertEquals(14, numbers.drawNumber(target.getGraphics(), 0, 0, 47));
		assertEquals(color(4, 0), Running.pixel(target, 1, 2));
		assertEquals(color(4, 1), Running.pixel(target, 5, 6));
		assertEquals(color(7, 0), Running.pixel(target, 8, 2));
		assertEquals(color(7, 1), Running.pixel(target, 12, 6));
	}

	@Test
	public void gradientStepsDownAndTheBorderFramesIt() {
		Image target = blank(30, 30);
		// Blue starts at 0x10 and rises 14 per step; the asserts put the first step at y 3 and the
		// eighth by y 26.
		new GradientFrame(tiles(2, 2, 3, 3), 2, 0x000010, 0x0000a0).fillGradient(target.getGraphics(), 0, 0,
				30, 30);
		assertEquals(0x10, Running.pixel(target, 10, 2));
		assertEquals(0x10 + 14, Running.pixel(target, 10, 3));
		assertEquals(0x10 + 14 * 8, Running.pixel(target, 10, 26));
		// Corners take the corner tiles of the 3 x 3 border image; the edge points take the middle
		// tile of the top, right and bottom edges.
		assertEquals(color(0, 0), Running.pixel(target, 0, 0));
		assertEquals(color(1, 0), Running.pixel(target, 15, 1));
		assertEquals(color(2, 1), Running.pixel(target, 29, 15));
		assertEquals(color(1, 2), Running.pixel(target, 15, 28));
		assertEquals(color(2, 2), Running.pixel(target, 29, 29));
		target = blank(30, 30);
		new GradientFrame(tiles(2, 2, 3, 3), 2, 0xff0000, 0x0000ff).fillGradient(target.getGraphics(), 0, 0,
				30, 30);
		// Red to blue moves each channel on its own: at y 3 red is 25 lower and blue 25 higher.
		assertEquals(0xff0000 - 25 * 0x10000 + 25, Running.pixel(target, 10, 3));
	}
}
