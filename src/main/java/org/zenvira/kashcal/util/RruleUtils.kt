package org.zenvira.kashcal.util

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Text edits of RRULE values: bounding a series with UNTIL, and splitting it in two at a time.
 */
object RruleUtils {

    private val UNTIL_DATE_TIME = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC)
    private val UNTIL_DATE = DateTimeFormatter.ofPattern("yyyyMMdd").withZone(ZoneOffset.UTC)

    private fun parts(rrule: String): List<Pair<String, String>> =
        rrule.trim().removePrefix("RRULE:").split(';')
            .filter { it.isNotBlank() }
            .map { it.substringBefore('=').trim().uppercase() to it.substringAfter('=', "").trim() }

    private fun join(parts: List<Pair<String, String>>): String =
        parts.joinToString(";") { "${it.first}=${it.second}" }

    fun hasCount(rrule: String): Boolean = parts(rrule).any { it.first == "COUNT" }

    private fun count(rrule: String): Int? = parts(rrule).firstOrNull { it.first == "COUNT" }?.second?.toIntOrNull()

    /**
     * Drops COUNT and UNTIL and bounds the rule at [untilMs] (inclusive): a date for an all-day
     * series, a UTC date-time otherwise.
     */
    fun addUntilToRrule(rrule: String, untilMs: Long, isAllDay: Boolean): String {
        val kept = parts(rrule).filter { it.first != "COUNT" && it.first != "UNTIL" }
        val until = if (isAllDay) UNTIL_DATE.format(Instant.ofEpochMilli(untilMs))
        else UNTIL_DATE_TIME.format(Instant.ofEpochMilli(untilMs))
        return join(kept + ("UNTIL" to until))
    }

    /** A COUNT split with nothing before the split point, or nothing after it. */
    fun isDegenerateCountSplit(rrule: String, countBefore: Int): Boolean {
        val total = count(rrule) ?: return false
        return countBefore <= 0 || countBefore >= total
    }

    /**
     * Splits [masterRrule] at [untilMs]: the first rule keeps the instances up to [untilMs] (COUNT
     * rules keep [countBefore] instances), the second is the rule of the continuation: the
     * edited [newRrule] when it differs, else the master's rule with the remaining COUNT. A null
     * [newRrule] means the continuation does not repeat.
     */
    fun splitRruleAtTime(
        masterRrule: String,
        newRrule: String?,
        untilMs: Long,
        countBefore: Int,
        isAllDay: Boolean,
    ): Pair<String, String?> {
        val total = count(masterRrule)
        val before = if (total != null) {
            join(parts(masterRrule).map { if (it.first == "COUNT") "COUNT" to countBefore.toString() else it })
        } else {
            addUntilToRrule(masterRrule, untilMs, isAllDay)
        }
        val continuation = when {
            newRrule.isNullOrBlank() -> null
            total != null && rrulesEquivalent(newRrule, masterRrule) ->
                join(parts(masterRrule).map { if (it.first == "COUNT") "COUNT" to (total - countBefore).toString() else it })
            else -> newRrule.trim().removePrefix("RRULE:")
        }
        return before to continuation
    }

    /** Same parts with the same values, in any order and case. */
    fun rrulesEquivalent(a: String?, b: String?): Boolean {
        if (a.isNullOrBlank() || b.isNullOrBlank()) return a.isNullOrBlank() == b.isNullOrBlank()
        fun norm(r: String) = parts(r).map { it.first to it.second.uppercase() }.toSet()
        return norm(a) == norm(b)
    }
}
