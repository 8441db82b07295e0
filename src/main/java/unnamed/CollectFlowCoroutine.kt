/*
 * Applies each drag list received from the channel until the scope is no longer active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CursorDragHandler.collect(scope: CoroutineScope) {
    try {
        while (scope.coroutineContext.isActive) {
            val animation = decayAnimation
            val newList = dragChannel.receive()
            applyDrag(animation, newList)
        }
    } finally {
        // Runs on cancellation, on a channel failure or when the loop ends, so drag selection
        // state is always cleared.
        selectionDragState = null
    }
}
