package org.zenvira.kashcal.domain.rrule

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

import org.zenvira.kashcal.domain.generator.IcalDavRRuleEngine

/**
 * Instances of a rule and the shift of a rule when its series moves by whole days to a new time.
 *
 * Occurrence keys are epoch ms: timed series in their zone (no zone means UTC), all-day series at
 * UTC midnight of each date, as [IcalDavRRuleEngine] expands them.
 */
object RruleShift {

    /** How far ahead [firstInstances] looks; the engine caps the count. */
    private const val HORIZON_YEARS = 100L

    /** How far before UNTIL the last instance is looked for (a Feb 29 rule skips up to 8 years). */
    private const val UNTIL_LOOKBACK_YEARS = 8L

    private val DATE = DateTimeFormatter.ofPattern("yyyyMMdd")
    private val DATE_TIME = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss")
    private val BYDAY_ENTRY = Regex("([+-]?\\d{0,2})(MO|TU|WE|TH|FR|SA|SU)", RegexOption.IGNORE_CASE)
    private val DAY_CODES = listOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")

    /** The zone keys are computed in: UTC for all-day series and for a missing or unknown zone. */
    fun zoneFor(zone: String?, isAllDay: Boolean): ZoneId {
        if (isAllDay || zone.isNullOrBlank()) return ZoneOffset.UTC
        return try {
            ZoneId.of(zone)
        } catch (_: Exception) {
            ZoneOffset.UTC
        }
    }

    /** Whether [ts] is an instance of [rule] started at [dtstartTs]. */
    fun isInstance(rule: String, dtstartTs: Long, zone: String?, isAllDay: Boolean, ts: Long): Boolean =
        ts in IcalDavRRuleEngine.expandToTimestamps(rule, dtstartTs, ts, ts, zone, isAllDay, null, null)

    /** The instances of [rule] from [startTs] on, all of a bounded rule up to the engine's cap. */
    fun firstInstances(rule: String, startTs: Long, zone: String?, isAllDay: Boolean): List<Long> {
        val end = Instant.ofEpochMilli(startTs).atZone(ZoneOffset.UTC).plusYears(HORIZON_YEARS).toInstant().toEpochMilli()
        return IcalDavRRuleEngine.expandToTimestamps(rule, startTs, startTs, end, zone, isAllDay, null, null)
    }

    /** The key [ts] takes when its local date in [zone] moves by [days] and its time becomes [newTime] in [newZone]. */
    fun moved(ts: Long, zone: ZoneId, days: Long, newTime: LocalTime, newZone: ZoneId, newIsAllDay: Boolean): Long {
        val date = Instant.ofEpochMilli(ts).atZone(zone).toLocalDate().plusDays(days)
        val start = if (newIsAllDay) date.atStartOfDay(ZoneOffset.UTC) else date.atTime(newTime).atZone(newZone)
        return start.toInstant().toEpochMilli()
    }

    /**
     * [rule] shifted so that, started at [newStartTs], it yields each instance from [anchorTs] on
     * moved by the whole days and to the new time of the move: BYDAY weekdays and BYMONTHDAY days
     * shift by the days, UNTIL becomes the moved last instance. Null when the shifted rule does not
     * reproduce the moved instances.
     */
    fun shift(
        rule: String,
        anchorTs: Long,
        newStartTs: Long,
        zone: String?,
        isAllDay: Boolean,
        newZone: String?,
        newIsAllDay: Boolean
    ): String? {
        val oldZoneId = zoneFor(zone, isAllDay)
        val newZoneId = zoneFor(newZone, newIsAllDay)
        val newAnchor = Instant.ofEpochMilli(newStartTs).atZone(newZoneId)
        val days = java.time.temporal.ChronoUnit.DAYS.between(
            Instant.ofEpochMilli(anchorTs).atZone(oldZoneId).toLocalDate(), newAnchor.toLocalDate()
        )
        val newTime = newAnchor.toLocalTime()
        fun move(ts: Long) = moved(ts, oldZoneId, days, newTime, newZoneId, newIsAllDay)

        val text = rule.trim()
        val prefix = if (text.startsWith("RRULE:", ignoreCase = true)) text.substring(0, 6) else ""
        val parts = text.substring(prefix.length).split(';').filter { it.isNotBlank() }.map { part ->
            val name = part.substringBefore('=').trim()
            val value = part.substringAfter('=', "").trim()
            when (name.uppercase()) {
                "BYDAY" -> "$name=" + value.split(',').map { entry ->
                    val m = BYDAY_ENTRY.matchEntire(entry.trim()) ?: return null
                    val day = DayOfWeek.of(DAY_CODES.indexOf(m.groupValues[2].uppercase()) + 1).plus(days)
                    m.groupValues[1] + DAY_CODES[day.value - 1]
                }.joinToString(",")
                "BYMONTHDAY" -> "$name=" + value.split(',').map { entry ->
                    val d = entry.trim().toIntOrNull() ?: return null
                    val shifted = d + days
                    if (d > 0 && shifted !in 1..31 || d < 0 && shifted !in -31..-1) return null
                    shifted.toString()
                }.joinToString(",")
                "UNTIL" -> {
                    val until = untilTs(value, oldZoneId, isAllDay) ?: return null
                    val from = Instant.ofEpochMilli(until).atZone(ZoneOffset.UTC)
                        .minusYears(UNTIL_LOOKBACK_YEARS).toInstant().toEpochMilli()
                    val last = IcalDavRRuleEngine.expandToTimestamps(
                        rule, anchorTs, maxOf(anchorTs, from), until, zone, isAllDay, null, null
                    ).lastOrNull() ?: return null
                    val newLast = Instant.ofEpochMilli(move(last))
                    "$name=" + if (newIsAllDay) DATE.format(newLast.atZone(ZoneOffset.UTC))
                    else DATE_TIME.format(newLast.atZone(ZoneOffset.UTC)) + "Z"
                }
                else -> part
            }
        }
        val shifted = prefix + parts.joinToString(";")
        val expected = firstInstances(rule, anchorTs, zone, isAllDay).map { move(it) }
        return shifted.takeIf { firstInstances(it, newStartTs, newZone, newIsAllDay) == expected }
    }

    /** An UNTIL value as epoch ms: a date counts to its end, a floating date-time is read in [zone]. */
    private fun untilTs(raw: String, zone: ZoneId, isAllDay: Boolean): Long? = try {
        when {
            raw.length == 8 -> LocalDate.parse(raw, DATE).plusDays(1)
                .atStartOfDay(if (isAllDay) ZoneOffset.UTC else zone).toInstant().toEpochMilli() - 1
            raw.endsWith("Z", ignoreCase = true) ->
                LocalDateTime.parse(raw.dropLast(1), DATE_TIME).toInstant(ZoneOffset.UTC).toEpochMilli()
            else -> LocalDateTime.parse(raw, DATE_TIME).atZone(zone).toInstant().toEpochMilli()
        }
    } catch (_: Exception) {
        null
    }
}
