/*
 * Pairs a fresh AnimatedState built from the given config with a caller-supplied callback.
 */
package unnamed;

public final class EffectHolder {
    public final AnimatedState holder;
    public final Callback block;

    public EffectHolder(AnimationConfig config, Callback callback) {
        this.holder = new AnimatedState(config);
        this.block = callback;
    }
}
