/*
 * Creates an ElementNode for its holder and rebinds existing nodes on update; equality and hash
 * follow the holder alone.
 */
package unnamed

class NodeElementWrapper(
    val node: NodeHolder,
) : ModifierNodeElement() {
    override fun create(): ModifierNode = ElementNode(node)
    override fun update(target: ModifierNode) {
        (target as ElementNode).bind(node)
    }
    override fun equals(o: Any?): Boolean {
        return if (this === o) true
        else (o is NodeElementWrapper && node == o.node) }
    override fun hashCode() = node.hashCode()
}
