/*
 * Loads one event's attendees from the calendar provider and parses each cursor row in order.
 */
package unnamed

import android.provider.CalendarContract
import android.util.Log
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository

private fun AndroidCalendarProviderRepository.readAttendees(eventId: Long): List<EventAttendee> {
    return try {
        // A null cursor from query gives an empty list, and use closes the cursor even if parsing
        // throws.
        contentResolver.query(
            CalendarContract.Attendees.CONTENT_URI,
            AndroidCalendarProviderRepository.ATTENDEE_PROJECTION,
            "event_id = ?",
            arrayOf(eventId.toString()),
            null
        )?.use { cursor ->
            val attendees = ArrayList<EventAttendee>()
            while (cursor.moveToNext()) {
                attendees.add(parseAttendee(cursor))
            }
            attendees
        } ?: emptyList()
    } catch (e: SecurityException) {
        Log.w("CalProviderRepo", "Permission denied reading attendees for event $eventId", e)
        emptyList()
    } catch (e: Exception) {
        Log.w("CalProviderRepo", "Error reading attendees for event $eventId", e)
        emptyList()
    }
}
