/*
 * Queries Calendar Provider instances over a padded day range through the repository's content
 * resolver, then passes the parsed rows to the repository's processing step. The only error it
 * catches is a lost calendar permission.
 */
package unnamed

import android.content.ContentUris
import android.provider.CalendarContract
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository

/**
 * Queries the Calendar Provider instances of the enabled calendars between two day codes.
 * A revoked calendar permission yields an empty list.
 */
internal class CalendarInstancesContinuation(

    private val enabledCalendarIds: Set<Long>,
    private val startDayCode: Int,
    private val endDayCode: Int,
    private val hideDeclined: Boolean,
    private val repository: AndroidCalendarProviderRepository
) : suspend (CoroutineScope) -> List<*> {
    override suspend operator fun invoke(scope: CoroutineScope): List<*> {
        // With no enabled calendars, no query runs at all.
        if (enabledCalendarIds.isEmpty()) return emptyList<Any>()
        return try {
            // Convert to millis with 1-day buffer
            val startMillis = startOfDayMillis(startDayCode) - 86400000L
            val endMillis = endOfDayMillis(endDayCode) + 86400000L
            // The begin and end millis are appended as two path segments, begin first. Each side
            // is padded by 86400000 ms, which is one day.
            val uri = ContentUris.appendId(
                ContentUris.appendId(CalendarContract.Instances.CONTENT_URI.buildUpon(), startMillis),
                endMillis
            ).build()
            // When hideDeclined is set, rows the user declined are dropped in the query itself.
            val selection = if (hideDeclined) {
                "visible = 1 AND selfAttendeeStatus != ${CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED}"
            } else {
                "visible = 1"
            }
            val parsed = repository.contentResolver.query(
                uri,
                AndroidCalendarProviderRepository.projection,
                selection,
                null,
                "begin ASC, end ASC"
            )?.use { cursor ->
                repository.parseInstances(cursor, enabledCalendarIds)
            }

            // A null cursor gives null here, which is passed on as an empty list.
            repository.processInstances(parsed ?: emptyList())
        } catch (se: SecurityException) {
            // Only SecurityException is caught, and the result is then an empty list.
            Log.w("CalProviderRepo", "Calendar permission revoked", se)
            emptyList<Any>()
        }
    }
}
