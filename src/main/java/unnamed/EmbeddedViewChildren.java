/*
 * Applies insert, move and remove edits to the children list of the current ke1 node, held in the
 * base class field h. Only ve1 nodes have children. Insertion enforces a nesting budget: each ve1
 * container records a depth, and children of a container at depth 0 or below are rejected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EmbeddedViewChildren extends q {
    /**
     * Taken from root.a; it restores the full depth for containers whose b flag is set.
     */
    public final int maxDepth;

    public EmbeddedViewChildren(ta4 root) {
        super(root);
        this.maxDepth = root.a;
    }

    public final ArrayList getChildren() {
        // For a node that is not a ve1, this calls CoroutineErrors.error and then returns null.
        ke1 current = (ke1) this.h;
        if (current instanceof ve1) {
            return ((ve1) current).c;
        }
        CoroutineErrors.error("Current node cannot accept children");
        return null;
    }

    @Override
    public final void j(int index, Object instance) {
        ke1 node = (ke1) instance;
    }

    @Override
    public final void m(int from, int to, int count) {
        ArrayList<ke1> children = getChildren();
        // Removing items before the destination shifts it left. For example, from 1 to 5 with
        // count 2 targets 3, while from 5 to 2 targets 2.
        int target = from > to ? to : to - count;
        if (count == 1) {
            // Neighbouring children are swapped in place.
            if (from == to + 1 || from == to - 1) {
                children.set(from, children.set(to, children.get(from)));
                return;
            } else {
                children.add(target, children.remove(from));
                return;
            }
        }
        // The range is passed through hi0.S0, then the sublist view is cleared, which removes
        // those children. The returned list is then inserted at target.
        List<ke1> moved = children.subList(from, count + from);
        ArrayList movedCopy = hi0.S0(moved);
        moved.clear();
        children.addAll(target, movedCopy);
    }

    @Override
    public final void n(int index, int count) {
        ArrayList children = getChildren();
        if (count == 1) {
            children.remove(index);
        } else {
            // Clearing a sublist view removes count children starting at index from the backing
            // list.
            children.subList(index, count + index).clear();
        }
    }

    @Override
    public final void p(int index, Object instance) {
        ke1 node = (ke1) instance;
        int depth = ((ve1) this.h).a;
        int childDepth;
        // The current container's depth must be positive. For example, a container at depth 1
        // gives a nested ve1 depth 0, and any insert into that child throws.
        if (depth <= 0) {
            throw new IllegalArgumentException(("Too many embedded views for the current surface. The maximum depth is: " + ((ve1) this.c).a).toString());
        }
        if (node instanceof ve1) {
            ve1 container = (ve1) node;
            // A ve1 with b set starts over at maxDepth; otherwise it gets one less than its
            // parent.
            if (container.b) {
                childDepth = this.maxDepth;
            } else {
                childDepth = depth - 1;
            }
            container.a = childDepth;
        }
        getChildren().add(index, node);
    }
}
