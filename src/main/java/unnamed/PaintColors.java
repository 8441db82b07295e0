package unnamed;

import android.graphics.Paint;

public final class PaintColors {
    public static final PaintColors INSTANCE = new PaintColors();

    /**
     * Colour space ids below 16 pass through unchanged. For example, id 16 becomes 17 while the
     * other bits stay untouched.
     */
    public final long getColorLong(Paint paint) {
        int unspecified = ColorConstants.UNSPECIFIED;
        long colorLong = paint.getColorLong();
        // the low six bits hold the color space id; ids of 16 and above are shifted up by one
        long l = 0x3fL & colorLong;
        if (l < 16L) {
            return colorLong;
        }
        return colorLong & ~0x3fL | l + 1L;
    }

    public final void setBlendMode(Paint paint, int i) {
        paint.setBlendMode(BlendModeMapper.toPlatformBlendMode(i));
    }

    public final void setColorLong(Paint paint, long j) {
        // The colour is set through a 32-bit ARGB int, not a colour long.
        paint.setColor(ColorConverter.toArgb(j));
    }
}
