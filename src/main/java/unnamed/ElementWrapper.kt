/*
 * Wraps a NodeSource as a modifier element that hands out the source's existing node. Equality is
 * by identity alone, and the hash follows the node.
 */
package unnamed

class ElementWrapper(
    val source: NodeSource
) : ModifierNodeElement<FocusNode>() {
    override fun create(): FocusNode = source.node

    /**
     * Nothing is copied on update, because create returns the source's own node rather than a new
     * one.
     */
    override fun update(node: FocusNode) {}

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = source.node.hashCode()
}
