/*
 * Picks the period day with the most timed minutes from the daily breakdown. It names that day by
 * weekday and shows its minutes as a short duration.
 */
package org.zenvira.kashcal.domain.insights.generators

import android.content.Context
import javax.inject.Inject
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.insights.Insight
import org.zenvira.kashcal.domain.insights.InsightGenerator
import org.zenvira.kashcal.domain.insights.InsightIcon
import org.zenvira.kashcal.domain.insights.InsightOccurrence
import org.zenvira.kashcal.domain.insights.InsightsRepository.Companion.formatMinutesShort
import org.zenvira.kashcal.domain.insights.PeriodStats

/** The day of the period with the most timed minutes. */
class BusiestDayGenerator @Inject constructor() : InsightGenerator {
    override fun generate(stats: PeriodStats, occurrences: List<InsightOccurrence>, now: Long, context: Context): Insight? {
        // On a tie, maxByOrNull keeps the first day in breakdown order. An empty breakdown, or one
        // where every day has zero minutes, gives no insight.
        val day = stats.dailyBreakdown.maxByOrNull { it.minutes }?.takeIf { it.minutes > 0 } ?: return null
        return Insight(InsightIcon.CHART_BAR, context.getString(R.string.insight_busiest_day, dayName(day.dayCode), formatMinutesShort(day.minutes)))
    }
}
