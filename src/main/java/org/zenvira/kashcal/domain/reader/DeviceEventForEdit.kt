package org.zenvira.kashcal.domain.reader

import unnamed.DeviceAttendee
import unnamed.DeviceCalendar
import unnamed.DeviceEvent

/**
 * Event payload for edit flows.
 *
 * Carries the event's reminders, its DeviceCalendar and its DeviceAttendees
 * alongside the event itself.
 */
data class DeviceEventForEdit(
    val event: DeviceEvent,
    val reminders: List<Int>,
    val calendar: DeviceCalendar,
    val attendees: List<DeviceAttendee>
)
