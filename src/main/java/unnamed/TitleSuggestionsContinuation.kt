package unnamed

import android.provider.CalendarContract
import android.util.Log
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.TitleSuggestion

/**
 * Searches event titles from the Android Calendar Provider for title suggestions.
 * Returns distinct titles matching the prefix, from visible calendars.
 * Non-recurring events are only searched in the date range [sinceMs, untilMs].
 * Only returns titles that appear at least [minFreq] times, and at most [limit] of them.
 */
suspend fun AndroidCalendarProviderRepository.titleSuggestionsContinuation(
    visibleCalendarIds: Set<Long>,
    prefix: String,
    sinceMs: Long,
    untilMs: Long,
    limit: Int,
    minFreq: Int
): List<TitleSuggestion> {
    // With no visible calendars or a blank prefix, an empty list is returned without querying.
    if (visibleCalendarIds.isEmpty() || prefix.isBlank()) return emptyList()

    try {
        // The ids are Long values, so the joined text holds only numbers, minus signs and commas.
        val calendarIdsString = visibleCalendarIds.joinToString(",")
        // Match title prefix only - no phrase-level matching.
        val titlePattern = "${prefix.trim()}%"

        // Recurring events match at any date; others only when dtstart lies inclusively within the
        // range. Rows with an original_id are excluded.
        val selection = """
                title LIKE ? COLLATE NOCASE
                AND calendar_id IN ($calendarIdsString)
                AND deleted = 0
                AND title IS NOT NULL
                AND LENGTH(TRIM(title)) > 0
                AND original_id IS NULL
                AND (
                    (rrule IS NOT NULL AND rrule != '')
                    OR (dtstart >= ? AND dtstart <= ?)
                )
            """.trimIndent()

        // Order must match the placeholders: title pattern, then sinceMs, then untilMs.
        val selectionArgs = arrayOf(titlePattern, sinceMs.toString(), untilMs.toString())
        val projection = arrayOf(CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART)

        val titleTimePairs = contentResolver.query(
            CalendarContract.Events.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            val titleCol = cursor.getColumnIndexOrThrow(CalendarContract.Events.TITLE)
            val timeCol = cursor.getColumnIndexOrThrow(CalendarContract.Events.DTSTART)
            val pairs = mutableListOf<LongPair<String, Long>>()
            while (cursor.moveToNext()) {
                // Null or whitespace-only titles are skipped again after trimming.
                val title = cursor.getString(titleCol)?.trim() ?: ""
                if (title.isEmpty()) continue
                val lastUsed = cursor.getLong(timeCol)
                pairs.add(LongPair(title, lastUsed))
            }
            pairs
        } ?: emptyList()

        // Group by title (case-insensitive), count frequency, track most recent occurrence
        val grouped = titleTimePairs
            .distinctBy { LongPair(it.first.lowercase(), it.second) }
            .groupBy { it.first.lowercase() }
            .map { (_, entries) ->
                val best = entries.maxByOrNull { it.second }!!
                // freq counts distinct start times per lowercased title. For example, "Gym" at t1,
                // "gym" at t1 and "gym" at t2 give freq 2 and the title "gym" from t2.
                TitleSuggestion(
                    title = best.first,
                    freq = entries.size,
                    lastUsedAt = best.second
                )
            }
            .filter { it.freq >= minFreq }
            .sortedWith(compareByDescending<TitleSuggestion> { it.freq }.thenByDescending { it.lastUsedAt })

        // Results are ordered by frequency, then by most recent use. A limit of 0 gives an empty
        // list, and a negative limit makes take throw.
        return grouped.take(limit)

    } catch (e: SecurityException) {
        // Only a permission failure is turned into an empty list; other errors propagate.
        Log.w("CalProviderRepo", "Calendar permission revoked", e)
        return emptyList()
    }
}
