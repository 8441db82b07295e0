/*
 * Asks FreeBlockFinder for blocks of at least NEXT_FREE_MINUTES within working hours, from today
 * through UPCOMING_DAYS days later, passing now. It shows the first block returned with its
 * weekday and clock times, and it does not read stats.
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
import org.zenvira.kashcal.domain.insights.PeriodStats

/** The next free hour within working hours in the coming week, from now on. */
class NextFreeBlockGenerator @Inject constructor() : InsightGenerator {
    override fun generate(stats: PeriodStats, occurrences: List<InsightOccurrence>, now: Long, context: Context): Insight? {
        val today = localDate(now)
        // Offsets start at 0, so today is included, unlike HeaviestUpcomingGenerator, which starts
        // tomorrow.
        val days = (0L..UPCOMING_DAYS).map { today.plusDays(it) }
        val block = FreeBlockFinder().findFreeBlocks(occurrences, days, WORK_START_HOUR, WORK_END_HOUR, NEXT_FREE_MINUTES, now).firstOrNull() ?: return null
        // The weekday comes from the date of the block's start, converted to a day code and back.
        return Insight(InsightIcon.NEXT_FREE, context.getString(R.string.insight_next_free_block, dayName(dayCodeOf(localDate(block.startTs))), clockTime(context, block.startTs), clockTime(context, block.endTs)))
    }
}
