/*
 * Casts the value to DeferredJob and suspends until it yields a result.
 */
package unnamed

suspend inline fun DeferredValue.awaitDeferred(): Any? {
    return (this as DeferredJob).await()
}
