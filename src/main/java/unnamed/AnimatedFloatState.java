/*
 * Holds a float animation from fromValue toward toValue. valueState starts at fromValue and
 * getValue returns its current content. animation, built from the spec holder and the float
 * converter, describes the run, and the frame fields track its progress.
 */
package unnamed;

public final class AnimatedFloatState implements ValueProvider {
    public final TransitionOwner spec;
    public Float fromValue;
    public Float toValue;
    public final ObservableState valueState;
    public boolean isAnimating;
    public boolean isFirstFrame;
    public long lastFrameTime;
    public TargetAnimation animation;

    public AnimatedFloatState(TransitionOwner transitionOwner, Float from, Float to, AnimationSpecHolder specHolder) {
        this.spec = transitionOwner;
        this.fromValue = from;
        this.toValue = to;
        this.valueState = BitMaskUtil.stateOf(from);
        this.animation = new TargetAnimation(specHolder, BlendModeMapper.FLOAT_CONVERTER, this.fromValue, this.toValue, null);
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }
}
