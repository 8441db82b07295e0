/*
 * Pairs a fixed resolver with a mutable cache slot that starts as null.
 */
package unnamed;

public final class NodeHolder {
    public final NodeResolver resolver;

    public TintAnimationCallback cache;

    public NodeHolder(NodeResolver resolver) {
        this.resolver = resolver;
    }
}
