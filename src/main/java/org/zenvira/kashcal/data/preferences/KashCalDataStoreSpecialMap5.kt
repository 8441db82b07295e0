/*
 * Turns a flow of strings into a flow of Map<Long, Int>, with the given KashCalDataStore parsing
 * each string.
 */
package org.zenvira.kashcal.data.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KashCalDataStoreSpecialMap5(
    private val upstream: Flow<String>,
    private val store: KashCalDataStore
) : Flow<Map<Long, Int>> {
    override suspend fun collect(collector: FlowCollector<Map<Long, Int>>) {
        // Every collector gets its own wrapper around the same store.
        upstream.collect(KashCalDataStoreSpecialMap5Collector(collector, store))
    }
}
