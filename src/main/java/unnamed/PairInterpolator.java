/*
 * Adapts an Interpolator to a six-argument function. The start and end values are each resolved to
 * an offset against the measure context, the interpolator is reset with the direction flag, and
 * the result of lerpOffsets on the two offsets is returned together with the starting flag and the
 * adjustment mode.
 */
package unnamed;

public final class PairInterpolator implements SixArgFunction {
    public final Interpolator interpolator;

    public PairInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public final Object invoke(Object forwardValue, Object contextValue, Object startValue, Object endValue, Object startingValue, Object modeValue) {
        boolean forward = (Boolean) forwardValue;
        MeasureContext measureContext = (MeasureContext) contextValue;
        Event2 start = (Event2) startValue;
        Event2 end = (Event2) endValue;
        boolean animationStarting = (Boolean) startingValue;
        AdjustmentMode mode = (AdjustmentMode) modeValue;
        long startPacked = start.packedValue;
        Interpolator interpolator = this.interpolator;
        long x1 = interpolator.resolveOffset(measureContext, startPacked);
        long x2 = interpolator.resolveOffset(measureContext, end.packedValue);
        // The reset comes after both offsets are resolved and before the interpolation. The same
        // interpolator instance serves every call, so this order fixes which direction state
        // lerpOffsets sees.
        interpolator.reset(forward);
        return interpolator.lerpOffsets(x1, x2, animationStarting, mode);
    }
}
