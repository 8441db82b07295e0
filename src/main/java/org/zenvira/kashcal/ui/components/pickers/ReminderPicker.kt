package org.zenvira.kashcal.ui.components.pickers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import org.zenvira.kashcal.R
import unnamed.ShortPreset
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import unnamed.ReminderUtils

/*
 * The event form's reminder picker (ReminderPickerKt): the presets of ReminderUtils (minutes before
 * a timed event, or the all-day offsets), each turned on or off, "No reminder" (-1) clearing them
 * all, and "Custom" adding the duration the wheels (WheelDurationPicker) give.
 */

/** [reminders] with [minutes] turned on or off; -1 ("No reminder") clears them. */
fun toggleReminder(reminders: List<Int>, minutes: Int): List<Int> = when (minutes) {
    -1 -> emptyList()
    in reminders -> reminders - minutes
    else -> (reminders + minutes).sorted()
}

/** The reminder picker: the presets for a timed or all-day event ([isAllDay]) and any other minutes the event has. */
@Composable
fun ReminderPicker(
    reminders: List<Int>,
    isAllDay: Boolean,
    onChange: (List<Int>) -> Unit,
    modifier: Modifier = Modifier,
) {
    val resources = LocalContext.current.resources
    @Suppress("UNCHECKED_CAST")
    val presets = (if (isAllDay) listOf(-1) + (ReminderUtils.reminderDayOffsets as List<Int>) else ReminderUtils.reminderOffsets as List<Int>)
    Column(modifier) {
        (presets + reminders.filter { it !in presets }).forEach { minutes ->
            val checked = if (minutes == -1) reminders.isEmpty() else minutes in reminders
            Row(
                Modifier.fillMaxWidth()
                    .toggleable(checked, role = Role.Checkbox) { onChange(toggleReminder(reminders, minutes)) }
                    .padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(checked = checked, onCheckedChange = null)
                Text(ReminderUtils.formatReminderLabel(minutes, isAllDay, resources), Modifier.padding(start = 8.dp))
            }
        }
        var showCustom by remember { mutableStateOf(false) }
        var custom by remember { mutableIntStateOf(30) }
        Text(
            stringResource(R.string.label_custom),
            Modifier.fillMaxWidth().toggleable(showCustom, role = Role.Button) { showCustom = it }.padding(vertical = 12.dp)
        )
        if (showCustom) {
            @Suppress("UNCHECKED_CAST")
            WheelDurationPicker(
                custom, isAllDay, DateFormat.is24HourFormat(LocalContext.current),
                (if (isAllDay) ReminderUtils.dailyReminderPresets else ReminderUtils.shortReminderPresets) as List<ShortPreset>,
                { custom = it },
                {
                    // A preset or Done commits the duration shown.
                    if (custom !in reminders) onChange((reminders + custom).sorted())
                    showCustom = false
                }
            )
        }
    }
}

/** The reminder picker's expand toggle (StateCallbackLambda2's kind 12): the flag the state holds, flipped. */
fun toggleExpanded(state: unnamed.MutableState<Boolean>): Any {
    state.value = !state.value
    return Unit
}
