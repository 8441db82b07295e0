/*
 * Suspends the caller until its coroutine is cancelled, after activating the registry's active
 * token and storing a new ListenerHandle, then registers a LambdaDispatcher to run on
 * cancellation.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun dk.awaitSuspendContinuation(
    node: AwaitScope,
): Nothing {
    suspendCancellableCoroutine<Nothing> { cont ->
        val tokenRegistry = registry
        val activeToken = tokenRegistry.activeToken
        activeToken.activate()
        val handle = ListenerHandle(tokenRegistry, activeToken)
        tokenRegistry.currentHandle.set(handle)
        cont.invokeOnCancellation(
            LambdaDispatcher(
                node,
                this@awaitSuspendContinuation,
                3.toByte()
            )
        )
    }
}
