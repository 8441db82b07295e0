/*
 * Supplies a shared LayerPool built with argument 0, plus a factory that returns a new pool from
 * the no-argument constructor on every call.
 */
package unnamed;

public abstract class ReDefaults {
    public static final LayerPool DEFAULT = new LayerPool(0);

    public static final LayerPool create() {
        return new LayerPool();
    }
}
