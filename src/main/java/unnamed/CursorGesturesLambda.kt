/*
 * Starts three cursor-handle gesture coroutines in the given scope with the same owner and gesture
 * input, and returns only the third job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches the three cursor handle gesture coroutines undispatched and returns the last job.
 */
internal class CursorGesturesLambda(
    val owner: Animator,
    val cursorHandleGestures: GestureInputScope,
) {
    suspend operator fun invoke(scope: CoroutineScope): Job {
        // UNDISPATCHED runs each block at once on the calling thread until its first suspension,
        // so all three are set up before invoke returns.
        scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = CursorGestureCoroutine(null, cursorHandleGestures, owner),
        )

        scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = CursorHandleGestureCoroutine(null, cursorHandleGestures, owner),
        )

        // The first two jobs are not returned, but they are still children of the scope.
        return scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = CursorGestureContinuation(null, cursorHandleGestures, owner),
        )
    }
}
