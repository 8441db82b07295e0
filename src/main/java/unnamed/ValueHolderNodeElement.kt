package unnamed

/**
 * Element that hands [callback] to a [ValueHolderNode]. `update()` rewrites
 * the field on the existing node; two elements are equal when they hold the
 * same callback instance.
 */
private class ValueHolderNodeElement(val callback: Callback) : ModifierNodeElement<ValueHolderNode>() {
    override fun create(): ValueHolderNode = ValueHolderNode().also { it.callback = callback }
    override fun update(node: ValueHolderNode) { node.callback = callback }
    /**
     * Compares by identity, so a new callback instance counts as a change and leads to update().
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is ValueHolderNodeElement && other.callback === callback)
    /**
     * The same instance gives the same hash, which keeps this consistent with equals.
     */
    override fun hashCode(): Int = callback.hashCode()
}
