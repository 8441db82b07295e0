/*
 * Inserts one new event into the Android calendar provider as a single batch, along with its
 * reminders and attendees, then saves categories against the new event id. The event insert is
 * always the first operation, so the attendee inserts can point their event id back at result 0.
 * Failures come back as a Result instead of being thrown: a SecurityException becomes
 * PermissionDenied, and any other exception becomes WriteFailed carrying its message.
 */
package unnamed

import android.content.ContentUris
import android.provider.CalendarContract
import android.util.Log
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.error.CalendarError
import org.zenvira.kashcal.error.CalendarErrorException

class CreateDeviceEventCoroutine(
    private val attendees: List<DeviceAttendee>?,
    private val title: String,
    private val description: String?,
    private val location: String?,
    private val startTs: Long,
    private val endTs: Long?,
    private val isAllDay: Boolean,
    private val rrule: String?,
    private val duration: String?,
    private val timezone: String?,
    private val calendarId: Long,
    private val uid: String?,
    private val availability: Int,
    private val eventColor: Int?,
    private val repository: AndroidCalendarProviderRepository,
    private val reminders: List<Int>,
    private val categories: List<String>?,
) {
    suspend operator fun invoke(): Result<Long> = try {
        // A null attendee list is treated as empty, so no attendee rows are written and
        // HAS_ATTENDEE_DATA is not set.
        val attendees = attendees ?: emptyList()
        val values = CalendarValuesMapper.eventValues(title, description, location, startTs, endTs, isAllDay, rrule, duration, timezone, false)
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId)
        if (uid != null) values.put(CalendarContract.Events.UID_2445, uid)
        values.put(CalendarContract.Events.AVAILABILITY, availability)
        eventColor?.let { values.put(CalendarContract.Events.EVENT_COLOR, it) }
        if (attendees.isNotEmpty()) values.put(CalendarContract.Events.HAS_ATTENDEE_DATA, 1)

        val ops = ArrayList<android.content.ContentProviderOperation>()
        ops.add(android.content.ContentProviderOperation.newInsert(CalendarContract.Events.CONTENT_URI)
            .withValues(values).build())
        ops.addAll(AndroidCalendarProviderRepository.reminderInsertOps(AndroidCalendarProviderRepository.reminderValues(reminders)))
        if (attendees.isNotEmpty()) {
            val ownerEmail = repository.calendarOwnerEmail(calendarId)
            // Adds an owner attendee row only when the mapper says it is needed, given no existing
            // attendees, the new ones and the calendar owner's email.
            if (CalendarValuesMapper.needsOwnerAttendee(emptyList(), attendees, ownerEmail)) {
                // Back reference 0 fills EVENT_ID from the id in the URI of the first result, so
                // the event insert must stay first in ops.
                ops.add(android.content.ContentProviderOperation.newInsert(CalendarContract.Attendees.CONTENT_URI)
                    .withValueBackReference(CalendarContract.Attendees.EVENT_ID, 0)
                    .withValues(CalendarValuesMapper.ownerAttendeeValues(ownerEmail.trim())).build())
            }
            for (a in CalendarValuesMapper.filterAttendees(ownerEmail, attendees)) {
                // Attendees with a null or blank email are skipped, even if the filter kept them.
                if (!a.email.isNullOrBlank()) {
                    ops.add(android.content.ContentProviderOperation.newInsert(CalendarContract.Attendees.CONTENT_URI)
                        .withValueBackReference(CalendarContract.Attendees.EVENT_ID, 0)
                        .withValues(CalendarValuesMapper.attendeeValues(a)).build())
                }
            }
        }

        // All operations are applied in one call, and a failing batch throws into the catch blocks
        // below.
        val results = repository.contentResolver.applyBatch(CalendarContract.AUTHORITY, ops)
        // Result 0 is the event insert, and parseId takes the trailing number of its URI, so a URI
        // ending in /42 gives event id 42.
        val eventUri = results[0].uri!!
        val eventId = ContentUris.parseId(eventUri)
        // Categories are written after the batch, once the event id exists, and are skipped when
        // null.
        categories?.let { repository.saveCategories(eventId, calendarId, it) }

        // Only the first 20 characters of the title are logged.
        Log.d("CalProviderRepo", "Created device event: id=$eventId, title=${title.take(20)}...")
        Result.success(eventId)
    } catch (e: SecurityException) {
        Log.w("CalProviderRepo", "Permission denied creating event", e)
        Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.PermissionDenied))
    } catch (e: Exception) {
        Log.e("CalProviderRepo", "Error creating event", e)
        Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.WriteFailed(e.message ?: "Unknown error")))
    }
}
