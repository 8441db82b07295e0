/*
 * Compares the lightest weekday in the breakdown against the busiest day of any kind. A quiet
 * weekday is therefore reported only when the period's load is uneven.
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

/** The weekday with the fewest timed minutes, when some day has events and another has fewer. */
class LightestDayGenerator @Inject constructor() : InsightGenerator {
    override fun generate(stats: PeriodStats, occurrences: List<InsightOccurrence>, now: Long, context: Context): Insight? {
        val busiest = stats.dailyBreakdown.maxOfOrNull { it.minutes } ?: return null
        // dayOfWeek values 1–5 are Monday to Friday, and a weekday with zero minutes can be the
        // result.
        val day = stats.dailyBreakdown.filter { localDateOf(it.dayCode).dayOfWeek.value <= 5 }.minByOrNull { it.minutes } ?: return null
        // For example, Mon 120, Tue 30 and Sat 200 give Tuesday. All days at 0, or a lightest
        // weekday equal to the busiest day, give nothing.
        if (busiest == 0L || day.minutes == busiest) return null
        return Insight(InsightIcon.CHART_LOW, context.getString(R.string.insight_lightest_day, dayName(day.dayCode), formatMinutesShort(day.minutes)))
    }
}
