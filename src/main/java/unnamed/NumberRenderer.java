package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Renders integer values using a compact tile-based digit image. The image
// contains ten digits in a fixed order, plus a minus-sign tile placed after
// them. A second row of tiles below holds the shadow glyphs.
final public class NumberRenderer {

    // Tile strip ordered as: 0,1,2,3,4,5,6,7,8,9,-
    public Image digitImage;
    public int digitWidth;
    public int digitHeight;

    // Horizontal gap between rendered glyphs; a positive gap also enables the shadow.
    public int digitSpacing;

    public NumberRenderer(Image digitImage, int digitWidth, int digitHeight, int digitSpacing) {
        this.digitImage = digitImage;
        this.digitWidth = digitWidth;
        this.digitHeight = digitHeight;
        this.digitSpacing = digitSpacing;
    }

    // Draws a signed integer and returns the width consumed by the full string.
    public final int drawNumber(Graphics g, int startX, int startY, int value) {
        int firstX = startX;

        // Handle negative values by drawing the dedicated minus-sign tile.
        if (value < 0) {
            // Only the magnitude is drawn from here on; the sign has its own tile.
            value = -value;
            if (digitSpacing > 0) {
                // Draw a cheap drop shadow for the sign.
                TileDrawer.drawRegion(g, digitImage, 10 * digitWidth, digitHeight, digitWidth, digitHeight, 0, startX + 2, startY + 1, 0);
            }
            // The minus tile sits at column 10 of the strip, directly after the ten digits.
            TileDrawer.drawRegion(g, digitImage, 10 * digitWidth, 0, digitWidth, digitHeight, 0, startX, startY, 0);
            startX += digitWidth + digitSpacing;
        }

        // Work out the highest divisor needed to draw the number from left to
        // right. Single-digit values skip the general loop entirely.
        int divisor = 1;
        // Values 0 to 9 keep divisor 1 and draw exactly one glyph, so 0 renders as a single '0'.
        if (value > 9) {
            // Grows the divisor until it exceeds the value, then steps back one decade. For 345 it
            // tries 1, 10, 100 and 1000, and ends at 100.
            while (true) {
                if (value / divisor == 0) {
                    divisor /= 10;
                    break;
                }
                divisor *= 10;
            }
        }
        int digitValue;
        for (int currentDivisor = divisor; currentDivisor > 0; currentDivisor /= 10) {
            // The leading digit at this decade is always 0 to 9, so it can index the strip
            // directly.
            digitValue = value / currentDivisor;
            value -= digitValue * currentDivisor;
            if (digitSpacing > 0) {
                // Add a simple drop shadow behind each glyph when spacing is
                // enabled for the font.
                TileDrawer.drawRegion(g, digitImage, digitValue * digitWidth, digitHeight, digitWidth, digitHeight, 0, startX + 2, startY + 1, 0);
            }
            TileDrawer.drawRegion(g, digitImage, digitValue * digitWidth, 0, digitWidth, digitHeight, 0, startX, startY, 0);
            startX += digitWidth + digitSpacing;
        }
        return startX - firstX;
    }
}
