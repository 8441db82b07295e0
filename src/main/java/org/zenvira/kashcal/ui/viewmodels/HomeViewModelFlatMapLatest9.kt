package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import unnamed.ProcessedFlow
import unnamed.SettledPageFlow

/**
 * flatMapLatest step behind dayDetail: no day yields null,
 * otherwise the display events of that single day.
 */
internal suspend fun FlowCollector<Any?>.homeFlatMapLatest9(
    model: HomeViewModel,
    enDate: Int?,
) {
    // isoDate is both start and end, so one day is queried; only a null day reaches the elvis
    // branch.
    enDate?.let { isoDate ->
        val s = model.displayEventRepository.getDisplayEventsForDateRange(isoDate, isoDate)
        emitAll(ProcessedFlow(dayDetailMapped(s, isoDate), dayDetailTransform(isoDate)))
    } ?: emitAll(SettledPageFlow(null, 2))
}
