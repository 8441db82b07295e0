/*
 * Creates an imported event in a device calendar with one provider batch: the event insert, then
 * reminder inserts, then one insert per attendee with an email. Attendee rows get their event id
 * by back-reference to the first operation's result, so the event insert must stay at index 0. The
 * new id is read from that first result's URI. A SecurityException becomes a PermissionDenied
 * failure and any other exception becomes a WriteFailed failure.
 */
package unnamed

import android.content.ContentProviderOperation
import android.content.ContentUris
import android.provider.CalendarContract
import android.util.Log
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.error.CalendarError
import org.zenvira.kashcal.error.CalendarErrorException

suspend fun AndroidCalendarProviderRepository.insertImportedEventContinuation(
    title: String,
    description: String?,
    location: String?,
    startTs: Long,
    endTs: Long?,
    isAllDay: Boolean,
    rrule: String?,
    duration: String?,
    timezone: String?,
    calendarId: Long,
    uid: String?,
    organizer: String?,
    status: Int,
    reminders: List<Int>,
    attendees: List<DeviceAttendee>
): Result<Long> {
    return try {
        // UID_2445 is put explicitly below from uid, which may be null.
        val values = EventUtils.toEventContentValues(
            title = title,
            description = description,
            location = location,
            startTs = startTs,
            endTs = endTs,
            isAllDay = isAllDay,
            rrule = rrule,
            duration = duration,
            timezone = timezone,
            includeUid = false
        ).apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.UID_2445, uid)
            put(CalendarContract.Events.ORGANIZER, organizer)
            put(CalendarContract.Events.STATUS, status)
            // Set to 1 even when no attendee row ends up in the batch.
            put(CalendarContract.Events.HAS_ATTENDEE_DATA, 1)
        }

        // Batch: INSERT event + INSERT reminders + INSERT attendees (with back-references)
        val operations = arrayListOf(
            ContentProviderOperation.newInsert(CalendarContract.Events.CONTENT_URI)
                .withValues(values)
                .build()
        )

        // Add reminders
        operations += AndroidCalendarProviderRepository.reminderOperations(
            AndroidCalendarProviderRepository.reminderValues(reminders)
        )

        // INSERT attendees with back-reference to event
        for (attendee in attendees) {
            // Attendees with a null, empty or whitespace-only email get no row; for three
            // attendees with one blank email, two attendee inserts are added.
            if (!attendee.email.isNullOrBlank()) {
                operations += ContentProviderOperation.newInsert(CalendarContract.Attendees.CONTENT_URI)
                    .withValueBackReference(CalendarContract.Attendees.EVENT_ID, 0)
                    .withValues(EventUtils.attendeeResponseToContentValues(attendee))
                    .build()
            }
        }

        val results = contentProvider.applyBatch(CalendarContract.AUTHORITY, operations)
        // results[0] belongs to the event insert, and its URI's last segment is the row id, so a
        // URI ending in 42 gives 42; a null URI throws and is reported as WriteFailed.
        val eventId = ContentUris.parseId(results[0].uri!!)
        Log.d("CalProviderRepo", "Created imported invitation: id=$eventId")
        Result.success(eventId)
    } catch (e: SecurityException) {
        Log.w("CalProviderRepo", "Permission denied creating invitation", e)
        Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.PermissionDenied))
    } catch (e: Exception) {
        Log.e("CalProviderRepo", "Error creating invitation", e)
        // A null exception message is reported as "Unknown error".
        Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.WriteFailed(e.message ?: "Unknown error")))
    }
}
