/*
 * Wraps an attendee-list flow so that collectors receive attendees grouped by event ID instead of
 * raw lists.
 */
package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.data.db.entity.Attendee

/**
 * Named flow wrapper for groupByEventId.
 */
internal class AttendeesMapFlow(
    private val source: Flow<List<Attendee>>
) : Flow<Map<Long, List<Attendee>>> {
    override suspend fun collect(collector: FlowCollector<Map<Long, List<Attendee>>>) {
        // A fresh collector per collect call means separate collectors share no state.
        source.collect(AttendeesMapCollector(collector))
    }
}
