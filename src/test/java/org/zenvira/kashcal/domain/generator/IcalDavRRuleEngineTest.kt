package org.zenvira.kashcal.domain.generator

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test

class IcalDavRRuleEngineTest {
    private val berlin = ZoneId.of("Europe/Berlin")
    private fun at(d: String) = LocalDateTime.parse(d).atZone(berlin).toInstant().toEpochMilli()
    private fun day(d: String) = LocalDate.parse(d).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    /** A weekly 09:00 keeps 09:00 local across the DST change; EXDATE and COUNT both apply. */
    @Test
    fun weeklyAcrossDstWithExdateAndCount() {
        val start = at("2026-03-16T09:00")
        val got = IcalDavRRuleEngine.expandToTimestamps(
            "RRULE:FREQ=WEEKLY;COUNT=4", start, start - 1, at("2026-06-01T00:00"),
            "Europe/Berlin", false, at("2026-03-30T09:00").toString(), null,
        )
        assertEquals(listOf(at("2026-03-16T09:00"), at("2026-03-23T09:00"), at("2026-04-06T09:00")), got)
    }

    /** An all-day series is keyed at UTC midnight and bounded by a date-time UNTIL cut to its date. */
    @Test
    fun allDayUntilIsInclusiveDate() {
        val got = IcalDavRRuleEngine.expandToTimestamps(
            "FREQ=DAILY;UNTIL=20260103T235959Z", day("2026-01-01"), day("2025-12-01"), day("2026-02-01"),
            null, true, null, null,
        )
        assertEquals(listOf(day("2026-01-01"), day("2026-01-02"), day("2026-01-03")), got)
    }

    /** An all-day series leaves out the day an EXDATE names as an iCalendar DATE. */
    @Test
    fun allDayExdateAsDateValue() {
        val got = IcalDavRRuleEngine.expandToTimestamps(
            "FREQ=DAILY;COUNT=3", day("2026-01-01"), day("2025-12-01"), day("2026-02-01"),
            null, true, "20260102", null,
        )
        assertEquals(listOf(day("2026-01-01"), day("2026-01-03")), got)
    }
}
