package unnamed

import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import android.util.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.error.CalendarError
import org.zenvira.kashcal.error.CalendarErrorException
import org.zenvira.kashcal.util.DateTimeUtils

/**
 * Cancel a specific occurrence of a recurring event by:
 * 1. If exception already exists: update its status to STATUS_CANCELED
 * 2. If no exception exists: INSERT a new exception with STATUS_CANCELED
 *
 * @param masterEventId The master recurring event's ID
 * @param isAllDay Whether the master event is all-day (used as fallback if the provider has no value)
 * @param originalInstanceTime The DTSTART of the occurrence being deleted
 * @return success, or a failure wrapping a CalendarErrorException
 */
suspend fun CancelOccurrenceCoroutine(
    repository: AndroidCalendarProviderRepository,
    masterEventId: Long,
    isAllDay: Boolean,
    originalInstanceTime: Long
): Result<Unit> = withContext(Dispatchers.IO) {
    // Every failure, including a missing master, is returned as a Result.failure rather than
    // thrown to the caller.
    try {
        // Prefer the master's all-day flag stored in the provider over the passed isAllDay
        val actualAllDay = repository.findMasterAllDay(masterEventId) ?: isAllDay
        // All-day occurrences are keyed at UTC midnight, while timed occurrences keep their exact
        // start time.
        val normalizedTime = if (actualAllDay) {
            DateTimeUtils.normalizeToUtcMidnight(originalInstanceTime)
        } else {
            originalInstanceTime
        }

        // Check if exception already exists
        val existingException = repository.findExceptionId(
            masterEventId,
            originalInstanceTime,
            actualAllDay,
            true
        )

        if (existingException != null) {
            // Exception exists: update status to CANCELED
            val values = ContentValues().apply {
                put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CANCELED)
            }

            val exceptionUri = ContentUris.withAppendedId(
                CalendarContract.Events.CONTENT_URI, existingException
            )
            repository.contentResolver.update(exceptionUri, values, null, null)
            Log.d("CalProviderRepo", "Updated exception $existingException to STATUS_CANCELED")
        } else {
            // No exception exists: INSERT a new exception with STATUS_CANCELED
            // First, fetch master event to copy properties
            val masterEvent = repository.loadEvent(masterEventId)
            // Without the master there is nothing to copy from, so nothing is inserted and
            // EventNotFound is returned.
            if (masterEvent == null) {
                return@withContext Result.failure(
                    CalendarErrorException(
                        CalendarError.DeviceCalendar.EventNotFound
                    )
                )
            }

            // Calculate instance times
            val effectiveDurationMs = parseDurationMillis(masterEvent.duration, actualAllDay)
            // The new exception starts at the occurrence time and lasts as long as the master. For
            // example, if the parsed duration is 3,600,000 ms, the end is the start plus one hour.
            val instanceStart = normalizedTime
            val instanceEnd = instanceStart + effectiveDurationMs

            // INSERT exception event that is already canceled
            val values = ContentValues().apply {
                // Event identification
                put(CalendarContract.Events.CALENDAR_ID, masterEvent.calendarId)
                put(CalendarContract.Events.TITLE, masterEvent.title)

                // Instance times (how this exception appears in UI)
                put(CalendarContract.Events.DTSTART, instanceStart)
                put(CalendarContract.Events.DTEND, instanceEnd)
                put(CalendarContract.Events.ALL_DAY, if (actualAllDay) 1 else 0)
                // All-day starts are UTC midnight, so the timezone must be UTC to match them.
                // Timed events keep the master's zone.
                put(CalendarContract.Events.EVENT_TIMEZONE, if (actualAllDay) "UTC" else masterEvent.timezone)

                // Exception fields
                put(CalendarContract.Events.ORIGINAL_ID, masterEventId)
                // This value ties the exception to the occurrence it replaces, so it must equal
                // the start written to DTSTART.
                put(CalendarContract.Events.ORIGINAL_INSTANCE_TIME, instanceStart)
                put(CalendarContract.Events.ORIGINAL_ALL_DAY, if (actualAllDay) 1 else 0)

                // Mark the exception as canceled
                put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CANCELED)

                // Clear recurrence rules (exception event is a single instance)
                putNull(CalendarContract.Events.RRULE)
                putNull(CalendarContract.Events.RDATE)
                putNull(CalendarContract.Events.EXDATE)
                putNull(CalendarContract.Events.EXRULE)

                // Copy original_sync_id from master when present
                val masterOriginalSyncId = repository.getOriginalSyncId(masterEventId)
                // ORIGINAL_SYNC_ID is written only when the master has one. Otherwise the column
                // is left unset.
                if (masterOriginalSyncId != null) {
                    put(CalendarContract.Events.ORIGINAL_SYNC_ID, masterOriginalSyncId)
                }
            }

            val insertUri = repository.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            // A null URI means the provider did not create the row, and this is reported as
            // WriteFailed.
            if (insertUri == null) {
                return@withContext Result.failure(
                    CalendarErrorException(
                        CalendarError.DeviceCalendar.WriteFailed("Failed to insert canceled exception")
                    )
                )
            }
            Log.d("CalProviderRepo", "Inserted STATUS_CANCELED exception for master $masterEventId, origTime=$normalizedTime, uri=$insertUri")
        }

        Result.success(Unit)
    } catch (e: SecurityException) {
        // This handler must stay ahead of the generic Exception catch, so a missing calendar
        // permission maps to PermissionDenied instead of WriteFailed.
        Log.w("CalProviderRepo", "Permission denied deleting occurrence", e)
        Result.failure(
            CalendarErrorException(
                CalendarError.DeviceCalendar.PermissionDenied
            )
        )
    } catch (e: Exception) {
        Log.e("CalProviderRepo", "Error deleting occurrence", e)
        Result.failure(
            CalendarErrorException(
                CalendarError.DeviceCalendar.WriteFailed(e.message ?: "Unknown error")
            )
        )
    }
}
