/*
 * Reads the holder's state again on every call and converts the stored Number to float; nothing is
 * cached.
 */
package unnamed;

public final class FloatStateAdapter implements FloatProvider {
    public final FloatStateHolder source;

    public FloatStateAdapter(FloatStateHolder source) {
        this.source = source;
    }

    @Override
    public final float invoke() {
        return ((Number)source.state.getValue()).floatValue();
    }
}
