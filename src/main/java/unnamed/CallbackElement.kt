/*
 * Wraps a callback as a node element: create stores it on a new CallbackModifierNode, and update
 * replaces it on an existing one.
 */
package unnamed

internal class CallbackElement(
    val callback: (Any?) -> Unit
): NodeElement<ModifierNode>() {

    override fun create(): ModifierNode {
        return CallbackModifierNode().apply {
            this.callback = this@CallbackElement.callback
        }
    }

    override fun update(node: ModifierNode) {
        node as CallbackModifierNode
        node.callback = callback
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares by identity, so a new lambda instance counts as a different element.
        return other is CallbackElement &&
            callback === other.callback
    }

    override fun hashCode(): Int {
        var result = callback.hashCode()
        return result
    }
}
