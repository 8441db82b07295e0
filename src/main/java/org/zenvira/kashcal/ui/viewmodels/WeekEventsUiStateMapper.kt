/*
 * Builds week UI state from raw events: an error takes priority, otherwise the events and z are
 * used.
 */
package org.zenvira.kashcal.ui.viewmodels

class WeekEventsUiStateMapper {
    fun `map`(events: RawWeekEvents, z: Boolean): WeekEventsUiState =
        if (events.error != null) {
            WeekEventsUiState.ofError(events.error)
        } else {
            WeekEventsUiState.fromEvents(events.events, z)
        }
}
