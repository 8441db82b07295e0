package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ExtendedMap

// Falls back to the empty group when the day has no entry in the map.
internal class DayDetailCollector(
    private val downstream: FlowCollector<HomeViewModel.DayDetailRead>,
    private val dayCode: Int?,
) : FlowCollector<Any?> {
    /**
     * The unchecked cast fails the collection if upstream emits anything other than an
     * ExtendedMap.
     */
    override suspend fun emit(value: Any?) {
        val map = value as ExtendedMap
        downstream.emit(HomeViewModel.DayDetailRead(dayCode, map[dayCode] ?: DayEventGroup.EMPTY))
    }
}
