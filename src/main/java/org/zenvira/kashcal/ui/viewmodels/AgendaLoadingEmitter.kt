package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

/** Emits the loading state before the agenda's first result arrives. */
internal suspend fun FlowCollector<AgendaUiState>.emitAgendaLoading(): Unit {
    // Callers should emit this before collecting upstream, so loading shows first.
    emit(AgendaUiState.LOADING)
}
