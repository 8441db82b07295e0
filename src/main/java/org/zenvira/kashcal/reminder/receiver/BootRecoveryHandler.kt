package org.zenvira.kashcal.reminder.receiver

import android.util.Log
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import org.zenvira.kashcal.reminder.device.DeviceCalendarChangeWatcher
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import org.zenvira.kashcal.widget.WidgetUpdateManager

/**
 * Restores after a reboot what the system dropped: the reminder alarms (the app's and the
 * device-calendar ones), the widgets and the device-calendar change job. Each step runs even when
 * an earlier one fails.
 */
class BootRecoveryHandler @Inject constructor(
    private val reminderScheduler: ReminderScheduler,
    private val deviceCalendarReminderScheduler: DeviceCalendarReminderScheduler,
    private val widgetUpdateManager: WidgetUpdateManager,
    private val deviceCalendarChangeWatcher: DeviceCalendarChangeWatcher,
) {
    suspend fun recover() {
        step("reminders") { reminderScheduler.refreshReminders() }
        step("device reminders") { deviceCalendarReminderScheduler.rescheduleAll() }
        step("widgets") { widgetUpdateManager.updateAllWidgets() }
        step("device calendar watcher") { deviceCalendarChangeWatcher.updateJob(false) }
    }

    private suspend fun step(name: String, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Boot recovery of $name failed", e)
        }
    }

    private companion object {
        const val TAG = "BootRecovery"
    }
}
