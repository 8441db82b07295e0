package unnamed

import android.util.Log

import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository

/**
 * Count device reminders triggering in [fromMs, toMs].
 * Collapses per (eventId, occurrenceStartTs).
 */
suspend fun ReminderCountContinuation(
    enabledCalendarIds: Set<Long>,
    repository: AndroidCalendarProviderRepository,
    fromMs: Long,
    toMs: Long
): Int = if (enabledCalendarIds.isEmpty()) 0
else try {
    // Load 30 days past the window, then keep only triggers inside it
    repository.loadDeviceReminders(enabledCalendarIds, fromMs, toMs + 2_592_000_000L)
        .filter { it.triggerTime in fromMs..toMs }
        .distinctBy { it.eventId to it.occurrenceStartTs }
        .size
} catch (e: SecurityException) {
    // A revoked calendar permission is logged and counted as zero reminders, so the caller gets no
    // exception.
    Log.w("CalProviderRepo", "Calendar permission revoked", e)
    0
} catch (e: Exception) {
    // Any other exception also yields zero rather than propagating.
    Log.e("CalProviderRepo", "Error counting device reminders", e)
    0
}
