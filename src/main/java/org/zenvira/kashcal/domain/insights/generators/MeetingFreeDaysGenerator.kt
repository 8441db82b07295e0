/*
 * Counts the period's weekdays, up to and including today, whose breakdown shows no timed minutes.
 * The count is shown as a plural string.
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

/** The weekdays of the period, up to today, without timed events. */
class MeetingFreeDaysGenerator @Inject constructor() : InsightGenerator {
    override fun generate(stats: PeriodStats, occurrences: List<InsightOccurrence>, now: Long, context: Context): Insight? {
        val today = localDate(now)
        val count = stats.dailyBreakdown.count {
            val day = localDateOf(it.dayCode)
            // Viewing a Monday–Sunday week on Wednesday, empty days from Monday through Wednesday
            // count, while empty Thursday and Friday do not yet.
            it.minutes == 0L && day.dayOfWeek.value <= 5 && !day.isAfter(today)
        }
        if (count == 0) return null
        // The count picks the plural form and is also the format argument.
        return Insight(InsightIcon.FREE_DAY, context.resources.getQuantityString(R.plurals.insight_meeting_free_days, count, count))
    }
}
