package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.ui.components.attendees.AttendeeUiModel

/**
 * Attendee fields for the attendee-facing path: the mapped list that is
 * rendered, and whether the current account is on the list.
 */
data class EventAttendeeUiState(
    val models: List<AttendeeUiModel>,
    val isCurrentUserOnList: Boolean
)
