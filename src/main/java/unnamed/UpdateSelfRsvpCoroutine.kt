/*
 * Writes a new attendee status to one Attendees row through the calendar provider on the IO
 * dispatcher and returns the outcome as a Result. Zero updated rows becomes EventNotFound, a
 * SecurityException becomes PermissionDenied, and any other exception becomes WriteFailed with its
 * message. eventId appears only in log text.
 */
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

/**
 * Update the user's RSVP status for a specific attendee.
 *
 * @param attendeeId The attendee record's ID (from Attendees._ID)
 * @param eventId The event ID (for logging)
 * @param status Attendee status constant (ATTENDEE_STATUS_ACCEPTED, etc.)
 */
private suspend fun UpdateSelfRsvpCoroutine(
    repository: AndroidCalendarProviderRepository,
    attendeeId: Long,
    eventId: Long,
    status: Int
): Result<Unit> = withContext(Dispatchers.IO) {
    try {
        // Only ATTENDEE_STATUS is written, so the row's other columns keep their current values.
        val values = ContentValues().apply {
            put(CalendarContract.Attendees.ATTENDEE_STATUS, status)
        }
        val attendeeUri = ContentUris.withAppendedId(CalendarContract.Attendees.CONTENT_URI, attendeeId)
        val rows = repository.contentResolver.update(attendeeUri, values, null, null)
        // Zero rows means no attendee row matched attendeeId, so this is reported as a failure,
        // not a success.
        if (rows == 0) {
            return@withContext Result.failure(
                CalendarErrorException(
                    CalendarError.DeviceCalendar.EventNotFound
                )
            )
        }
        Log.d("CalProviderRepo", "Updated self RSVP: event=$eventId, attendee=$attendeeId, status=$status")
        Result.success(Unit)
    } catch (e: SecurityException) {
        // This branch comes before the general Exception branch, so a permission failure maps to
        // PermissionDenied rather than WriteFailed.
        Log.w("CalProviderRepo", "Permission denied updating self RSVP for event $eventId", e)
        Result.failure(
            CalendarErrorException(
                CalendarError.DeviceCalendar.PermissionDenied
            )
        )
    } catch (e: Exception) {
        Log.e("CalProviderRepo", "Error updating self RSVP for event $eventId", e)
        Result.failure(
            CalendarErrorException(
                CalendarError.DeviceCalendar.WriteFailed(e.message ?: "Unknown error")
            )
        )
    }
}
