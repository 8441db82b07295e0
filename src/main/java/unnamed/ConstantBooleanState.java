/*
 * Value provider that returns the same boxed Boolean, fixed at construction, from every getValue
 * call.
 */
package unnamed;

public final class ConstantBooleanState implements ValueProvider {

    public final boolean value;

    public ConstantBooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
