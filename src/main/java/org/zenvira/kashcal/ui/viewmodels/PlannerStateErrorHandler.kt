/*
 * Turns a failed planner load into an empty week for the requested range, so collectors still
 * receive a state.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.util.Log

import org.zenvira.kashcal.domain.planner.PlannerWeekState

import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.FlowCollector

/** Emit empty state on error, rethrow cancellation. */
internal suspend fun FlowCollector<PlannerWeekState>.handlePlannerError(
    e: Throwable, rangeStart: Int, rangeEnd: Int
) {
    // Rethrown so that cancellation stops the flow instead of emitting a fallback.
    if (e is kotlinx.coroutines.CancellationException) throw e
    Log.e("HomeViewModel", "Error loading planner events", e)
    emit(PlannerWeekState(eventsByDay = persistentMapOf(), rangeStart = rangeStart, rangeEnd = rangeEnd))
}
