/*
 * Insets holder that always returns the WindowInsetsValue given at construction and reports itself
 * as not dynamic.
 */
package unnamed;

public final class StaticWindowInsetsHolder implements InsetsHolder {
    public final WindowInsetsValue windowInsets;

    public StaticWindowInsetsHolder(WindowInsetsValue windowInsets) {
        this.windowInsets = windowInsets;
    }

    @Override
    public final boolean isDynamic() {
        return false;
    }

    @Override
    public final WindowInsetsValue insets() {
        return this.windowInsets;
    }
}
