package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import unnamed.EmptyDateRangeEvents
import unnamed.ProcessedFlow
import unnamed.SettledPageFlow

/**
 * flatMapLatest step behind monthEvents: no key yields an empty result,
 * otherwise the display events of the month grid's day-code range.
 */
internal suspend fun FlowCollector<Any?>.homeFlatMapLatest8(
    model: HomeViewModel,
    monthKey: MonthKey?,
) {
    // A null key still emits EmptyDateRangeEvents.INSTANCE, so a value reaches downstream.
    if (monthKey == null) {
        emitAll(SettledPageFlow(EmptyDateRangeEvents.INSTANCE, 2))
    } else {
        val (startDate, endDate) = monthGridDayCodeRange(monthKey.year, monthKey.month)
        // Unlike the week and agenda queries, this one takes day codes rather than epoch
        // milliseconds.
        val s = model.displayEventRepository.getDisplayEventsForDateRange(startDate, endDate)
        emitAll(ProcessedFlow(s, monthEventsTransform()))
    }
}
