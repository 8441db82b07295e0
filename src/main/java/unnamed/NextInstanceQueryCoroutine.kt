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
            arrayOf(CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.BEGIN, CalendarContract.Instances.END),
            "${CalendarContract.Instances.EVENT_ID} = ?",
            arrayOf(eventId.toString()),
            "${CalendarContract.Instances.BEGIN} ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows are sorted by BEGIN ascending, so the first row not yet ended at afterMs is the
                // next instance (one under way counts); index 1 is BEGIN and 2 is END in the projection.
                if (cursor.getLong(2) > afterMs) return cursor.getLong(1)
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
