package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;

// Implements a text entry field using old feature-phone multitap text input
// rules. Letter keys cycle through the letters assigned to the key, while
// digits can be entered directly.
final public class NameEntryField extends Component {
    /**
     * Shared by every instance because it is static.
     */
    public static boolean active;
    public String text;
    public Font font;
    public TextLayout textRenderer;
    public int borderColor;
    public int fillColor;
    public int textColor;
    public int caretColor;
    public int textX;
    public int textY;
    public int textAreaWidth;
    public int padding = 4;
    public int minLength;
    public int maxLength;

    // Mode 1 enters the digit of each key directly; mode 2 writes every letter
    // after the first in lower case; other modes use upper-case multitap.
    public int inputMode;
    public boolean showCaret = true;

    // When set, key presses restart the one-second tap timer.
    public boolean autoCommit = true;

    // Tracks the last pressed multitap key so repeated taps advance through
    // the letters assigned to that key.
    public int lastKey;
    public int tapIndex;

    // Timer that runs tapTask one second after the last key press.
    public Timer timer;
    public ResetTask tapTask;
    public int keySound;

    // Characters for keys 0-9; repeated presses cycle through a key's row,
    // whose last entry is the digit itself.
    public static final char[][] keyMap = {
        {'0'}, {'1'}, {'A', 'B', 'C', '2'}, {'D', 'E', 'F', '3'},
        {'G', 'H', 'I', '4'}, {'J', 'K', 'L', '5'}, {'M', 'N', 'O', '6'},
        {'P', 'Q', 'R', 'S', '7'}, {'T', 'U', 'V', '8'},
        {'W', 'X', 'Y', 'Z', '9'}
    };

    public NameEntryField(int inputMode, int minLength, int maxLength, Font font, TextLayout textRenderer, int x, int y, int width, int height) {
        super(x, y, width, height);
        text = "";
        this.font = font;
        this.textRenderer = textRenderer;
        borderColor = 0;
        fillColor = 0xffffff;
        textColor = 0xff000000;
        caretColor = 0xff666666;
        textX = posX + padding;
        textAreaWidth = super.width - padding;

        // Vertically center the text line in the box.
        textY = posY + (super.height >> 1) - (this.font.lineHeight >> 1);
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.inputMode = inputMode;
        // -99 matches no key index from 0 to 9, so the next letter key always starts a new
        // character.
        lastKey = -99; // Sentinel meaning "no active multitap character".
        timer = new Timer();
        tapTask = new ResetTask(this);
        keySound = -1;
    }

    // Draws the field box, the current string, and the optional caret.
    public final void paint(Graphics g) {
        if (!visible) {
            return;
        }
        g.setColor(fillColor);
        g.fillRect(posX, posY, super.width, super.height);
        g.setColor(borderColor);
        g.drawRect(posX, posY, super.width, super.height);
        font.color = textColor;
        if (text.length() > 0) {
            textRenderer.drawTextWithDrawWidth(g, font, text, textX, textY + 1, 0, textAreaWidth);
        }
        if (showCaret) {
            // Measure the current string width so the caret appears at the
            // live edit position rather than at the full field width.
            int caretX = textX;
            if ((lastKey == -99) && (text.length() != maxLength)) {
                caretX = caretX + TextLayout.measureLine(font, text, 0);
            }
            else {
                caretX = caretX + TextLayout.measureLine(font, text, 0);
            }
            if ((caretX < posX + textAreaWidth) && enabled) {
                g.setColor(caretColor);
                g.drawLine(caretX, posY + 2, caretX, (posY + super.height) - 2);
            }
        }
    }

