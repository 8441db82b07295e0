/*
 * Float transform with two modes chosen by kind. Kind 0 clamps a scroll delta through the
 * controller's scroller, applies it through a ScrollHelper, and returns the clamped delta minus
 * the scroller's current position. Any other kind advances a fling: it checks a cancel callback on
 * nonzero input, then maps the input through the decay's normalize, velocity, clamp and value
 * steps.
 */
package unnamed;

public final class ScrollAnimationFunction implements FloatTransform {
    public final byte kind;
    public final Object failure;
    public final Object dispatcher;

    public ScrollAnimationFunction(Object failure, Object dispatcher, byte kind) {
        this.kind = kind;
        this.failure = failure;
        this.dispatcher = dispatcher;
    }

    @Override
    public final float transform(float scrollingBy) {
        switch (kind) {
            case 0: {
                ScrollController state = (ScrollController) failure;
                float consumedScrollDelta = state.scroller.clampDelta(scrollingBy);
                float numPixelsLost = consumedScrollDelta - state.scroller.position.getFloatValue();
                ScrollHelper.apply((ScrollHelper) dispatcher, consumedScrollDelta);
                return numPixelsLost;
            }
            default: {
                FlingLogic decay = (FlingLogic) failure;
                FlingTarget animation = (FlingTarget) dispatcher;
                // A zero step skips the cancel check; a nonzero step with cancelCheck returning
                // false aborts with FlingCancelledException.
                if (Math.abs(scrollingBy) != 0.0F) {
                    if (!(Boolean) decay.cancelCheck.invoke()) {
                        throw new FlingCancelledException("The fling animation was cancelled", (byte) 0);
                    }
                }

                // The order is fixed: the input is normalized and turned into a velocity, the
                // animation evaluates it, and the result is clamped to bounds before it is
                // converted back to a value.
                float res = animation.valueAt(2, decay.toVelocity(decay.toNormalized(scrollingBy)));
                float clamped = decay.clampToBounds(res);
                return decay.toValue(clamped);
            }
        }
    }
}
