/*
 * Recovers a failing week-events flow by logging the error and emitting a RawWeekEvents that
 * carries only the error.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import java.util.concurrent.CancellationException

class WeekEventsCatchHandler {
    suspend fun `handle`(collector: kotlinx.coroutines.flow.FlowCollector<RawWeekEvents>, e: Throwable) {
        // Cancellation must propagate rather than show up as an error state.
        if (e is CancellationException) {
            throw e
        }
        Log.e("HomeViewModel", "Error loading time-grid events", e)
        collector.emit(RawWeekEvents(error = e.message ?: "Failed to load events"))
    }
}
