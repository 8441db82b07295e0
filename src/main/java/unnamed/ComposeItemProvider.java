/*
 * Declares a content provider that composes one item for a layout node.
 */
package unnamed;

public interface ComposeItemProvider extends ContentProvider {
    Object composeItem(LayoutNode layoutNode, Constraints constraints, ContinuationImpl continuation);
}
