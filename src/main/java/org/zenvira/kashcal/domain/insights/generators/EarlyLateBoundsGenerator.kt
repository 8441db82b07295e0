/*
 * Finds the earliest time of day at which any timed event of the period starts and the latest at
 * which one ends. It compares clock times across all days and formats both with the device's time
 * format.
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

/** The earliest start and the latest end (times of day) of the period's timed events. */
class EarlyLateBoundsGenerator @Inject constructor() : InsightGenerator {
    override fun generate(stats: PeriodStats, occurrences: List<InsightOccurrence>, now: Long, context: Context): Insight? {
        // An event spanning two days is in both days' lists, and distinct keeps one copy of it.
        val timed = stats.dailyBreakdown.flatMap { occurrences.timedOn(localDateOf(it.dayCode)) }.distinct()
        if (timed.isEmpty()) return null
        // Only the time of day is compared, so a 07:00 start on any day beats an 08:00 start on
        // the first day.
        val earliest = timed.minBy { minuteOfDay(it.startTs) }
        val latest = timed.maxBy {
            val end = minuteOfDay(it.endTs)
            // An end at or before the start's minute means the event ran past midnight, so it
            // ranks after any same-day end. For example, 22:00–01:00 scores 60 + 1440 = 1500,
            // above the 1380 of a 23:00 end.
            if (it.endTs > it.startTs && end <= minuteOfDay(it.startTs)) end + 24 * 60 else end
        }
        return Insight(InsightIcon.SCHEDULE_BOUNDS, context.getString(R.string.insight_schedule_bounds, clockTime(context, earliest.startTs), clockTime(context, latest.endTs)))
    }
}
