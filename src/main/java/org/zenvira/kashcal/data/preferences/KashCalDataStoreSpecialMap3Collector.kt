package org.zenvira.kashcal.data.preferences

import kotlinx.coroutines.flow.FlowCollector

class KashCalDataStoreSpecialMap3Collector(
    private val downstream: FlowCollector<Set<Long>>
) : FlowCollector<Set<String>> {
    /**
     * Duplicates after parsing collapse, so "007" and "7" yield one element.
     */
    override suspend fun emit(value: Set<String>) {
        // Entries that do not parse as a Long are dropped
        downstream.emit(value.mapNotNull { it.toLongOrNull() }.toSet())
    }
}
