package unnamed

import android.util.Log

import java.util.concurrent.CancellationException

import org.zenvira.kashcal.reminder.device.DeviceCalendarChangeWatcher
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler

/**
 * Runs after a device calendar change: re-picks the next device-calendar reminder, then
 * re-arms the change job (see [DeviceCalendarChangeWatcher]).
 */
class DeviceCalendarJobRescheduler {
    /**
     * Re-picks the next reminder within [timeoutMs], then schedules the change job again if
     * watching is on. Calls [stop] when the change job isn't re-armed.
     */
    suspend fun rescheduleNextReminder(
        reminderScheduler: DeviceCalendarReminderScheduler,
        changeWatcher: DeviceCalendarChangeWatcher,
        timeoutMs: Long,
        stop: () -> Unit
    ) {
        try {
            // The timeout bounds only the pick. If it runs out, the change job is still re-armed
            // below.
            withTimeout(timeoutMs) {
                reminderScheduler.pickAndScheduleMinimal()
            }
        } catch (e: TimeoutCancellationException) {
            Log.w("DeviceCalChangeJob", "Re-picking the next device reminder timed out")
        } catch (e: CancellationException) {
            // Real cancellation propagates so the caller's coroutine stops.
            throw e
        } catch (e: Exception) {
            Log.e("DeviceCalChangeJob", "Couldn't re-pick the next device reminder", e)
        }
        // Checked separately from the pick-and-schedule call above: an error reading the
        // setting falls back to watching.
        val watchingEnabled = try {
            changeWatcher.isWatchingEnabled()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("DeviceCalChangeJob", "Couldn't read the device calendar settings, still watching", e)
            true
        }
        // stop runs when watching is off or the change job could not be scheduled.
        if (watchingEnabled && changeWatcher.scheduleNextReminder()) return
        stop()
    }
}
