package unnamed

import android.content.ContentUris
import android.provider.CalendarContract
import android.util.Log
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository

/**
 * Query CalendarContract.Instances to find the next occurrence after [afterMs].
 * Returns the begin timestamp in epoch millis, or null if no instance exists in the queried range.
 * Handles exceptions internally (returns null on failure).
 */
private fun AndroidCalendarProviderRepository.queryNextInstanceBegin(eventId: Long, afterMs: Long): Long? {
    try {
        val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
        // Instances needs a begin and end in the URI; the window runs from one day before afterMs
        // to ten 365-day years after.
        ContentUris.appendId(builder, afterMs - 24L * 60 * 60 * 1000)  // 1 day before
        ContentUris.appendId(builder, afterMs + 10L * 365 * 24 * 60 * 60 * 1000)  // 10 years after
        contentResolver.query(
            builder.build(),
            arrayOf(CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.BEGIN),
            "${CalendarContract.Instances.EVENT_ID} = ?",
            arrayOf(eventId.toString()),
            "${CalendarContract.Instances.BEGIN} ASC"
        )?.use { cursor ->
            while (cursor.moveToFirst()) {
                // Rows are sorted by BEGIN ascending, so the first row is the earliest instance in
                // the window; index 1 is BEGIN in the projection.
                return cursor.getLong(1)
            }
        }
    } catch (e: SecurityException) {
        // Permission denial is logged as a warning, other failures as errors; both return null.
        Log.w("CalProviderRepo",
            "Permission denied reading next occurrence for event $eventId",
            e)
    } catch (e: Exception) {
        Log.e("CalProviderRepo",
            "Error reading next occurrence for event $eventId",
            e)
    }
    return null
}
