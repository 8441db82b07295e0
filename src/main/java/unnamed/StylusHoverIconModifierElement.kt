/*
 * A modifier element that creates a t45 node with icon m63.Z and the given touch-bounds expansion.
 * On update, it copies both values into the existing node and calls f1 only when the icon changed
 * and v is set. Because every instance uses the same m63.Z icon, equals and hashCode depend only
 * on the expansion.
 */
package unnamed

class StylusHoverIconModifierElement(
    val touchBoundsExpansion: e91?,
) : eb3() {
    override fun b(): ya3 = t45(m63.Z, touchBoundsExpansion)

    override fun c(node: ya3) {
        val hoverNode = node as t45
        val icon = m63.Z
        // The icon is only re-applied when it actually changed.
        if (hoverNode.u != icon) {
            hoverNode.u = icon
            if (hoverNode.v) {
                hoverNode.f1()
            }
        }
        hoverNode.t = touchBoundsExpansion
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StylusHoverIconModifierElement) return false
        return m63.Z == m63.Z && touchBoundsExpansion == other.touchBoundsExpansion
    }

    override fun hashCode(): Int =
        ie3.c(1022 * 31, 31, false) + (touchBoundsExpansion?.hashCode() ?: 0)

    override fun toString(): String =
        "StylusHoverIconModifierElement(icon=" + m63.Z + ", overrideDescendants=false, touchBoundsExpansion=" +
            touchBoundsExpansion + ")"
}
