package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.data.db.entity.SearchMatchRow
import org.zenvira.kashcal.domain.search.RoomSearchMatch

/**
 * Flow wrapper that turns reactive [SearchMatchRow] batches into domain
 * [RoomSearchMatch] results by resolving occurrences per emission.
 */
internal class SearchMatchesFlow(
    private val upstream: Flow<List<SearchMatchRow>>,
    private val reader: EventReader,
) : Flow<List<RoomSearchMatch>> {
    /**
     * Each collector gets a fresh SearchMatchesCollector, so occurrences are reloaded from the DAO
     * per upstream emission, per subscriber.
     */
    override suspend fun collect(collector: FlowCollector<List<RoomSearchMatch>>) {
        upstream.collect(SearchMatchesCollector(collector, reader))
    }
}
