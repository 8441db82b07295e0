/*
 * Passes each upstream string to the store's parseRetryCountsJson and emits the resulting map
 * downstream.
 */
package org.zenvira.kashcal.data.preferences

import kotlinx.coroutines.flow.FlowCollector

class KashCalDataStoreSpecialMap5Collector(
    private val downstream: FlowCollector<Map<Long, Int>>,
    private val store: KashCalDataStore
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Parsing finishes before the downstream emit is called.
        downstream.emit(store.parseRetryCountsJson(value))
    }
}
