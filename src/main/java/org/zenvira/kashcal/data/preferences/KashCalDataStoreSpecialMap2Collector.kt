package org.zenvira.kashcal.data.preferences

import kotlinx.coroutines.flow.FlowCollector

class KashCalDataStoreSpecialMap2Collector(
    private val downstream: FlowCollector<Set<Long>>
) : FlowCollector<Set<String>> {
    /**
     * Distinct strings that parse to one Long, such as "07" and "7", merge into one entry.
     */
    override suspend fun emit(value: Set<String>) {
        // Entries that do not parse as a Long are dropped
        downstream.emit(value.mapNotNull { it.toLongOrNull() }.toSet())
    }
}
