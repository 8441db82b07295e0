/*
 * Turns each list of per-calendar event counts into a map from calendar ID to count before passing
 * it downstream.
 */
package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.data.db.dao.CalendarEventCount

/**
 * Named FlowCollector for countsById mapping.
 */
internal class CalendarEventCountsCollector(
    private val downstream: FlowCollector<Map<Long, Int>>
) : FlowCollector<List<CalendarEventCount>> {
    override suspend fun emit(value: List<CalendarEventCount>) {
        // If a calendar ID appears twice, associate keeps the later count, e.g. (3,2),(3,5) gives
        // {3=5}.
        downstream.emit(value.associate { it.calendarId to it.eventCount })
    }
}
