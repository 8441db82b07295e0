/*
 * Pairs a Callback with a Composable and flattens nesting at construction, so inner is never
 * itself a ComposedFunction and a wrapped instance's own outer is dropped.
 */
package unnamed;

public final class ComposedFunction implements Composable {
    public final Callback outer;
    public final Composable inner;

    public ComposedFunction(Composable composable, Callback callback) {
        if (composable == null) {
            throw new NullPointerException();
        }
        this.outer = callback;
        if (composable instanceof ComposedFunction) {
            composable = ((ComposedFunction) composable).inner;
        }
        this.inner = composable;
    }
}
