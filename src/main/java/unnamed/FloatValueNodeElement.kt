/*
 * Parameterless modifier element: every instance equals every other one, and each update sets the
 * node's scale to the same fixed constant.
 */
package unnamed

class FloatValueNodeElement() : ModifierNodeElement<FloatValueNode>() {

    override fun update(node: FloatValueNode) {
        node.scale = 1.0476191F
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FloatValueNodeElement) return false

        return true
    }

    override fun hashCode(): Int {
        // Built only from constants, so all instances share one hash, which matches equals
        // returning true for any two instances.
        var result = 31 * 1.0476191F.hashCode()
        result = result + false.hashCode()
        return result
    }
}
