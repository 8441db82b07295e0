/*
 * Reads each event's categories extended property from the Android calendar provider and maps
 * event ID to its parsed categories, skipping events whose categories parse to nothing. Any
 * exception, including a SecurityException, is logged and returns an empty map.
 */
package unnamed

import android.provider.CalendarContract
import android.util.Log
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository

fun loadEventCategoriesBatch(
    eventIds: Set<Long>,
    repository: AndroidCalendarProviderRepository
): Map<Long, Collection<String>> {
    if (eventIds.isEmpty()) {
        return emptyMap()
    }

    try {
        val result = mutableMapOf<Long, Collection<String>>()

        // Chunking keeps the IN list bounded; 1,200 IDs run as three queries of 500, 500 and 200.
        for (batchIds in eventIds.toList().chunked(500)) {
            // Build query for this batch
            val placeholders = batchIds.joinToString(",") { "?" }
            val selection =
                    "${CalendarContract.ExtendedProperties.NAME} = ? AND ${CalendarContract.ExtendedProperties.EVENT_ID} IN ($placeholders)"
            val nameArgs = listOf("categories")
            // The first argument fills the NAME placeholder, then one string per ID fills the IN
            // list, in the same order as the question marks in selection.
            val selectionArgs =
                    (nameArgs + batchIds.map { id -> id.toString() }).toTypedArray()

            val batchCursor =
                    repository.contentResolver.query(
                            CalendarContract.ExtendedProperties.CONTENT_URI,
                            arrayOf(
                                    CalendarContract.ExtendedProperties.EVENT_ID,
                                    CalendarContract.ExtendedProperties.VALUE
                            ),
                            selection,
                            selectionArgs,
                            null
                    )

            // A null cursor skips this chunk; use closes the cursor even if parsing throws.
            batchCursor?.use { cursor ->
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    val value = cursor.getString(1)
                    val categories = parseCategories(value)
                    // Events whose value parses to no categories are left out; if one event has
                    // several rows, the last non-empty row wins.
                    if (!categories.isEmpty()) {
                        result[eventId] = categories
                    }
                }
            }
        }

        return result
    } catch (securityException: SecurityException) {
        // Categories already gathered from earlier chunks are dropped, so the caller gets an empty
        // map on either kind of error.
        Log.w(
                "CalProviderRepo",
                "Permission revoked during categories batch query",
                securityException
        )
        return emptyMap()
    } catch (e: Exception) {
        Log.w(
                "CalProviderRepo",
                "Error batch reading categories",
                e
        )
        return emptyMap()
    }
}
