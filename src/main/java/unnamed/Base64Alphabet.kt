/*
 * Creates a ColorNode whose target is name, and rewrites target on reused nodes.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private data class ColorElement(val name: String) : ModifierNodeElement<ColorNode>() {
  override fun create(): ColorNode = ColorNode().also { it.target = name }
  override fun update(node: ColorNode) { node.target = name }
}
