package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Draws a short intro animation. The caption slides in from the right edge,
// then the second frame of the picture is drawn at a sequence of shifted
// offsets, one per frame, until the sequence ends.

public final class IntroScreen {

    // Picture holding two frames of equal width side by side.
    public Image picture;

    // Caption drawn beneath the picture; it slides in from the right.
    public Image caption;

    /**
     * pictureWidth covers both frames; frameWidth is half of it and is the visible width.
     */
    private int pictureWidth;
    private int pictureHeight;
    private int frameWidth;
    private int frameIndex;
    /**
     * Set once the offset sequence has been played through. After that, paint keeps redrawing only
     * the first frame and the caption.
     */
    public boolean finished;
    private boolean slidIn;

    // Horizontal offsets at which the second frame is drawn, one per step.
    private int[] scrollOffsets = new int[] {5, 1, 2, 4, 1, 2, 1, 3, 2, 1, 2, 1};

    // Caption slide-in position and target coordinates.
    private int captionX;
    private int captionTargetX;
    private int captionWidth;
    private int screenWidth;
    private int screenHeight;

    public IntroScreen(Image intro, Image splash, int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        // The picture holds two frames of equal width side by side.
        picture = intro;
        caption = splash;
        pictureWidth = picture.getWidth();
        pictureHeight = picture.getHeight();
        // Assumes an even-width picture; with an odd width the extra column is dropped.
        frameWidth = pictureWidth >> 1;
        captionWidth = caption.getWidth();
    }

    // Draws one frame of the intro animation.
    public final void paint(Graphics g) {
        g.setColor(0x050832);
        g.fillRect(0, 0, screenWidth, screenHeight);

        // Centres one frame, not the whole two-frame picture.
        int drawX = (screenWidth >> 1) - (frameWidth >> 1);
        int drawY = (screenHeight >> 1) - (pictureHeight >> 1);

        // Set up on the first paint only; captionX itself can reach 0 when the caption is as wide
        // as the screen.
        if (frameIndex == 0 && !slidIn) {
            captionX = screenWidth;
            captionTargetX = (screenWidth >> 1) - (captionWidth >> 1);
        }

        // The first frame is always drawn. Until the caption reaches its place
        // it moves in from the right; once `slidIn` is set, the second frame is
        // drawn at the next pair of shifted offsets on each call.
        g.setClip(drawX, drawY, frameWidth, pictureHeight);
        g.drawImage(picture, drawX, drawY, Graphics.TOP | Graphics.LEFT);
        if (slidIn) {
            if (frameIndex < scrollOffsets.length) {
                g.setClip(drawX + scrollOffsets[frameIndex], drawY, frameWidth, pictureHeight);
                // Shifting the picture left by frameWidth puts its second half inside the clip
                // window.
                g.drawImage(picture, (drawX - frameWidth) + scrollOffsets[frameIndex], drawY, Graphics.TOP | Graphics.LEFT);
                int scrolledDrawX = drawX - scrollOffsets[frameIndex];
                g.setClip(scrolledDrawX, drawY, frameWidth, pictureHeight);
                g.drawImage(picture, scrolledDrawX - frameWidth, drawY, Graphics.TOP | Graphics.LEFT);
            } else {
                finished = true;
            }
        } else if (!slidIn) {
            // The caption moves 15 pixels per paint and snaps to the target so it never
            // overshoots.
            captionX -= 15;
            if (captionX < captionTargetX) {
                captionX = captionTargetX;
                slidIn = true;
                // Starts at -1 because the increment at the end of this call brings it to 0 for
                // the first shifted step.
                frameIndex = -1;
            }
        }
        // The clip is reset before drawing the caption, which lies outside the frame's clip.
        g.setClip(0, 0, screenWidth, screenHeight);
        // Skips drawing while the caption is still fully off screen on the first call.
        if (captionX < screenWidth) {
            g.drawImage(caption, captionX, drawY + pictureHeight + 5, Graphics.TOP | Graphics.LEFT);
        }
        frameIndex++;
    }

    /**
     * Drops the images and offsets. paint must not be called after this.
     */
    public final void dispose() {
        picture = null;
        caption = null;
        scrollOffsets = null;
        System.gc();
    }
}
