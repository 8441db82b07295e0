/*
 * Looks at the UPCOMING_DAYS days after today and sums each day's timed minutes straight from the
 * occurrences, not from the period stats. It names the heaviest of those days.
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

/** The day of the coming week (after today) with the most timed minutes. */
class HeaviestUpcomingGenerator @Inject constructor() : InsightGenerator {
    override fun generate(stats: PeriodStats, occurrences: List<InsightOccurrence>, now: Long, context: Context): Insight? {
        val today = localDate(now)
        // Offsets start at 1, so today is never counted.
        val days = (1L..UPCOMING_DAYS).map { today.plusDays(it) }
        // Each event is clipped to the day's bounds, so 22:00–02:00 adds 120 minutes to each of
        // its two days. Milliseconds are summed before the truncating division.
        val minutes = days.map { day -> day to occurrences.timedOn(day).sumOf { minOf(it.endTs, startOf(day.plusDays(1))) - maxOf(it.startTs, startOf(day)) } / 60_000L }
        // On a tie the earlier day wins, and a week with no timed minutes returns null below.
        val (day, most) = minutes.maxBy { it.second }
        if (most == 0L) return null
        return Insight(InsightIcon.HEAVY, context.getString(R.string.insight_heaviest_upcoming, dayName(dayCodeOf(day)), formatMinutesShort(most)))
    }
}
