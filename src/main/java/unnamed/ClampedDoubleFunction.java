/*
 * Wraps a colour model's transfer functions with clamping to its min..max range.
 */
package unnamed;

public final class ClampedDoubleFunction implements DoubleUnaryFunction {
    public final byte kind;
    public final RgbColorModel owner;

    public ClampedDoubleFunction(RgbColorModel colorModel, byte b) {
        this.kind = b;
        this.owner = colorModel;
    }

    @Override
    public final double transform(double value) {
        byte b = this.kind;
        RgbColorModel colorModel = this.owner;
        switch (b) {
            // Kind 0 transforms first and then clamps the output, e.g. range 0..1 with an inner
            // result of 1.2 gives 1.0. Other kinds clamp the input first and then apply the outer
            // transform.
            case 0:
                return CalendarUtils.coerceInDouble(colorModel.innerTransfer.transform(value), colorModel.min, colorModel.max);
            default:
                return colorModel.outerTransfer.transform(CalendarUtils.coerceInDouble(value, colorModel.min, colorModel.max));
        }
    }
}
