/*
 * Attaches a StateNode holding the given NodeState and always keeps the node enabled, both on
 * create and on update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class StateNodeElement(val state: NodeState) : ModifierNodeElement<StateNode>() {
    override fun create(): StateNode {
        val node = StateNode()
        node.state = state
        node.enabled = true
        return node
    }

    override fun update(node: StateNode) {
        node.state = state
        node.enabled = true
    }

    /**
     * Two elements are equal only when they share the same state instance. Identical instances
     * also share a hash code, so hashCode stays consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = other as? StateNodeElement
        return otherElement != null && state === otherElement.state
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result
        return result + true.hashCode()
    }
}
