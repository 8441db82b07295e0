/*
 * Holds a scheduling flag, four queues and an owner, and provides a predicate-pruned walk over
 * modifier nodes. visitSubtreeIf keeps an explicit stack. It pops a node, scans that node's
 * attached child chain for nodes whose kinds carry bit 0x20, and asks each visitable one whether
 * its traversal matches the predicate. A match drops the popped node's children. Otherwise its
 * children are pushed and the walk continues. scheduleUpdate queues at most one PendingAction on
 * the owner's t0 queue while scheduled is set.
 */
package unnamed;

public final class NodeVisitor
{
    public boolean scheduled;
    public GrowableArray frontQueue;
    public GrowableArray backQueue;
    public GrowableArray cleanupQueue;
    public GrowableArray updateQueue;

    /**
     * Requires an attached node; otherwise ErrorHelper.fail is called. The stack is a list popped
     * from the end, so the walk is depth-first without recursion.
     */
    public static void visitSubtreeIf(ModifierNode node, NodeCondition predicate) {
        final int s = node.node.attached ? 1 : 0;
        if (s == 0) {
            ErrorHelper.fail("visitSubtreeIf called on an unattached node");
        }
        final ApplyObserverList list = new ApplyObserverList(new ModifierNode[16], 0);
        ModifierNode c2 = node.node;
        final ModifierNode k = c2.child;
        // Seeds the stack: with no child, through GestureState.addChildren on the start node;
        // otherwise with the child itself.
        if (k == null) {
            GestureState.addChildren(list, c2);
        } else {
            list.add(k);
        }
        outer:
        while (true) {
            int n = list.size;
            if (n == 0) {
                return;
            }
            n--;
            final Object element = list.removeAt(n);
            final ModifierNode modifierNode = (ModifierNode)element;
            // Without childKinds bit 0x20 the chain scan is skipped, but the node's children are
            // still pushed below.
            if ((modifierNode.childKinds & 0x20) != 0x0) {
                for (ModifierNode k2 = modifierNode; k2 != null && k2.attached; k2 = k2.child) {
                    if ((k2.kinds & 0x20) != 0x0) {
                        ModifierNode modifierNode2 = k2;
                        ApplyObserverList list2 = null;
                        while (modifierNode2 != null) {
                            if (modifierNode2 instanceof VisitableNode) {
                                // a match skips the children of this node
                                if (((VisitableNode)modifierNode2).getTraversal().matches(predicate)) {
                                    continue outer;
                                }
                            }
                            else if ((modifierNode2.kinds & 0x20) != 0x0 && modifierNode2 instanceof CompositeNode) {
                                ModifierNode u = ((CompositeNode)modifierNode2).head;
                                int i = 0;
                                for (; u != null; u = u.child) {
                                    if ((u.kinds & 0x20) != 0x0) {
                                        ++i;
                                        if (i == 1) {
                                            modifierNode2 = u;
                                        }
                                        else {
                                            if (list2 == null) {
                                                list2 = new ApplyObserverList(new ModifierNode[16], 0);
                                            }
                                            if (modifierNode2 != null) {
                                                list2.add(modifierNode2);
                                                modifierNode2 = null;
                                            }
                                            list2.add(u);
                                        }
                                    }
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // Takes the next pending delegate from list2; the inner loop ends when
                            // this gives null.
                            modifierNode2 = GestureState.pop(list2);
                        }
                    }
                }
            }
            // Reached only when no visitable node matched, since a match jumps to the outer loop
            // and prunes this subtree.
            GestureState.addChildren(list, modifierNode);
        }
    }
    
    public NodeVisitor(final yg owner) {
        this.owner = owner;
    }
    
    /**
     * The flag makes repeated calls do nothing until it is reset elsewhere; the contains check
     * also avoids adding an equal action already in the queue.
     */
    public final void scheduleUpdate() {
        if (!this.scheduled) {
            this.scheduled = true;
            final PendingAction action = new PendingAction(this, (byte)14);
            final GrowableArray queue = this.owner.t0;
            if (!queue.contains(action)) {
                queue.add(action);
            }
        }
    }
    
    public final yg owner;
}
