/*
 * Runs block in a GlobalScope coroutine that uses the caller's interceptor, then blocks the
 * current thread until the result arrives.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
private suspend fun <T> CoroutineScope.runBlockUndispatched(block: suspend CoroutineScope.() -> T): T {
    // The context must hold an interceptor, or !! throws.
    val interceptor = coroutineContext[ContinuationInterceptor]!!
    val result = CompletableDeferred<T>()
    // UNDISPATCHED runs block on this thread until its first suspension, so a block that never
    // suspends completes result before launch returns.
    GlobalScope.launch(interceptor, CoroutineStart.UNDISPATCHED) {
        result.complete(block())
    }

    // An interrupted thread makes runBlocking throw InterruptedException, so the loop waits again
    // while result is pending.
    while (!result.isCompleted) {
        try {
            return runBlocking(interceptor) { result.await() }
        } catch (e: InterruptedException) {
            // retry until the result is available
        }
    }
    return result.getCompleted()
}
