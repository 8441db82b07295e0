/*
 * Modifier element that always configures its node for minimum intrinsic size with enforcement
 * switched on. It carries no state, so any two instances are equal.
 */
package unnamed

private class IntrinsicSizeElement : NodeElement<IntrinsicSizeModifier>() {
    override fun create() =
            IntrinsicSizeModifier(0).also {
                it.size = IntrinsicSizeKind.Min
                it.enforceIntrinsicSize = true
            }

    /**
     * Reapplies the same fixed settings, so an updated node ends up identical to a freshly created
     * one.
     */
    override fun update(node: IntrinsicSizeModifier) {
        node.also {
            it.size = IntrinsicSizeKind.Min
            it.enforceIntrinsicSize = true
        }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is IntrinsicSizeElement -> false
        else -> true
    }

    /**
     * Built only from constants, so every instance yields the same hash, matching equals.
     */
    override fun hashCode(): Int {
        var result = IntrinsicSizeKind.Min.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }
}
