package org.zenvira.kashcal.domain.writer

import unnamed.DeviceAttendee

/** Draft for a device-local event insert. */
data class DeviceEventDraft(
    val calendarId: Long,
    val title: String,
    val description: String?,
    val location: String?,
    val startTs: Long,
    val endTs: Long,
    val isAllDay: Boolean,
    val rrule: String?,
    val timezone: String,
    val reminders: List<Int>?,
    val availability: Int,
    val eventColor: Int?,
    val attendees: List<DeviceAttendee>? = null,
    val categories: List<String>? = null
)
