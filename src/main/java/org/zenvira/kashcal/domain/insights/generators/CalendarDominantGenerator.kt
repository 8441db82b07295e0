/*
 * Reports the top calendar's share of the period's timed minutes, but only when at least two
 * calendars appear and that share is above DOMINANT_PERCENT.
 */
package org.zenvira.kashcal.domain.insights.generators

import android.content.Context
import javax.inject.Inject
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.insights.Insight
import org.zenvira.kashcal.domain.insights.InsightGenerator
import org.zenvira.kashcal.domain.insights.InsightIcon
import org.zenvira.kashcal.domain.insights.InsightOccurrence
import org.zenvira.kashcal.domain.insights.PeriodStats

/** The calendar that holds more than half of the period's timed minutes, when there are two or more. */
class CalendarDominantGenerator @Inject constructor() : InsightGenerator {
    override fun generate(stats: PeriodStats, occurrences: List<InsightOccurrence>, now: Long, context: Context): Insight? {
        // An empty breakdown already returns null here, before the size check.
        val top = stats.calendarBreakdown.maxByOrNull { it.minutes } ?: return null
        // The zero check also keeps the division below from dividing by zero.
        if (stats.calendarBreakdown.size < 2 || stats.totalMinutes == 0L) return null
        // Integer division truncates the share. For example, 150 of 200 gives 75, but 101 of 200
        // gives 50, which then fails the strict check below.
        val percent = (top.minutes * 100 / stats.totalMinutes).toInt()
        if (percent <= DOMINANT_PERCENT) return null
        return Insight(InsightIcon.DOMINANT, context.getString(R.string.insight_dominant_calendar, top.name, percent))
    }
}
