/*
 * Suspending wrapper that returns whatever the receiver's await call produces, unchanged.
 */
package unnamed

internal suspend fun Awaitable.awaitInvoke(): Any? {
    return await()
}
