/*
 * Zero-argument callback that forwards every invoke to the wrapped factory and returns its result.
 */
package unnamed;

public final class FactoryWrapper extends jn2 implements fy1 {
    final fy1 factory;

    public FactoryWrapper(fy1 factory) {
        super(0);
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        return this.factory.invoke();
    }
}
