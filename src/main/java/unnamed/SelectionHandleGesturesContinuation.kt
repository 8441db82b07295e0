/*
 * Starts three gesture detectors for a selection handle as sibling coroutines, so cancelling the
 * returned touch job leaves the press and drag ones running.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend inline fun CoroutineScope.selectionHandleGestures(
    animator: Animator,
    inputScope: PointerInputScope,
    isStartHandle: Boolean
): Job {
    launch(start = CoroutineStart.UNDISPATCHED) { detectHandlePress(inputScope, animator) }
    val job2 = launch(start = CoroutineStart.UNDISPATCHED) { detectHandleDrag(inputScope, animator, isStartHandle) }
    // Runs when the drag job ends, including when it is cancelled.
    job2.invokeOnCompletion(CompletionCallback(animator, 2))
    return launch(start = CoroutineStart.UNDISPATCHED) { detectHandleTouch(inputScope, animator, isStartHandle) }
}
