/*
 * Base class whose two hooks default to false: not enabled and no values supported.
 */
package unnamed;

public abstract class BooleanOptions {
    public boolean isEnabled() {
        return false;
    }

    public boolean supports(int[] iArr) {
        return false;
    }
}
