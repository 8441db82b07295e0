/*
 * Builds a TimedStateJob from the caller's coroutine scope and the scrollable state, then passes
 * it with the pointer input scope to o40.j.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class PointerStateLambda(
    private val pointerInput: PointerInputScope,
    private val state: Scrollable,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val job = TimedStateJob(scope, state, null)
        o40.j(pointerInput, job)
    }
}
