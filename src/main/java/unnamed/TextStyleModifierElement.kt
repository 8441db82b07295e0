/*
 * Describes a text-style modifier node: create builds it, update resolves the style for the node's
 * layout direction and pushes it in, and equality depends on style alone.
 */
package unnamed

internal class TextStyleModifierElement(
    val style: TextStyleSpec,
) : NodeElement<TextStyleModifierNode>() {
    override fun create(): TextStyleModifierNode = TextStyleModifierNode(style)

    override fun update(node: TextStyleModifierNode) {
        val layoutDirection = GestureState.requireLayoutNode(node).layoutDirection
        val mergedStyle = ComposeNodeSetter.resolve(style, layoutDirection)

        node.updateStyle(mergedStyle, ContentDrawer.currentValueOf(node, Locals.resolver))
        // update needs minSizeState to be set already, otherwise it throws IllegalStateException.
        val minSizeState = node.minSizeState ?: error("Min size state is not set.")
        minSizeState.update(style = mergedStyle)
        ListFactory.invalidateMeasurement(node)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyleModifierElement) return false

        return style == other.style
    }

    override fun hashCode(): Int = style.hashCode()
}
