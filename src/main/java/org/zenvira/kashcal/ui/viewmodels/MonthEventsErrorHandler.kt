package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import java.time.LocalDate
import java.util.concurrent.CancellationException
import org.zenvira.kashcal.data.db.entity.Calendar
import unnamed.getCalendarLabel

/**
 * Handle errors from the month grid events flow.
 * Re-throws CancellationException; emits empty map for other errors.
 */
internal suspend fun handleMonthEventsError(
    collector: kotlinx.coroutines.flow.FlowCollector<kotlinx.collections.immutable.PersistentMap<LocalDate, kotlinx.collections.immutable.ImmutableList<org.zenvira.kashcal.domain.model.DisplayEvent>>>,
    error: Throwable
) {
    // Cancellation must propagate so the flow stops instead of emitting an empty result.
    if (error is CancellationException) throw error
    Log.e("HomeViewModel", "Error loading month grid events", error)
    // An empty map stands in for the failed result, so the grid shows no events rather than ending
    // the flow.
    collector.emit(kotlinx.collections.immutable.persistentMapOf())
}

/**
 * Generate human-readable label for a calendar.
 */
internal fun HomeViewModel.calendarLabel(calendar: Calendar): String =
    getCalendarLabel(calendar, context.resources)
