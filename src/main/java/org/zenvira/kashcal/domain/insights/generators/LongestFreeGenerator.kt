/*
 * For each day of the period, asks FreeBlockFinder for free blocks of at least one minute between
 * WORK_START_HOUR and WORK_END_HOUR. It keeps the longest block across all days and reports its
 * length in minutes with its weekday.
 */
package org.zenvira.kashcal.domain.insights.generators

import android.content.Context
import javax.inject.Inject
import org.zenvira.kashcal.domain.availability.FreeBlockFinder
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.insights.Insight
import org.zenvira.kashcal.domain.insights.InsightGenerator
import org.zenvira.kashcal.domain.insights.InsightIcon
import org.zenvira.kashcal.domain.insights.InsightOccurrence
import org.zenvira.kashcal.domain.insights.InsightsRepository.Companion.formatMinutesShort
import org.zenvira.kashcal.domain.insights.PeriodStats

/** The longest stretch without timed events within the working hours of one day of the period. */
class LongestFreeGenerator @Inject constructor() : InsightGenerator {
    override fun generate(stats: PeriodStats, occurrences: List<InsightOccurrence>, now: Long, context: Context): Insight? {
        var best = 0L
        var bestDay = 0
        for (day in stats.dailyBreakdown) {
            val date = localDateOf(day.dayCode)
            // NextFreeBlockGenerator passes now as the last argument, while this call passes the
            // smallest Long.
            val blocks = FreeBlockFinder().findFreeBlocks(occurrences, listOf(date), WORK_START_HOUR, WORK_END_HOUR, 1, Long.MIN_VALUE)
            val longest = blocks.maxOfOrNull { it.endTs - it.startTs } ?: 0L
            // The strict comparison keeps the earliest day in breakdown order on a tie, and
            // bestDay is read only once best is above zero.
            if (longest > best) { best = longest; bestDay = day.dayCode }
        }
        // A period with no timed minutes gives no insight, even when free blocks were found.
        if (best == 0L || stats.totalMinutes == 0L) return null
        return Insight(InsightIcon.FREE_TIME, context.getString(R.string.insight_longest_free, formatMinutesShort(best / 60_000L), dayName(bestDay)))
    }
}
