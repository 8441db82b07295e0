/*
 * Creates an exception instance of a recurring event in the Android calendar provider and returns
 * the new event's row id. It builds the event values and links them to the master through
 * ORIGINAL_ID, the master's sync id and the original instance time. It takes the master's
 * reminders unless a list is given, and the master's attendee data. The event insert, reminder
 * inserts and attendee inserts run as one applyBatch call. A missing master, a permission error or
 * any other caught exception comes back as a failed Result rather than being thrown.
 */
package unnamed

import android.content.ContentProviderOperation
import android.content.ContentUris
import android.provider.CalendarContract
import android.util.Log
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.error.CalendarError
import org.zenvira.kashcal.error.CalendarErrorException
import org.zenvira.kashcal.util.DateTimeUtils

internal class CreateExceptionEventAction(
    private val title: String,
    private val description: String?,
    private val location: String?,
    private val startTs: Long,
    private val endTs: Long,
    private val isAllDay: Boolean,
    private val timezone: String,
    private val calendarId: Long,
    private val availability: Int,
    private val eventColor: Int?,
    private val masterEventId: Long,
    private val repository: AndroidCalendarProviderRepository,
    private val originalInstanceTime: Long,
    private val reminders: List<Int>?
) {
    /**
     * Success carries the id parsed from the inserted event's URI, and failure carries a
     * CalendarErrorException.
     */
    suspend operator fun invoke(): Result<Long> {
        return try {
            // Build event values using the helper
            val values = EventUtils.toEventContentValues(
                title,
                description,
                location,
                startTs,
                endTs,
                isAllDay,
                null,
                null,
                timezone,
                true
            ).apply {
                // Override fields specific to exception events
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.AVAILABILITY, availability)
                // A null color leaves the column out of the values instead of writing null.
                eventColor?.let { put(CalendarContract.Events.EVENT_COLOR, it) }

                // Override fields specific to exception creation
                put(CalendarContract.Events.ORIGINAL_ID, masterEventId)
                // These master lookups run before any write. A missing sync id only leaves
                // original_sync_id unset. A null all-day answer returns failure from invoke
                // itself, because apply is inline, so nothing is inserted.
                repository.getSyncId(masterEventId)?.let { put("original_sync_id", it) }

                // Exception fields - use masterEvent's allDay and normalize originalInstanceTime
                val masterIsAllDay = repository.isEventAllDay(masterEventId)
                    ?: return Result.failure(
                        CalendarErrorException(CalendarError.DeviceCalendar.EventNotFound)
                    )
                // All-day exceptions store the original instance time at UTC midnight
                val normalizedOriginalTime = if (masterIsAllDay) {
                    DateTimeUtils.normalizeToUtcMidnight(originalInstanceTime)
                } else {
                    originalInstanceTime
                }
                put(CalendarContract.Events.ORIGINAL_INSTANCE_TIME, normalizedOriginalTime)
                // ORIGINAL_ALL_DAY comes from the master, not from this exception's own isAllDay.
                put(CalendarContract.Events.ORIGINAL_ALL_DAY, if (masterIsAllDay) 1 else 0)
                put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED)
            }

            // Use provided reminders or fall back to master event's reminders
            val effectiveReminders = if (reminders != null) {
                // An empty list is still non-null, so only a null reminders argument falls back to
                // the master's reminders.
                AndroidCalendarProviderRepository.buildReminders(reminders)
            } else {
                repository.getEventReminders(masterEventId)
            }

            // Fetch attendee/organizer data from master event for consistent attendee lists
            val attendeeData = repository.getAttendeeData(masterEventId, calendarId, null)

            // Add organizer email
            attendeeData.organizer?.let { values.put(CalendarContract.Events.ORGANIZER, it) }
            // HAS_ATTENDEE_DATA is written every time, while ORGANIZER is set only when the master
            // has one.
            values.put(CalendarContract.Events.HAS_ATTENDEE_DATA, attendeeData.hasAttendeeData)

            // The event insert must stay first in this list because the new id is read from
            // results[0].
            val operations = mutableListOf<ContentProviderOperation>()

            // Insert event
            operations.add(
                ContentProviderOperation.newInsert(CalendarContract.Events.CONTENT_URI)
                    .withValues(values)
                    .build()
            )

            // Insert reminders
            operations.addAll(AndroidCalendarProviderRepository.buildReminderOperations(effectiveReminders))

            // Insert attendees and organizer
            operations.addAll(AndroidCalendarProviderRepository.buildAttendeeOperations(attendeeData))

            // Execute batch
            val results = repository.contentResolver.applyBatch(CalendarContract.AUTHORITY, ArrayList(operations))

            // parseId reads the trailing numeric segment of the inserted event's URI.
            val exceptionId = ContentUris.parseId(results[0].uri)

            Log.d("CalProviderRepo", "Created exception event: id=$exceptionId, masterId=$masterEventId, origTime=$originalInstanceTime")
            Result.success(exceptionId)
        } catch (e: SecurityException) {
            // A missing calendar permission is reported as PermissionDenied rather than as a
            // generic write failure.
            Log.w("CalProviderRepo", "Permission denied creating exception", e)
            Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.PermissionDenied))
        } catch (e: Exception) {
            Log.e("CalProviderRepo", "Error creating exception", e)
            // Other failures become WriteFailed with the exception message, or with a fixed text
            // when the message is null.
            Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.WriteFailed(e.message ?: "Unknown error")))
        }
    }
}
