package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.ui.components.attendees.AttendeeUiModel

/** Data for editing a device calendar event. */
data class DeviceEventEditData(
    val event: DeviceEvent,
    val reminders: List<Int>,
    val calendarName: String,
    val calendarColor: Int?,
    val isWritable: Boolean,  // Can this user edit the event
    val attendees: List<AttendeeUiModel> = emptyList()
)
