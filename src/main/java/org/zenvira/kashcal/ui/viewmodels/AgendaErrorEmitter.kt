/*
 * Logs an agenda observation failure and emits the empty state instead.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.util.Log

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<AgendaUiState>.emitAgendaError(e: Throwable): Unit {
    // Rethrown so that coroutine cancellation still stops collection and does not show the empty
    // state.
    if (e is CancellationException) throw e
    Log.e("HomeViewModel", "Error observing agenda", e)
    emit(AgendaUiState.EMPTY) // Show empty state on error
}
