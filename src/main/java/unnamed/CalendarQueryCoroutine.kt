/*
 * Queries the calendars table through the repository's content resolver and converts each row with
 * the repository's fromCursor, returning a list in every outcome.
 */
package unnamed

import android.provider.CalendarContract
import android.util.Log

import java.util.ArrayList

import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository

internal
fun calendarQueryCoroutine(
    repository: AndroidCalendarProviderRepository)
: Any?
{
    val contentResolver = repository.contentResolver
    return try {
        // use closes the cursor once the loop ends, even if fromCursor throws, and a null cursor
        // falls through to the empty list.
        contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            AndroidCalendarProviderRepository.calendarProjection,
            null,
            null,
            null)?.use { val repo = repository
            ArrayList<Any?>().apply {
                while (it.moveToNext()) {
                    add(repo.fromCursor(it)) } } }
        ?: emptyList<Any?>()
    }catch (e: SecurityException){
        Log.w("CalProviderRepo","Calendar permission revoked", e)
        emptyList<Any?>()
    }
}
