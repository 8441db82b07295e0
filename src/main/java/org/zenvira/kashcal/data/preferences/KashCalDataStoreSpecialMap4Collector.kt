package org.zenvira.kashcal.data.preferences

import kotlinx.coroutines.flow.FlowCollector

class KashCalDataStoreSpecialMap4Collector(
    private val downstream: FlowCollector<Set<Long>>
) : FlowCollector<Set<String>> {
    /**
     * The output can be smaller than the input: "01" and "1" become one Long.
     */
    override suspend fun emit(value: Set<String>) {
        // Entries that do not parse as a Long are dropped
        downstream.emit(value.mapNotNull { it.toLongOrNull() }.toSet())
    }
}
