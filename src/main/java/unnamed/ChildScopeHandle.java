/*
 * Concrete child scope; its constructor only forwards parent and configuration.
 */
package unnamed;

public final class ChildScopeHandle extends ChildScopeBase {
    public ChildScopeHandle(ScopeParent parent, ScopeConfig scope) {
        super(parent, scope);
    }
}
