package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.domain.model.DisplayEvent

/**
 * The events of one day as the day sheet shows them, in start order. A day with
 * no entry in the day map reads as [EMPTY].
 */
data class DayEventGroup(val events: List<DisplayEvent>) {
    companion object {
        @JvmField val EMPTY = DayEventGroup(emptyList())
    }
}
