/*
 * Reports tomorrow's timed events by count and first start time, or a fixed free message when
 * there are none. Both paths return an insight, so this generator never returns null.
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

/** Tomorrow's timed events and the first one's start, or that tomorrow is free. */
class TomorrowPreviewGenerator @Inject constructor() : InsightGenerator {
    override fun generate(stats: PeriodStats, occurrences: List<InsightOccurrence>, now: Long, context: Context): Insight? {
        // timedOn keeps events that overlap tomorrow, so one running from 23:00 today to 01:00
        // tomorrow counts. That event can supply the first start time, 23:00.
        val timed = occurrences.timedOn(localDate(now).plusDays(1))
        if (timed.isEmpty()) return Insight(InsightIcon.TOMORROW, context.getString(R.string.insight_tomorrow_free))
        // The size picks the plural form and is also the first format argument, ahead of the time.
        return Insight(InsightIcon.TOMORROW, context.resources.getQuantityString(R.plurals.insight_tomorrow_events, timed.size, timed.size, clockTime(context, timed.first().startTs)))
    }
}
