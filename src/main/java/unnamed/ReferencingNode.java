/*
 * CompositeNode subclass that adds only a mutable ChildProvider field, childNode.
 */
package unnamed;

public final class ReferencingNode extends CompositeNode {
    public ChildProvider childNode;
}
