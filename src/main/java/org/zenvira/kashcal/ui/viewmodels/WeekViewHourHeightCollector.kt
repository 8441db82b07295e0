/*
 * Writes every emitted week-view hour height to the view model's data store, without filtering.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

/** Persists week view hour height changes. */
internal class WeekViewHourHeightCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        viewModel.dataStore.setWeekViewHourHeight(value)
    }
}
