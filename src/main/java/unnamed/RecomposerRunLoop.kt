/*
 * Launches the recompose loop in the given scope, sends one signal to wake it, and then suspends
 * until the recomposer's state flow passes the shut-down check.
 */
package unnamed

class RecomposerRunLoop(private val recomposer: RecomposerState) {
    suspend fun run(scope: CoroutineScope) {
        val state = recomposer
        CoroutineLauncher.launch(scope, null, null, RecomposeLoop(state, null), 3)
        val value = Unit
        // The wake flag is set, under the recomposer's lock, only when the signal was accepted.
        if (state.signal.trySend(value)) {
            val lock = state.lock
            synchronized(lock) {
                state.wakeRequested = true
            }
        }
        AwaitHelper.await(state.stateFlow, IsShutDownState(2, null))
    }
}
