package org.zenvira.kashcal.ui.viewmodels

import java.time.Instant
import java.time.ZoneId

class HomeViewModelMap4Collector<T>(
    private val unsafeFlow: kotlinx.coroutines.flow.FlowCollector<Any?>
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // year*10000 + month*100 + day keeps numbers in date order; dayDetailDate is ignored while
        // no day is open.
        val state = value as HomeUiState
        // Open day as a yyyyMMdd number in the system time zone, or null when no day is open
        unsafeFlow.emit(if (state.isDayDetailOpen) Instant.ofEpochMilli(state.dayDetailDate).atZone(ZoneId.systemDefault()).toLocalDate().let { it.year * 10000 + it.monthValue * 100 + it.dayOfMonth } else null)
    }
}
