package org.zenvira.kashcal.ui.viewmodels

import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Device calendar changes collector for single-state model.
 * When a positive change version arrives, cached event dots are cleared and
 * dots for the currently viewed month are rebuilt.
 */
private class DeviceCalendarChangesCollector(
    private val model: HomeViewModel
) : FlowCollector<Int> {
    override suspend fun emit(changeVersion: Int) {
        // A version of 0 or less is ignored.
        if (changeVersion > 0) {
            model._uiState.update {
                // loadedMonths is cleared together with the dots so that months get rebuilt. Only
                // the month being viewed is rebuilt right away.
                it.copy(eventDots = persistentMapOf(), loadedMonths = persistentSetOf())
            }
            model.buildEventDots(
                model._uiState.value.viewingYear,
                model._uiState.value.viewingMonth
            )
        }
    }
}
