package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A vertical scrollable list component for menu and selection UI.
 *
 * <p>Renders text items in rows with optional highlight,
 * cyclic/linear scrolling, multiple text variants per item,
 * shadow, frame, and arrows.</p>
 */
public final class ScrollList extends Component {

    /**
     * Static and shared by all lists. When set, every enabled row gets left/right arrows and the
     * left/right keys cycle the selected item's variant.
     */
    public static boolean showArrowIcons;

    public static int arrowTopPad = 0;
    public static int arrowBottomPad = 0;

    public Font font;
    public TextLayout renderer;
    public boolean showHighlight = true;
    public boolean showIcon = false;
    public boolean useShadow = true;
    public int highlightColor;
    public Image icon;
    public int iconX;
    public int iconY;
    public int normalColor = 0xffffff;

    // When true, items are drawn inside a frame border.
    public boolean framed = false;

    // When true, text is centered on each row instead of left-aligned.
    public boolean centered;

    /**
     * 2 keeps the selection on the middle row and wraps the drawn rows. 0 stops at both ends and
     * makes handleKey return -2. Any other value wraps the selection in handleKey and keeps both
     * scroll arrows shown.
     */
    public int scrollMode;

    public static boolean dirty;
    /**
     * Static, so every ScrollList shares one selection. Each constructor resets it to 0, and
     * selectedId and handleKey read it for whichever list is active.
     */
    public static int selectedIndex;
    public int scrollOffset;

    // Pixel padding added around each row's height.
    public int padding = 4;

    // Item text variants.  items[i][j] is the j-th text variant of item i.
    // When Settings.keepAllTexts is set, every variant is copied;
    // otherwise only items[i][0] is filled, from column Settings.language.
    public String[][] items;

    // Currently selected variant index per item.
    public int[] variantIndex;

    // Enabled flag per variant per item.
    public boolean[][] enabledVariants;

    public int[] itemIds;
    public boolean[] itemEnabled;

    // Number of rows visible at once.
    public int visibleRows;

    // When true, draw scroll arrows at the top and bottom.
    public boolean showArrows;
    public int arrowColor = 0x000000;

    public int anchor = Graphics.HCENTER | Graphics.TOP;

    public int itemColor;
    public int inactiveColor;
    public int focusColor;

    // Horizontal inset of the left/right arrows.
    public int arrowInset;
    public int navSoundId;
    public int changeSoundId;

    /**
     * Creates a new scroll list with default settings.
     *
     * @param itemTexts  text variants per item ({@code [item][variant]})
     * @param itemIds    application-defined item identifiers
     * @param font       text font
     * @param renderer   text layout engine for drawing
     * @param x          left edge x-coordinate
     * @param y          top edge y-coordinate
     * @param width      component width in pixels
     * @param height     component height in pixels
     * @param centered   {@code true} to center text on each row
     * @param scrollMode scroll behavior ({@code 0} = clamp, {@code 2} = cyclic, etc.)
     * @param itemColor      color for unselected items
     * @param inactiveColor  color for disabled items
     * @param focusColor     color for the selected item
     */
    public ScrollList(
            String[][] itemTexts,
            int[] itemIds,
            Font font,
            TextLayout renderer,
            int x,
            int y,
            int width,
            int height,
            boolean centered,
            int scrollMode,
            int itemColor,
            int inactiveColor,
            int focusColor) {
        super(x, y, width, height);
        int count = itemTexts.length;
        initialize(count, itemTexts, itemIds, font, renderer,
                centered, scrollMode, itemColor, inactiveColor, focusColor, 
                false, 0);
    }

    /**
     * All-in-one initializer with explicit frame control.
     */
    private void initialize(
            int count,
            String[][] itemTexts,
            int[] itemIds,
            Font font,
            TextLayout renderer,
            boolean centered,
            int scrollMode,
            int itemColor,
            int inactiveColor,
            int focusColor,
            boolean framed,
            int frameColor) {
        this.font = font;
        this.renderer = renderer;
        this.centered = centered;
        this.scrollMode = scrollMode;
        this.itemColor = itemColor;
        this.inactiveColor = inactiveColor;
        this.focusColor = focusColor;
        arrowInset = 0;
        scrollOffset = 0;
        selectedIndex = 0;
        highlightColor = 0xffaaaaff;
        items = new String[count][];

        for (int i = 0; i < count; i++) {
            // Each row keeps one slot per variant even when only slot 0 is filled, so
            // enabledVariants and variant cycling see the full count.
            items[i] = new String[itemTexts[i].length];
            if (Settings.keepAllTexts) {
                System.arraycopy(itemTexts[i], 0, items[i], 0, itemTexts[i].length);
            } else {
                try {
                    // If this item has no column for the language, the exception is logged and
                    // items[i][0] stays null.
                    items[i][0] = itemTexts[i][Settings.language];
                } catch (RuntimeException ex) {
                    System.out.println("e==" + ex + " " + i);
                }
            }
        }

        this.itemIds = itemIds;
        variantIndex = new int[count];
        enabledVariants = new boolean[count][];
        itemEnabled = new boolean[count];

        for (int i = 0; i < count; i++) {
            itemEnabled[i] = true;
            enabledVariants[i] = new boolean[itemTexts[i].length];
            for (int j = 0; j < itemTexts[i].length; j++) {
                enabledVariants[i][j] = true;
            }
        }

        if (framed) {
            this.framed = true;
            normalColor = frameColor;
        }

        // Derived from the component height and padding; setPadding recomputes it.
        visibleRows = TextLayout.linesInHeight(this.font, height, padding);
        navSoundId = -1;
        changeSoundId = -1;
    }

