/*
 * Groups each emitted attendee list by event ID and passes the resulting map downstream; an empty
 * list arrives as an empty map.
 */
package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.data.db.entity.Attendee

/**
 * Named FlowCollector for groupByEventId.
 */
internal class AttendeesMapCollector(
    private val downstream: FlowCollector<Map<Long, List<Attendee>>>
) : FlowCollector<List<Attendee>> {
    override suspend fun emit(value: List<Attendee>) {
        // groupBy keeps the list order, e.g. attendees for events 5, 7, 5 give {5=[1st, 3rd],
        // 7=[2nd]}.
        downstream.emit(value.groupBy { it.eventId })
    }
}
