/*
 * Modifier element carrying a weight and a fill flag. create copies both into a new FloatFlagNode,
 * and update overwrites them on an existing node. equals and hashCode use the same two fields.
 */
package unnamed

class FloatFlagElement(
    val weight: Float,
    val fill: Boolean
) : ModifierNodeElement<FloatFlagNode>() {

    public override fun create(): FloatFlagNode = FloatFlagNode().also {
        it.weight = weight
        it.fill = fill
    }

    public override fun update(node: FloatFlagNode) {
        node.weight = weight
        node.fill = fill
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val that = other as? FloatFlagElement ?: return false
        // Weights compare with float ==, so NaN weights never match and 0f equals -0f.
        return this.weight == that.weight && this.fill == that.fill
    }

    /** The weight followed by [other], as the code's modifier (the Java files chain a weight so). */
    fun then(other: ModifierBridge): ModifierBridge = ModifierBridge.of((this as androidx.compose.ui.Modifier).then(other))

    override fun hashCode(): Int {
        var result = weight.hashCode()
        // Combines the two field hashes with the usual 31 multiplier.
        result = 31 * result + fill.hashCode()
        return result
    }

}
