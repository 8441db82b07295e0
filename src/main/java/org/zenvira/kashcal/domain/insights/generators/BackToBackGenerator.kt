/*
 * Counts pairs of neighbouring timed events, day by day over the period, where the later one
 * starts no more than five minutes after the earlier one ends. The total is shown as a plural
 * string.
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

/** How many timed events of the period start within five minutes after the one before ends. */
class BackToBackGenerator @Inject constructor() : InsightGenerator {
    override fun generate(stats: PeriodStats, occurrences: List<InsightOccurrence>, now: Long, context: Context): Insight? {
        var count = 0
        for (day in stats.dailyBreakdown) {
            val timed = occurrences.timedOn(localDateOf(day.dayCode))
            // Only neighbours in start order are compared. A gap of exactly 5 minutes (300000 ms)
            // counts and a gap of 6 does not. An overlap gives a negative gap, so it is not
            // counted.
            timed.zipWithNext().forEach { (a, b) -> if (b.startTs - a.endTs in 0L..BACK_TO_BACK_GAP_MS) count++ }
        }
        if (count == 0) return null
        // The count picks the plural form and is also the format argument.
        return Insight(InsightIcon.LINK, context.resources.getQuantityString(R.plurals.insight_back_to_back, count, count))
    }
}
