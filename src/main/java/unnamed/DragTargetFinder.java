/*
 * Visits nodes during a traversal and stops at the first focus node that meets two tests: the
 * drag-and-drop manager lists it as interested, and its bounds contain the drag event's position.
 * The match is written into the shared result reference, which stays untouched when no node
 * matches. Returning CancelTraversal tells the caller to stop visiting.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DragTargetFinder implements Function1 {
    public final ObjectRef $result;

    public final FocusNode $dragState;

    public final DragEventData $hitTest;

    public DragTargetFinder(ObjectRef result, FocusNode dragState, DragEventData hitTest) {
        this.$result = result;
        this.$dragState = dragState;
        this.$hitTest = hitTest;
    }

    @Override
    public final Object invoke(Object obj) {
        VisitedNode node = (VisitedNode) obj;
        FocusNode focusNode = (FocusNode) node;
        if (((DragDropManager) ((OwnerView) CollectionsJVM.requireOwner(this.$dragState)).getDragAndDropManager_2()).interestedNodes.contains(focusNode)
                && NodeBounds.containsPosition(focusNode, ListFactory.positionOf(this.$hitTest))) {
            this.$result.element = node;
            return TraversalResult.CancelTraversal;
        }
        return TraversalResult.ContinueTraversal;
    }
}
