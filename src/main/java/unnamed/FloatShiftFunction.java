/*
 * Draws a straight stroke along one edge of the drawing area, with the code choosing which edge.
 * The stroke width is parentOffsetPx converted to pixels. The line runs half that width in from
 * the edge, so the whole stroke lies inside the area. thumbSize is passed to drawSized unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatShiftFunction implements Function1 {
    public final byte kind;

    public final float $parentOffsetPx;

    public final long $thumbSize;

    public FloatShiftFunction(float parentOffsetPx, long thumbSize, byte kind) {
        this.kind = kind;
        this.$parentOffsetPx = parentOffsetPx;
        this.$thumbSize = thumbSize;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Code 0 draws along the top edge: for a width of 100 and a thickness of 4 pixels, the
            // line goes from (0, 2) to (100, 2) and covers y from 0 to 4.
            case 0: {
                DrawUtils $this$drawIndicator = (DrawUtils) obj;
                float thickness = $this$drawIndicator.toPx(this.$parentOffsetPx);
                float px = $this$drawIndicator.toPx(this.$parentOffsetPx) / 2.0f;
                // Two floats packed into one long: x in the high 32 bits, y in the low 32 bits.
                long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(px) & 0xffffffffL;
                float width = Float.intBitsToFloat((int) ($this$drawIndicator.getSizePacked() >> 32));
                float px2 = $this$drawIndicator.toPx(this.$parentOffsetPx) / 2.0f;
                long end = (long) Float.floatToRawIntBits(width) << 32 | 0xffffffffL & Float.floatToRawIntBits(px2);
                DrawUtils.drawSized($this$drawIndicator, this.$thumbSize, start, end, thickness, null, 496);
                break;
            }
            // Any other code draws along the left edge: x is half the thickness, and y runs from 0
            // to the height taken from the low 32 bits of the packed size.
            default: {
                DrawUtils $this$drawIndicator2 = (DrawUtils) obj;
                float thickness2 = $this$drawIndicator2.toPx(this.$parentOffsetPx);
                long px3 = Float.floatToRawIntBits($this$drawIndicator2.toPx(this.$parentOffsetPx) / 2.0f);
                // The mask stops a negative float bit pattern from sign-extending into the x half.
                long start2 = Float.floatToRawIntBits(0.0f) & 0xffffffffL | (px3 << 32);
                float px4 = $this$drawIndicator2.toPx(this.$parentOffsetPx) / 2.0f;
                float height = Float.intBitsToFloat((int) ($this$drawIndicator2.getSizePacked() & 0xffffffffL));
                long end2 = (long) Float.floatToRawIntBits(px4) << 32 | 0xffffffffL & Float.floatToRawIntBits(height);
                DrawUtils.drawSized($this$drawIndicator2, this.$thumbSize, start2, end2, thickness2, null, 496);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
