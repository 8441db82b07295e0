/*
 * Lists the calendars an event can be saved to as radio rows under group headings, app calendars
 * first and device calendars after. Each calendar becomes a ResolvedCalendar carrying its id,
 * name, colour and a device flag, and a tapped row hands that object to onSelect. The caller keeps
 * the choice and passes it back as selectedId together with selectedIsDevice. A row is marked only
 * when both the id and the device flag match.
 */
package org.zenvira.kashcal.ui.components.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.ui.components.ResolvedCalendar
import unnamed.CalendarGroup
import unnamed.DeviceCalendar
import unnamed.displayName

/*
 * The event form's calendar picker (CalendarPickerKt): the writable app calendars by account, then
 * the writable device calendars by account.
 */

@Composable
private fun CalendarRow(calendar: ResolvedCalendar, selected: Boolean, onSelect: (ResolvedCalendar) -> Unit) {
    // selectable on the whole row makes the row one tap target and reports it to accessibility as
    // a radio button.
    Row(
        Modifier.fillMaxWidth().selectable(selected, role = Role.RadioButton) { onSelect(calendar) }.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick is null so the button is only an indicator and taps go to the row's selectable.
        RadioButton(selected = selected, onClick = null)
        // A calendar with no colour gets a gray dot.
        Box(Modifier.padding(horizontal = 8.dp).size(12.dp).background(calendar.color?.let { Color(it) } ?: Color.Gray, CircleShape))
        Text(calendar.name)
    }
}

/**
 * The calendars a form's event can go to ([groups]: app calendars; [deviceGroups]: device calendars);
 * [selectedId] with [selectedIsDevice] marks the chosen one.
 */
@Composable
fun CalendarPicker(
    groups: List<CalendarGroup>,
    deviceGroups: List<CalendarGroup>,
    selectedId: Long?,
    selectedIsDevice: Boolean,
    onSelect: (ResolvedCalendar) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The resources are read once here and passed to displayName for each app calendar.
    val resources = LocalContext.current.resources
    Column(modifier) {
        groups.forEach { group ->
            Text(group.name, style = MaterialTheme.typography.labelLarge, modifier = Modifier.padding(top = 8.dp))
            group.calendars.forEach { calendar ->
                val resolved = ResolvedCalendar(calendar.id, displayName(calendar, resources), calendar.localColorOverride ?: calendar.color, false)
                // App calendars need selectedIsDevice false as well as a matching id, because an
                // app calendar and a device calendar can carry the same number.
                CalendarRow(resolved, !selectedIsDevice && selectedId == calendar.id, onSelect)
            }
        }
        deviceGroups.forEach { group ->
            Text(group.name, style = MaterialTheme.typography.labelLarge, modifier = Modifier.padding(top = 8.dp))
            // Only DeviceCalendar elements of the group are shown; items of any other type are
            // skipped.
            group.deviceCalendars.filterIsInstance<DeviceCalendar>().forEach { calendar ->
                val resolved = ResolvedCalendar(calendar.calendarId, calendar.displayName, calendar.color, true)
                // Device rows need selectedIsDevice true, so a matching id from an app calendar
                // does not select them.
                CalendarRow(resolved, selectedIsDevice && selectedId == calendar.calendarId, onSelect)
            }
        }
    }
}
