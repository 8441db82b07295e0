/*
 * Modifier element that installs an offset lambda on a WrapContentModifier node and always marks
 * the node revealed. It requests a relayout when an update swaps the lambda, and equality compares
 * the lambda by reference.
 */
package unnamed

/**
 * Element that applies an offset lambda to a [WrapContentModifier] node.
 */
private class OffsetPxElement(
    val offset: Function1<*, *>
) : ModifierNodeElement2<WrapContentModifier>() {
    override fun create() = WrapContentModifier().also {
        it.contentLambda = offset
        it.isRevealed = true
    }

    override fun update(node: WrapContentModifier) {
        // A relayout is requested only if the lambda instance changed or the node was not yet
        // revealed.
        if (node.contentLambda !== offset || !node.isRevealed) {
            requireLayoutNode(node).requestRelayout(false)
        }
        node.contentLambda = offset
        node.isRevealed = true
    }

    override fun hashCode(): Int {
        var result = offset.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val element = other as? OffsetPxElement ?: return false
        return offset === element.offset
    }

    override fun toString(): String = "OffsetPxModifier(offset=$offset, rtlAware=true)"
}
