package org.zenvira.kashcal.ui.components

import android.content.Context
import androidx.compose.runtime.MutableState
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.preferences.DefaultCalendar
import org.zenvira.kashcal.domain.mapper.toFormState
import org.zenvira.kashcal.ui.viewmodels.DeviceEventEditData
import org.zenvira.kashcal.ui.components.attendees.AttendeeUiModel
import org.zenvira.kashcal.ui.viewmodels.deviceGuestsToPickerSeed
import org.zenvira.kashcal.util.AddressNormalizer
import org.zenvira.kashcal.util.CalendarIntentData
import org.zenvira.kashcal.util.DateTimeUtils
import org.zenvira.kashcal.util.TimezoneUtils
import unnamed.CalendarGroup
import unnamed.localizedCalendarName

/**
 * Seed the form from an existing event (local or device) or, for a new event, apply the
 * calendar defaults + duration / initial-start / duplicate source / calendar-intent seeding.
 * Publishes the resulting state and its initial snapshot, and writes the load-time delegates.
 */
internal suspend fun eventFormContentLoad(
    calendars: List<Calendar>,
    calendarGroups: List<CalendarGroup>,
    defaultCalendar: DefaultCalendar?,
    deviceCalendarGroups: List<CalendarGroup>,
    deviceEventId: Long?,
    onLoadDeviceEvent: (suspend (Long) -> DeviceEventEditData?)?,
    deviceOccurrenceTs: Long?,
    eventId: Long?,
    onLoadEvent: (suspend (Long) -> Event?)?,
    occurrenceTs: Long?,
    context: Context,
    onLoadAttendees: (suspend (Long) -> List<Attendee>)?,
    defaultEventDuration: Int,
    defaultReminderTimed: Int,
    initialStartTs: Long?,
    duplicateFrom: Event?,
    duplicateFromDeviceCalendarId: Long?,
    calendarIntentData: CalendarIntentData?,
    calendarIntentInvitees: List<String>,
    stateDelegate: MutableState<EventFormState>,
    initialRruleDelegate: MutableState<String?>,
    wasRecurringAtLoadDelegate: MutableState<Boolean>,
    loadedMasterStartTsDelegate: MutableState<Long?>,
    loadedIsDetachedExceptionDelegate: MutableState<Boolean>,
    loadedIsAllDayDelegate: MutableState<Boolean>,
    deviceAttendeesDelegate: MutableState<List<AttendeeUiModel>>,
    deviceEventWritableDelegate: MutableState<Boolean>,
    initialRemindersDelegate: MutableState<List<Int>>,
    loadedEventDelegate: MutableState<Event?>,
    loadedAttendeeAddressesDelegate: MutableState<Set<String>>,
    initialFormStateDelegate: MutableState<EventFormState>
) {
    // Filter to writable calendars for default calendar lists
    val writableEventCalendars = calendars.filter { !it.isReadOnly }
    // Groups with no writable calendar are dropped rather than kept empty.
    val writableEventGroups = calendarGroups.mapNotNull { group ->
        val writable = group.calendars.filter { !it.isReadOnly }
        if (writable.isNotEmpty()) group.copy(calendars = writable) else null
    }
    // The default is resolved only among writable calendars and device groups.
    val defaultCal = resolveDefaultCalendar(defaultCalendar, writableEventCalendars, deviceCalendarGroups)
    // A new event ends the default length after its start; an all-day edit keeps these hours
    // for when All day is switched off.
    val defaultEnd = stateDelegate.value.startHour * 60 + stateDelegate.value.startMinute + defaultEventDuration
    // Clamp the default end to 23:59 so it never rolls into the next day. Example: start 23:00
    // with a 90-minute duration gives 1470 minutes, so hour 24 becomes 23 and minute 59.
    val endHour = (defaultEnd / 60).coerceAtMost(23)
    val endMin = if (defaultEnd >= 24 * 60) 59 else defaultEnd % 60
    // Working copy; published only once the branch below is done
    var state = stateDelegate.value.copy(
        calendarGroups = writableEventGroups,
        deviceCalendarGroups = deviceCalendarGroups,
        endHour = endHour,
        endMinute = endMin,
        isLoading = false
    )

    if (deviceEventId != null && onLoadDeviceEvent != null) {
        val loadedData = onLoadDeviceEvent(deviceEventId)
        if (loadedData != null) {
            val dev = loadedData.event
            val led = dev.toFormState(
                reminders = loadedData.reminders,
                calendarColor = loadedData.calendarColor,
                calendarDisplayName = loadedData.calendarName,
                writableGroups = deviceCalendarGroups,
                occurrenceTs = deviceOccurrenceTs
            )
            // Seed the device recurrence delegates (same rule as the local edit branch below)
            // and record the device cues.
            initialRruleDelegate.value = led.rrule
            // An event counts as recurring if it has its own rule or overrides an occurrence of
            // another event.
            wasRecurringAtLoadDelegate.value = (dev.rrule != null) || (dev.originalId != null)
            loadedMasterStartTsDelegate.value = dev.dtStart
            loadedIsDetachedExceptionDelegate.value = (dev.originalId != null)
            loadedIsAllDayDelegate.value = dev.allDay
            deviceAttendeesDelegate.value = loadedData.attendees
            deviceEventWritableDelegate.value = loadedData.isWritable
            // Built from the device event rather than the base state, so the writable groups have
            // to be set again here.
            // An all-day event keeps a new event's hours, as the local edit does, for when All day is switched off.
            val hours = if (dev.isAllDay) state else led
            state = led.copy(
                startHour = hours.startHour, startMinute = hours.startMinute, endHour = hours.endHour, endMinute = hours.endMinute,
                editingOccurrenceTs = deviceOccurrenceTs,
                calendarGroups = writableEventGroups,
                deviceCalendarGroups = deviceCalendarGroups,
                attendees = deviceGuestsToPickerSeed(loadedData.attendees)
            )
            stateDelegate.value = state
            // The snapshot equals the published state, so the two compare equal until the user
            // edits.
            initialFormStateDelegate.value = stateDelegate.value
        } else {
            // Event no longer exists
            state = state.copy(error = "Event no longer exists")
            stateDelegate.value = state
            initialFormStateDelegate.value = stateDelegate.value
        }
    } else if (eventId != null && onLoadEvent != null) {
        val loadedEvent = onLoadEvent(eventId)
        if (loadedEvent != null) {
            val loadedCalendar = calendars.find { it.id == loadedEvent.calendarId }
            val dateFields = loadedEvent.toFormDateFields(occurrenceTs = occurrenceTs)
            // Reminders and alarm count are parsed together from the stored values.
            val (reminders, alarmCount) = parseRemindersFromEvent(loadedEvent.reminders, loadedEvent.alarmCount)
            // An unresolvable timezone ID becomes null; a missing location or description becomes
            // an empty string.
            state = state.withDateFields(dateFields).copy(
                title = loadedEvent.title,
                selectedCalendarId = loadedEvent.calendarId,
                selectedCalendarName = loadedCalendar?.localizedCalendarName(context.resources) ?: "",
                selectedCalendarColor = loadedCalendar?.color,
                reminders = reminders,
                reminderAlarmCount = alarmCount,
                isEditMode = true,
                editingEventId = eventId,
                editingOccurrenceTs = occurrenceTs,
                isAllDay = loadedEvent.isAllDay,
                location = loadedEvent.location ?: "",
                description = loadedEvent.description ?: "",
                rrule = loadedEvent.rrule,
                transp = loadedEvent.transp,
                eventColor = loadedEvent.color,
                categories = loadedEvent.categories ?: emptyList(),
                timezone = loadedEvent.timezone?.takeIf { TimezoneUtils.resolveZoneOrNull(it) != null }
            )
            initialRemindersDelegate.value = reminders
            initialRruleDelegate.value = loadedEvent.rrule
            // Capture the recurrence baseline at load time
            wasRecurringAtLoadDelegate.value = (loadedEvent.rrule != null) || (loadedEvent.originalEventId != null)
            loadedMasterStartTsDelegate.value = loadedEvent.startTs
            // Detached-exception cue: the row overrides an occurrence of another event
            loadedIsDetachedExceptionDelegate.value = (loadedEvent.originalEventId != null)
            // All-day cue at load time
            loadedIsAllDayDelegate.value = loadedEvent.isAllDay
            loadedEventDelegate.value = loadedEvent
            // Load attendee list so the form renders Organizer/Guests.
            if (onLoadAttendees != null) {
                // Attendees are loaded only when a loader is given; otherwise the address snapshot
                // keeps its previous value.
                val atts = onLoadAttendees(eventId)
                state = state.copy(attendees = atts)
                // Snapshot of canonical addresses for the save-time diff.
                loadedAttendeeAddressesDelegate.value = atts.map { AddressNormalizer.canonical(it.address) }.toSet()
            }
        }
        // Published whether or not the event was found, and only after attendees are merged.
        stateDelegate.value = state
        initialFormStateDelegate.value = stateDelegate.value
    } else {
        // New event: apply defaults
        // A defaultReminderTimed of -1 means no default reminder.
        state = state.copy(
            selectedCalendarId = defaultCal.id,
            selectedCalendarName = defaultCal.localizedName(writableEventCalendars, context.resources),
            selectedCalendarColor = defaultCal.color,
            reminders = if (defaultReminderTimed != -1) listOf(defaultReminderTimed) else emptyList(),
            isDeviceCalendar = defaultCal.isDevice
        )
        // Apply initial start if provided
        if (initialStartTs != null) {
            // Hours are read in the device's default timezone.
            val startCal = java.util.Calendar.getInstance().apply { timeInMillis = initialStartTs }
            val startHour = startCal.get(java.util.Calendar.HOUR_OF_DAY)
            // The end is computed from the start hour alone because the start minute is reset to
            // 0. Example: 14:37 with 60 minutes gives a start of 14:00 and an end of 15:00; 23:10
            // with 90 minutes gives 23:59.
            val calculatedEndTotal = startHour * 60 + defaultEventDuration
            val calculatedEndHour = calculatedEndTotal / 60
            val calculatedEndMin = calculatedEndTotal % 60
            // endTs holds the start instant; the end time of day lives only in endHour/endMinute.
            state = state.copy(
                dateMillis = startCal.timeInMillis,
                endDateMillis = startCal.timeInMillis,
                startHour = startHour,
                startMinute = 0,
                endHour = if (calculatedEndHour > 23) 23 else calculatedEndHour,
                endMinute = if (calculatedEndHour > 23) 59 else calculatedEndMin
            )
        }

        // Apply duplicate source if provided
        if (duplicateFrom != null) {
            val dupCal = resolveDuplicateSourceCalendar(
                source = duplicateFrom,
                sourceDeviceCalendarId = duplicateFromDeviceCalendarId,
                writableCalendars = writableEventCalendars,
                writableDeviceGroups = deviceCalendarGroups,
                defaultCal = defaultCal
            )
            state = state.withDuplicateOf(duplicateFrom).copy(
                selectedCalendarId = dupCal.id,
                selectedCalendarName = dupCal.localizedName(writableEventCalendars, context.resources),
                selectedCalendarColor = dupCal.color,
                isDeviceCalendar = dupCal.isDevice
            )
        }

        // Apply calendar intent data if provided
        // Only apply to new events, not edits
        if (calendarIntentData != null && eventId == null) {
            val startMillis = calendarIntentData.startTimeMillis
                ?: run {
                    // With no start in the intent, begin at the top of the next hour with seconds
                    // and millis zeroed, e.g. 14:20 gives 15:00:00.000; the lenient calendar takes
                    // hour 24 to the next day, so 23:20 gives 00:00 of the next day.
                    val nextHour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) + 1
                    java.util.Calendar.getInstance().apply { set(java.util.Calendar.HOUR_OF_DAY, nextHour); set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0) }.timeInMillis
                }
            // A missing end defaults to start plus the duration in milliseconds, e.g. 60 minutes
            // adds 3,600,000.
            val endMillis = calendarIntentData.endTimeMillis
                ?: (startMillis + (defaultEventDuration * 60 * 1000L))

            // Handle all-day events: Android sends UTC midnight, app uses local midnight
            val adjustedStartMillis = if (calendarIntentData.isAllDay) {
                DateTimeUtils.utcMidnightToLocalDate(startMillis)
            } else {
                startMillis
            }
            // The end is converted the same way as the start so an all-day span keeps its length
            // in local dates.
            val adjustedEndMillis = if (calendarIntentData.isAllDay) {
                DateTimeUtils.utcMidnightToLocalDate(maxOf(startMillis, endMillis - 86_400_000L))
            } else {
                endMillis
            }

            val startCal = java.util.Calendar.getInstance().apply { timeInMillis = adjustedStartMillis }
            val endCal = java.util.Calendar.getInstance().apply { timeInMillis = adjustedEndMillis }

            // Intent fields are applied last, so they override any initial start or duplicate
            // values set above.
            state = state.copy(
                title = calendarIntentData.title ?: "",
                dateMillis = adjustedStartMillis,
                endDateMillis = adjustedEndMillis,
                startHour = startCal.get(java.util.Calendar.HOUR_OF_DAY),
                startMinute = startCal.get(java.util.Calendar.MINUTE),
                endHour = endCal.get(java.util.Calendar.HOUR_OF_DAY),
                endMinute = endCal.get(java.util.Calendar.MINUTE),
                location = calendarIntentData.location ?: "",
                description = calendarIntentData.getDescriptionWithInvitees(calendarIntentInvitees),
                isAllDay = calendarIntentData.isAllDay,
                rrule = calendarIntentData.rrule,
                categories = calendarIntentData.categories
            )
        }

        stateDelegate.value = state
        initialFormStateDelegate.value = stateDelegate.value
    }
}
