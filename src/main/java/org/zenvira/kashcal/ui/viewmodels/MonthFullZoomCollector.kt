/*
 * Writes every emitted month zoom value to the view model's data store, without filtering.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

/** Persists month full zoom changes. */
internal class MonthFullZoomCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        viewModel.dataStore.setMonthFullZoom(value)
    }
}
