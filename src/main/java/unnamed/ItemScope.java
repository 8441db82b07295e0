/*
 * Passes a LayoutCallbacks and an int straight to ScopeBase, adding nothing.
 */
package unnamed;

public final class ItemScope extends ScopeBase {
    public ItemScope(LayoutCallbacks layoutCallback, int i) {
        super(layoutCallback, i);
    }
}
