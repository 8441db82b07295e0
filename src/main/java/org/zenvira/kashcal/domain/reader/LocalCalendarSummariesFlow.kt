package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.data.db.dao.CalendarWithEventCount
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.domain.model.LocalCalendarSummary

/**
 * Named flow wrapper for calendar summaries.
 */
internal class LocalCalendarSummariesFlow(
    private val source: Flow<List<CalendarWithEventCount>>,
    private val localizeName: (Calendar) -> String
) : Flow<List<LocalCalendarSummary>> {
    override suspend fun collect(collector: FlowCollector<List<LocalCalendarSummary>>) {
        // Passes localizeName through to the collector, which uses it only for sorting, so the
        // emitted calendars themselves are not renamed.
        source.collect(LocalCalendarSummariesCollector(collector, localizeName))
    }
}
