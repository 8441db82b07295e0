/*
 * Carries six text field settings. create builds a TextFieldNode from them, and update writes the
 * same settings into a node that already exists, passing null for the first two node parameters in
 * both cases. equals and hashCode use exactly these six fields.
 */
package unnamed

class InputModifierElement(
    val fieldState: BoundsProvider,
    val scrollState: ScrollOrientation,
    val singleLine: Boolean,
    val enabled: Boolean,
    val textStyle: TextLayoutKey?,
    val keyboardOptions: InteractionSource2?,
) : NodeElement() {

    override fun create(): ModifierNode {
        return TextFieldNode(null, null, textStyle, keyboardOptions, scrollState, fieldState, singleLine, enabled)
    }

    override fun update(node: ModifierNode) {
        // This cast assumes the node came from create. Any other node type makes it throw
        // ClassCastException.
        val already_created = node as TextFieldNode
        already_created.updateNode(null, null, textStyle, keyboardOptions, scrollState, fieldState, singleLine, enabled)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputModifierElement) return false
        if (fieldState != other.fieldState) return false
        if (scrollState != other.scrollState) return false
        if (singleLine != other.singleLine) return false
        if (enabled != other.enabled) return false
        if (textStyle != other.textStyle) return false
        if (keyboardOptions != other.keyboardOptions) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before the next field is mixed in, and 961 is 31 times 31. A
        // null textStyle or keyboardOptions adds 0.
        var result = fieldState.hashCode() * 31
        result = HashingHelper.hashWithBoolean(
            HashingHelper.hashWithBoolean((scrollState.hashCode() + result) * 961, 31, singleLine),
            31,
            enabled
        )
        result = (result + (textStyle?.hashCode() ?: 0)) * 31
        return (result + (keyboardOptions?.hashCode() ?: 0)) * 31
    }
}
