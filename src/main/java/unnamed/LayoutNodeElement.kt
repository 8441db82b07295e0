/*
 * Builds a LayoutElementNode from eight settings when Compose first creates the node, and pushes
 * the same settings into the existing node on later recompositions. Compose calls create once and
 * calls update only when the new element is not equal to the previous one, so equals and hashCode
 * decide when a node is refreshed.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class LayoutNodeElement(
    val extra: ExtraConfig?,
    val scopeContext: ScopeContext2?,
    val textLayoutKey: TextLayoutKey?,
    val keyboardActionsKey: KeyboardActionsKey?,
    val orientation: LayoutOrientation,
    val boundsProvider: BoundsProvider,
    val enabled: Boolean,
    val clip: Boolean
) : ModifierNodeElement<LayoutElementNode>() {
    /**
     * Sets each field directly on a fresh node, while later changes go through the node's own
     * update method.
     */
    override fun create(): LayoutElementNode {
        val node = LayoutElementNode()
        node.boundsProvider = boundsProvider
        node.orientation = orientation
        node.enabled = enabled
        node.textLayoutKey = textLayoutKey
        node.keyboardActionsKey = keyboardActionsKey
        node.scopeContext = scopeContext
        node.clip = clip
        node.extra = extra
        return node
    }

    override fun update(node: LayoutElementNode) {
        node.update(extra, scopeContext, textLayoutKey, keyboardActionsKey, orientation, boundsProvider, clip, enabled)
    }

    /**
     * Orientation is compared by identity and the other fields by equals, so a change to any of
     * the eight settings leads to update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as LayoutNodeElement
        return boundsProvider == other.boundsProvider &&
            orientation === other.orientation &&
            enabled == other.enabled &&
            textLayoutKey == other.textLayoutKey &&
            keyboardActionsKey == other.keyboardActionsKey &&
            scopeContext == other.scopeContext &&
            clip == other.clip &&
            extra == other.extra
    }

    /**
     * Each field is folded in with the usual 31 multiplier. The constant false term adds the same
     * amount for every instance, so equal elements still hash alike.
     */
    override fun hashCode(): Int {
        var result = boundsProvider.hashCode()
        result = 31 * result
        result = result + orientation.hashCode()
        result = 31 * result
        result = result + enabled.hashCode()
        result = 31 * result
        result = result + false.hashCode()
        result = 31 * result
        result = result + (textLayoutKey?.hashCode() ?: 0)
        result = 31 * result
        result = result + (keyboardActionsKey?.hashCode() ?: 0)
        result = 31 * result
        result = result + (scopeContext?.hashCode() ?: 0)
        result = 31 * result
        result = result + clip.hashCode()
        result = 31 * result
        return result + (extra?.hashCode() ?: 0)
    }
}
