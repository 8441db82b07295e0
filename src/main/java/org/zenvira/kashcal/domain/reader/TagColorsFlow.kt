package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.data.db.entity.Category

/**
 * Flow wrapper that transforms the raw [Category] list into a
 * tag-name-to-color map.
 */
internal class TagColorsFlow(
    private val upstream: Flow<List<Category>>,
) : Flow<Map<String?, Int?>> {
    /**
     * Every category list upstream emits becomes one complete replacement map, never a partial
     * update.
     */
    override suspend fun collect(collector: FlowCollector<Map<String?, Int?>>) {
        upstream.collect(TagColorsCollector(collector))
    }
}
