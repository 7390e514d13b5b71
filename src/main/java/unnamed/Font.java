package unnamed;

import java.io.InputStream;

/**
 * Bitmap-style font read from one resource; every width query sets the per-character extra gap in
 * extraGap before summing, so the last call's flags leave it behind.
 */
public final class Font {
    private InputStream fontStream; // 폰트 데이터 스트림
    public int[][] glyphData;  // 문자별 글리프 데이터 배열
    public int[] glyphWidths;  // 문자별 너비 배열 (헤더 바이트의 하위 6비트)
    public int spacing;  // 문자 간 간격 (픽셀 단위)
    private int extraGap;  // 문자마다 더해지는 추가 간격 (1 또는 2)
    public int lineHeight;  // 헤더의 첫 번째 16비트 값 (줄 높이로 사용됨)
    public int glyphHeight;  // 헤더의 두 번째 16비트 값
    public int color;  // 글꼴 색상 (ARGB 값)

	/**
	 * 지정된 리소스 그룹/항목에서 폰트 데이터를 읽어 파싱한다.
	 * @param groupId 리소스 그룹 ID
	 * @param itemId  리소스 항목 ID
	 */
    public Font(int groupId, int itemId) {
        // A failed open leaves fontStream null; load() then still allocates empty tables, so every
        // glyph width is 0 and glyphData entries stay null.
        try {
            this.fontStream = ResourceLoader.openResource(groupId, itemId);
        } catch (Exception e) {
        }
        this.load();
        try {
            this.fontStream.close();
        } catch (Exception e) {
        }
    }

	/**
	 * 폰트 스트림에서 글리프 데이터를 읽어 glyphData, glyphWidths 배열을 초기화한다.
	 */
    private void load() {
        if (this.fontStream != null) {
            this.spacing = 0;
            this.extraGap = 0;
            // Opaque black in ARGB, 0xFF000000.
            this.color = -16777216;

            try {
                // The first two header bytes are skipped; only the next two little-endian 16-bit
                // values are kept.
                this.fontStream.read();
                this.fontStream.read();
                int lineHeightLow = this.fontStream.read();
                // Little-endian: low byte first, so bytes 0x10, 0x00 give 16.
                this.lineHeight = (this.fontStream.read() << 8) + lineHeightLow;
                int glyphHeightLow = this.fontStream.read();
                this.glyphHeight = (this.fontStream.read() << 8) + glyphHeightLow;
            } catch (Exception e) {
            }
        }

        // 223 glyph slots are read from the stream, but the width methods only index the first 96
        // or 97 of them.
        this.glyphData = new int[223][];
        this.glyphWidths = new int[223];
        if (this.fontStream != null) {
            try {
                for (int glyph = 0; glyph < 223; ++glyph) {
                    // 상위 2비트: 항목당 추가 바이트 수, 하위 6비트: 항목 수
                    int header = this.fontStream.read();
                    // Top two bits give 0 to 3 extra bytes per entry, so each entry holds 1 to 4
                    // bytes.
                    int extraBytes = (header & 0xc0) >> 6;
                    int count = header & 0x3f;
                    // The width stored is the entry count, 0 to 63.
                    this.glyphWidths[glyph] = count;
                    // These are declared outside the entry loop, so when extraBytes is smaller
                    // than 3 the unread high bytes stay 0 for every entry of this glyph.
                    int byte3 = 0;
                    int byte2 = 0;
                    int byte1 = 0;
                    int[] entries = new int[count];

                    for (int index = 0; index < count; ++index) {
                        int byte0 = this.fontStream.read();
                        if (extraBytes > 0) {
                            byte1 = this.fontStream.read();
                        }

                        if (extraBytes > 1) {
                            byte2 = this.fontStream.read();
                        }

                        if (extraBytes > 2) {
                            byte3 = this.fontStream.read();
                        }

                        // Little-endian pack; with extraBytes 1, bytes 0x34, 0x12 give 0x1234.
                        entries[index] = (byte3 << 24) | (byte2 << 16) | (byte1 << 8) | byte0;
                    }

                    this.glyphData[glyph] = entries;
                }
            } catch (Exception e) {
            }
        }
    }

	/**
	 * 문자열의 픽셀 너비를 계산한다.
	 * @param s     문자열
	 * @param flags 플래그 (0x1000000 설정 시 문자마다 1픽셀 추가 간격)
	 * @return 픽셀 너비
	 */
    public final int stringWidth(String s, int flags) {
        if (s == null) {
            return 0;
        } else {
            return this.rangeWidth(s, 0, s.length(), flags);
        }
    }

