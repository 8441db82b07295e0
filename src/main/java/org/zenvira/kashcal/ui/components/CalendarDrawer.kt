package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.ui.viewmodels.ViewMode
import unnamed.AccountModel
import unnamed.DeviceCalendar

/*
 * The drawer, as UiLambda's drawer content calls it in the compiled form (with CalendarActionFunction's
 * key kinds), over the drawer rows: each account's calendars (CalendarDrawerItemContent34, a tap shows or hides
 * the calendar) and, while device calendars are on, the device calendars (CalendarDrawerItemContent27),
 * then the views ([viewMode]'s marked, a tap reports its mode to [onViewModeSelected] through ViewOptionSelectAction;
 * the row, ViewOptionItemContent, waits for its Compose names) and settings.
 */

/** An app calendar's list key (kind 8); its prefix keeps it apart from device calendar ids. */
fun calendarKey(calendar: Calendar): Any = "room_cal_" + calendar.id

/** The calendar rows' content type (kind 9): app and device rows share it. */
fun calendarContentType(calendar: Calendar): Any = "calendar_item"

/** A device calendar's list key (kind 10). */
fun deviceCalendarKey(calendar: DeviceCalendar): Any = "device_cal_" + calendar.calendarId

@Composable
fun CalendarDrawer(
    viewMode: ViewMode,
    calendarGroups: List<AccountModel>,
    deviceCalendarsEnabled: Boolean,
    enabledDeviceCalendars: List<*>,
    hiddenDeviceCalendarIds: Set<Long>,
    mutedDeviceCalendarIds: Set<Long>,
    deviceRemindersEnabled: Boolean,
    onViewModeSelected: (ViewMode) -> Unit,
    onToggleCalendar: (Long) -> Unit,
    onToggleDeviceCalendarVisibility: (DeviceCalendar) -> Unit,
    onSettingsClick: () -> Unit,
    modifier: Modifier? = null,
) {
    ModalDrawerSheet(modifier ?: Modifier) {
        LazyColumn {
            for (group in calendarGroups) {
                val calendars = group.calendars
                // Keyed by position: a group keyed by account kept the old first group on top when one sorted before it
                // came (Birthdays turned on in Settings), so the new group sat above, out of view; the device header too.
                item { Text(group.name, Modifier.padding(16.dp, 12.dp)) }
                items(
                    calendars.size,
                    CalendarDrawerItemKey34({ calendarKey(it as Calendar) }, calendars) as (Int) -> Any,
                    CalendarDrawerItemContentType34({ calendarContentType(it as Calendar) }, calendars),
                ) { index -> CalendarDrawerItemContent34(calendars, onToggleCalendar).invoke(this, index, currentComposer, 0) }
            }
            if (deviceCalendarsEnabled && enabledDeviceCalendars.isNotEmpty()) {
                item { Text(stringResource(R.string.label_device_calendars), Modifier.padding(16.dp, 12.dp)) }
                items(
                    enabledDeviceCalendars.size,
                    CalendarDrawerItemKey27({ deviceCalendarKey(it as DeviceCalendar) }, enabledDeviceCalendars) as (Int) -> Any,
                ) { index ->
                    CalendarDrawerItemContent27(
                        enabledDeviceCalendars, hiddenDeviceCalendarIds, onToggleDeviceCalendarVisibility,
                        deviceRemindersEnabled, mutedDeviceCalendarIds,
                    ).invoke(this, index, currentComposer, 0)
                }
            }
            items(viewOptions.size, null, ViewOptionContentTypeProvider(ViewOptionNullKey, viewOptions)) { index ->
                val option = viewOptions[index]
                NavigationDrawerItem(
                    label = { Text(viewModeLabel(option.mode)) },
                    selected = option.mode == viewMode,
                    onClick = ViewOptionSelectAction(onViewModeSelected, option),
                    icon = { Icon(option.icon, contentDescription = null) },
                )
            }
            item(key = "settings") {
                NavigationDrawerItem(
                    label = { Text(stringResource(R.string.cd_settings)) },
                    selected = false,
                    onClick = onSettingsClick,
                    icon = { Icon(Icons.Filled.Settings, contentDescription = null) },
                )
            }
        }
    }
}
