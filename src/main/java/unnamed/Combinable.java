/*
 * Chainable element: then wraps this and next in a CombinedChain, except that
 * EmptyCombinable.INSTANCE as next returns this.
 */
package unnamed;

public interface Combinable {
    default Combinable then(Combinable next) {
        if (next == EmptyCombinable.INSTANCE) {
            return this;
        }
        return new CombinedChain(this, next);
    }

    Object evaluate(BinaryFunction function2, Object accumulator);

    boolean matches(Callback callback);
}
