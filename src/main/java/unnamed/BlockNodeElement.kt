/*
 * Modifier element that carries a single callback into a BlockNode, both when the node is created
 * and when it is updated. Equality and the update check both compare the callback by instance.
 */
package unnamed

class BlockNodeElement(val block: Callback) : ModifierNodeElement<BlockNode>() {

    override fun create(): BlockNode {
        return BlockNode().apply {
            block = this@BlockNodeElement.block
        }
    }

    override fun update(node: BlockNode) {
        node.apply {
            val oldBlock = block
            val newBlock = this@BlockNodeElement.block
            // Compared by identity, so a new but equivalent lambda still replaces the old one and
            // invalidates the node.
            if (newBlock !== oldBlock) {
                block = newBlock
                invalidateNode()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BlockNodeElement) return false

        // Check if block is the same instance
        return other.block === block
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }
}
