/*
 * Subclass of SourceInfoTracker whose constructor ignores its argument and passes byte zero
 * upward.
 */
package unnamed;

public final class DefaultKindHolder extends SourceInfoTracker {
    public DefaultKindHolder(Object obj) {
        super((byte) 0);
    }
}
