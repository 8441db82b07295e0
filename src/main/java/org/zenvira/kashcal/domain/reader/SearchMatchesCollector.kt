package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.data.db.entity.SearchMatchRow
import org.zenvira.kashcal.data.db.entity.Occurrence
import org.zenvira.kashcal.domain.search.RoomSearchMatch

/**
 * Collector that converts [SearchMatchRow] batches into [RoomSearchMatch]
 * items, fetching the referenced occurrences in chunks of 500. Nothing is
 * emitted for a batch when any referenced occurrence could not be loaded.
 */
internal class SearchMatchesCollector(
    private val downstream: FlowCollector<List<RoomSearchMatch>>,
    private val reader: EventReader,
) : FlowCollector<List<SearchMatchRow>> {
    override suspend fun emit(value: List<SearchMatchRow>) {
        // De-duplicating lets a shared occurrence be fetched once, and makes the size check below
        // compare unique counts.
        val occurrenceIds = value
            .flatMap { listOfNotNull(it.nextOccurrenceId, it.lastOccurrenceId, it.rangeOccurrenceId) }
            .distinct()

        val occurrenceById = buildMap<Long, Occurrence> {
            // Bounds each getByIds call to 500 ids; 1,200 ids run as three queries of 500, 500 and
            // 200.
            occurrenceIds.chunked(500).forEach { chunk ->
                reader.occurrencesDao.getByIds(chunk).forEach { put(it.id, it) }
            }
        }

        // Skip this emission if some referenced occurrences are missing
        if (occurrenceById.size < occurrenceIds.size) return

        // Past the check, every non-null id resolves, so an occurrence is null only when the row's
        // id was null.
        val searchMatches = value.map { row ->
            val nextOcc = row.nextOccurrenceId?.let { id -> occurrenceById[id] }
            val lastOcc = row.lastOccurrenceId?.let { id -> occurrenceById[id] }
            val rangeOcc = row.rangeOccurrenceId?.let { id -> occurrenceById[id] }

            RoomSearchMatch(
                event = row.event,
                next = nextOcc,
                last = lastOcc,
                inRange = rangeOcc,
                hasOccurrences = row.hasOccurrences,
            )
        }

        downstream.emit(searchMatches)
    }
}
