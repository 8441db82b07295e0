package unnamed

/**
 * Element whose node delegates to the node that [nodeFactory] builds for [key]; an update
 * replaces the previous delegate with a freshly built one.
 */
private class DelegatingNodeElement(val key: NodeKey, val nodeFactory: NodeFactory) : NodeElement() {
  override fun create(): UiNode {
    val contentProvider = nodeFactory.nodeFor(key)
    // The child is kept so update can remove exactly the delegate added here.
    val referencesNode = ReferencingNode()
    referencesNode.childNode = contentProvider
    referencesNode.addDelegate(contentProvider)
    return referencesNode
  }

  override fun update(node: UiNode) {
    val referencesNode = node as ReferencingNode
    val contentProvider = nodeFactory.nodeFor(key)
    // The old delegate goes before the new one is added, so the node never holds both.
    referencesNode.removeDelegate(referencesNode.childNode)
    referencesNode.childNode = contentProvider
    referencesNode.addDelegate(contentProvider)
  }

  /**
   * Equality covers key and factory only, matching hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is DelegatingNodeElement) return false

    if (key != other.key) return false
    if (nodeFactory != other.nodeFactory) return false

    return true
  }

  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + nodeFactory.hashCode()
    return result
  }
}
