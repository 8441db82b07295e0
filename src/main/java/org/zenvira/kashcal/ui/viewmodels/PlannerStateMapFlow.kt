/*
 * A flow whose collect subscribes to the upstream through a PlannerStateMapCollector, so
 * collectors receive PlannerWeekState values instead of raw upstream maps.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlannerStateMapFlow(private val upstream: Flow<Any?>, private val rangeStart: Int, private val rangeEnd: Int, private val viewModel: HomeViewModel) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(PlannerStateMapCollector(
            collector,
            rangeStart,
            rangeEnd,
            viewModel
        ))
    }
}
