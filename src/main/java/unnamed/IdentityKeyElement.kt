/*
 * Modifier element that hands a key-event callback to an IdentityKeyNode when the node is created
 * and again on every update.
 */
package unnamed

internal class IdentityKeyElement(
    val key: (KeyEvent) -> Boolean?
) : ModifierNodeElement<IdentityKeyNode>() {
    override fun create(): IdentityKeyNode = IdentityKeyNode().apply {
        key = this@IdentityKeyElement.key
    }

    override fun update(node: IdentityKeyNode) {
        node.key = key
    }

    // Elements are equal only when they hold the very same callback instance
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IdentityKeyElement) {
            return false
        }
        return key === other.key
    }

    /**
     * Consistent with equals, so identical callback instances always give the same hash.
     */
    override fun hashCode(): Int = key.hashCode()
}
