/*
 * While the scope stays active, it waits for each drag delta and settles the drag with values of 6
 * and 1 converted to pixels by the current density. When it ends, it clears activeJob.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.retryLoop(
    dragState: UnifiedAnchoredDraggableState
) {
    try {
        while (isActive) {
            val delta = dragState.deltaSource.awaitDelta()
            val density = dragState.density
            dragState.settle(dragState.anchoredDragImpl, delta, density.toPx(6.0f), density.toPx(1.0f))
        }
    } finally {
        dragState.activeJob = null
    }
}
