/*
 * Carries a target and a boolean flag onto a SelfReturningTransform node. create sets both on a
 * new node, and update overwrites both on an existing one. Equality and hashing use exactly these
 * two values, so elements holding equal ones match.
 */
package unnamed

private class ModifierFlagElement(
    val target: ElementTarget,
    val flag: Boolean,
) : ModifierNodeElement<SelfReturningTransform>() {

    override fun create(): SelfReturningTransform {
        return SelfReturningTransform().also {
            it.target = target
            it.flag = flag
        }
    }

    override fun update(node: SelfReturningTransform) {
        node.target = target
        node.flag = flag
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifierFlagElement) return false

        if (target != other.target) return false
        if (flag != other.flag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = target.hashCode()
        result = 31 * result + flag.hashCode()
        return result
    }
}
