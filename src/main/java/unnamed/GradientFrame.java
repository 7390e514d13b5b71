package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GradientFrame {
    private Image image;
    private int borderSize;
    private int topColor;
    private int bottomColor;

	/**
	 * 그라데이션 프레임 생성자.
	 * @param image       보더에 사용할 이미지
	 * @param borderSize  보더 크기
	 * @param topColor    그라데이션 시작(상단) 색상
	 * @param bottomColor 그라데이션 끝(하단) 색상
	 */
    public GradientFrame(Image image, int borderSize, int topColor, int bottomColor) {
        this.image = image;
        this.borderSize = borderSize;
        this.topColor = topColor;
        this.bottomColor = bottomColor;
    }

	/**
	 * 지정 영역을 3픽셀 높이 스트라이프 단위로 그라데이션 채우기 후 보더를 그린다.
	 * @param g  그래픽 컨텍스트
	 * @param x  영역 X 좌표
	 * @param y  영역 Y 좌표
	 * @param w  영역 너비
	 * @param h  영역 높이
	 */
    public final void fillGradient(Graphics g, int x, int y, int w, int h) {
        int color = this.topColor;

        // Each channel steps by its own whole share per stripe and never passes its bottom value,
        // so adding the packed step carries nothing into the next channel. h below 3 makes h / 3
        // zero and throws ArithmeticException.
        int steps = h / 3;
        int step = ((bottomColor >> 16 & 255) - (color >> 16 & 255)) / steps * 65536
                + ((bottomColor >> 8 & 255) - (color >> 8 & 255)) / steps * 256 + ((bottomColor & 255) - (color & 255)) / steps;

        // Stripes stop before the last 3 rows, so up to 3 rows at the bottom stay unfilled; the
        // border is meant to cover them when borderSize is at least 3.
        for (int row = 0; row < h - 3; row += 3) {
            g.setColor(color);
            color += step;
            g.fillRect(x, y + row, w, 3);
        }

        this.drawBorder(g, x, y, w, h);
    }

	/**
	 * 타일 이미지를 사용하여 프레임 테두리와 코너를 그린다.
	 * @param g  그래픽 컨텍스트
	 * @param x  영역 X 좌표
	 * @param y  영역 Y 좌표
	 * @param w  영역 너비
	 * @param h  영역 높이
	 */
    private void drawBorder(Graphics g, int x, int y, int w, int h) {
        // The image is a 3x3 grid of borderSize tiles: corners at the grid corners, edges in the
        // middle cells.
        int pos;
        // Edges are tiled in whole steps, so the last tile can overrun into the corner; the
        // corners are drawn afterwards to cover it.
        for (pos = x + this.borderSize; pos < x + w - this.borderSize; pos += this.borderSize) {
            TileDrawer.drawRegion(g, this.image, this.borderSize, 0, this.borderSize, this.borderSize, 0, pos, y, 0);
            TileDrawer.drawRegion(g, this.image, this.borderSize, this.borderSize * 2, this.borderSize, this.borderSize, 0, pos, y + h - this.borderSize, 0);
        }

        for (pos = y + this.borderSize; pos < y + h - this.borderSize; pos += this.borderSize) {
            TileDrawer.drawRegion(g, this.image, 0, this.borderSize, this.borderSize, this.borderSize, 0, x, pos, 0);
            TileDrawer.drawRegion(g, this.image, this.borderSize * 2, this.borderSize, this.borderSize, this.borderSize, 0, x + w - this.borderSize, pos, 0);
        }

        TileDrawer.drawRegion(g, this.image, 0, 0, this.borderSize, this.borderSize, 0, x, y, 0);
        TileDrawer.drawRegion(g, this.image, this.borderSize * 2, 0, this.borderSize, this.borderSize, 0, x + w - this.borderSize, y, 0);
        TileDrawer.drawRegion(g, this.image, 0, this.borderSize * 2, this.borderSize, this.borderSize, 0, x, y + h - this.borderSize, 0);
        TileDrawer.drawRegion(g, this.image, this.borderSize * 2, this.borderSize * 2, this.borderSize, this.borderSize, 0, x + w - this.borderSize, y + h - this.borderSize, 0);
    }
}
