package org.zenvira.kashcal.domain.insights

import android.content.Context

/**
 * The periods, statistics and insights the Insights view shows.
 */

/** The periods the selector offers (this week, last week, this month). */
enum class AnalysisPeriod { THIS_WEEK, LAST_WEEK, THIS_MONTH }

/** Whether the analysed period lies behind now or contains it. */
enum class TemporalClass { PAST, CURRENT }

/** One icon per generator, in the order InsightIconOrdinals maps them. */
enum class InsightIcon {
    CHART_BAR, CHART_LOW, FREE_TIME, WEEKEND, LINK, DOMINANT, SCHEDULE_BOUNDS, FREE_DAY, TOMORROW, HEAVY, NEXT_FREE
}

/** One insight card: its icon and its sentence. */
data class Insight(val icon: InsightIcon, val text: String)

/** Timed minutes of one calendar (in a period or on one day). */
data class CalendarHours(val calendarId: Long, val name: String, val color: Int, val minutes: Long)

/**
 * Timed minutes of one day (yyyyMMdd day code), split by calendar. [isInMonth]: whether the day lies in the
 * analysed month (the month's weekly chart draws other days as stubs); every day the repository sums does.
 */
data class DayHours(val dayCode: Int, val minutes: Long, val calendars: List<CalendarHours>, val isInMonth: Boolean = true)

/** The totals of a period: timed minutes, all-day events, per calendar and per day. */
data class PeriodStats(
    val totalMinutes: Long = 0L,
    val allDayCount: Int = 0,
    val eventCount: Int = 0,
    val calendarBreakdown: List<CalendarHours> = emptyList(),
    val dailyBreakdown: List<DayHours> = emptyList(),
)

/** One event occurrence as the generators and the free-block finder read it. */
data class InsightOccurrence(
    val title: String,
    val startTs: Long,
    val endTs: Long,
    val startDay: Int,
    val endDay: Int,
    val isAllDay: Boolean,
    val calendarId: Long,
    val calendarName: String,
    val calendarColor: Int,
)

/** One rule that turns a period's statistics and occurrences into an insight, or none. */
interface InsightGenerator {
    fun generate(stats: PeriodStats, occurrences: List<InsightOccurrence>, now: Long, context: Context): Insight?
}
