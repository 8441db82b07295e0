package unnamed

import android.content.ContentProviderOperation
import android.content.ContentUris
import android.provider.CalendarContract
import android.util.Log
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.error.CalendarError
import org.zenvira.kashcal.error.CalendarErrorException
import org.zenvira.kashcal.util.DateTimeUtils
import org.zenvira.kashcal.util.RruleUtils

/**
 * Splits a recurring device calendar event at [fromTimeMs]. The master keeps the occurrences
 * before the split point and a new event with the continuation RRULE takes the rest.
 * When the split makes no sense, the whole series is updated instead.
 *
 * @param masterEventId Master event's device ID
 * @param fromTimeMs Start from this time (inclusive) for the new event
 * @param startTs Start timestamp for the new event
 * @param endTs End timestamp for the new event
 * @param isAllDay All-day status for the new event
 * @param rrule RRULE for the new event
 * @param duration Duration for the new event
 * @return Result with the new event's device ID, or the master's ID when the series was updated as a whole
 */
suspend fun AndroidCalendarProviderRepository.splitRecurringEventContinuation(
    masterEventId: Long,
    fromTimeMs: Long,
    title: String?,
    description: String?,
    location: String?,
    startTs: Long,
    endTs: Long?,
    isAllDay: Boolean,
    rrule: String?,
    duration: String?,
    timezone: String?,
    reminderMinutes: List<Int>?,
    availability: Int,
    eventColor: Int?,
    categories: List<String>?,
    calendarId: Long
): Result<Long> {
    // Any exception below, SecurityException included, becomes a failed Result, so callers never
    // see a throw.
    return try {
        val masterEvent = findEvent(masterEventId)
            ?: return Result.failure(
                CalendarErrorException(
                    CalendarError.DeviceCalendar.EventNotFound
                )
            )

        // Safety guard: if the split point falls before (or at) the master's start,
        // splitting makes no sense. Update the whole series instead.
        if (fromTimeMs <= masterEvent.startTs) {
            // Returns the master's ID, not a new one, because no second event is created on this
            // path.
            return updateEvent(
                masterEventId, title, description, location, startTs, endTs, isAllDay,
                rrule, duration, timezone, reminderMinutes, availability, eventColor, categories = categories
            ).map { masterEventId }
        }

        val masterRrule = masterEvent.rrule
            ?: return Result.failure(
                CalendarErrorException(
                    CalendarError.DeviceCalendar.WriteFailed("Recurring event has no RRULE")
                )
            )

        // Count occurrences before the split so COUNT can be decremented.
        // Only needed when the master RRULE uses COUNT.
        val countBefore = if (RruleUtils.hasCount(masterRrule)) {
            // Counts occurrences strictly before the split point; the occurrence at fromTimeMs
            // goes to the new event. A null count fails the call rather than guessing a COUNT.
            countOccurrences(
                masterEventId,
                masterEvent.startTs,
                fromTimeMs - 1
            )
                ?: return Result.failure(
                    CalendarErrorException(
                        CalendarError.DeviceCalendar.WriteFailed("Couldn't count the occurrences before the split")
                    )
                )
        } else {
            // Without COUNT there is nothing to decrement, so zero is passed on.
            0
        }

        // A degenerate COUNT split leaves nothing to split; update the whole series instead.
        val degenerate = RruleUtils.isDegenerateCountSplit(masterRrule, countBefore)

        if (degenerate) {
            // Same fallback as the early guard, so the caller again gets the master's ID.
            return updateEvent(
                masterEventId, title, description, location, startTs, endTs, isAllDay,
                rrule, duration, timezone, reminderMinutes, availability, eventColor, categories = categories
            ).map { masterEventId }
        }

        // Split the RRULE: the master keeps the occurrences up to fromTimeMs - 1,
        // the new event gets the continuation rule.
        val split = RruleUtils.splitRruleAtTime(
            masterRrule, rrule, fromTimeMs - 1, countBefore, masterEvent.isAllDay
        )
        // The master is truncated to end at fromTimeMs - 1, so the split occurrence never appears
        // in both events.
        val beforeRule = split.first
        val continuationRrule = split.second

        val newEventCv = EventUtils.toEventContentValues(
            title, description, location, startTs, endTs, isAllDay,
            continuationRrule, duration, timezone, isExdate = false,
        ).apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.AVAILABILITY, availability)
            // Written as a raw column name and only when a color was given, so a null leaves the
            // provider's default.
            eventColor?.let { put("eventColor", it) }
        }

        // Build reminders: use passed-in values if available, otherwise copy from master
        val finalReminders = if (reminderMinutes != null) {
            remindersFromMinutes(reminderMinutes)
        } else {
            queryReminders(masterEventId)
        }

        // Organizer and attendee data for the new event
        val cleaned = collectAttendeeData(masterEventId, calendarId, categories)
        cleaned.organizer?.let { newEventCv.put(CalendarContract.Events.ORGANIZER, it) }
        newEventCv.put("hasAttendeeData", cleaned.hasAttendeeData)

        // Single batch: insert the new event with its reminders and attendees,
        // then update the master with the "before" rule.
        val split2 = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, masterEventId)
        // A null here means the master row could not be read again after it was found above.
        val oldEventCv = truncatedMasterValues(masterEventId, beforeRule)
            ?: return Result.failure(
                CalendarErrorException(
                    CalendarError.DeviceCalendar.EventNotFound
                )
            )

        // The insert must stay first: the new event's ID is read from ops[0] after the batch runs.
        val batch = arrayListOf<ContentProviderOperation>()
        batch.add(
            ContentProviderOperation.newInsert(CalendarContract.Events.CONTENT_URI)
                .withValues(newEventCv)
                .build()
        )
        batch.addAll(reminderInsertOps(finalReminders))
        batch.addAll(attendeeInsertOps(cleaned))
        // The master update comes last, after the new event and its reminders and attendees.
        batch.add(
            ContentProviderOperation.newUpdate(split2)
                .withValues(oldEventCv)
                .build()
        )

        val ops = contentResolver.applyBatch(CalendarContract.AUTHORITY, batch)
        // A null URI means the insert produced no row ID, so the split is reported as failed.
        val newAfterId = ops[0].uri?.let { ContentUris.parseId(it) }
            ?: return Result.failure(
                CalendarErrorException(
                    CalendarError.DeviceCalendar.WriteFailed("INSERT did not return a URI")
                )
            )

        // Delete the master's exception events at or after the split point.

        // Use UTC-normalized split point for all-day events
        val exceptionSplitMs = if (masterEvent.isAllDay) {
            // All-day exception instance times are kept at UTC midnight, so a local split time
            // could miss the split day's exception.
            DateTimeUtils.normalizeToUtcMidnight(fromTimeMs)
        } else {
            fromTimeMs
        }

        // This cleanup runs after the batch has been applied, so a failure here is only logged and
        // the new ID is still returned.
        try {
            // Query all exception events for this master event
            val exceptionCursor = contentResolver.query(
                CalendarContract.Events.CONTENT_URI,
                arrayOf(CalendarContract.Events._ID),
                "${CalendarContract.Events.ORIGINAL_ID} = ? AND ${CalendarContract.Events.ORIGINAL_INSTANCE_TIME} >= ?",
                arrayOf(masterEventId.toString(), exceptionSplitMs.toString()),
                null
            )

            exceptionCursor?.use { cursor ->
                while (cursor.moveToNext()) {
                    val exceptionEventId = cursor.getLong(0)
                    val exceptionUri = ContentUris.withAppendedId(
                        CalendarContract.Events.CONTENT_URI,
                        exceptionEventId
                    )
                    // Deletes one exception per call, so a failure partway leaves the earlier
                    // deletions in place.
                    contentResolver.delete(exceptionUri, null, null)
                }
            }
        } catch (e: Exception) {
            Log.w("CalProviderRepo", "Failed to clean up orphaned exceptions for master $masterEventId", e)
            // Don't fail the whole operation if cleanup fails
        }

        Log.d("CalProviderRepo", "Split device event: master=$masterEventId, newId=$newAfterId, fromTimeMs=$fromTimeMs")
        Result.success(newAfterId)
    } catch (e: SecurityException) {
        Log.w("CalProviderRepo", "Permission denied splitting recurring event", e)
        // Reported apart from other failures because it means calendar permission is missing.
        Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.PermissionDenied))
    } catch (e: Exception) {
        Log.e("CalProviderRepo", "Error splitting recurring event", e)
        Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.WriteFailed(e.message ?: "Unknown error")))
    }
}
