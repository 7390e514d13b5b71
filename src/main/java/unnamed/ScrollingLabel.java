package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScrollingLabel extends Component {
	public static boolean autoScroll;
	/** 텍스트 렌더링용 폰트 */
	public Font font;
	/** 텍스트 레이아웃 렌더러 */
	public TextLayout textRenderer;
	/** 텍스트 중앙 정렬 여부 */
	public boolean centered;
	/** 스크롤바 표시 여부 */
	public boolean showScrollbar;
	/** 스크롤바 테두리 색상 */
	public int scrollBarBorder;
	/** 스크롤바 배경 색상 */
	public int scrollBarBackground;
	/** 스크롤바 썸 (스크롤 핸들) 색상 */
	public int scrollBarThumb;
	/** 스크롤바 X 좌표 */
	public int scrollBarX;
	/** 스크롤바 Y 좌표 */
	public int scrollBarY;
	/** 스크롤바 너비 */
	public int scrollBarWidth;
	/** 스크롤바 높이 */
	public int scrollBarHeight;
	/** 화살표 색상 */
	public int arrowColor = 0;
	/** 텍스트 색상 */
	public int textColor;
	/** 현재 스크롤 위치 (라인 단위) */
	public int scrollOffset;
	/** 화살표와 테두리 사이 간격 (픽셀) */
	public int arrowGap = 4;
	/** 표시할 텍스트 내용 */
	public String text;
	/** 전체 라인 수 */
	public int totalLines;
	/** 화면 내 보이는 라인 수 */
	public int visibleLines;
	/** true이면 한 페이지 단위로 스크롤, false이면 한 줄 단위로 스크롤 */
	public boolean pageScroll;
	/** 커스텀 이미지 화살표 사용 여부 */
	public boolean useImageArrows;
	/** 스크롤 가능 여부와 관계없이 항상 화살표 표시 */
	public boolean alwaysShowArrows;
	/** 화살표 스프라이트 이미지 */
	public Image arrowImage;
	/** 화살표 이미지 블록 너비 */
	public int arrowWidth;
	/** 화살표 이미지 블록 높이 */
	public int arrowHeight;
	/** 위 화살표 소스 X 좌표 (이미지) */
	public int upSrcX;
	/** 위 화살표 소스 Y 좌표 (이미지), 삼각형 화살표에서는 오프셋 */
	public int upSrcY;
	/** 아래 화살표 소스 X 좌표 (이미지) */
	public int downSrcX;
	/** 아래 화살표 소스 Y 좌표 (이미지), 삼각형 화살표에서는 오프셋 */
	public int downSrcY;
	/** 화살표 대상 X 좌표 */
	public int arrowDestX;
	/** 위 화살표 대상 Y 좌표 */
	public int upArrowDestY;
	/** 아래 화살표 대상 Y 좌표 */
	public int downArrowDestY;
	/** true이면 삼각형 화살표를 텍스트 위/아래 중앙에, false이면 텍스트 오른쪽에 그린다 */
	public boolean horizontalArrows = true;
	/** 스크롤 시 soundPlayer에 전달되는 인덱스 */
	public int soundIndex;
	/** 텍스트 렌더러에 전달되는 플래그 */
	public boolean clipText;

	/**
	 * 스크롤 가능한 텍스트 레이블 컴포넌트를 생성한다.
	 * @param text          표시 텍스트
	 * @param font          텍스트 폰트
	 * @param textRenderer  텍스트 레이아웃 렌더러
	 * @param x             X 좌표
	 * @param y             Y 좌표
	 * @param width         너비
	 * @param height        높이
	 * @param centered      중앙 정렬 여부
	 */
    public ScrollingLabel(String text, Font font, TextLayout textRenderer, int x, int y, int width, int height, boolean centered) {
        super(x, y, width, height);
        this.downSrcY = 0;
        this.upSrcY = 0;
        this.font = font;
        this.textRenderer = textRenderer;
        this.centered = centered;
        this.textColor = -16777216;
        this.pageScroll = false;
        this.clipText = true;
        this.soundIndex = -1;
        this.setText(text);
    }

	/**
	 * 텍스트를 설정하고 스크롤 오프셋을 리셋한다.
	 * @param text 설정할 텍스트 문자열
	 */
    public final void setText(String text) {
        // Any new text resets to the top and recounts lines against the current width and height.
        this.text = text;
        this.scrollOffset = 0;
        this.totalLines = this.textRenderer.countLines(this.font, this.text, super.width);
        this.visibleLines = TextLayout.linesInHeight(this.font, super.height, 0);
    }

	/**
	 * 콘텐츠 높이를 반환한다.
	 * @return 전체 라인 수에 글꼴 높이를 곱한 값
	 */
    public final int getContentHeight() {
        return this.totalLines * this.font.lineHeight;
    }

	/**
	 * 레이블을 지정 좌표에 그린다.
	 * @param g 그래픽 컨텍스트
	 * @param x X 좌표
	 * @param y Y 좌표
	 */
    public final void paintAt(Graphics g, int x, int y) {
        this.posX = x;
        this.posY = y;
        this.paint(g);
    }

	/**
	 * 텍스트, 선택적 스크롤바, 조건부 화살표를 그린다.
	 * @param g 그래픽 컨텍스트
	 */
    public final void paint(Graphics g) {
        if (!this.visible) {
            return;
        } else {
			int canScrollUp = 0;
            int canScrollDown = 0;
            this.font.color = this.textColor;
            // Arrows show only where scrolling in that direction is possible, unless
            // alwaysShowArrows is set.
            if (this.scrollOffset > 0) {
                canScrollUp = 1;
            }

            if (this.scrollOffset + this.visibleLines < this.totalLines) {
                canScrollDown = 1;
            }

            if (canScrollUp != 0 || this.alwaysShowArrows) {
                if (this.useImageArrows) {
                    GameScreen.drawImage(g, this.arrowImage, this.upSrcX, this.upSrcY, this.arrowWidth, this.arrowHeight, 0, this.arrowDestX, this.upArrowDestY, Graphics.TOP | Graphics.LEFT);
                } else if (this.horizontalArrows) {
                    // upSrcY is reused as a pixel offset for triangle arrows; arrowGap << 1 puts
                    // the tip two gaps above the text.
                    drawArrow(g, -23, this.posX + (super.width >> 1), this.posY - (this.arrowGap << 1) + this.upSrcY, this.arrowColor);
                } else {
                    // In this layout the arrows sit to the right of the text, centred on
                    // arrowWidth.
                    drawArrow(g, -23, this.posX + super.width + this.arrowWidth / 2, this.posY + this.upSrcY, this.arrowColor);
                }
            }

            if (canScrollDown != 0 || this.alwaysShowArrows) {
                if (this.useImageArrows) {
                    GameScreen.drawImage(g, this.arrowImage, this.downSrcX, this.downSrcY, this.arrowWidth, this.arrowHeight, 0, this.arrowDestX, this.downArrowDestY, Graphics.TOP | Graphics.LEFT);
                } else if (this.horizontalArrows) {
                    // The tip sits just below the last visible line: visibleLines times line
                    // height, plus gap, plus 2.
                    drawArrow(g, -20, this.posX + (super.width >> 1), this.posY + this.visibleLines * this.font.lineHeight + this.arrowGap + this.downSrcY + 2, this.arrowColor);
                } else {
                    drawArrow(g, -20, this.posX + super.width + this.arrowWidth / 2, this.posY + super.height - 1 + this.downSrcY, this.arrowColor);
                }
            }

            int textX = this.posX;
            int alignFlags = 0;
            if (this.centered) {
                textX += super.width >> 1;
                // 65536 is passed to the renderer together with the text centre x.
                alignFlags = 65536;
            }

            this.textRenderer.drawTextAligned(g, this.font, this.text, textX, this.posY, super.width, super.height, this.scrollOffset, alignFlags, this.clipText);
            if (this.showScrollbar) {
                g.setColor(this.scrollBarBackground);
                g.fillRect(this.scrollBarX, this.scrollBarY, this.scrollBarWidth, this.scrollBarHeight);
                g.setColor(this.scrollBarBorder);
                g.drawRect(this.scrollBarX, this.scrollBarY, this.scrollBarWidth, this.scrollBarHeight);
                // Ceiling division. Example: 5 visible of 12 lines on a 60 px bar gives (300 + 11)
                // / 12 = 25. totalLines of 0 throws here.
                int thumbHeight = (this.visibleLines * this.scrollBarHeight + this.totalLines - 1) / this.totalLines;
                // A thumb is kept at least 2 px tall and never taller than the bar.
                if (thumbHeight < 2) {
                    thumbHeight = 2;
                }

                if (thumbHeight > this.scrollBarHeight) {
                    thumbHeight = this.scrollBarHeight;
                }

                // Floor division; scrolled 7 of 12 on 60 px puts the thumb at 35.
                int thumbY = this.scrollOffset * this.scrollBarHeight / this.totalLines;
                g.setColor(this.scrollBarThumb);
                // Offset by 1 px so the thumb stays inside the border drawn above.
                g.fillRect(this.scrollBarX + 1, this.scrollBarY + thumbY, this.scrollBarWidth - 1, thumbHeight);
            }
        }
    }

	/**
	 * 위/아래 액션을 처리하여 스크롤 오프셋을 조정하고 soundPlayer에 요청을 보낸다.
	 * @param action 액션 코드 (-23, 34 = 위로, -20, 40 = 아래로)
	 * @return -3=스크롤 발생, -2=스크롤 불가, -1=무시
	 */
    public final int handleAction(int action) {
        switch(action) {
            case -23:
            case 34:
                if (this.scrollOffset > 0) {
                    if (!this.pageScroll) {
                        --this.scrollOffset;
                    } else {
                        // A page step keeps one line of overlap; with 5 visible lines it moves 4
                        // and clamps at 0.
                        this.scrollOffset -= this.visibleLines - 1;
                        if (this.scrollOffset < 0) {
                            this.scrollOffset = 0;
                        }
                    }

                    // The sound request goes out only when the offset actually moved.
                    Component.soundPlayer.requestAnimation(this.soundIndex, 1);
                    return -3;
                }

                return -2;
            case -20:
            case 40:
                if (this.scrollOffset + this.visibleLines < this.totalLines) {
                    if (!this.pageScroll) {
                        ++this.scrollOffset;
                    } else {
                        this.scrollOffset += this.visibleLines - 1;
                        // Clamps so the last page ends exactly on the final line.
                        if (this.scrollOffset + this.visibleLines > this.totalLines) {
                            this.scrollOffset = this.totalLines - this.visibleLines;
                        }
                    }

                    Component.soundPlayer.requestAnimation(this.soundIndex, 1);
                    return -3;
                }

                // -2 means the key was recognised but already at the limit; -1 lets callers pass
                // the key elsewhere.
                return -2;
            default:
                return -1;
        }
    }
}
