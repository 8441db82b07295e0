/*
 * Holds the parameters of a text layout node. create copies them onto a new
 * TextLayoutModifierNode. update writes only the values that changed, rebuilds the layout request
 * when text or layout inputs differ, and, only while the node is attached, invalidates semantics,
 * measurement and drawing to match.
 */
package unnamed

class TextLayoutElement(
    val text: String,
    val style: TextStyleSpec,
    val fontFamilyResolver: FontFamilyResolver,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int
): NodeElement<ModifierNode>() {

    override fun create(): ModifierNode {
        return TextLayoutModifierNode().apply {
            this.text = this@TextLayoutElement.text
            this.style = this@TextLayoutElement.style
            this.fontFamilyResolver = this@TextLayoutElement.fontFamilyResolver
            this.overflow = this@TextLayoutElement.overflow
            this.softWrap = this@TextLayoutElement.softWrap
            this.maxLines = this@TextLayoutElement.maxLines
            this.minLines = this@TextLayoutElement.minLines
        }
    }

    override fun update(node: ModifierNode) {
        (node as TextLayoutModifierNode).let {
            // The old style is kept before it is overwritten, so the draw check can compare the
            // old and new values.
            val u = it.style

            // A different style instance counts as a draw change only if its draw style also
            // differs.
            val changedDraw = style !== u && !style.drawStyle.hasSameDrawAs(u.drawStyle)

            var changedText = false
            if (it.text != text) {
                it.text = text
                it.textOverride = null
                changedText = true
            }

            // This must run before it.style is replaced; otherwise the node would compare the new
            // style with itself.
            var needsRecalc = !it.style.hasSameLayoutAs(style)
            it.style = style

            // Each remaining input sets needsRecalc only when its value differs, so an unchanged
            // update skips the rebuild.
            if (it.minLines != minLines) {
                it.minLines = minLines
                needsRecalc = true
            }
            if (it.maxLines != maxLines) {
                it.maxLines = maxLines
                needsRecalc = true
            }
            if (it.softWrap != softWrap) {
                it.softWrap = softWrap
                needsRecalc = true
            }
            if (it.fontFamilyResolver != fontFamilyResolver) {
                it.fontFamilyResolver = fontFamilyResolver
                needsRecalc = true
            }
            if (it.overflow != overflow) {
                it.overflow = overflow
                needsRecalc = true
            }

            if (changedText || needsRecalc) {
                // The request is refilled from the node's fields, which now hold the new values.
                // Its flags shift two bits and set bit 1, so 1 becomes 6 (binary 110), before
                // applyChanges runs.
                it.createLayoutRequest().apply {
                    text = it.text
                    style = it.style
                    fontFamilyResolver = it.fontFamilyResolver
                    overflow = it.overflow
                    softWrap = it.softWrap
                    maxLines = it.maxLines
                    minLines = it.minLines
                    // Shift the previous flags and mark a pending change
                    flags = (flags shl 2) or 2L

                    applyChanges()
                }
            }

            // Invalidate only when attached
            if (it.isAttached) {
                // Semantics are refreshed for new text, or for a draw change once a layout has
                // been cached.
                if (changedText || (changedDraw && it.layoutCache != null)) {
                    LayoutResult.invalidateSemantics(it)
                }
                if (changedText || needsRecalc) {
                    ListFactory.invalidateMeasurement(it)
                    DrawInvalidation.invalidateDraw(it)
                }
                // A draw-only change redraws without remeasuring; when both flags are set,
                // invalidateDraw runs twice.
                if (changedDraw) {
                    DrawInvalidation.invalidateDraw(it)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TextLayoutElement &&
            text == other.text &&
            style == other.style &&
            fontFamilyResolver == other.fontFamilyResolver &&
            overflow == other.overflow &&
            softWrap == other.softWrap &&
            maxLines == other.maxLines &&
            minLines == other.minLines
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + fontFamilyResolver.hashCode()
        result = 31 * result + overflow.hashCode()
        result = 31 * result + softWrap.hashCode()
        result = 31 * result + maxLines
        result = 31 * result + minLines
        // The accumulated value is multiplied by 31 once more, and equal elements still hash
        // equally.
        return 31 * result
    }

}
