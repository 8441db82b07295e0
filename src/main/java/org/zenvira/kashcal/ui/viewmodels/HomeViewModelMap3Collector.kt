/*
 * Unpacks each upstream triple into raw week events and two nullable pending moves. It emits the
 * events after the view model applies the third part first, then the second.
 */
package org.zenvira.kashcal.ui.viewmodels

import unnamed.ColumnDefinition

class HomeViewModelMap3Collector<T>(
    private val unsafeFlow: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val model: HomeViewModel
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        val (first, second, third) = value as ColumnDefinition
        val rawEvents = first as RawWeekEvents
        val pending = second as PendingMove?
        val sourcePending = third as PendingMove?
        unsafeFlow.emit(model.withPendingMove(model.withPendingMove(rawEvents, sourcePending), pending))
    }
}
