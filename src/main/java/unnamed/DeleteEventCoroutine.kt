/*
 * Deletes one device calendar event by id through the content resolver and reports the outcome as
 * a Result with a CalendarError instead of throwing.
 */
package unnamed

import android.content.ContentUris
import android.provider.CalendarContract.Events
import android.util.Log
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.error.CalendarError
import org.zenvira.kashcal.error.CalendarErrorException

internal suspend fun AndroidCalendarProviderRepository.deleteDeviceEvent(eventId: Long): Result<Unit> {
    return try {
        val eventUri = ContentUris.withAppendedId(Events.CONTENT_URI, eventId)
        val deleted = contentResolver.delete(eventUri, null, null)
        // A delete that matches zero rows means no event has this id, so it fails with
        // EventNotFound and nothing is logged.
        if (deleted == 0) {
            return Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.EventNotFound))
        }
        Log.d("CalProviderRepo", "Deleted device event: id=$eventId")
        Result.success(Unit)
    } catch (e: SecurityException) {
        Log.w("CalProviderRepo", "Permission denied deleting event", e)
        Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.PermissionDenied))
    } catch (e: Exception) {
        Log.e("CalProviderRepo", "Error deleting event", e)
        Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.WriteFailed(e.message ?: "Unknown error")))
    }
}
