/*
 * Builds a NestedScrollNode for a connection; on each update it replaces the node's dispatcher,
 * unbinding the old one and binding the new one only while the node is attached.
 */
package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.node.ModifierNodeElement

private class NestedScrollElement(
  private val target: NestedScrollConnection,
) : ModifierNodeElement<NestedScrollNode>() {

  override fun create(): NestedScrollNode = NestedScrollNode(target, null)

  override fun update(node: NestedScrollNode) {
    node.target = target
    // Release the previous dispatcher if it still points at this node
    val previous = node.dispatcher
    // Identity check, so an old dispatcher already bound to another node is left alone.
    if (previous.node === node) {
      previous.node = null
      previous.scope = null
      previous.scopeProvider = emptyScopeProvider
    }
    val dispatcher = ScrollDispatcher()
    node.dispatcher = dispatcher
    if (node.isAttached) {
      dispatcher.node = node
      dispatcher.parentNode = null
      node.parentNode = null
      dispatcher.scopeProvider = { node.coroutineScope }
      dispatcher.scope = node.coroutineScope
    }
  }

  /**
   * Only target takes part in equality and hashing.
   */
  override fun equals(other: Any?): Boolean =
    other is NestedScrollElement && other.target == target

  override fun hashCode(): Int = target.hashCode() * 31
}
