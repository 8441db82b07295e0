/*
 * Sets the STATUS column of one calendar provider event, addressed by its id appended to the
 * events URI, and returns the outcome as a Result. Zero updated rows means no row matched that id
 * and yields EventNotFound. A SecurityException yields PermissionDenied, and any other exception
 * yields WriteFailed with its message, or fixed text when the message is null.
 */
package unnamed

import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import android.util.Log
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.error.CalendarError
import org.zenvira.kashcal.error.CalendarErrorException

class UpdateEventStatusCoroutine(
    private val repository: AndroidCalendarProviderRepository,
    private val eventId: Long,
    private val status: Int,
) {
    suspend operator fun invoke(): Result<Unit> =
        try {
            val values = ContentValues().apply { put(CalendarContract.Events.STATUS, status) }
            val updated = repository.contentResolver.update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), values, null, null)
            if (updated == 0) Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.EventNotFound))
            else Result.success(Unit)
        } catch (e: SecurityException) {
            Log.w("CalProviderRepo", "Permission denied setting event status", e)
            Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.PermissionDenied))
        } catch (e: Exception) {
            Log.e("CalProviderRepo", "Error setting event status", e)
            Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.WriteFailed(e.message ?: "Unknown error")))
        }
}
