package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import unnamed.PreparedFlow
import unnamed.ProcessedFlow
import unnamed.SettledPageFlow

/**
 * flatMapLatest step behind agendaEvents: no range yields AgendaUiState.EMPTY,
 * otherwise the display events of the range.
 */
internal suspend fun FlowCollector<AgendaUiState>.homeFlatMapLatest7(
    model: HomeViewModel,
    range: EpochRange?,
) {
    // A null range emits EMPTY, so downstream never keeps the old range's agenda.
    if (range == null) {
        emitAll(SettledPageFlow(AgendaUiState.EMPTY, 2))
    } else {
        // Unlike weekEvents, both bounds are passed as given, with no day added.
        val s = model.displayEventRepository.getDisplayEventsForRange(range.startMs, range.endMs)
        emitAll(ProcessedFlow(PreparedFlow(agendaEventsTransform(), s.agendaEventsMapped()), agendaEventsIdentity()))
    }
}
