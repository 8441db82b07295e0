/*
 * Handles one pointer press. It counts consecutive clicks, starting over when a press comes too
 * late or too far from the previous one. It then either starts mouse selection or passes the press
 * to the text-drag observer.
 */
package unnamed

suspend fun pointerClickSelection(scope: PointerAwaitScope, clicksCounter: SlotHolder, mouseSelectionObserver: PointerSlopTracker, textDragObserver: TextDragListener?) {
    val layout = ColorConverter.awaitLayout(scope) as PointerEventInfo;
    val source = clicksCounter.source;
    val firstDown = layout.visibleItems[0];
    val pending = clicksCounter.pending;
    // A press adds to the count only if it comes within the source's timeout of the pending press
    // and within its slop distance. For example, a third quick, close tap makes the count 3.
    if (pending != null && firstDown.time - pending.time < source.timeout()) {
        if ((pending.position - firstDown.position).getDistance() < PointerInputKt.slopFor(source, pending.size)) {
            clicksCounter.count++;
        } else {
            clicksCounter.count = 1;
        }
    } else {
        clicksCounter.count = 1;
    }
    // This press becomes the one the next press is compared against.
    clicksCounter.pending = firstDown;
    val isPressed = PointerEventHelper.isAnyPressed(layout);
    val flags = layout.flags;
    if (isPressed && ((flags and 32) != 0 || (flags and 1) != 0)) {
        val visibleItems = layout.visibleItems;
        val n = visibleItems.size;
        var i = 0;
        while (i < n) {
            if (visibleItems.get(i).isHit()) {
                break;
            }
            i++;
        }
        // Mouse selection starts only when no change is already hit
        if (i >= n) {
            ColorConverter.observeMouseSelection(scope, mouseSelectionObserver, clicksCounter, layout);
            return;
        }
    }
    // With nothing pressed, a single click starts a text drag; higher counts are passed on with
    // the count.
    if (!isPressed && textDragObserver != null) {
        val count = clicksCounter.count;
        if (count == 1) {
            ColorConverter.startTextDrag(scope, textDragObserver, layout);
        } else {
            ColorConverter.updateTextDrag(scope, textDragObserver, layout, count);
        }
    }
}