	/**
	 * 문자열의 특정 범위 내 픽셀 너비를 계산한다.
	 * @param s     문자열
	 * @param offset 시작 오프셋
	 * @param length 길이
	 * @param flags 플래그 (0x1000000 설정 시 문자마다 1픽셀 추가 간격)
	 * @return 픽셀 너비
	 */
    private int rangeWidth(String s, int offset, int length, int flags) {
        if (s == null) {
            return 0;
        } else if (length == 0) {
            return 0;
        } else {
            int width = 0;

            // Flag 0x1000000 raises the per-character gap from 1 to 2 pixels.
            this.extraGap = 1;
            if ((flags & 0x1000000) != 0) {
                this.extraGap = 2;
            }

            // Characters outside 32 to 127 add nothing, including newline.
            for (int i = offset; i < length + offset; ++i) {
                int charIndex;
                if ((charIndex = s.charAt(i) - 32) >= 0 && charIndex < 96) {
                    width += this.glyphWidths[charIndex] + this.spacing + this.extraGap;
                }
            }

            // One extra gap is added after the last character. Example: two glyphs of width 5,
            // spacing 0, extraGap 1 give 6 + 6 + 1 = 13.
            width += this.spacing + this.extraGap;
            return width;
        }
    }

	/**
	 * 여러 줄 문자열의 최대 줄 너비를 계산한다. multiLine이 false면 줄바꿈 없이 전체 너비를 반환한다.
	 * @param s          문자열
	 * @param flags      플래그
	 * @param multiLine  true면 줄바꿈 단위로 최대 줄 너비 계산
	 * @return 최대 줄 너비
	 */
    public final int maxLineWidth(String s, int flags, boolean multiLine) {
        // Unlike stringWidth, a null string throws here because length() is called first.
        return this.rangeMaxLineWidth(s, 0, s.length(), flags, multiLine);
    }

	/**
	 * 문자열의 특정 범위에서 최대 줄 너비를 계산한다.
	 * @param s          문자열
	 * @param offset     시작 오프셋
	 * @param length     길이
	 * @param flags      플래그
	 * @param multiLine  true면 줄바꿈 단위로 최대 줄 너비 계산
	 * @return 최대 줄 너비
	 */
    private int rangeMaxLineWidth(String s, int offset, int length, int flags, boolean multiLine) {
        if (!multiLine) {
            return this.rangeWidth(s, offset, length, flags);
        } else if (s == null) {
            return 0;
        } else if (length == 0) {
            return 0;
        } else {
            int maxWidth = 0;
            int lineWidth = 0;

            this.extraGap = 1;
            if ((flags & 0x1000000) != 0) {
                this.extraGap = 2;
            }

            for (int i = offset; i < length + offset; ++i) {
                int charIndex;
                if ((charIndex = s.charAt(i) - 32) >= 0 && charIndex < 96) {
                    lineWidth += this.glyphWidths[charIndex] + this.spacing + this.extraGap;
                } else if (charIndex == -22) {
                    // 줄바꿈 문자('\n')
                    int finishedLineWidth;
                    // Each finished line gets the same trailing gap as rangeWidth adds.
                    if ((finishedLineWidth = lineWidth + (this.spacing + this.extraGap)) > maxWidth) {
                        maxWidth = finishedLineWidth;
                    }
                    lineWidth = 0;
                }
            }

            int lastLineWidth;
            // The text after the last newline counts as a line even when it is empty, so a
            // trailing newline still yields at least spacing + extraGap.
            if ((lastLineWidth = lineWidth + (this.spacing + this.extraGap)) > maxWidth) {
                maxWidth = lastLineWidth;
            }
            return maxWidth;
        }
    }

	/**
	 * 단일 문자의 픽셀 너비를 반환한다.
	 * @param c     문자 코드
	 * @param flags 플래그
	 * @return 픽셀 너비
	 */
    public final int charWidth(int c, int flags) {
        this.extraGap = 1;
        if ((flags & 16777216) != 0) {
            this.extraGap = 2;
        }

        int width = 0;
        // Accepts c up to 128, one more than the range methods; 128 reads slot 96.
        if (c >= 32 && c <= 128) {
            width = this.glyphWidths[c - 32] + this.spacing + this.extraGap;
        }

        return width;
    }
}
