/*
 * Describes a border by width, brush and shape, creating a BorderNode from these values and later
 * pushing changes into an existing node.
 */
package unnamed

class BorderElement(
    val width: Float,
    val brush: ScopeFactory,
    val shape: ModelContext
) : ModifierNodeElement<BorderNode>() {

    override fun create(): BorderNode {
        return BorderNode(width, brush, shape)
    }

    /**
     * Each field is compared on its own and only changed fields are written. Any change
     * invalidates the cache node, and a shape change also invalidates the node itself.
     */
    override fun update(node: BorderNode) {
        val cacheNode = node.cacheNode
        if (!FloatComparator.areEqual(node.width, width)) {
            node.width = width
            cacheNode.invalidate()
        }
        if (node.brush != brush) {
            node.brush = brush
            cacheNode.invalidate()
        }
        if (node.shape != shape) {
            node.shape = shape
            cacheNode.invalidate()
            NodeInvalidation.invalidate(node)
        }
    }

    /**
     * Width goes through FloatComparator in both equals and update, so they agree on when width
     * has changed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = other as? BorderElement ?: return false
        return FloatComparator.areEqual(width, otherElement.width) &&
            brush == otherElement.brush &&
            shape == otherElement.shape
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun toString(): String = "BorderModifierNodeElement(width=${FloatComparator.toString(width)}, brush=$brush, shape=$shape)"
}
