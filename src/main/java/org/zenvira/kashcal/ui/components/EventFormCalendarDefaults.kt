/*
 * Keeps the form's calendar fields in line with the calendars provided, and reruns whenever the
 * calendar list, the groups or the device groups change. It drops read-only calendars, and groups
 * left empty by that, and acts only when the filtered groups or the device groups differ from
 * those already in the state. It then picks a default calendar for an unselected form, fills in a
 * missing name and color for a preselected one, and moves a duplicated device event onto its
 * device calendar. In some of these cases it also updates the baseline form state.
 */
package org.zenvira.kashcal.ui.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.preferences.DefaultCalendar
import unnamed.CalendarGroup
import unnamed.displayName

/**
 * Side-effect: resolve default calendar and normalize selected calendar data
 * when calendars list changes.
 *
 * Only writable calendars and groups are offered. When no calendar is selected yet,
 * the default calendar is resolved; a selected calendar without a name gets its name
 * and color filled in; a duplicated device event keeps its device calendar.
 */
@Composable
internal fun EventFormCalendarDefaults(
    calendars: List<Calendar>,
    calendarGroups: List<CalendarGroup>,
    deviceCalendarGroups: List<CalendarGroup>,
    defaultCalendar: DefaultCalendar,
    context: Context,
    duplicateFrom: Event?,
    duplicateFromDeviceCalendarId: Long?,
    stateDelegate: MutableState<EventFormState>,
    initialFormStateDelegate: MutableState<EventFormState>,
) {
    var state by stateDelegate
    var initialFormState by initialFormStateDelegate
    // The effect is keyed on these three inputs only; changes to duplicateFrom, defaultCalendar or
    // context alone do not restart it.
    LaunchedEffect(calendars, calendarGroups, deviceCalendarGroups) {
        val writableCalendars = calendars.filter { !it.isReadOnly }
        val writableGroups = calendarGroups.mapNotNull { group ->
            val writable = group.calendars.filter { !it.isReadOnly }
            // Example: a group holding calendars A (read-only) and B becomes a group holding only
            // B, and a group whose calendars are all read-only is dropped.
            if (writable.isNotEmpty()) group.copy(calendars = writable) else null
        }
        // When the lists are equal to those in the state, nothing below runs, so a relaunch with
        // the same data does not redo these steps.
        if (writableGroups != state.calendarGroups || deviceCalendarGroups != state.deviceCalendarGroups) {
            state = state.copy(calendarGroups = writableGroups, deviceCalendarGroups = deviceCalendarGroups)

            if (state.selectedCalendarId == null && writableCalendars.isNotEmpty()) {
                val resolved = resolveDefaultCalendar(defaultCalendar, writableCalendars, deviceCalendarGroups)
                state = state.copy(
                    selectedCalendarId = resolved.id,
                    selectedCalendarName = localizedName(resolved, writableCalendars, context.resources),
                    selectedCalendarColor = resolved.color,
                    isDeviceCalendar = resolved.isDevice,
                )
                // The baseline is replaced with the whole current state only when
                // shouldRebaselineOnCalendarResolve allows it; otherwise the baseline keeps its
                // earlier values.
                if (shouldRebaselineOnCalendarResolve(initialFormState)) {
                    initialFormState = state
                }
            }

            if (state.selectedCalendarId != null && state.selectedCalendarName.isEmpty() &&
                writableCalendars.isNotEmpty()
            ) {
                // The lookup uses the unfiltered calendars list, so a selected read-only calendar
                // still gets its name and color; if no calendar has that id, the name stays empty.
                val selected = calendars.firstOrNull { it.id == state.selectedCalendarId }
                if (selected != null) {
                    state = state.copy(
                        selectedCalendarName = displayName(selected, context.resources),
                        selectedCalendarColor = selected.color,
                    )
                }
            }

            // A duplicated device event stays on its device calendar once device calendars are known.
            if (duplicateFrom != null && duplicateFromDeviceCalendarId != null && !state.isDeviceCalendar &&
                deviceCalendarGroups.isNotEmpty() && writableCalendars.isNotEmpty()
            ) {
                // The default calendar serves as the fallback for resolveDuplicateSourceCalendar.
                // Only a device result is applied below, so a non-device result leaves the state
                // as it was.
                val fallback = resolveDefaultCalendar(defaultCalendar, writableCalendars, deviceCalendarGroups)
                val source = resolveDuplicateSourceCalendar(
                    duplicateFrom,
                    duplicateFromDeviceCalendarId,
                    writableCalendars,
                    deviceCalendarGroups,
                    fallback,
                )
                if (source.isDevice) {
                    state = state.copy(
                        selectedCalendarId = source.id,
                        selectedCalendarName = localizedName(source, writableCalendars, context.resources),
                        selectedCalendarColor = source.color,
                        isDeviceCalendar = true,
                    )
                    // The baseline's calendar fields follow here, so switching to the device calendar does
                    // not count as a user edit.
                    initialFormState = initialFormState.copy(
                        calendarGroups = state.calendarGroups,
                        deviceCalendarGroups = state.deviceCalendarGroups,
                        selectedCalendarId = state.selectedCalendarId,
                        selectedCalendarName = state.selectedCalendarName,
                        selectedCalendarColor = state.selectedCalendarColor,
                        isDeviceCalendar = true,
                    )
                }
            }
        }
    }
}
