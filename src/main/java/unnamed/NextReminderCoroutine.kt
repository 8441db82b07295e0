/*
 * Queries events in a 30-day window after afterMs and picks the one ordered first by triggerOrder,
 * returning null when no calendars are enabled, none trigger later, or the query throws.
 */
package unnamed

import android.util.Log
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository

private const val TAG = "CalProviderRepo"

/**
 * Finds the next upcoming [UpcomingDeviceReminder] for Android Calendar events
 * within the next 30 days.
 */
suspend fun AndroidCalendarProviderRepository.nextUpcomingReminder(
    enabledCalendarIds: Set<Long>,
    afterMs: Long
): UpcomingDeviceReminder? {
    if (enabledCalendarIds.isEmpty()) return null
    return try {
        getEventsBetween(
            calendarIds = enabledCalendarIds,
            startMs = afterMs,
            endMs = afterMs + 30 * 24 * 60 * 60 * 1000L
        )
            .filter { it.triggerTime > afterMs }
            .minByOrNull { triggerOrder(it) }
    } catch (e: SecurityException) {
        Log.w(TAG, "Calendar permission revoked", e)
        null
    } catch (e: Exception) {
        Log.e(TAG, "Error getting next upcoming reminder", e)
        null
    }
}
