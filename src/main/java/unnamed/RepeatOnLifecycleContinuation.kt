/*
 * Runs a RepeatOnLifecycleBlock built from the receiver, state, scope and block on
 * Dispatchers.Main.immediate, returning when it completes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun vu2.repeatOnLifecycleContinuation(
    state: uu2,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) {
    withContext(Dispatchers.Main.immediate) {
        RepeatOnLifecycleBlock(this@repeatOnLifecycleContinuation, state, scope, block).invoke()
    }
}
