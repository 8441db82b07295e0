package org.zenvira.kashcal.data.db.dao

import org.zenvira.kashcal.data.db.entity.Event

/**
 * Raw row mapped from a search query: the matched event plus the ids of selected occurrences.
 */
data class SearchMatchRow(
    val event: Event,
    val nextOccurrenceId: Long?,
    val lastOccurrenceId: Long?,
    val rangeOccurrenceId: Long?,
    val hasOccurrences: Boolean
)
