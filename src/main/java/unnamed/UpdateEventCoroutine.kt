/*
 * Updates a device calendar event row through the content resolver. It then optionally rewrites
 * the event's reminders, attendees and categories, and returns a Result instead of throwing. A
 * null list leaves that kind of child data untouched. If a later step throws, the row update and
 * any earlier steps stay applied. A SecurityException maps to PermissionDenied, and any other
 * exception maps to WriteFailed with its message.
 */
package unnamed

import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import android.util.Log
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.error.CalendarError
import org.zenvira.kashcal.error.CalendarErrorException

internal suspend fun AndroidCalendarProviderRepository.updateDeviceEvent(
    eventId: Long,
    title: String,
    description: String?,
    location: String?,
    startTs: Long,
    endTs: Long?,
    isAllDay: Boolean,
    rrule: String?,
    duration: String?,
    timezone: String?,
    availability: Int,
    eventColor: Int?,
    cachedAttendees: List<Attendee>?,
    reminderMinutes: List<Int>?,
    categories: List<String>?
): Result<Unit> {
    return try {
        // The flag passed to toEventContentValues is true only for an event with no rrule that
        // already has attendees.
        val exdatePreserveLegacy = rrule == null && hasAttendees(eventId)

        val values = EventUtils.toEventContentValues(
            title, description, location, startTs, endTs, isAllDay,
            rrule, duration, timezone,
            exdatePreserveLegacy,
        )
        values.put(Events.AVAILABILITY, availability)

        // A null color is written as an explicit SQL null, so any existing color on the event is
        // cleared.
        if (eventColor != null) {
            values.put(Events.EVENT_COLOR, eventColor)
        } else {
            values.putNull(Events.EVENT_COLOR)
        }

        // The attendee flag is only ever set to 1 here. A null or empty list leaves the stored
        // value as it was.
        if (!cachedAttendees.isNullOrEmpty()) {
            values.put(Events.HAS_ATTENDEE_DATA, 1)
        }

        val eventUri = ContentUris.withAppendedId(Events.CONTENT_URI, eventId)
        val updated = contentResolver.update(eventUri, values, null, null)

        // A zero row count returns EventNotFound before any reminders, attendees or categories are
        // written.
        if (updated == 0) {
            return Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.EventNotFound))
        }

        // Reminders are replaced rather than merged. An empty list deletes every reminder, and
        // each remaining minute value adds one alert reminder.
        if (reminderMinutes != null) {
            contentResolver.delete(Reminders.CONTENT_URI, "event_id = ?", arrayOf(eventId.toString()))
            for (minutes in reminderMinutes) {
                val reminderValues = ContentValues().apply {
                    put(Reminders.EVENT_ID, eventId)
                    put(Reminders.MINUTES, minutes)
                    put(Reminders.METHOD, Reminders.METHOD_ALERT)
                }
                contentResolver.insert(Reminders.CONTENT_URI, reminderValues)
            }
        }

        if (cachedAttendees != null) {
            writeAttendees(eventId, cachedAttendees)
        }

        categories?.let { tags ->
            val calendarId = findCalendarId(eventId)
            // Without a calendar id the tags are skipped with a warning, and the update still
            // returns success.
            if (calendarId != null) {
                writeCategories(eventId, calendarId, tags)
            } else {
                Log.w("CalProviderRepo", "updateEvent($eventId): no calendar id, skipping tag write")
            }
        }

        Log.d("CalProviderRepo", "Updated device event: id=$eventId")
        Result.success(Unit)
    } catch (e: SecurityException) {
        Log.w("CalProviderRepo", "Permission denied updating event", e)
        Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.PermissionDenied))
    } catch (e: Exception) {
        Log.e("CalProviderRepo", "Error updating event", e)
        Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.WriteFailed(e.message ?: "Unknown error")))
    }
}
