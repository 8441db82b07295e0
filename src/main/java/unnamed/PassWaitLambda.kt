package unnamed

import kotlin.jvm.internal.Ref

/**
 * Lambda implementation for waiting on a pointer event pass.
 *
 * This outlined lambda encapsulates the suspending computation that:
 * 1. Awaits an event for the given pass
 * 2. Handles the completion conditions (all changes up, event type 2, consumed or out of bounds)
 * 3. Sets the result reference based on completion state
 *
 * @param pass The LaunchPhase to wait for.
 * @param result Reference receiving the outcome.
 */
internal class PassWaitLambda(
    private val pass: LaunchPhase,
    private val result: Ref.ObjectRef<Any?>,
) {
    suspend operator fun DensityDelegate.invoke() {
        var currentEvent = setStateAndAwait(pass)
        while (true) {
            val changes = currentEvent.changes
            // Finishes only when every change has gone up. The first change becomes the up result.
            if (changes.none { !ChangeCountUtil.changedToUp(it) }) {
                result.element = UpResult(changes[0])
                return
            }
            // Type 2 ends the wait as EndedResult, and no bounds or consumption check runs after
            // it.
            val gestureCanceled = currentEvent.type == 2
            if (gestureCanceled) {
                result.element = EndedResult
                return
            }

            // On the requested pass, the wait is cancelled if any change is consumed or lies
            // outside the node's bounds.
            val dispatchanceled =
                changes.any { change ->
                    change.isConsumed ||
                        ChangeCountUtil.isOutOfBounds(
                            change,
                            (this as DensityDelegateImpl).node.boundsSize,
                            calculateCenteredOffset(),
                        )
                }
            if (dispatchanceled) {
                result.element = CanceledResult
                return
            }

            // The Final pass is awaited as well, so consumption in that pass also cancels. After
            // it the loop waits for the requested pass again.
            val final = setStateAndAwait(LaunchPhase.Final)
            if (final.changes.any { it.isConsumed }) {
                result.element = CanceledResult
                return
            }

            currentEvent = setStateAndAwait(pass)
        }
    }
}
