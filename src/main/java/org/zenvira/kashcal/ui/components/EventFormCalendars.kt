package org.zenvira.kashcal.ui.components

import android.content.res.Resources
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.preferences.DefaultCalendar
import unnamed.CalendarGroup
import unnamed.DeviceCalendar
import unnamed.displayName

/*
 * Which calendar the event form starts on, among the writable app calendars and the device
 * calendars of the groups.
 */

private fun Calendar.resolved() = ResolvedCalendar(id, displayName, localColorOverride ?: color, false)

private fun DeviceCalendar.resolved() = ResolvedCalendar(calendarId, displayName, color, true)

private fun deviceCalendar(groups: List<CalendarGroup>, id: Long): DeviceCalendar? =
    groups.flatMap { it.deviceCalendars }.filterIsInstance<DeviceCalendar>().firstOrNull { it.calendarId == id }

/**
 * The calendar a new event starts on: the chosen default calendar while it is writable (an app
 * calendar) or among the device groups, else the app's default calendar, else the first writable
 * one; none (no id) when there is no writable calendar.
 */
fun resolveDefaultCalendar(
    defaultCalendar: DefaultCalendar?,
    writableCalendars: List<Calendar>,
    deviceCalendarGroups: List<CalendarGroup>,
): ResolvedCalendar = when (defaultCalendar) {
    is DefaultCalendar.Room -> writableCalendars.firstOrNull { it.id == defaultCalendar.calendarId }?.resolved()
    is DefaultCalendar.Device -> deviceCalendar(deviceCalendarGroups, defaultCalendar.calendarId)?.resolved()
    null -> null
} ?: (writableCalendars.firstOrNull { it.isDefault } ?: writableCalendars.firstOrNull())?.resolved()
    ?: ResolvedCalendar(null, "", null, false)

/** The calendar a duplicate starts on: its source's calendar (device or app) while writable, else [defaultCal]. */
fun resolveDuplicateSourceCalendar(
    source: Event,
    sourceDeviceCalendarId: Long?,
    writableCalendars: List<Calendar>,
    writableDeviceGroups: List<CalendarGroup>,
    defaultCal: ResolvedCalendar,
): ResolvedCalendar =
    if (sourceDeviceCalendarId != null) deviceCalendar(writableDeviceGroups, sourceDeviceCalendarId)?.resolved() ?: defaultCal
    else writableCalendars.firstOrNull { it.id == source.calendarId }?.resolved() ?: defaultCal

/** [calendar]'s name as the form shows it: an app calendar's shown name, a device calendar's own. */
fun localizedName(calendar: ResolvedCalendar, writableCalendars: List<Calendar>, resources: Resources): String =
    if (calendar.isDevice) calendar.name
    else writableCalendars.firstOrNull { it.id == calendar.id }?.let { displayName(it, resources) } ?: calendar.name

/**
 * Whether the form's first snapshot is taken again once the default calendar is resolved: while it
 * holds no calendar, so that resolving one does not count as an unsaved change.
 */
fun shouldRebaselineOnCalendarResolve(initialFormState: EventFormState): Boolean = initialFormState.selectedCalendarId == null

/** [localizedName] of this calendar, in the form the eventFormContentLoad calls it. */
@JvmName("localizedNameOf")
fun ResolvedCalendar.localizedName(writableCalendars: List<Calendar>, resources: Resources): String =
    localizedName(this, writableCalendars, resources)
