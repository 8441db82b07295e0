/*
 * Adapts a flow of raw occurrence rows into a flow of occurrence-with-event records carrying their
 * calendars, via the occurrences collector.
 */
package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.data.db.entity.OccurrenceWithEventData

/**
 * Named flow wrapper for occurrences with events.
 */
internal class OccurrencesWithEventsFlow(
    private val source: Flow<List<OccurrenceWithEventData>>,
    private val reader: EventReader
) : Flow<List<EventReader.OccurrenceWithEvent>> {
    override suspend fun collect(collector: FlowCollector<List<EventReader.OccurrenceWithEvent>>) {
        // The reader is handed on so the collector can reach its calendar DAO on each emission.
        source.collect(OccurrencesWithEventsCollector(collector, reader))
    }
}
