package org.zenvira.kashcal.domain.generator

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import net.fortuna.ical4j.model.Recur

/**
 * Expands an RRULE into occurrence start times (epoch ms) with ical4j.
 *
 * Timed series are expanded in their zone (no zone means UTC), so a weekly 09:00 stays at 09:00
 * across a DST change. All-day series are keyed at UTC midnight of each date. EXDATE and RDATE
 * are comma-separated epoch-ms values (iCalendar DATE / DATE-TIME values are read too).
 * The bounds are inclusive; the DTSTART counts as the first instance, as RFC 5545 says.
 */
object IcalDavRRuleEngine {

    /** Upper bound on instances from one call, so an open rule over a wide window stays finite. */
    const val MAX_INSTANCES = 5000

    /** EXDATE entries within this distance of an instance cancel it. */
    private const val EXDATE_TOLERANCE_MS = 60_000L

    fun expandToTimestamps(
        rule: String,
        dtstartTs: Long,
        rangeStartMs: Long,
        rangeEndMs: Long,
        timezone: String?,
        isAllDay: Boolean,
        exdate: String?,
        rdate: String?,
    ): List<Long> {
        if (rangeEndMs < rangeStartMs) return emptyList()
        val zone = zoneFor(timezone, isAllDay)
        val text = rule.trim().removePrefix("RRULE:")
        val starts = if (isAllDay) {
            val seed = Instant.ofEpochMilli(dtstartTs).atZone(ZoneOffset.UTC).toLocalDate()
            val recur = Recur<LocalDate>(dateOnlyUntil(text))
            // The window is widened by a day on each side and filtered exactly below.
            val from = Instant.ofEpochMilli(rangeStartMs).atZone(ZoneOffset.UTC).toLocalDate().minusDays(1)
            val to = Instant.ofEpochMilli(rangeEndMs).atZone(ZoneOffset.UTC).toLocalDate().plusDays(1)
            recur.getDates(seed, maxOf(seed, from), to, MAX_INSTANCES)
                .map { it.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() } +
                dtstartTs
        } else {
            val seed = Instant.ofEpochMilli(dtstartTs).atZone(zone)
            val recur = Recur<ZonedDateTime>(text)
            val from = Instant.ofEpochMilli(maxOf(rangeStartMs, dtstartTs)).atZone(zone)
            val to = Instant.ofEpochMilli(rangeEndMs).atZone(zone).plusSeconds(1)
            recur.getDates(seed, from, to, MAX_INSTANCES).map { it.toInstant().toEpochMilli() } + dtstartTs
        }
        val excluded = parseList(exdate, zone, isAllDay)
        return (starts + parseList(rdate, zone, isAllDay))
            .asSequence()
            .filter { it in rangeStartMs..rangeEndMs }
            .filter { ts -> excluded.none { Math.abs(it - ts) < EXDATE_TOLERANCE_MS } }
            .distinct()
            .sorted()
            .take(MAX_INSTANCES)
            .toList()
    }

    internal fun zoneFor(timezone: String?, isAllDay: Boolean): ZoneId {
        if (isAllDay || timezone.isNullOrBlank()) return ZoneOffset.UTC
        return try {
            ZoneId.of(timezone)
        } catch (_: Exception) {
            ZoneOffset.UTC
        }
    }

    /** An all-day series is expanded over dates, so an UNTIL date-time is cut to its date. */
    private fun dateOnlyUntil(rule: String): String =
        rule.replace(Regex("UNTIL=(\\d{8})T\\d{6}Z?", RegexOption.IGNORE_CASE), "UNTIL=$1")

    private val DATE_TIME = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss")
    private val DATE = DateTimeFormatter.ofPattern("yyyyMMdd")

    /** A stored RDATE/EXDATE entry's epoch milliseconds; null for an 8-character entry (a yyyyMMdd date) or a non-number. */
    internal fun storedMillis(entry: String): Long? = if (entry.length == 8) null else entry.toLongOrNull()

    internal fun parseList(csv: String?, zone: ZoneId, isAllDay: Boolean): List<Long> {
        if (csv.isNullOrBlank()) return emptyList()
        return csv.split(',').mapNotNull { raw ->
            val v = raw.trim().substringAfterLast(':')
            storedMillis(v) ?: try {
                when {
                    v.length == 8 -> LocalDate.parse(v, DATE).atStartOfDay(if (isAllDay) ZoneOffset.UTC else zone)
                        .toInstant().toEpochMilli()
                    v.endsWith("Z") -> LocalDateTime.parse(v.dropLast(1), DATE_TIME).toInstant(ZoneOffset.UTC).toEpochMilli()
                    else -> LocalDateTime.parse(v, DATE_TIME).atZone(zone).toInstant().toEpochMilli()
                }
            } catch (_: Exception) {
                null
            }
        }
    }
}
