/*
 * Builds the day view's per-event attendee flow: it loads the events, resolves their calendars'
 * accounts once up front, then streams attendee lists grouped by event through a collector.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.zenvira.kashcal.ui.components.attendees.AttendeeUiModel

/**
 * Build attendees flow for day view with account resolution.
 */
internal fun HomeViewModel.buildDayAttendeesFlow(eventIds: List<Long>): Flow<Map<Long, List<AttendeeUiModel>>> = flow {
    // With no event ids nothing is queried; the flow emits one empty map and completes.
    if (eventIds.isEmpty()) {
        emit(emptyMap())
        return@flow
    }
    val events = eventReader.getEventsByIds(eventIds)

    // Load accounts for the calendars
    val calendarsById = uiState.value.calendars.associateBy { it.id }
    // Calendars come from the current UI state; an event whose calendar is absent yields no
    // account id, and distinct avoids fetching shared accounts twice.
    val accountIds = events.values.mapNotNull { calendarsById[it.calendarId]?.accountId }.distinct()

    // Build account map
    val accountsById = accountIds.mapNotNull { id ->
        accountRepository.getAccountById(id)?.let { id to it }
    }.toMap()

    DayAttendeesMapFlow(eventReader.getAttendeesForEvents(eventIds), events, calendarsById, accountsById)
        .collect(DayAttendeesCollector(this, events, calendarsById, accountsById))
}
