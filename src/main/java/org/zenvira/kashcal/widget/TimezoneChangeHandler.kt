package org.zenvira.kashcal.widget

import android.util.Log
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import org.zenvira.kashcal.ui.appicon.DateIconRefresher
import org.zenvira.kashcal.util.ZoneSource

/**
 * After a time-zone or clock change: publishes the new zone, moves the reminders (all-day ones
 * follow local midnight), re-picks the device-calendar reminders and refreshes the widgets and
 * the date icon. Each step runs even when an earlier one fails.
 */
class TimezoneChangeHandler @Inject constructor(
    private val widgetUpdateManager: WidgetUpdateManager,
    private val reminderScheduler: ReminderScheduler,
    private val deviceCalendarReminderScheduler: DeviceCalendarReminderScheduler,
    private val dateIconRefresher: DateIconRefresher,
    private val zoneSource: ZoneSource,
) {
    suspend fun onTimeChanged() {
        zoneSource.refresh()
        step("reminders") { reminderScheduler.refreshReminders() }
        step("device reminders") { deviceCalendarReminderScheduler.rescheduleAll() }
        step("widgets") { widgetUpdateManager.updateAllWidgets() }
        step("date icon") { DateIconRefresher.refresh(dateIconRefresher) }
    }

    private suspend fun step(name: String, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Time change: $name not refreshed", e)
        }
    }

    private companion object {
        const val TAG = "TimezoneChange"
    }
}
