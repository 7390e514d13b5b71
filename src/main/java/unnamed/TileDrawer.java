package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws one region of an image, and holds the empty label.
 */
public final class TileDrawer {

	public static String blank = "";

	public static void drawRegion(Graphics g, Image image, int srcX, int srcY, int w, int h,
			int transform, int dstX, int dstY, int anchor) {
		// Follows Graphics.drawRegion, which throws when the region reaches outside the image.
		g.drawRegion(image, srcX, srcY, w, h, transform, dstX, dstY, anchor);
	}
}
