/*
 * Loads reminder minute offsets for a set of calendar events from Android's CalendarContract
 * provider and groups them by event id. Ids are queried in chunks, and each chunk's rows are
 * folded into one map. A SecurityException or any other exception makes the whole call return an
 * empty map, discarding rows already read.
 */
package unnamed

import android.provider.CalendarContract
import android.util.Log

import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository

class ReminderBatchQuery(
    private val eventIds: Set<Long>,
    private val repository: AndroidCalendarProviderRepository,
) {
    suspend fun run(): Map<Long, List<Int>> {
        // Empty input returns at once, without touching the content resolver.
        if (eventIds.isEmpty()) return emptyMap()

        try {
            val result = mutableMapOf<Long, MutableList<Int>>()

            // Chunk to stay under SQLite variable limit
            val chunks = eventIds.toList().chunked(500)
            for (chunk in chunks) {
                // Builds one ? placeholder per id; for example, a chunk of 3 ids gives EVENT_ID IN
                // (?,?,?).
                val selection = "${CalendarContract.Reminders.EVENT_ID} IN (${chunk.joinToString(",") { "?" }})"
                val selectionArgs = chunk.map { it.toString() }.toTypedArray()

                // A null cursor skips only this chunk; the other chunks are still read.
                val cursor = repository.contentResolver.query(
                    CalendarContract.Reminders.CONTENT_URI,
                    arrayOf(
                        CalendarContract.Reminders.EVENT_ID,
                        CalendarContract.Reminders.MINUTES
                    ),
                    selection,
                    selectionArgs,
                    "${CalendarContract.Reminders.EVENT_ID} ASC, ${CalendarContract.Reminders.MINUTES} ASC"
                ) ?: continue

                cursor.use {
                    while (it.moveToNext()) {
                        val eid = it.getLong(0)
                        val minutes = it.getInt(1)
                        // Sorting by event id and then by minutes leaves each list in ascending
                        // order. Events without reminders get no key at all.
                        result.getOrPut(eid) { mutableListOf() }.add(minutes)
                    }
                }
            }

            return result
        } catch (e: SecurityException) {
            Log.w("CalProviderRepo", "Permission revoked during reminders batch query", e)
            return emptyMap()
        } catch (e: Exception) {
            Log.w("CalProviderRepo", "Error batch reading reminders", e)
            return emptyMap()
        }
    }
}
