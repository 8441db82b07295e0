/*
 * Modifier element that builds a node holding the payload, and updates an existing node's source
 * instead of building a new one.
 */
package unnamed

internal class ModifierNodeFactory(
    val source: Payload,
) : ModifierNodeElement<ModifierNodeImpl>() {
    override fun create(): ModifierNodeImpl = ModifierNodeImpl(source)

    override fun update(node: ModifierNodeImpl) {
        node.source = source
    }

    // The style is a shared constant, so it always compares equal.
    override fun equals(other: Any?) =
        other is ModifierNodeFactory && other.source == source && NodeDefaults.style == NodeDefaults.style

    /**
     * Combines the payload hash with constant float hashes, so equal payloads always give equal
     * hashes.
     */
    override fun hashCode(): Int {
        return ((source.hashCode() * 31) + ((-1.0f).hashCode() * 31) + (-1.0f).hashCode()) * 31
    }

}
