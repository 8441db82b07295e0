/*
 * Runs a text search over calendar instances in a day range widened by one day on each side.
 * Results are limited to visible events and can exclude events the user declined. Returns an empty
 * list when no calendar is enabled, the query is blank, or calendar permission is revoked.
 */
package unnamed

import android.content.ContentUris
import android.provider.CalendarContract
import android.util.Log

import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository

/**
 * Full-text search across instance fields via CONTENT_SEARCH_URI.
 */
suspend fun SearchInstancesContinuation(
    enabledCalendarIds: Set<Long>,
    query: String,
    startDayCode: Int,
    endDayCode: Int,
    hideDeclined: Boolean,
    repository: AndroidCalendarProviderRepository
): List<EventWithOccurrence> = if (enabledCalendarIds.isEmpty() || query.isBlank()) emptyList()
else try {
    // Widen the range by one day on each side
    val startMs = startOfDayMillis(startDayCode) - 86_400_000L
    val endMs = endOfDayMillis(endDayCode) + 86_400_000L

    // The path segments go in this order: begin millis, end millis, then the query text.
    val uri = CalendarContract.Instances.CONTENT_SEARCH_URI.buildUpon()
        .apply {
            ContentUris.appendId(this, startMs)
            ContentUris.appendId(this, endMs)
            appendPath(query)
        }
        .build()

    var selection = "${CalendarContract.Instances.VISIBLE} = 1"

    // Declined events are filtered in the provider query, before any parsing.
    if (hideDeclined) {
        selection += " AND " +
            "${CalendarContract.Instances.SELF_ATTENDEE_STATUS} != " +
            "${CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED}"
    }

    // A null cursor yields an empty list, and use closes the cursor after parsing.
    val instances = repository.contentResolver.query(
        uri,
        AndroidCalendarProviderRepository.INSTANCE_PROJECTION,
        selection,
        null,
        "${CalendarContract.Instances.BEGIN} ASC, ${CalendarContract.Instances.END} ASC"
    )?.use { repository.parseInstances(it, enabledCalendarIds) } ?: emptyList()

    repository.resolveSearchResults(
        instances
    )
} catch (e: SecurityException) {
    // Only permission errors are caught here, and any other exception propagates to the caller.
    Log.w("CalProviderRepo", "Calendar permission revoked", e)
    emptyList()
}
