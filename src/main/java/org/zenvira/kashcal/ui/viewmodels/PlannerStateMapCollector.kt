/*
 * Turns each upstream value into a PlannerWeekState and emits it downstream. Each state carries
 * the value, the fixed range bounds and a lookup built by lookUpRoomSeriesAllDay from the value's
 * items and the view model's event reader.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.domain.planner.PlannerWeekState
import org.zenvira.kashcal.domain.planner.lookUpRoomSeriesAllDay
import org.zenvira.kashcal.domain.reader.EventReader
import unnamed.AnyMap as ExtendedMap
import unnamed.DisplayEventHolder
import unnamed.CollectionUtils

class PlannerStateMapCollector(private val downstream: FlowCollector<Any?>, private val rangeStart: Int, private val rangeEnd: Int, private val viewModel: HomeViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not an ExtendedMap, or not a DisplayEventHolder further down, throws
        // ClassCastException here.
        val dayMap: ExtendedMap = value as ExtendedMap
        val reader: EventReader = viewModel.eventReader
        val lookup: ExtendedMap = lookUpRoomSeriesAllDay(
            reader,
            CollectionUtils.toArrayList((dayMap as DisplayEventHolder).items())
        )
        downstream.emit(PlannerWeekState(
            dayMap,
            rangeStart,
            rangeEnd,
            lookup
        ))
    }
}
