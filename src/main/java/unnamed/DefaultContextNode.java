/*
 * Concrete ContextNode with no behaviour of its own, built with or without a ContextSource.
 */
package unnamed;

public final class DefaultContextNode extends ContextNode {
    public DefaultContextNode(ContextSource source) {
        super(source);
    }

    public DefaultContextNode() {
    }
}
