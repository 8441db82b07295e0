package org.zenvira.kashcal.ui.viewmodels

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * The date chip's filter of the home screen's search: this week, this month, one day or a range of
 * days. Days are held as the epoch millis of their midnight (see `rezoneDateFilter`, which moves
 * them across a zone change).
 */
sealed class DateFilter {

    /** The first and last epoch millis the filter covers in [zoneId]; the end is inclusive. */
    fun getTimeRange(zoneId: ZoneId): Pair<Long, Long> {
        val (first, last) = days(zoneId)
        return first.atStartOfDay(zoneId).toInstant().toEpochMilli() to
            last.plusDays(1).atStartOfDay(zoneId).toInstant().toEpochMilli() - 1L
    }

    protected abstract fun days(zoneId: ZoneId): Pair<LocalDate, LocalDate>

    /** The current week, starting on the locale's first day of the week. */
    data object ThisWeek : DateFilter() {
        override fun days(zoneId: ZoneId): Pair<LocalDate, LocalDate> {
            val firstDay: DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
            val start = LocalDate.now(zoneId).with(TemporalAdjusters.previousOrSame(firstDay))
            return start to start.plusDays(6)
        }
    }

    data object ThisMonth : DateFilter() {
        override fun days(zoneId: ZoneId): Pair<LocalDate, LocalDate> {
            val today = LocalDate.now(zoneId)
            return today.withDayOfMonth(1) to today.with(TemporalAdjusters.lastDayOfMonth())
        }
    }

    /** One day, [dateMs] being its midnight. */
    data class SingleDay(val dateMs: Long) : DateFilter() {
        override fun days(zoneId: ZoneId): Pair<LocalDate, LocalDate> {
            val day = dayOf(dateMs, zoneId)
            return day to day
        }
    }

    /** The days from [startMs] to [endMs], both included. */
    data class CustomRange(val startMs: Long, val endMs: Long) : DateFilter() {
        override fun days(zoneId: ZoneId): Pair<LocalDate, LocalDate> = dayOf(startMs, zoneId) to dayOf(endMs, zoneId)
    }

    private companion object {
        fun dayOf(epochMs: Long, zoneId: ZoneId): LocalDate = Instant.ofEpochMilli(epochMs).atZone(zoneId).toLocalDate()
    }
}
