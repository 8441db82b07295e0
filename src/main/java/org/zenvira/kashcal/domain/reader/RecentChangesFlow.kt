package org.zenvira.kashcal.domain.reader

import org.zenvira.kashcal.domain.changes.RecentChangeItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.data.db.entity.RecentChangeWithCalendar

/**
 * Flow wrapper that maps recent change rows to the reader's item type
 * via [EventReader.toItem].
 */
internal class RecentChangesFlow(
    private val upstream: Flow<List<RecentChangeWithCalendar>>,
    private val reader: EventReader,
) : Flow<List<RecentChangeItem>> {
    /**
     * Each collect call subscribes to upstream anew with its own collector, so mapping runs per
     * subscriber.
     */
    override suspend fun collect(collector: FlowCollector<List<RecentChangeItem>>) {
        upstream.collect(RecentChangesCollector(collector, reader))
    }
}