    /**
     * Finds the index of the item with the given ID.
     *
     * @param id item identifier to search for
     * @return the index, or -1 if not found
     */
    public final int indexOfId(int id) {
        // The loop is bounded by items.length, so itemIds must be at least as long as items.
        int len = items.length;
        for (int i = 0; i < len; i++) {
            if (itemIds[i] == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the ID of the currently selected item.
     *
     * @return the selected item's ID
     */
    public final int selectedId() {
        return itemIds[selectedIndex];
    }

    /**
     * Sets the pixel padding around each row and recalculates visible row count.
     *
     * @param padding pixel padding
     */
    public final void setPadding(int padding) {
        this.padding = padding;
        visibleRows = TextLayout.linesInHeight(font, height, this.padding);
    }

    /**
     * Configures the item highlight bar.
     *
     * @param show  {@code true} to show the highlight rectangle
     * @param color highlight bar color
     */
    public final void setHighlight(boolean show, int color) {
        showHighlight = show;
        highlightColor = color;
    }

    /**
     * Paints the visible items, highlight, frame, and scroll arrows.
     *
     * @param g graphics context
     */
    public final void paintItems(Graphics g) {
        if (!visible || items == null || items.length < 1) {
            return;
        }

        int len = items.length;
        // Row pitch in pixels: with padding 4 and a lineHeight of 16, each row is 20 pixels tall.
        // Every y below adds a fixed 5-pixel offset.
        int rowHeight = padding + font.lineHeight;
        int x = this.posX;

        if (centered) {
            // x becomes the horizontal midpoint of the row for centred drawing.
            x += width >> 1;
        }

        // Menu 5 forces four rows, and the value stays in visibleRows after this paint.
        if (GameScreen.currentMenu == 5) {
            visibleRows = 4;
        }

        // Middle row for cyclic mode. Example: 5 rows, 8 items and selection 0 give mid 2, and the
        // rows show items 6, 7, 0, 1, 2.
        int mid = visibleRows >> 1;

        for (int row = 0; row < visibleRows; row++) {
            font.color = itemColor;
            int idx;
            int effect = 0;

            if (scrollMode == 2) {
                // Only one wrap is applied in each direction, so this relies on mid being at most
                // the item count.
                idx = row - mid + selectedIndex;
                if (idx < 0) {
                    idx += len;
                }
                if (idx >= len) {
                    idx %= len;
                }
            } else {
                idx = row + scrollOffset;
            }

            // In linear mode, rows past the last item stay blank.
            if (idx >= items.length) {
                continue;
            }

            if (idx == selectedIndex) {
                font.color = focusColor;
                if (useShadow) {
                    // Text effect flag for the selected row
                    effect = 0x1000000;
                }

                if (showHighlight) {
                    g.setColor(highlightColor);
                    // The bar starts half the padding above the text, so the text sits centred in
                    // it.
                    g.fillRect(posX, posY + rowHeight * row - (padding >> 1) + 5, width, rowHeight);
                }

                if (showIcon) {
                    g.drawImage(icon, posX + iconX, posY + rowHeight * row + iconY + 5, Graphics.LEFT | Graphics.TOP);
                }
            } else if (framed) {
                g.setColor(normalColor);
                g.fillRect(posX, posY + rowHeight * row - (padding >> 1) + 5, width, rowHeight);
            }

            // Default to first variant
            if (variantIndex[idx] < 0) {
                variantIndex[idx] = 0;
            }

            // Draw left/right scroll arrows for enabled items
            if (itemEnabled[idx]) {

                if (showArrowIcons) {
                    Component.drawArrow(
                            g, -21,
                            posX - (padding << 1) + arrowInset,
                            posY + rowHeight * row + (font.lineHeight >> 1) + 5,
                            arrowColor);
                    Component.drawArrow(
                            g, -22,
                            posX + width + (padding << 1) - arrowInset,
                            posY + rowHeight * row + (font.lineHeight >> 1) + 5,
                            arrowColor);
                }

                // In single-option mode only item 1 can change variant. Its arrows therefore go on
                // the screen row holding item 1: row 1 when scrollOffset is 0, row 0 when it is 1.
                if (Settings.singleOptionMode) {
                    if (scrollOffset == 0) {
                        Component.drawArrow(
                                g, -21,
                                posX - (padding << 1) + arrowInset,
                                posY + rowHeight * 1 + (font.lineHeight >> 1) + 5,
                                arrowColor);
                        Component.drawArrow(
                                g, -22,
                                posX + width + (padding << 1) - arrowInset,
                                posY + rowHeight * 1 + (font.lineHeight >> 1) + 5,
                                arrowColor);
                    } else if (scrollOffset == 1) {
                        Component.drawArrow(
                                g, -21,
                                posX - (padding << 1) + arrowInset,
                                posY + rowHeight * 0 + (font.lineHeight >> 1) + 5,
                                arrowColor);
                        Component.drawArrow(
                                g, -22,
                                posX + width + (padding << 1) - arrowInset,
                                posY + rowHeight * 0 + (font.lineHeight >> 1) + 5,
                                arrowColor);
                    }
                }

                if (centered) {
                    renderer.drawTextOutlined(
                            g, font,
                            items[idx][variantIndex[idx]],
                            x,
                            posY + rowHeight * row + 5,
                            effect);
                } else {
                    renderer.drawText(
                            g, font,
                            items[idx][variantIndex[idx]],
                            x,
                            posY + rowHeight * row + 5,
                            effect);
                }
            } else {
                // Disabled item: draw with inactive color
                font.color = inactiveColor;
                if (centered) {
                    renderer.drawTextOutlined(
                            g, font,
                            items[idx][variantIndex[idx]],
                            x,
                            posY + rowHeight * row + 5,
                            effect);
                } else {
                    renderer.drawText(
                            g, font,
                            items[idx][variantIndex[idx]],
                            x,
                            posY + rowHeight * row + 5,
                            effect);
                }
            }
        }

        font.color = itemColor;

        if (Settings.singleOptionMode) {
            ++visibleRows;
        }

        // Everything fits, so the list cannot scroll and no arrows are drawn.
        if (visibleRows >= len) {
            scrollOffset = 0;
        } else {
            int arrowXCenter = posX;
            int topArrowY = posY + 5;
            // Bottom edge of the last visible row. With posY 10, rowHeight 20, 5 rows and
            // lineHeight 16, this is 10 + 80 + 16 + 5 = 111.
            int bottomArrowY = posY + rowHeight * (visibleRows - 1) + font.lineHeight + 5;

            // HCENTER centres the arrows and RIGHT puts them arrowSize in from the right edge;
            // otherwise they sit at posX.
            if ((anchor & Graphics.HCENTER) == Graphics.HCENTER) {
                arrowXCenter += width >> 1;
            } else if ((anchor & Graphics.RIGHT) == Graphics.RIGHT) {
                arrowXCenter += width - arrowSize;
            }

            // TOP pushes the arrows outward by twice the padding less the pad. BOTTOM pulls them
            // inward by arrowSize plus the pad.
            if ((anchor & Graphics.TOP) == Graphics.TOP) {
                topArrowY -= (padding << 1) - arrowTopPad;
            } else if ((anchor & Graphics.BOTTOM) == Graphics.BOTTOM) {
                topArrowY += arrowSize + arrowTopPad;
            }

            if ((anchor & Graphics.TOP) == Graphics.TOP) {
                bottomArrowY += (padding << 1) - arrowBottomPad;
            } else if ((anchor & Graphics.BOTTOM) == Graphics.BOTTOM) {
                bottomArrowY -= arrowSize + arrowBottomPad;
            }

            // In clamp mode the up arrow appears only when scrolled, and the down arrow only when
            // items remain below. Other modes always show both.
            if (showArrows && (scrollMode != 0 || scrollOffset > 0)) {
                Component.drawArrow(g, -23, arrowXCenter, topArrowY, arrowColor);
            }

            if (showArrows && (scrollMode != 0 || scrollOffset + visibleRows < len)) {
                Component.drawArrow(g, -20, arrowXCenter, bottomArrowY, arrowColor);
            }
        }

        // The frame spans all visible rows and uses the same half-padding and 5-pixel offsets as
        // the row bars.
        if (framed) {
            g.setColor(0, 0, 0);
            g.drawRect(posX, posY - (padding >> 1) + 5, width, rowHeight * visibleRows);
        }

        // The extra single-option row counts for this paint only.
        if (Settings.singleOptionMode) {
            --visibleRows;
        }
    }

    /**
     * Handles key input (navigation, variant switching).
     *
     * @param keyCode the key code or canvas key constant
     * @return the selected item's ID on select, {@code -2} at a list end,
     *         {@code -3} after moving the selection, {@code -4} or
     *         {@code -5} after changing a variant, otherwise {@code -1}
     */
    public final int handleKey(int keyCode) {
        int attempts = 0;
        int len = items.length;
        // Variant count of the item selected before any move; only the left/right cases use it.
        int variantLen = items[selectedIndex].length;
        int prev = selectedIndex;

        switch (keyCode) {
            // Select: return the selected item's ID
            case -24:
            case -1:
            case 37: {
                Component.soundPlayer.requestAnimation(super.selectSoundId, 1);
                // The item ID is returned as is, so IDs in -5..-1 cannot be told apart from the
                // status codes.
                return itemIds[selectedIndex];
            }
            case -23:
            // Up: move selection up
            case 34: {
                // attempts caps the search at len + 1 steps. A list with no enabled item therefore
                // ends on a disabled one instead of looping forever.
                do {
                    --selectedIndex;
                    if (selectedIndex < 0) {
                        // Clamp mode: stay at item 0 if it is enabled, otherwise keep the old
                        // selection, and report the end with -2.
                        if (scrollMode == 0) {
                            selectedIndex = 0;
                            if (!itemEnabled[selectedIndex]) {
                                selectedIndex = prev;
                            }
                            scrollOffset = 0;
                            return -2;
                        } else {
                            // Wrap to the last item and scroll so the final page is visible; 10
                            // items and 4 rows give scrollOffset 6.
                            selectedIndex = len - 1;
                            scrollOffset = len - visibleRows;
                            if (scrollOffset < 0) {
                                scrollOffset = 0;
                            }
                        }
                    }

                    ++attempts;
                } while (!itemEnabled[selectedIndex] && attempts <= len);

                // Scroll up just enough to keep the selection on the top row.
                if (selectedIndex < scrollOffset) {
                    scrollOffset = selectedIndex;
                }

                Component.soundPlayer.requestAnimation(navSoundId, 1);
                return -3;
            }
            case -22:
            case 38: {
                if (showArrowIcons || Settings.singleOptionMode) {
                    do {
                        // In single-option mode only item 1 has switchable variants; other items
                        // ignore the key.
                        if (selectedIndex != 1 && Settings.singleOptionMode) {
                            return -1;
                        }

                        // Steps forward, wrapping to 0, and skips disabled variants for at most
                        // variantLen + 1 steps.
                        ++variantIndex[selectedIndex];
                        if (variantIndex[selectedIndex] >= variantLen) {
                            variantIndex[selectedIndex] = 0;
                        }

                        ++attempts;
                    } while (
                        !enabledVariants[selectedIndex][variantIndex[selectedIndex]]
                        && attempts <= variantLen
                    );

                    Component.soundPlayer.requestAnimation(changeSoundId, 1);
                    return -5;
                }

                return -1;
            }

            case -21:
            case 36: {
                if (showArrowIcons || Settings.singleOptionMode) {
                    do {
                        if (selectedIndex != 1 && Settings.singleOptionMode) {
                            return -1;
                        }

                        // Steps backward, wrapping to the last variant, and skips disabled ones
                        // the same way.
                        --variantIndex[selectedIndex];
                        if (variantIndex[selectedIndex] < 0) {
                            variantIndex[selectedIndex] = variantLen - 1;
                        }

                        ++attempts;
                    } while (
                        !enabledVariants[selectedIndex][variantIndex[selectedIndex]]
                        && attempts <= variantLen
                    );

                    Component.soundPlayer.requestAnimation(changeSoundId, 1);
                    return -4;
                }

                return -1;
            }

            case -20:
            case 40: {
                do {
                    ++selectedIndex;
                    if (selectedIndex >= len) {
                        // Clamp mode: stay on the last item if it is enabled, otherwise keep the
                        // old selection. scrollOffset is left as is.
                        if (scrollMode == 0) {
                            selectedIndex = len - 1;
                            if (!itemEnabled[selectedIndex]) {
                                selectedIndex = prev;
                            }
                            return -2;
                        }

                        selectedIndex = 0;
                        scrollOffset = 0;
                    }

                    ++attempts;
                } while (!itemEnabled[selectedIndex] && attempts <= len);

                // Scroll so the selection lands on the bottom row. 4 rows and selection 5 give
                // scrollOffset 2, showing items 2 to 5.
                if (selectedIndex >= visibleRows + scrollOffset) {
                    scrollOffset = selectedIndex - visibleRows + 1;
                }

                Component.soundPlayer.requestAnimation(navSoundId, 1);
                return -3;
            }

            // These keys only play the back sound and then return -1.
            case -3:
            case -2: {
                Component.soundPlayer.requestAnimation(super.backSoundId, 1);
                break;
            }
        }

        return -1;
    }
}
