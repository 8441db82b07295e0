/*
 * Modifier node whose transform ignores the density and input it is given and always returns the
 * node itself.
 */
package unnamed;

public final class SelfReturningTransform extends ModifierNode implements ItemTransform {
    public TransformTarget target;
    public boolean action;

    @Override
    public final Object transform(Density2 density, Object input) {
        return this;
    }
}
