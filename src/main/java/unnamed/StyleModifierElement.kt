package unnamed

/** A node element that creates and updates a [StyleModifierNode]. */
private class StyleModifierElement(
    val colors: ActionFunction,
    val shape: KeyboardActionsKey?,
    val fill: Boolean,
    val invert: Boolean,
) : ModifierNodeElement2<StyleModifierNode>() {
    override fun create(): StyleModifierNode {
        return StyleModifierNode(colors, shape, fill, invert)
    }

    override fun update(node: StyleModifierNode) {
        // Read before updateStyle so the check sees the node's invert from before this update.
        val shouldInvalidate = node.invert != invert

        node.updateStyle(shape, null, fill, invert, null, null, colors)

        // Toggle the node off and on again when invert changed.
        if (shouldInvalidate) {
            node.refresh(false)
            node.refresh(true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || other !is StyleModifierElement) return false

        if (shape != other.shape || fill != other.fill || invert != other.invert) return false

        // Colors match by identity only, so an equal but distinct instance counts as a change.
        return colors === other.colors
    }

    override fun hashCode(): Int {
        // Powers of 31 fold in the positions of the element's absent values.
        var result = (shape?.hashCode() ?: 0) * 961
        result = (result + fill.hashCode()) * 31
        result = (result + invert.hashCode()) * 29791
        // The multipliers 961, 29791 and 923521 are 31², 31³ and 31⁴.
        result = (colors.hashCode() + result) * 923521
        return true.hashCode() + result
    }
}
