/*
 * Converts each list of calendars-with-counts into summaries sorted by localized name,
 * case-insensitively, and emits the sorted list downstream.
 */
package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.data.db.dao.CalendarWithEventCount
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.domain.model.LocalCalendarSummary

/**
 * Named FlowCollector class for mapping calendar entities to summaries.
 */
internal class LocalCalendarSummariesCollector(
    private val downstream: FlowCollector<List<LocalCalendarSummary>>,
    private val localizeName: (Calendar) -> String
) : FlowCollector<List<CalendarWithEventCount>> {
    /**
     * The whole list is mapped and sorted before anything is emitted, so downstream only ever sees
     * a fully ordered list.
     */
    override suspend fun emit(value: List<CalendarWithEventCount>) {
        val summaries = value.map {
            // The event count is carried over unchanged from the query row.
            LocalCalendarSummary(calendar = it.calendar, eventCount = it.eventCount)
        }.sortedWith(LocalCalendarSummaryComparator(localizeName))
        downstream.emit(summaries)
    }
}
