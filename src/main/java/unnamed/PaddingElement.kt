/*
 * Carries start, top, end and bottom padding, each NaN by default, plus an rtlAware flag into a
 * vw4 node: b builds a new node from them and c writes the same five values onto an existing one.
 * equals and hashCode cover all five fields, comparing the floats through a91.b and mixing them
 * with multiplier 31 via HashMixer.
 */
package unnamed

internal class PaddingElement(
    val start: Float = Float.NaN,
    val top: Float = Float.NaN,
    val end: Float = Float.NaN,
    val bottom: Float = Float.NaN,
    val rtlAware: Boolean
) : eb3<vw4>() {

    override fun b(): vw4 {
        val node = vw4()
        node.t = start
        node.u = top
        node.v = end
        node.w = bottom
        node.x = rtlAware
        return node
    }

    override fun c(node: vw4) {
        node.t = start
        node.u = top
        node.v = end
        node.w = bottom
        node.x = rtlAware
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingElement) return false
        val element = other
        return a91.b(this.start, element.start) &&
            a91.b(top, element.top) &&
            a91.b(end, element.end) &&
            a91.b(bottom, element.bottom) &&
            rtlAware == element.rtlAware
    }

    override fun hashCode(): Int {
        val result = java.lang.Float.hashCode(start) * 31
        val withTop = HashMixer.a(top, result, 31)
        val withEnd = HashMixer.a(end, withTop, 31)
        val withBottom = HashMixer.a(bottom, withEnd, 31)
        return rtlAware.hashCode() + withBottom
    }
}
