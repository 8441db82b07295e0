/*
 * Starts a session with the default request on the given runner, but only when enabled is true.
 */
package unnamed

class ConditionalSuspendInvoker() {
    suspend operator fun invoke(state: SessionState, session: SessionRunner, enabled: Boolean) {
        if (enabled) {
            session.runSession(SessionRequest.DEFAULT)
        }
    }
}
