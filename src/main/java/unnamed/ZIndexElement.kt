/*
 * Modifier element holding a zIndex that create sets on a new ZIndexNode and update copies onto an
 * existing one.
 */
package unnamed

/**
 * Modifier element for [ZIndexNode].
 */
class ZIndexElement(val zIndex: Float) : ModifierNodeElement<ZIndexNode>() {

    override fun create(): ZIndexNode = ZIndexNode().also { it.zIndex = zIndex }

    override fun update(node: ZIndexNode) {
        node.zIndex = zIndex
    }

    override fun hashCode(): Int = zIndex.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZIndexElement) return false
        // compareTo makes NaN equal to NaN and 0.0 unequal to -0.0, matching the bit-based
        // hashCode.
        return zIndex.compareTo(other.zIndex) == 0
    }

    override fun toString(): String = "ZIndexElement(zIndex=$zIndex)"
}
