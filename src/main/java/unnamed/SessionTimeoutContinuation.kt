/*
 * Reads the Glance session worker's timer duration and applies it through the scope, which must be
 * a TimerScheduler.
 */
package unnamed

import androidx.glance.session.SessionWorker

internal fun sessionTimeoutContinuation(
    scope: CalendarPageScope,
    worker: SessionWorker
) {
    val timeout = worker.timeouts.timerDuration

    (scope as TimerScheduler).applyTimeout(
        timeout
    )
}
