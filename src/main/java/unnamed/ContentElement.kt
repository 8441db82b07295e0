/*
 * Describes a ContentNode's configuration as a value object. create builds a node from the seven
 * properties, update pushes the same properties into an existing node, and equals and hashCode
 * compare elements by those properties.
 */
package unnamed

private class ContentElement(
        val kind: FormGroup?,
        val content: KeyHandler?,
        val clip: Boolean,
        val visible: Boolean,
        val tag: String?,
        val padding: PathItem?,
        val mode: NodeConstraint
) : NodeElement<ContentNode>() {
    override fun create() = ContentNode(kind, content, clip, visible, tag, padding, mode)

    override fun update(node: ContentNode) {
        node.update(kind, content, clip, visible, tag, padding, mode)
    }

    /**
     * Compares every property by value, except mode, which must be the very same instance.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ContentElement -> false
        else ->
                kind == other.kind &&
                        content == other.content &&
                        clip == other.clip &&
                        visible == other.visible &&
                        tag == other.tag &&
                        padding == other.padding &&
                        mode === other.mode
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme. A null tag hashes to 0 through
     * Kotlin's nullable hashCode extension, and padding contributes only its value.
     */
    override fun hashCode(): Int {
        var result = kind?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + clip.hashCode()
        result = 31 * result + visible.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + (padding?.value?.hashCode() ?: 0)
        result = 31 * result + mode.hashCode()
        return result
    }
}
