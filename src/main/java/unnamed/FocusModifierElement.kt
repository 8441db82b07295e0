/*
 * Describes a focus modifier as a value: create builds a FocusModifierNode from the four settings,
 * and update copies them onto an existing node. The two callbacks are always replaced, while focus
 * state and the enabled flag cause node work only when they differ.
 */
package unnamed

/** Creates and updates a [FocusModifierNode] from its four settings. */
internal class FocusModifierElement(
    val focusRequester: NullaryFunction,
    val onBoundsChanged: ItemLoader,
    val focusState: LayoutOrientation,
    val enabled: Boolean,
) : ModifierElement<FocusModifierNode>() {
    override fun create(): FocusModifierNode =
        FocusModifierNode(focusRequester, onBoundsChanged, focusState, enabled)

    override fun update(node: FocusModifierNode) {
        node.focusRequester = focusRequester
        node.onBoundsChanged = onBoundsChanged

        if (node.focusState != focusState) {
            node.focusState = focusState
            node.invalidateState()
        }
        // An enabled change notifies the node before its state is invalidated.
        if (node.enabled != enabled) {
            node.enabled = enabled
            node.onEnabledChange()
            node.invalidateState()
        }
    }

    override fun hashCode(): Int =
        ((((((focusRequester.hashCode() * 31) + onBoundsChanged.hashCode()) * 31) +
            focusState.hashCode()) * 31) + enabled.hashCode()) * 31 + false.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is FocusModifierElement) {
            return false
        }
        // focusRequester is compared by identity, the rest with ==, so elements holding equal but
        // distinct requesters are unequal.
        return (focusRequester === other.focusRequester &&
                onBoundsChanged == other.onBoundsChanged &&
                focusState == other.focusState && enabled == other.enabled)
    }
}
