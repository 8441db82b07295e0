package org.zenvira.kashcal.domain.mapper

import android.provider.CalendarContract
import org.zenvira.kashcal.ui.components.EventFormState
import org.zenvira.kashcal.ui.components.formDateFields
import org.zenvira.kashcal.ui.components.withDateFields
import org.zenvira.kashcal.util.TimezoneUtils
import unnamed.CalendarGroup
import unnamed.DeviceEvent

/*
 * A device-calendar event as the event form edits it.
 */

/**
 * This device event as an edit form on its calendar ([calendarDisplayName], [calendarColor]), with
 * its [reminders] (minutes before), at occurrence [occurrenceTs] when one was opened; [writableGroups]
 * are the device calendars it may move to.
 */
fun DeviceEvent.toFormState(
    reminders: List<Int>,
    calendarColor: Int?,
    calendarDisplayName: String,
    writableGroups: List<CalendarGroup>,
    occurrenceTs: Long?,
): EventFormState {
    val start = occurrenceTs ?: startTs
    val length = (endTs ?: (startTs + durationMillis(duration))) - startTs
    return EventFormState(isLoading = false).withDateFields(formDateFields(start, start + length, isAllDay, timezone)).copy(
        title = title.orEmpty(),
        selectedCalendarId = calendarId,
        selectedCalendarName = calendarDisplayName,
        selectedCalendarColor = calendarColor,
        reminders = reminders,
        isAllDay = isAllDay,
        location = location.orEmpty(),
        description = description.orEmpty(),
        rrule = rrule,
        // An all-day row's zone is the provider's UTC, not the event's: the saver falls back to the device's.
        timezone = timezone?.takeIf { !isAllDay && TimezoneUtils.resolveZoneOrNull(it) != null },
        transp = if (availability == CalendarContract.Events.AVAILABILITY_FREE) "TRANSPARENT" else "OPAQUE",
        eventColor = eventColor,
        categories = categories.orEmpty().map { it.toString() },
        deviceCalendarGroups = writableGroups,
        isDeviceCalendar = true,
        editingDeviceEventId = eventId,
        isEditMode = true,
    )
}
