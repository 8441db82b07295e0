package org.zenvira.kashcal.domain.insights

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.zenvira.kashcal.data.db.dao.CalendarsDao
import org.zenvira.kashcal.data.db.dao.OccurrencesDao
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.util.DateTimeUtils
import unnamed.RecurringEventSplitter
import unnamed.localizedCalendarName

/**
 * Reads the visible calendars' occurrences (the DAO's insights query) and
 * sums them into a period's statistics, compares a period with the one before it and formats
 * minutes for the cards.
 */
class InsightsRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val occurrencesDao: OccurrencesDao,
    private val calendarsDao: CalendarsDao,
    private val calendarProviderRepository: RecurringEventSplitter,
    private val dataStore: KashCalDataStore,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private val zone: ZoneId get() = ZoneId.systemDefault()

    /** The period's days: first day and the day after the last; weeks start on the user's first day of the week. */
    suspend fun periodRange(period: AnalysisPeriod, now: Long): Pair<LocalDate, LocalDate> {
        val today = java.time.Instant.ofEpochMilli(now).atZone(zone).toLocalDate()
        val firstDay: DayOfWeek = DateTimeUtils.resolveFirstDayOfWeekAsDow(dataStore.firstDayOfWeek.first())
        val weekStart = today.with(TemporalAdjusters.previousOrSame(firstDay))
        return when (period) {
            AnalysisPeriod.THIS_WEEK -> weekStart to weekStart.plusDays(7)
            AnalysisPeriod.LAST_WEEK -> weekStart.minusDays(7) to weekStart
            AnalysisPeriod.THIS_MONTH -> today.withDayOfMonth(1) to today.withDayOfMonth(1).plusMonths(1)
        }
    }

    /** Occurrences of the visible calendars that overlap [fromMs, toMs), cancelled ones left out. */
    suspend fun getOccurrences(fromMs: Long, toMs: Long): List<InsightOccurrence> = withContext(ioDispatcher) {
        val rows = occurrencesDao.getOccurrencesWithEventsForInsights(fromMs, toMs - 1)
        val calendars = calendarsDao.getByIds(rows.map { it.calendarId }.distinct()).associateBy { it.id }
        rows.filter { it.endTs > fromMs || it.event.isAllDay }.map {
            val calendar = calendars[it.calendarId]
            InsightOccurrence(
                it.event.title, it.startTs, it.endTs, it.startDay, it.endDay, it.event.isAllDay,
                it.calendarId, calendar?.localizedCalendarName(context.resources) ?: "", it.event.color ?: calendar?.color ?: 0,
            )
        }
    }

    /**
     * The period's statistics, and the occurrences the generators read: the period's and those of
     * the week ahead of now (tomorrow, the heaviest upcoming day, the next free block).
     */
    suspend fun getStatsWithOccurrences(period: AnalysisPeriod, now: Long): Pair<PeriodStats, List<InsightOccurrence>> {
        val (start, end) = periodRange(period, now)
        val today = java.time.Instant.ofEpochMilli(now).atZone(zone).toLocalDate()
        val from = minOf(start, today)
        val to = maxOf(end, today.plusDays(UPCOMING_DAYS + 1))
        val occurrences = getOccurrences(millis(from), millis(to))
        return computeStats(occurrences, start, end) to occurrences
    }

    /** Minutes more (or fewer) than the period before; null when that period had no events. */
    suspend fun getDelta(period: AnalysisPeriod, stats: PeriodStats, now: Long): Long? {
        val (start, end) = periodRange(period, now)
        val previousStart = if (period == AnalysisPeriod.THIS_MONTH) start.minusMonths(1) else start.minusDays(7)
        val previousEnd = if (period == AnalysisPeriod.THIS_MONTH) start else end.minusDays(7)
        val previous = computeStats(getOccurrences(millis(previousStart), millis(previousEnd)), previousStart, previousEnd)
        return if (previous.eventCount == 0) null else stats.totalMinutes - previous.totalMinutes
    }

    suspend fun classifyPeriod(period: AnalysisPeriod, now: Long): TemporalClass =
        if (millis(periodRange(period, now).second) <= now) TemporalClass.PAST else TemporalClass.CURRENT

    private fun millis(day: LocalDate): Long = day.atStartOfDay(zone).toInstant().toEpochMilli()

    /** Sums timed minutes per day and calendar, each occurrence clipped to each day it covers. */
    fun computeStats(occurrences: List<InsightOccurrence>, start: LocalDate, end: LocalDate): PeriodStats {
        val startCode = dayCode(start)
        val lastCode = dayCode(end.minusDays(1))
        val inPeriod = occurrences.filter {
            if (it.isAllDay) it.endDay >= startCode && it.startDay <= lastCode
            else it.endTs > millis(start) && it.startTs < millis(end)
        }
        val days = generateSequence(start) { it.plusDays(1) }.takeWhile { it < end }.map { day ->
            val dayStart = millis(day)
            val dayEnd = millis(day.plusDays(1))
            val calendars = inPeriod.filter { !it.isAllDay }.groupBy { it.calendarId }.mapNotNull { (id, list) ->
                val minutes = list.sumOf { (minOf(it.endTs, dayEnd) - maxOf(it.startTs, dayStart)).coerceAtLeast(0L) } / 60_000L
                if (minutes > 0) CalendarHours(id, list.first().calendarName, list.first().calendarColor, minutes) else null
            }
            DayHours(dayCode(day), calendars.sumOf { it.minutes }, calendars)
        }.toList()
        val breakdown = days.flatMap { it.calendars }.groupBy { it.calendarId }
            .map { (_, list) -> list.first().copy(minutes = list.sumOf { it.minutes }) }
            .sortedByDescending { it.minutes }
        return PeriodStats(
            totalMinutes = days.sumOf { it.minutes },
            allDayCount = inPeriod.count { it.isAllDay },
            eventCount = inPeriod.size,
            calendarBreakdown = breakdown,
            dailyBreakdown = days,
        )
    }

    companion object {
        /** Days after today that the upcoming insights look at. */
        const val UPCOMING_DAYS = 7L

        fun dayCode(day: LocalDate): Int = day.year * 10000 + day.monthValue * 100 + day.dayOfMonth

        fun dayOf(code: Int): LocalDate = LocalDate.of(code / 10000, code % 10000 / 100, code % 100)

        /** 150 minutes → "2h 30m", 120 → "2h", 45 → "45m". */
        fun formatMinutesShort(minutes: Long): String {
            val hours = minutes / 60
            val rest = minutes % 60
            return when {
                hours == 0L -> "${rest}m"
                rest == 0L -> "${hours}h"
                else -> "${hours}h ${rest}m"
            }
        }
    }
}
