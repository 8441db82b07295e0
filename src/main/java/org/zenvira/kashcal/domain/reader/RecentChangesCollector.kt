package org.zenvira.kashcal.domain.reader

import org.zenvira.kashcal.domain.changes.RecentChangeItem
import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.data.db.entity.RecentChangeWithCalendar

/**
 * Collector that maps each recent change row to its reader item via
 * [EventReader.toItem] before passing the list downstream.
 */
internal class RecentChangesCollector(
    private val downstream: FlowCollector<List<RecentChangeItem>>,
    private val reader: EventReader,
) : FlowCollector<List<RecentChangeWithCalendar>> {
    /**
     * Emits exactly once per upstream list, keeping its order; an empty batch goes downstream as
     * an empty list.
     */
    override suspend fun emit(value: List<RecentChangeWithCalendar>) {
        downstream.emit(
            value.map { reader.toItem(it) },
        )
    }
}
