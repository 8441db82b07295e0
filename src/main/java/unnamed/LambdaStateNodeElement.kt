/*
 * A modifier element that creates a LambdaStateNode and, when it is reused, rebinds the node to a
 * new state and new callbacks.
 */
package unnamed

private class LambdaStateNodeElement(
    val state: LambdaState,
    val startAction: Callback,
    val endAction: Callback?,
    val changeAction: Callback,
) : ModifierNodeElement<LambdaStateNode>() {
    override
    fun create() =
        LambdaStateNode(
            state,
            startAction,
            endAction,
            changeAction)
    override
    fun update(node: LambdaStateNode) {
        // Clearing the old state's back-reference first keeps that state from still pointing at a
        // node that now belongs to another state.
        node.state.node = null
        node.state = state
        state.node = node
        // The new state copies the node's current attached flag, because update can run on an
        // already attached node.
        state.attachState =
            if (node.attached) AttachState.Attached else AttachState.Detached
        node.startAction = startAction
        node.endAction = endAction
        node.changeAction = changeAction
    }

    // State and actions are compared by identity.
    override
    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LambdaStateNodeElement) return false
        return state === other.state &&
            startAction === other.startAction &&
            endAction === other.endAction &&
            changeAction === other.changeAction
    }
    override
    /**
     * Fields that are identical produce identical hashes, so equal elements always hash alike, and
     * a null endAction contributes 0.
     */
    fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + startAction.hashCode()
        result = 31 * result + (endAction?.hashCode() ?: 0)
        result = 31 * result + changeAction.hashCode()
        return result
    }
}
