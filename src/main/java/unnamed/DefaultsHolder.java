/*
 * Holds one shared ScopeFactory built from the default color-space flags.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final ScopeFactory EMPTY = new ScopeFactory(ColorSpaceFlags.DEFAULT);
}