    // Processes one keystroke and updates the field text.
    public final int handleKey(int keyId) {
        if (!enabled) {
            return -1;
        }
        int length = text.length();
        switch (keyId) {
            case -24:
            case -1:
                // Confirm: stop cycling on the current key and report whether
                // enough characters have been entered.
                lastKey = -99;
                tapIndex = 0;
                // Confirm is refused until at least minLength characters exist, and the sound is
                // not played.
                if (length < minLength) {
                    return -2;
                }
                Component.soundPlayer.requestAnimation(super.selectSoundId, 1);
                return -3;
            case -22:
                break;
            case -21:
                // Removes the last character.
                if (length > 0) {
                    text = text.substring(0, length - 1);
                }
                break;
            case -3:
                if (autoCommit) {
                    // A cancelled java.util.Timer cannot schedule again, and a TimerTask cannot be
                    // scheduled twice. Both are therefore rebuilt, which restarts the one-second
                    // window from this press.
                    timer.cancel();
                    timer = new Timer();
                    tapTask = new ResetTask(this);
                    timer.schedule(tapTask, 1000L);
                }
                // Deleting also ends the multitap cycle, so the next tap on the same key appends
                // instead of replacing.
                lastKey = -99;
                tapIndex = 0;
                if (length > 0) {
                    text = text.substring(0, length - 1);
                    Component.soundPlayer.requestAnimation(keySound, 1);
                    return -2;
                }
                Component.soundPlayer.requestAnimation(backSoundId, 1);
                return -3;
            case -2:
                Component.soundPlayer.requestAnimation(backSoundId, 1);
                return -3;
            case 32: case 33: case 34: case 35: case 36:
            case 37: case 38: case 39: case 40: case 41:
                // Map key codes 32-41 to the keys 0-9.
                keyId -= 32;
                if (autoCommit) {
                    timer.cancel();
                    timer = new Timer();
                    tapTask = new ResetTask(this);
                    timer.schedule(tapTask, 1000L);
                }
                if (inputMode == 1) {
                    // Numeric-only entry appends the digit directly.
                    if (length >= maxLength) {
                        return -2;
                    }
                    // The last entry of each row is the key's own digit.
                    tapIndex = keyMap[keyId].length - 1;
                } else {
                    // A new key, or the first key after the -99 sentinel, appends. Hitting
                    // maxLength rejects it without changing lastKey.
                    if (lastKey != keyId) {
                        // First tap on a key appends one new character.
                        if (length >= maxLength) {
                            return -2;
                        }
                        lastKey = keyId;
                        tapIndex = 0;
                    } else {
                        // Repeated taps on the same key replace the last
                        // character with the next one assigned to that key.
                        tapIndex++;
                        // Cycling wraps. Key 7 has five entries, so the fifth tap gives '7' and
                        // the sixth gives 'P' again.
                        if (tapIndex >= keyMap[keyId].length) {
                            tapIndex = 0;
                        }
                        // length is at least 1 here, because lastKey only matches after a
                        // character was appended.
                        text = text.substring(0, length - 1);
                    }
                }
                char ch = keyMap[keyId][tapIndex];
                // length is the text length before this key. Cycling the only character leaves the
                // text empty, so the first letter stays upper case. A second character on a new
                // key sees length 1 and text length 1, so it becomes lower case.
                if ((ch >= 65) && (ch <= 90) && (inputMode == 2) && ((length > 1) || ((length == 1) && (text.length() == 1)))) {
                    // In mode 2 every letter after the first is lower case.
                    ch = (char)(ch + 32);
                }
                StringBuffer buffer = new StringBuffer(text);
                buffer.append(ch);
                text = buffer.toString();
                Component.soundPlayer.requestAnimation(keySound, 1);
                return -3;
            default:
                return -1;
        }
        // Reached by -22 and by deletion with -21. Both end the current multitap cycle.
        if (autoCommit) {
            timer.cancel();
            timer = new Timer();
            tapTask = new ResetTask(this);
            timer.schedule(tapTask, 1000L);
        }
        lastKey = -99;
        tapIndex = 0;
        Component.soundPlayer.requestAnimation(keySound, 1);
        return -3;
    }
}
