/*
 * Routes pointer-style events (enter, move, exit, change, drop, end) for one node, sending each
 * either to the nested FocusNode now under the pointer or to traversalNode. onMoved chooses that
 * child: it keeps the current one while the event position still matches it, otherwise it searches
 * the children. It then issues enter, move and exit calls so that control passes cleanly between
 * the child and traversalNode. childNode is the state the handlers share, and onExited and
 * onDetach clear it.
 */
package unnamed;

public final class FocusNode extends ModifierNode implements FocusTargetNode, FocusTraversalNode, LayoutAwareNode {
    /**
     * The nested node that last received the pointer; it is replaced on every onMoved.
     */
    public FocusNode childNode;

    /**
     * The receiver used when no child applies; the handlers differ in whether it or the child
     * takes precedence.
     */
    public FocusTraversalNode traversalNode;

    public final Callback startCallback;

    /**
     * Last size passed to onRemeasured; it starts at 0.
     */
    public long size;

    public FocusNode(StartCallback callback, int flags) {
        // When bit value 2 is set in flags, the callback is dropped and startCallback is null.
        StartCallback effectiveCallback = (flags & 2) != 0 ? null : callback;
        this.startCallback = effectiveCallback;
        this.size = 0L;
    }

    @Override
    public final void onEnded(FocusEvent focusEvent) {
        // The visitor runs on this node first, and the children are visited only when it returns
        // ContinueTraversal.
        ChildVisitor visitor = new ChildVisitor(focusEvent, (byte) 27);
        if (visitor.invoke(this) == TraversalResult.ContinueTraversal) {
            TraversalUtils.traverseChildren(this, visitor);
        }
    }

    @Override
    public final boolean onDrop(FocusEvent focusEvent) {
        // The child takes precedence; with neither a child nor traversalNode the drop is refused
        // (false).
        FocusNode focusNode = this.childNode;
        if (focusNode == null) {
            FocusTraversalNode focusTraversal = this.traversalNode;
            return focusTraversal != null && focusTraversal.onDrop(focusEvent);
        }
        return focusNode.onDrop(focusEvent);
    }

    @Override
    public final void onDetach() {
        this.traversalNode = null;
        this.childNode = null;
    }

    @Override
    public final void onRemeasured(long size) {
        this.size = size;
    }

    @Override
    public final void onExited(FocusEvent focusEvent) {
        // Both receivers get the exit, and the child is forgotten so that the next move starts a
        // fresh search.
        FocusTraversalNode focusTraversal = this.traversalNode;
        if (focusTraversal != null) {
            focusTraversal.onExited(focusEvent);
        }
        FocusNode focusNode = this.childNode;
        if (focusNode != null) {
            focusNode.onExited(focusEvent);
        }
        this.childNode = null;
    }

    @Override
    public final Object getTraversalKey() {
        return ColorDefaultsKt.TRAVERSAL_KEY;
    }

    @Override
    public final void onChanged(FocusEvent focusEvent) {
        FocusTraversalNode focusTraversal = this.traversalNode;
        // Unlike onDrop, traversalNode takes precedence here, and the child receives the event
        // only when traversalNode is null.
        if (focusTraversal == null) {
            FocusNode focusNode = this.childNode;
            if (focusNode != null) {
                focusNode.onChanged(focusEvent);
            }
            return;
        }
        focusTraversal.onChanged(focusEvent);
    }

    @Override
    public final void onEntered(FocusEvent focusEvent) {
        FocusTraversalNode focusTraversal = this.traversalNode;
        if (focusTraversal == null) {
            FocusNode focusNode = this.childNode;
            if (focusNode != null) {
                focusNode.onEntered(focusEvent);
            }
            return;
        }
        focusTraversal.onEntered(focusEvent);
    }

    @Override
    public final void onMoved(FocusEvent focusEvent) {
        FocusNode focusNode = this.childNode;
        FocusNode newChild;
        // The current child is kept while the event's position still matches its geometry, which
        // avoids a search on every move.
        if (focusNode != null && NodeGeometry.matches(focusNode, CrossAlignment.positionOf(focusEvent))) {
            newChild = focusNode;
        } else {
            FocusTargetNode found;
            // With FeatureFlags.enabled off, no search runs, so a child that no longer matches is
            // simply dropped.
            if (!FeatureFlags.enabled) {
                found = null;
            } else {
                ElementRef ref = new ElementRef();
                TraversalUtils.traverseChildren(this, new DragTargetFinder(ref, this, focusEvent));
                found = (FocusTargetNode) ref.element;
            }
            newChild = (FocusNode) found;
        }
        // A child appeared: it gets enter then move, and traversalNode is told the pointer left
        // it.
        if (newChild != null && focusNode == null) {
            newChild.onEntered(focusEvent);
            newChild.onMoved(focusEvent);
            FocusTraversalNode focusTraversal = this.traversalNode;
            if (focusTraversal != null) {
                focusTraversal.onExited(focusEvent);
            }
        } else if (newChild == null && focusNode != null) {
            FocusTraversalNode focusTraversal = this.traversalNode;
            if (focusTraversal != null) {
                focusTraversal.onEntered(focusEvent);
                focusTraversal.onMoved(focusEvent);
            }
            focusNode.onExited(focusEvent);
        } else if (!BlendModeMapper.areEqual(newChild, focusNode)) {
            if (newChild != null) {
                newChild.onEntered(focusEvent);
                newChild.onMoved(focusEvent);
            }
            if (focusNode != null) {
                focusNode.onExited(focusEvent);
            }
        } else if (newChild != null) {
            newChild.onMoved(focusEvent);
        } else {
            // No child before or after, so the move goes to traversalNode.
            FocusTraversalNode focusTraversal = this.traversalNode;
            if (focusTraversal != null) {
                focusTraversal.onMoved(focusEvent);
            }
        }
        this.childNode = newChild;
    }
}
