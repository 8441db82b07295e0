/*
 * Launches three coroutines in the given scope. All three share the owner's state and node, and
 * the second and third also share one callback built from that state and owner.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Starts the three pointer input jobs undispatched in the given scope.
private suspend fun PointerInputLaunchLambda(
    scope: CoroutineScope,
    owner: PointerInputOwner,
    node: PointerHandlerScope,
) {
    val state = owner.state
    val callback = CaseLambda(state, owner, 28)
    val firstJob = SuspendingPointerInputContinuation(null, node, state)
    // UNDISPATCHED runs each block on the caller's thread until its first suspension, so the jobs
    // begin in launch order.
    val start = CoroutineStart.UNDISPATCHED
    scope.launch(start = start, block = firstJob)

    scope.launch(start = start, block = PointerInputSecondJob(owner, state, node, callback, null))

    scope.launch(start = start, block = PointerInputThirdJob(state, node, callback, null))
}
