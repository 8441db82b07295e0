/*
 * Modifier element that creates a NodeImpl holding wrapped and copies wrapped into an existing
 * node on update. Equality and hash depend only on wrapped, so Compose updates the node only when
 * wrapped changes.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class ReferenceWrapperNode(
    val wrapped: WrappedValue
) : ModifierNodeElement<NodeImpl>() {

    override fun create(): NodeImpl {
        val node = NodeImpl()
        node.wrapped = wrapped
        return node
    }

    override fun update(node: NodeImpl) {
        node.wrapped = wrapped
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ReferenceWrapperNode && wrapped == other.wrapped
    }

    override fun hashCode(): Int =
        wrapped.hashCode()
}
