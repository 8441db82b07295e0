/*
 * Keeps a vector of pointer input node entries, forwards each pointer event to every entry, and
 * drops entries whose state count has fallen to zero.
 */
package unnamed;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.input.pointer.PointerEvent;

public class PointerInputDispatcher {

    /** The list of nodes to send pointer input events to. */
    public final MutableVector nodes = new MutableVector(new PointerInputNodeEntry[16], 0);

    public final GrowableArray pool = new GrowableArray(10);

    public boolean dispatchToNodes(PointerEvent event, LayoutCoordinates layoutCoordinates,
            VelocityTracker velocityTracker, boolean isInBounds) {
        MutableVector nodes = this.nodes;
        // Content and size are read once; only the first size slots hold entries.
        Object[] content = nodes.content;
        int size = nodes.size;
        boolean dispatchedToSomething = false;
        for (int i = 0; i < size; i++) {
            // The dispatch call sits before the ||, so every node still gets the event after one
            // has returned true. The result is true if any node returned true.
            dispatchedToSomething =
                    ((PointerInputNodeEntry) content[i]).dispatch(event, layoutCoordinates, velocityTracker, isInBounds)
                            || dispatchedToSomething;
        }
        return dispatchedToSomething;
    }

    public void removeDetachedNodes(VelocityTracker velocityTracker) {
        MutableVector nodes = this.nodes;
        // Iterate backwards so a removal does not shift entries still to be visited
        for (int index = nodes.size - 1; -1 < index; index--) {
            PointerInputNodeEntry pointerInputNode = (PointerInputNodeEntry) nodes.content[index];

            // Entries with a count of zero are removed, and the others keep their relative order.
            if (pointerInputNode.state.count == 0) {
                nodes.removeAt(index);
            }
        }
    }
}
