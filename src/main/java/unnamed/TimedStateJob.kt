/*
 * Waits for a first press, then runs a timed pass whose limit comes from the owner's visible
 * bounds. If that pass times out, it launches a state observer that shares a mutable flag and
 * waits for release or cancellation, consuming the up event. The flag is reset to false however
 * the job ends.
 */
package unnamed

suspend fun TimedStateJob(owner: CoroutineOwner, scope: CoroutineScope, state: Scrollable) {
                val mf = StateFactory.mutableStateOf(false)
                val timeout = owner.getVisibleBounds().timeoutMillis()
                val pass = LaunchPhase.Initial
                val down = owner.awaitFirstDown()
                // Only pointer types 1 and 3 are handled
                if (down.type != 1 && down.type != 3) {
                    return
                }
                try {
                    try {
                        owner.withTimeout(timeout, TimedPassBlock(pass, null))
                    } catch (e: TimeoutException2) {
                        // An undispatched start runs the observer up to its first suspension
                        // before this job waits for release.
                        scope.launch(
                            start = CoroutineStart.UNDISPATCHED,
                            block = StateObserverBlock(mf, state, null)
                        )
                        owner.waitForUpOrCancellation(pass)?.consume()
                    }
                } finally {
                    mf.value = false
                }
            }
