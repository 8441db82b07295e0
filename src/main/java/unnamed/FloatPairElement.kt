/*
 * Carries an x and y float into a FloatPairModifierNode, writing both on create and writing both
 * again on every update.
 */
package unnamed

internal class FloatPairElement(
    val xValue: Float,
    val yValue: Float
): NodeElement<ModifierNode>() {

    override fun create(): ModifierNode {
        return FloatPairModifierNode().apply {
            this.xValue = this@FloatPairElement.xValue
            this.yValue = this@FloatPairElement.yValue
        }
    }

    /**
     * The node must come from this element type; any other node fails the cast with
     * ClassCastException.
     */
    override fun update(node: ModifierNode) {
        (node as FloatPairModifierNode).apply {
            this.xValue = this@FloatPairElement.xValue
            this.yValue = this@FloatPairElement.yValue
        }
    }

    override fun equals(other: Any?): Boolean {
        // Two elements are equal only when both coordinates match under FloatComparer.
        return (other is FloatPairElement) &&
            FloatComparer.areEqual(xValue, other.xValue) &&
            FloatComparer.areEqual(yValue, other.yValue)
    }

    override fun hashCode(): Int {
        var result = xValue.hashCode()
        result = 31 * result + yValue.hashCode()
        return result
    }
}
