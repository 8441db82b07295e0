/*
 * Reports whether an event with the given id exists in the device calendar provider and is not
 * marked deleted; any failure yields false rather than an exception.
 */
package unnamed

import android.provider.CalendarContract
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository

/**
 * Internal coroutine for checking event active state.
 *
 * @param repository AndroidCalendarProviderRepository instance
 * @param eventId Event ID to check
 */
internal class EventActiveCheck(
    private val repository: AndroidCalendarProviderRepository,
    private val eventId: Long,
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean =
        try {
            val cursor =
                repository.contentResolver.query(
                    CalendarContract.Events.CONTENT_URI,
                    arrayOf(CalendarContract.Events._ID),
                    "${CalendarContract.Events._ID} = ? AND ${CalendarContract.Events.DELETED} = 0",
                    arrayOf(eventId.toString()),
                    null,
                )

            // A null cursor or an empty result gives false, and use closes the cursor in either
            // case.
            cursor?.use { it.moveToFirst() } ?: false
        } catch (e: SecurityException) {
            // Missing calendar permission is logged only as a warning and also reads as inactive.
            Log.w("CalProviderRepo", "Permission denied checking event active state", e)
            false
        } catch (e: Exception) {
            Log.e("CalProviderRepo", "Error checking event active state", e)
            false
        }
}
