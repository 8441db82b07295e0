package org.zenvira.kashcal.data.db.dao

import org.zenvira.kashcal.domain.search.SearchQuery

import unnamed.OccurrenceRange
import unnamed.tv4

/**
 * SQL for event search. Every search word must match the title, location,
 * description, a tag, an attendee's display name or an email-shaped attendee
 * address (with any `mailto:` prefix stripped).
 */
internal object EventSearchSql {

    /** Hard cap on result rows. */
    const val LIMIT: Int = 1000

    /** Filters applied to every searched event row. */
    private const val NOT_PENDING_DELETE = "e.sync_status != 'PENDING_DELETE'"
    /**
     * NOT LIKE on a NULL column yields NULL, which would drop the row, so a NULL value is accepted
     * explicitly.
     */
    private const val NOT_SYNTHETIC_MASTER =
        "(e.extra_properties IS NULL OR e.extra_properties NOT LIKE '%X-KASHCAL-SYNTHETIC-MASTER%')"
    /** Occurrence-own-rows predicate. */
    private const val OWN_ROWS =
        "o.event_id = COALESCE(e.original_event_id, e.id) AND " +
            "((e.original_event_id IS NULL AND o.exception_event_id IS NULL) " +
            "OR o.exception_event_id = e.id)"
    /** Excludes exception events whose series master is PENDING_DELETE. */
    private const val SERIES_NOT_PENDING_DELETE =
        "NOT EXISTS (SELECT 1 FROM events m WHERE m.id = e.original_event_id " +
            "AND m.sync_status = 'PENDING_DELETE')"

    // ANDs one match clause per LIKE pattern.
    private fun matchCondition(query: SearchQuery, args: Args): String {
        // An empty word list throws IllegalArgumentException before any value is bound.
        require(query.words.isNotEmpty()) { "a search needs at least one word" }
        return query.likePatterns.joinToString(" AND ") { escapedPattern ->
            // Patterns use '#' as the LIKE escape character.
            likeCondition(args, "ESCAPE '#'", escapedPattern).toString()
        }
    }

    /**
     * One pattern's match over the title, location, description, tags, attendee
     * display name, or email-shaped attendee address.
     */
    private fun likeCondition(
        args: Args,
        escape: String,
        pattern: String,
    ): CharSequence {
        // The pattern is bound once, and the same numbered token is reused for every column it is
        // matched against.
        val token = args.bind(pattern)
        return buildString {
            // The outer parentheses keep these ORs grouped when several patterns are joined with
            // AND.
            append("(e.title LIKE ").append(token).append(" ").append(escape)
                .append(" OR e.location LIKE ").append(token).append(" ").append(escape)
                .append(" OR e.description LIKE ").append(token).append(" ").append(escape)
                .append(" OR e.categories LIKE ").append(token).append(" ").append(escape)
            append(" OR EXISTS (SELECT 1 FROM attendees a WHERE a.event_id = e.id AND (").append("a.display_name LIKE ").append(token).append(" ").append(escape)
            append(" OR ($EMAIL_SHAPED AND $BARE_ADDRESS LIKE ")
                .append(token).append(" ").append(escape)
                .append("))))")
        }
    }

    /** Attendee address without a leading `mailto:` (case-insensitive). */
    private const val BARE_ADDRESS =
        "(CASE WHEN lower(substr(a.address, 1, 7)) = 'mailto:' " +
            "THEN substr(a.address, 8) ELSE a.address END)"

    /** Bare address contains an '@' and no ':' or '/'. */
    private const val EMAIL_SHAPED =
        "instr($BARE_ADDRESS, '@') > 0 AND " +
            "instr($BARE_ADDRESS, ':') = 0 AND " +
            "instr($BARE_ADDRESS, '/') = 0"

    /**
     * Builds the search query, selecting each matching event with its next,
     * last and (when [range] is given) in-range occurrence ids.
     */
    fun nextAndLast(
        query: SearchQuery,
        now: Long,
        todayDayCode: Int,
        range: OccurrenceRange? = null,
    ): tv4 {
        val args = Args()
        val match = matchCondition(query, args)
        val nowToken = args.bind(now)
        val day = args.bind(todayDayCode)
        // All-day rows compare day codes and timed rows compare timestamps. An occurrence counts
        // as upcoming until it ends. A NULL end makes both this and its NOT false, so that
        // occurrence is neither next nor last.
        val endCol = "(CASE WHEN e.is_all_day = 1 THEN o.end_day >= $day ELSE o.end_ts >= $nowToken END)"

        // First non-cancelled own occurrence overlapping the range; NULL without a range.
        val rangeSelect =
            if (range == null) {
                "NULL"
            } else {
                val rangeStartToken = args.bind(range.rangeStart)
                val rangeEndToken = args.bind(range.rangeEnd)
                "(SELECT o.id FROM occurrences o WHERE $OWN_ROWS " +
                    "AND o.is_cancelled = 0 " +
                    "AND o.start_ts <= $rangeEndToken AND o.end_ts >= $rangeStartToken " +
                    "ORDER BY o.start_ts ASC LIMIT 1)"
            }

        // Events with an upcoming occurrence sort first, by start ascending. The rest follow by
        // start descending, through the negated start_ts.
        val sql =
            """
            SELECT e.*,
              (SELECT o.id FROM occurrences o WHERE $OWN_ROWS AND o.is_cancelled = 0 AND $endCol
               ORDER BY o.start_ts ASC LIMIT 1) AS next_occurrence_id,
              (SELECT o.id FROM occurrences o WHERE $OWN_ROWS AND o.is_cancelled = 0 AND NOT $endCol
               ORDER BY o.start_ts DESC LIMIT 1) AS last_occurrence_id,
              $rangeSelect AS range_occurrence_id,
              (EXISTS (SELECT 1 FROM occurrences o WHERE o.event_id = e.id)
               OR EXISTS (SELECT 1 FROM occurrences o WHERE o.exception_event_id = e.id)) AS has_occurrences
            FROM events e
            WHERE $match AND $NOT_PENDING_DELETE AND $NOT_SYNTHETIC_MASTER AND $SERIES_NOT_PENDING_DELETE
            ORDER BY (next_occurrence_id IS NULL) ASC,
              CASE WHEN next_occurrence_id IS NOT NULL THEN e.start_ts ELSE -e.start_ts END ASC
            LIMIT $LIMIT
        """.trimIndent()
        return tv4(sql, args.values.toTypedArray<Any>())
    }

    /** Collects bind values; each bind returns its numbered placeholder. */
    class Args {
        val values = mutableListOf<Any>()
        fun bind(value: Any): String {
            values += value
            // Placeholders are numbered from 1 in bind order, so the first bind gives "?1". They
            // may appear in the SQL in any order.
            return "?${values.size}"
        }
    }
}
