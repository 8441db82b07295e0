/*
 * Sums the breakdown minutes of the period's Saturdays and Sundays and shows the total as a short
 * duration. When the total is zero, it returns nothing.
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

/** The timed minutes scheduled on Saturdays and Sundays of the period. */
class WeekendLoadGenerator @Inject constructor() : InsightGenerator {
    override fun generate(stats: PeriodStats, occurrences: List<InsightOccurrence>, now: Long, context: Context): Insight? {
        // dayOfWeek values 6 and 7 are Saturday and Sunday, so a two-week period adds both
        // weekends together.
        val minutes = stats.dailyBreakdown.filter { localDateOf(it.dayCode).dayOfWeek.value >= 6 }.sumOf { it.minutes }
        if (minutes == 0L) return null
        return Insight(InsightIcon.WEEKEND, context.getString(R.string.insight_weekend_load, formatMinutesShort(minutes)))
    }
}
