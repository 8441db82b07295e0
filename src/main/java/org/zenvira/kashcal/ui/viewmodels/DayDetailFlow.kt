package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream day map to a [HomeViewModel.DayDetailRead] for [dayCode].
 */
internal class DayDetailFlow(
    private val upstream: Flow<Any?>,
    private val dayCode: Int?,
) : Flow<HomeViewModel.DayDetailRead> {
    /**
     * Each collection wraps the downstream in a new collector, so every collector re-reads
     * upstream.
     */
    override suspend fun collect(collector: FlowCollector<HomeViewModel.DayDetailRead>) {
        upstream.collect(DayDetailCollector(collector, dayCode))
    }
}
