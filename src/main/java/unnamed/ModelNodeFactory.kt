/*
 * Creates and updates ScrollOrientationModifier nodes, assigning the held descriptor and enabled =
 * true each time; equality depends only on the descriptor.
 */
package unnamed

internal class ModelNodeFactory(private val descriptor: ModelDescriptor) : eb3<ScrollOrientationModifier>() {
    override fun create(): ScrollOrientationModifier {
        return ScrollOrientationModifier().also {
            it.descriptor = descriptor
            it.enabled = true
        }
    }

    override fun update(node: ScrollOrientationModifier) {
        node.descriptor = descriptor
        node.enabled = true
    }

    override fun equals(other: Any?): Boolean {
        return descriptor == (other as? ModelNodeFactory)?.descriptor
    }

    override fun hashCode(): Int {
        var result = descriptor.hashCode()
        // The added boolean hashes are constants, so equal descriptors still give equal hashes,
        // which keeps hashCode consistent with equals.
        result = 31 * result + false.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }
}
