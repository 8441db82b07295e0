package org.zenvira.kashcal.ui.viewmodels

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.model.isStripItem

/**
 * UI state for week view events, partitioned into timed events (grid)
 * and all-day events (strip).
 *
 * @param allDayEvents All-day AND multi-day timed events for the top strip
 * @param timedEvents Timed events displayed in the hourly grid
 */
data class WeekEventsUiState(
    val timedEvents: ImmutableList<DisplayEvent> = persistentListOf(),
    val allDayEvents: ImmutableList<DisplayEvent> = persistentListOf(),
    val isLoading: Boolean = false,
    val error: String? = null
) {
    companion object {
        val EMPTY = WeekEventsUiState()

        /**
         * Create partitioned state from a single list of events.
         *
         * @param events Combined list of all week events
         * @param showMultiDayTimedInAllDayStrip Whether multi-day timed events go to strip
         */
        fun fromEvents(
            events: List<DisplayEvent>,
            showMultiDayTimedInAllDayStrip: Boolean = false
        ): WeekEventsUiState {
            // Both filters use the same predicate and flag, so each event lands in exactly one
            // list. Changing one filter without the other drops or duplicates events.
            val grid = events.filter { !it.isStripItem(showMultiDayTimedInAllDayStrip) }
            val strip = events.filter { it.isStripItem(showMultiDayTimedInAllDayStrip) }
            // sortedBy is stable, so events with equal startTs keep their input order within each
            // list.
            return WeekEventsUiState(
                timedEvents = grid.sortedBy { it.startTs }.toImmutableList(),
                allDayEvents = strip.sortedBy { it.startTs }.toImmutableList(),
                isLoading = false,
                error = null
            )
        }

        /**
         * Create error state.
         */
        fun ofError(message: String?): WeekEventsUiState {
            // A null message falls back to fixed text, so this state never has a null error.
            return WeekEventsUiState(error = message ?: "Failed to load events")
        }
    }
}
