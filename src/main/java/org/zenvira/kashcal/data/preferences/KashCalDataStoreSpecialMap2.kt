/*
 * Wraps a string-set flow so collectors receive Long sets, converted on each emission by the
 * paired collector.
 */
package org.zenvira.kashcal.data.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KashCalDataStoreSpecialMap2(
    private val upstream: Flow<Set<String>>
) : Flow<Set<Long>> {
    override suspend fun collect(collector: FlowCollector<Set<Long>>) {
        // Each collect call starts a fresh upstream collection.
        upstream.collect(KashCalDataStoreSpecialMap2Collector(collector))
    }
}
