package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.data.db.entity.Category

/**
 * Collector that turns category rows into a map of tag name to color.
 */
internal class TagColorsCollector(
    private val downstream: FlowCollector<Map<String?, Int?>>,
) : FlowCollector<List<Category>> {
    override suspend fun emit(value: List<Category>) {
        // Categories sharing a name collapse to one key, the later color winning; null names share
        // the null key.
        val colors: Map<String?, Int?> = value
            .associate { it.name to it.color }

        downstream.emit(colors)
    }
}
