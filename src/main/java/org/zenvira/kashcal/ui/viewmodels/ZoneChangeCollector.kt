/*
 * Forwards each emitted time zone to the view model's zone handler and keeps no state of its own.
 */
package org.zenvira.kashcal.ui.viewmodels

import java.time.ZoneId

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for timezone changes.
 * Delegates to [HomeViewModel.handleZoneChange].
 */
internal class ZoneChangeCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<ZoneId> {

    override suspend fun emit(newZone: ZoneId) {
        viewModel.handleZoneChange(newZone)
    }
}
