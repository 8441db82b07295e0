/*
 * Modifier element whose nodes and spec carry the same block; equality compares the block by
 * identity, so a new lambda instance counts as a change.
 */
package unnamed

/**
 * Modifier element that creates and updates a [BlockHolderNode] holding [block].
 */
class BlockHolderFactory(val block: Callback) : ModifierNodeElement<BlockHolderNode>(), BlockSpecProvider {
	override fun create(): BlockHolderNode {
		return BlockHolderNode(false, true, this.block)
	}

	override fun update(node: BlockHolderNode) {
		node.block = this.block
	}

	override fun equals(other: Any?): Boolean {
		if(this === other) {
			return true
		}
		if(other !is BlockHolderFactory) {
			return false
		}
		val block = other.block
		return this.block === block
	}

	override fun hashCode(): Int {
		return this.block.hashCode()
	}

	/**
	 * Starts from the same disabled, focusable defaults as create, then lets the block adjust
	 * them.
	 */
	override fun spec(): BlockSpec {
		val io = BlockSpec()
		io.enabled = false
		io.focusable = true
		this.block.invoke(io)
		return io
	}
}
