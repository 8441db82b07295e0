package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Re-emits every Room page, then kicks generation for the range in the background so any
 * missing occurrences appear on a later emission.
 */
private class CoveredRoomRangeCollector(
    private val scope: ProducerScope<List<EventReader.OccurrenceWithEvent>>,
    private val repository: DisplayEventRepository,
    private val startMs: Long,
    private val endMs: Long,
) : FlowCollector<List<EventReader.OccurrenceWithEvent>> {
    override suspend fun emit(value: List<EventReader.OccurrenceWithEvent>) {
        // Send first so the page reaches downstream before generation starts; send suspends while
        // the channel is full.
        scope.send(value)
        // Not awaited, so emit returns at once; every page launches another coverage pass.
        scope.launch { repository.occurrenceGenerator.ensureCovered(startMs, endMs) }
    }
}
