/*
 * Modifier element bundling layout settings for a LayoutSettingsNode. create passes every setting
 * except edgeMode through the constructor and then assigns edgeMode. update invalidates layout
 * only when the edgeMode reference changes, but it pushes all other settings through
 * updateSettings on every call. equals compares edgeMode and onDetach by reference and the
 * remaining fields by value.
 */
package unnamed

private class LayoutModifierElement(
    val edgeMode: EdgeModeValue,
    val sizeSpec: KeyboardActionsKey?,
    val paddingSpec: PaddingSpec?,
    val clipEnabled: Boolean,
    val matchScheme: MatchScheme,
    val onDetach: () -> Unit
) : ModifierNodeElement<LayoutSettingsNode>() {
    override fun create(): LayoutSettingsNode {
        return LayoutSettingsNode(sizeSpec, paddingSpec, false, clipEnabled, null, matchScheme, this.onDetach).also {
            it.edgeMode = edgeMode
        }
    }

    override fun update(node: LayoutSettingsNode) {
        val currentEdgeMode = node.edgeMode
        // The check is by reference, so a new but equal edgeMode object still triggers an
        // invalidation.
        if (currentEdgeMode !== edgeMode) {
            node.edgeMode = edgeMode
            LayoutResult.invalidate(node)
        }
        // The fixed false flag and null argument match the ones create passes, so a node updated
        // in place matches a freshly created one.
        node.updateSettings(sizeSpec, paddingSpec, false, clipEnabled, null, matchScheme, this.onDetach)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutModifierElement) return false

        if (edgeMode !== other.edgeMode) return false
        if (sizeSpec != other.sizeSpec) return false
        if (paddingSpec != other.paddingSpec) return false
        if (clipEnabled != other.clipEnabled) return false
        if (matchScheme != other.matchScheme) return false
        // onDetach is compared by reference, so passing a new lambda instance makes two otherwise
        // equal elements unequal.
        if (onDetach !== other.onDetach) return false

        return true
    }

    override fun hashCode(): Int {
        var result = edgeMode.hashCode()
        result = 31 * result + (sizeSpec?.hashCode() ?: 0)
        result = 31 * result + (paddingSpec?.hashCode() ?: 0)
        // The node's fixed false flag still takes part in the hash.
        result = 31 * result + false.hashCode()
        result = 31 * result + clipEnabled.hashCode()
        // matchScheme contributes its id here rather than its hashCode.
        result = 31 * result + matchScheme.id
        result = 31 * result + onDetach.hashCode()
        return result
    }
}
