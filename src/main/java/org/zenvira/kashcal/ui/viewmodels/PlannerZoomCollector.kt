/*
 * Writes every emitted planner zoom value to the view model's data store, without filtering.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

/** Persists planner zoom changes. */
internal class PlannerZoomCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        viewModel.dataStore.setPlannerZoom(value)
    }
}
