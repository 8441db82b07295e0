/*
 * Recomputes contact event counts on the view model whenever a Long is emitted; the emitted value
 * is ignored.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveContactAnniversariesRefreshCollector(
    private val viewModel: AccountSettingsViewModel
) : FlowCollector<Long> {

    override suspend fun emit(l: Long) {
        viewModel.refreshContactEventCounts()
    }
}
