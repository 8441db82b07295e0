/*
 * Adapts a string-set flow into a Long-set flow by wrapping every collector in
 * KashCalDataStoreSpecialMap4Collector.
 */
package org.zenvira.kashcal.data.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KashCalDataStoreSpecialMap4(
    private val upstream: Flow<Set<String>>
) : Flow<Set<Long>> {
    override suspend fun collect(collector: FlowCollector<Set<Long>>) {
        // Each collect call starts a fresh upstream collection.
        upstream.collect(KashCalDataStoreSpecialMap4Collector(collector))
    }
}
