/*
 * Reads attendees for many events from the calendar provider, grouping parsed rows into a map
 * keyed by event id.
 */
package unnamed

import android.provider.CalendarContract
import android.util.Log
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.domain.model.EventAttendee

suspend fun AndroidCalendarProviderRepository.getAttendeesForEvents(
    eventIds: Collection<Long>,
): Map<Long, MutableList<EventAttendee>> {
        val result = mutableMapOf<Long, MutableList<EventAttendee>>()

        // Any failure is logged rather than thrown; batches already read stay in the map, so it
        // can be partial.
        try {
            // Query in batches of 500 ids, one placeholder per id
            eventIds.toList().chunked(500).forEach { batch ->
                contentResolver.query(
                    CalendarContract.Attendees.CONTENT_URI,
                    AndroidCalendarProviderRepository.ATTENDEE_PROJECTION + "event_id",
                    "event_id IN (${batch.joinToString(",") { "?" }})",
                    batch.map { it.toString() }.toTypedArray(),
                    null
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // Rows are grouped by the id at index 5; an event without attendee rows
                        // gets no key.
                        val eventId = cursor.getLong(5)
                        result.getOrPut(eventId) { mutableListOf() }.add(parseAttendee(cursor))
                    }
                }
            }
        } catch (e: SecurityException) {
            Log.w("CalProviderRepo", "Permission denied reading attendees for ${eventIds.size} events", e)
        } catch (e: Exception) {
            Log.w("CalProviderRepo", "Error reading attendees for ${eventIds.size} events", e)
        }

        // Empty input runs no query and returns an empty map; 1200 ids would run batches of 500,
        // 500 and 200.
        return result
    }
