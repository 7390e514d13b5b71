package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Base for positioned UI items; new components start enabled and visible with no select or back
 * sound, as id -1.
 */
public abstract class Component {
    public static GameScreen soundPlayer; // 전역 GameScreen 참조
    public int posX;  // X 좌표
    public int posY;  // Y 좌표
    public int width;  // 너비
    public int height;  // 높이
    public boolean enabled;  // 활성화 여부
    public boolean visible;  // 표시 여부
    public int selectSoundId;
    public int backSoundId;
    /**
     * Shared by every triangle arrow; changing it resizes all of them.
     */
    public static int arrowSize = 4; // 화살표 크기

    /**
     * 컴포넌트 생성자 (기본 속성 초기화)
     * @param x      X 좌표
     * @param y      Y 좌표
     * @param width  너비
     * @param height 높이
     */
    public Component(int x, int y, int width, int height) {
        this.posX = x;
        this.posY = y;
        this.width = width;
        this.height = height;
        this.enabled = true;
        this.visible = true;
        this.selectSoundId = -1;
        this.backSoundId = -1;
    }

    /**
     * 지정된 위치에 화살표(삼각형)를 그린다.
     * @param g         그래픽 컨텍스트
     * @param direction 화살표 방향 코드 (-23=상, -20=하, -22=우, -21=좌)
     * @param x         화살표 끝점 X 좌표
     * @param y         화살표 끝점 Y 좌표
     * @param color     색상 (RGB 값)
     */
    public static void drawArrow(Graphics g, int direction, int x, int y, int color) {
        // Each arrow is built from arrowSize lines; with size 4 an up arrow is a triangle 7 px
        // wide and 4 rows tall, tip at (x, y).
        g.setColor(color);
        switch(direction) {
            case -23:  // Up arrow
                for(int i = 0; i < arrowSize; ++i) {
                    g.drawLine(x - i, y + i, x + i, y + i);
                }
                break;
            case -22:  // Right arrow
                for(int i = 0; i < arrowSize; ++i) {
                    g.drawLine(x - i, y - i, x - i, y + i);
                }
                break;
            case -21:  // Left arrow
                for(int i = 0; i < arrowSize; ++i) {
                    g.drawLine(x + i, y - i, x + i, y + i);
                }
                break;
            case -20:  // Down arrow
                for(int i = 0; i < arrowSize; ++i) {
                    // The down arrow grows upward from its tip, so y is the lowest row.
                    g.drawLine(x - i, y - i, x + i, y - i);
                }
                break;
        }

    }
}
