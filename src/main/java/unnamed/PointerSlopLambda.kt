package unnamed

/**
 * Waits for the pointer to pass touch slop, then reports whether it is dragging,
 * was lifted or was cancelled.
 *
 * @param pointerId ID of the pointer to watch
 * @param overSlop Packed over-slop offset, written by the slop callback
 */
class PointerSlopLambda(
    private val pointerId: Long,
    private val overSlop: Ref.LongRef
) : suspend (AwaitPointerEventScope) -> DragResult {

    /**
     * Drag only when a pointer ID came back and the callback stored a specified offset; the mask
     * clears the top bit of each 32-bit half before comparing.
     */
    override suspend fun invoke(scope: AwaitPointerEventScope): DragResult {
        val currentPointerId = scope.awaitSlopPointer(pointerId, SlopCallback(overSlop, 6))
        // 9205357640488583168L is the bit pattern of an unspecified packed offset
        if (currentPointerId != null && (overSlop.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
            return DragResult.Drag
        }

        // No drag: check whether the last change of the current event lifted the pointer
        val lastChange = scope.currentEvent.changes.last()
        if (hasPointerIdChanged(lastChange)) {
            // Consuming the change keeps other handlers from acting on this same lift.
            lastChange.consume()
            return DragResult.Up
        }

        // Any other ending, including a last change that fails hasPointerIdChanged, counts as a
        // cancel.
        return DragResult.Cancel
    }
}
