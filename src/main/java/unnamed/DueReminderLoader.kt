package unnamed

import android.util.Log
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository

/**
 * Loads the device reminders past [after] that are already due, at most [limit] of them,
 * together with the next reminder after that page.
 *
 * Queries from the earlier of the cursor time and [nowMs] up to [nowMs] plus 2592000000ms (30 days).
 */
class DueReminderLoader(
    private val enabledCalendarIds: Set<Long>,
    private val repository: AndroidCalendarProviderRepository,
    private val after: ReminderCursor,
    private val nowMs: Long,
    private val limit: Int
) {
    companion object {
        private const val AGENDA_LOOK_AHEAD_MS = 2592000000L  // 30 days
    }

    suspend operator fun invoke(): DeviceReminderBatch {
        // With no enabled calendars there is nothing to query, so the provider is never touched.
        if (enabledCalendarIds.isEmpty()) return DeviceReminderBatch.EMPTY

        return try {
            // Starting at the earlier of cursor and now keeps due reminders between an older
            // cursor and now inside the query range.
            val start = minOf(after.timeMs, nowMs)
            val end = nowMs + AGENDA_LOOK_AHEAD_MS

            val instances = repository.getDeviceReminders(
                enabledCalendarIds, start, end
            )

            // Reminders past the cursor whose trigger time has been reached
            val due = instances.filter { inst ->
                compareValuesBy(
                    inst.toRectData(), after,
                    CursorFieldSelector(2), CursorFieldSelector(3), CursorFieldSelector(4)
                ) > 0 && inst.triggerTime <= nowMs
            }

            // Deduplicate and sort the due set for chronological paging.
            val deduped = due
                .distinctBy { inst ->
                    inst.toRectData() }
                .sortedWith(ReminderComparator(5))

            // Next reminder after the page, else the earliest reminder still to trigger
            val next = deduped.getOrNull(limit)
                ?: instances
                    .filter { it.triggerTime > nowMs }
                    .minByOrNull { inst ->
                        inst.toRectData() }

            // True only when at least one due reminder falls beyond this page.
            val hasMore = deduped.size > limit

            val dueReminders = deduped.take(limit)
            DeviceReminderBatch(dueReminders, next, hasMore)
        } catch (e: SecurityException) {
            // Permission loss and any other failure both give an empty batch instead of
            // propagating.
            Log.w("CalProviderRepo", "Calendar permission revoked", e)
            DeviceReminderBatch.EMPTY
        } catch (e: Exception) {
            Log.e("CalProviderRepo", "Error getting due device reminders", e)
            DeviceReminderBatch.EMPTY
        }
    }
}
