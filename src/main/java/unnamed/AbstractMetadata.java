/*
 * Abstract metadata whose kind, name and timestamp come from subclasses; isActive is true unless
 * overridden.
 */
package unnamed;

public abstract class AbstractMetadata {
    public abstract int getKind();

    public abstract String getName();

    public abstract long getTimestamp();

    public boolean isActive() {
        return true;
    }
}
