package org.zenvira.kashcal.ui.components

import org.zenvira.kashcal.data.db.entity.Attendee

import unnamed.AccountModel

/**
 * UI state for the event form.
 *
 * Date/time are stored as epoch milliseconds.
 *
 * @property title Event title
 * @property dateMillis Start date as epoch millis
 * @property endDateMillis End date as epoch millis
 * @property startHour Raw (non-rounded) start hour
 * @property startMinute Raw (non-rounded) start minute
 * @property endHour Raw (non-rounded) end hour
 * @property endMinute Raw (non-rounded) end minute
 * @property selectedCalendarId Calendar to add event to
 * @property selectedCalendarName Display name for selected calendar
 * @property selectedCalendarColor Color of the selected calendar
 * @property reminders Reminder durations in minutes before event
 * @property isAllDay Whether event is all-day
 * @property location Event location
 * @property description Event notes
 * @property rrule RFC 5545 recurrence rule string (null = no recurrence)
 * @property timezone IANA timezone ID
 * @property transp Event transparency: OPAQUE (busy) or TRANSPARENT (free)
 * @property categories Categories/tags for this event
 * @property calendarGroups Calendar groups available for selection
 */
data class EventFormState(
    val title: String = "",
    val dateMillis: Long = System.currentTimeMillis(),
    val endDateMillis: Long = System.currentTimeMillis(),
    // Raw times (not rounded) - stored as hour/minute
    val startHour: Int = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY),
    val startMinute: Int = 0,
    val endHour: Int = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY),
    val endMinute: Int = 20,
    val selectedCalendarId: Long? = null,
    val selectedCalendarName: String = "",
    val selectedCalendarColor: Int? = null,
    val reminders: List<Int> = listOf(15),
    val isAllDay: Boolean = false,
    val location: String = "",
    val description: String = "",
    val rrule: String? = null,
    val timezone: String? = null,
    val transp: String = "OPAQUE",
    val eventColor: Int? = null,  // Override calendar color (null = use calendar default)
    val categories: List<String> = emptyList(),
    val categoriesEdited: Boolean = false,
    val calendarGroups: List<AccountModel> = emptyList(),
    val deviceCalendarGroups: List<AccountModel> = emptyList(),
    val isLoading: Boolean = true,
    val isSaving: Boolean = false,
    val isDeleting: Boolean = false,
    val error: String? = null,
    // Device calendar specific
    val isDeviceCalendar: Boolean = false,
    val editingDeviceEventId: Long? = null,
    // Number of reminders truncated on save
    val truncatedReminderCount: Int = 0,
    // The event's stored alarm count at load (eventFormContentLoad)
    val reminderAlarmCount: Int = 0,
    // Edit mode support
    val editingEventId: Long? = null,          // Original event ID
    val isEditMode: Boolean = false,           // true = editing, false = creating
    // Recurring event edit support
    val editingOccurrenceTs: Long? = null,     // Occurrence timestamp being edited
    // Attendees
    val attendees: List<Attendee> = emptyList(),
    val attendeesEdited: Boolean = false,
    // Offset hints for start/end timestamps
    val startOffsetHintTs: Long? = null,
    val endOffsetHintTs: Long? = null,
    // Source timezone
    val sourceTimezoneId: String? = null,
    // Repeat rules remembered across all-day toggles
    val repeatRuleBeforeAllDayToggle: String? = null,
    val repeatRuleAfterAllDayToggle: String? = null
)
