/*
 * Suspending wrapper that simply delegates to the node's flushStateSuspending.
 */
package unnamed

internal suspend fun StateHolderNode.awaitSuspend() {
    flushStateSuspending()
}
