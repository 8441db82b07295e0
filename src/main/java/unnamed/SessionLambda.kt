/*
 * Closes the given session by its key while holding the manager's lock.
 */
package unnamed

import androidx.glance.session.SessionWorker

private suspend fun SessionWorker.closeCurrentSession(
  currentSession: Session,
) {
  sessionManager.runWithLock { closeSession(currentSession.key) }
}
