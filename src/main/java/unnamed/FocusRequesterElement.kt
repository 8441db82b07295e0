package unnamed

/** Attaches [focusRequester] to a [FocusRequesterNode]. */
internal class FocusRequesterElement(val focusRequester: FocusRequestHandle) : ModifierElement<FocusRequesterNode>() {
    override fun create(): FocusRequesterNode = FocusRequesterNode().also {
        it.focusRequester = focusRequester
    }

    override fun update(node: FocusRequesterNode) {
        // The node leaves the old requester before it joins the new one.
        with(node.focusRequester) { nodes.remove(node) }
        node.focusRequester = focusRequester
        // After the swap the node is in the new requester's nodes, not the old one's.
        with(focusRequester) { nodes.add(node) }
    }

    /**
     * Hash uses only focusRequester, the one field equals compares.
     */
    override fun hashCode(): Int = focusRequester.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Automatically checks for `other != null`, as required by the equals() contract
        if (other !is FocusRequesterElement) return false
        if (focusRequester != other.focusRequester) return false
        return true
    }

    override fun toString(): String {
        return "FocusRequesterElement(focusRequester=$focusRequester)"
    }
}
