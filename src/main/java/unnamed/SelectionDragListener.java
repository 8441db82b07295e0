/*
 * Drag callbacks that move a text cursor handle: onDragStart anchors the drag at the handle's
 * position in layout coordinates, onDragBy adds each delta to that anchor and turns the resulting
 * point into a collapsed selection, and onDragStop or onRelease clear the dragging state. All
 * state lives on the shared PointerEventManager, so the calls depend on one another's order:
 * start, any number of drag-bys, then stop or release.
 */
package unnamed;

public final class SelectionDragListener implements DragCallbacks {
    public final PointerEventManager state;

    public SelectionDragListener(PointerEventManager state) {
        this.state = state;
    }

    @Override
    public final void onDragStart(long position, DragInfo info) {
        PointerEventManager pointerEventManager = this.state;
        // The handle point is converted with Easing.toOffset and then translated by the current
        // layout result.
        long handleOffset = Easing.toOffset(pointerEventManager.handlePosition(true));
        TextLayoutHolder textLayoutHolder = pointerEventManager.layoutHolder;
        // With no holder or no layout result, the drag start records nothing and no handle is
        // marked as dragging.
        if (textLayoutHolder != null) {
            ResizeView resizeView = textLayoutHolder.layoutResult();
            if (resizeView != null) {
                long startOffset = resizeView.translate(handleOffset);
                pointerEventManager.dragStartOffset = startOffset;
                pointerEventManager.setDragPosition(new OffsetPoint(startOffset));
                // Cleared so that deltas from an earlier drag do not carry over into this one.
                pointerEventManager.dragDelta = 0L;
                pointerEventManager.setDraggingHandle(Interpolator.Cursor);
                pointerEventManager.updateToolbar(false);
            }
        }
    }

    @Override
    public final void onDragStop() {
        PointerEventManager pointerEventManager = this.state;
        pointerEventManager.setDraggingHandle(null);
        pointerEventManager.setDragPosition(null);
    }

    @Override
    public final void onRelease() {
        // Performs the same reset as onDragStop.
        PointerEventManager pointerEventManager = this.state;
        pointerEventManager.setDraggingHandle(null);
        pointerEventManager.setDragPosition(null);
    }

    @Override
    public final void onPress() {
    }

    @Override
    public final void onDragBy(long delta) {
        PointerEventManager pointerEventManager = this.state;
        // Accumulated even when no layout result exists, so later calls still include this
        // movement.
        pointerEventManager.dragDelta = OffsetPoint.plus(pointerEventManager.dragDelta, delta);
        TextLayoutHolder textLayoutHolder = pointerEventManager.layoutHolder;
        if (textLayoutHolder != null) {
            ResizeView resizeView = textLayoutHolder.layoutResult();
            if (resizeView != null) {
                long position = OffsetPoint.plus(pointerEventManager.dragStartOffset, pointerEventManager.dragDelta);
                pointerEventManager.setDragPosition(new OffsetPoint(position));
                OffsetMapping offsetMapping = pointerEventManager.offsetMapping;
                OffsetPoint dragPosition = pointerEventManager.dragPosition();
                dragPosition.getClass();
                // The drag point becomes a character offset in the transformed text, which
                // offsetMapping then maps back to the original text.
                int originalOffset = offsetMapping.transformedToOriginal(resizeView.offsetAt(dragPosition.packed, true));
                // A collapsed range whose start and end are the same offset; e.g. offset 7 gives a
                // cursor at 7.
                long range = ChangeCountUtil.range(originalOffset, originalOffset);
                // Acts only when the range differs from the current selection, so movement within
                // one character triggers no feedback and no value change.
                if (!ji5.c(range, pointerEventManager.currentValue().selection)) {
                    TextLayoutHolder currentHolder = pointerEventManager.layoutHolder;
                    // Feedback 9 is performed when there is no holder or when its handles are
                    // visible.
                    if (currentHolder == null || ((Boolean) currentHolder.handlesVisible.getValue()).booleanValue()) {
                        MutableStateHolder mutableStateHolder = pointerEventManager.feedback;
                        if (mutableStateHolder != null) {
                            ((IntStateSetter) mutableStateHolder).perform(9);
                        }
                    }
                    // Reports the same text with the new selection, then stores that range in
                    // lastSelection.
                    pointerEventManager.onValueChange.invoke(PointerEventManager.withSelection(pointerEventManager.currentValue().text, range));
                    pointerEventManager.lastSelection = new ji5(range);
                }
            }
        }
    }

    @Override
    public final void onCancel() {
    }
}
