/*
 * Describes painter-based drawing as a node element. create builds a PainterModifierNode from the
 * painter, alignment, alpha and color filter, and always fixes sizing to intrinsics and
 * ContentScales.standard. update copies the same values onto an existing node and chooses which
 * invalidations to request. equals compares the four constructor values.
 */
package unnamed

internal class PainterElement(
    val painter: PainterSource,
    val alignment: ContentAlignment,
    val alpha: Float,
    val colorFilter: TintFilter?
): NodeElement<ModifierNode>() {

    override fun create(): ModifierNode {
        return PainterModifierNode().apply {
            this.painter = this@PainterElement.painter
            sizeToIntrinsics = true
            this.alignment = this@PainterElement.alignment
            contentScale = ContentScales.standard
            this.alpha = this@PainterElement.alpha
            this.colorFilter = this@PainterElement.colorFilter
        }
    }

    override fun update(node: ModifierNode) {
        (node as PainterModifierNode).let { 
            // Checked before the painter is replaced: if the node did not size to intrinsics, or
            // the old and new intrinsic sizes differ, measurement has to be redone.
            val intrinsicsChanged = !(it.sizeToIntrinsics &&
                PackedSize.sizesEqual(it.painter.intrinsicSize(), painter.intrinsicSize()))
            it.painter = painter
            it.sizeToIntrinsics = true
            it.alignment = alignment
            it.contentScale = ContentScales.standard
            it.alpha = alpha
            it.colorFilter = colorFilter

            if (intrinsicsChanged) {
                ListFactory.invalidateMeasurement(it)
            }
            // Drawing is invalidated on every update, whether or not measurement was.
            DrawInvalidation.invalidateDraw(it)
        }
    }

    override fun toString(): String {
        return "PainterElement(" +
            "painter=$painter, " +
            "sizeToIntrinsics=true" + ", " +
            "alignment=$alignment, " +
            "contentScale=${ContentScales.standard}" + ", " +
            "alpha=$alpha, " +
            "colorFilter=$colorFilter" +
        ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PainterElement &&
            painter == other.painter &&
            alignment == other.alignment &&
            alpha.compareTo(other.alpha) == 0 &&
            colorFilter == other.colorFilter
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        // The fixed sizeToIntrinsics value and content scale are hashed too, although they are the
        // same for every instance.
        result = 31 * result + true.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + ContentScales.standard.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

}
