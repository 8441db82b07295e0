/*
 * Presents a Flow<Set<String>> as a Flow<Set<Long>>, with KashCalDataStoreSpecialMap3Collector
 * converting each emitted set.
 */
package org.zenvira.kashcal.data.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KashCalDataStoreSpecialMap3(
    private val upstream: Flow<Set<String>>
) : Flow<Set<Long>> {
    override suspend fun collect(collector: FlowCollector<Set<Long>>) {
        // Each collect call starts a fresh upstream collection.
        upstream.collect(KashCalDataStoreSpecialMap3Collector(collector))
    }
}
