/*
 * On each collect, wraps the downstream collector so upstream triples arrive as events with
 * pending moves applied.
 */
package org.zenvira.kashcal.ui.viewmodels

class HomeViewModelMap3Flow(
    private val upstream: kotlinx.coroutines.flow.Flow<Any?>,
    private val model: HomeViewModel
) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        upstream.collect(HomeViewModelMap3Collector(collector, model))
    }
}
