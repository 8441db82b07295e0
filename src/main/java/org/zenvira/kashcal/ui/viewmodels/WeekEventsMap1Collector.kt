/*
 * Wraps each upstream WeekEventList in RawWeekEvents and emits it; any other value type fails the
 * cast.
 */
package org.zenvira.kashcal.ui.viewmodels

import unnamed.WeekEventList

class WeekEventsMap1Collector<T>(
    private val unsafeFlow: kotlinx.coroutines.flow.FlowCollector<Any?>
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        unsafeFlow.emit(RawWeekEvents(events = value as WeekEventList))
    }
}
