/*
 * Lets the user pick a reminder offset in minutes, either by tapping a preset chip or by turning
 * three wheels for days, hours and minutes. The incoming selectedMinutes is split into wheel state
 * that is keyed on that value, so a new value from the caller resets the wheels. Wheel turns
 * report the recombined total through onValueChanged. Chips set the wheels, report the preset's
 * own minutes and then call onPresetClicked. Done reports finalValue and then calls
 * onPresetClicked too. A formatted preview of the wheel total sits between the wheels and the
 * button.
 */
package org.zenvira.kashcal.ui.components.pickers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.zenvira.kashcal.R
import org.zenvira.kashcal.ui.components.VerticalWheelPicker
import unnamed.DurationPreset
import unnamed.ReminderUtils

/**
 * Wheel picker for reminder duration.
 *
 * Shows preset chips, three wheels (days, hours, minutes), a live preview
 * of the selected duration and a Done button.
 *
 * @param selectedMinutes Currently selected duration in minutes
 * @param onValueChanged Callback when value changes
 * @param modifier Modifier for styling
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WheelDurationPicker(
    selectedMinutes: Int,
    isAllDay: Boolean,
    use24Hour: Boolean,
    presets: List<DurationPreset>,
    onValueChanged: (Int) -> Unit,
    onPresetClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    val haptic = LocalHapticFeedback.current
    // Captured here so the resources can be passed to the preview formatter further down.
    val resources = LocalResources.current

    // Split the incoming value into wheel positions; non-positive values start at zero
    val (initialDays, initialHours, initialMinutes) = if (selectedMinutes <= 0) {
        // Zero and negative values both put every wheel at zero; a negative value is kept apart
        // through finalValue instead of being shown on the wheels.
        Triple(0, 0, 0)
    } else {
        // The destructured parts must line up with the weights used below, where one day is 1440
        // minutes and one hour is 60.
        ReminderUtils.splitDuration(selectedMinutes)
    }
    // The minutes wheel only offers multiples of five, so the remainder goes through
    // roundToNearestFive before it is used as the wheel selection.
    val initialRoundedMinutes = ReminderUtils.roundToNearestFive(initialMinutes)

    // The remember key is selectedMinutes, so these values live across recompositions until the
    // caller passes a different duration.
    var days by remember(selectedMinutes) { mutableIntStateOf(initialDays) }
    var hours by remember(selectedMinutes) { mutableIntStateOf(initialHours) }
    var minutes by remember(selectedMinutes) { mutableIntStateOf(initialRoundedMinutes) }

    // There are 31 day entries, 24 hour entries and 12 minute entries (0, 5 … 55), so the largest
    // value the wheels can form is 30*1440 + 23*60 + 55 = 44635.
    val daysItems = (0..30).toList()
    val hoursItems = (0..23).toList()
    val minutesItems = (0..55 step 5).toList()

    // Track if user has made changes (suppress negative initial value until interaction)
    var hasChanged by remember(selectedMinutes) { mutableStateOf(false) }

    // For example, 1 day, 2 hours and 30 minutes gives 1440 + 120 + 30 = 1590.
    val wheelMinutes = days * 1440 + hours * 60 + minutes
    // A negative incoming value, for example -60, survives an untouched Done as -60 rather than
    // collapsing to the wheels' 0; any wheel turn sets hasChanged and switches to the wheel total.
    val finalValue = if (!hasChanged && selectedMinutes < 0) selectedMinutes else wheelMinutes

    // The total is recomputed from the state here rather than taken from wheelMinutes.
    // wheelMinutes was read during composition, before onSelected assigned the new wheel value.
    fun notifyChange() {
        hasChanged = true
        onValueChanged(days * 1440 + hours * 60 + minutes)
    }

    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {

        // Preset chips
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // A chip is highlighted only when the wheel total equals its minutes exactly; a
            // 60-minute preset lights up at 0 days, 1 hour and 0 minutes.
            presets.forEach { preset ->
                val isSelected = wheelMinutes == preset.minutes
                // The chip reports preset.minutes as given, not the rounded wheel value, and only
                // then calls onPresetClicked.
                AssistChip(
                    onClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        val (presetDays, presetHours, presetMinutes) = ReminderUtils.splitDuration(preset.minutes)
                        days = presetDays
                        hours = presetHours
                        minutes = ReminderUtils.roundToNearestFive(presetMinutes)
                        onValueChanged(preset.minutes)
                        onPresetClicked()
                    },
                    label = {
                        Text(text = preset.label)
                    },
                    colors = if (isSelected) {
                        // The matching chip takes the primary container colours; every other chip
                        // keeps the default assist-chip colours.
                        AssistChipDefaults.assistChipColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            labelColor = MaterialTheme.colorScheme.onPrimaryContainer
                        )
                    } else {
                        AssistChipDefaults.assistChipColors()
                    }
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Single Row: 3 wheels side-by-side with labels
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Days wheel (0-30)
            VerticalWheelPicker(
                items = daysItems,
                selected = days,
                onSelected = {
                    days = it
                    notifyChange()
                },
                modifier = Modifier.weight(1f),
                36.dp,
                5,
                true
            ) { value ->
                Text(text = value.toString())
            }
            // Each unit label follows its wheel and takes no weight, so the three wheels share the
            // rest of the row's width equally.
            Text(
                text = stringResource(R.string.label_duration_days),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp
            )

            // Hours wheel (0-23)
            VerticalWheelPicker(
                items = hoursItems,
                selected = hours,
                onSelected = {
                    hours = it
                    notifyChange()
                },
                modifier = Modifier.weight(1f),
                36.dp,
                5,
                true
            ) { value ->
                Text(text = value.toString())
            }
            Text(
                text = stringResource(R.string.label_duration_hrs),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp
            )

            // Minutes wheel (0-55 in steps of 5)
            VerticalWheelPicker(
                items = minutesItems,
                selected = minutes,
                onSelected = {
                    minutes = it
                    notifyChange()
                },
                modifier = Modifier.weight(1f),
                36.dp,
                5,
                true
            ) { value ->
                Text(text = value.toString())
            }
            Text(
                text = stringResource(R.string.label_duration_min),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Live preview of the wheel value
        val timePreview = ReminderUtils.formatReminderTime(
            wheelMinutes,
            isAllDay,
            use24Hour,
            resources
        )
        // The preview is built from wheelMinutes, not finalValue, so an untouched negative value
        // is previewed as the zero the wheels show.
        Text(
            text = timePreview,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )

        // Done sends finalValue before onPresetClicked, which keeps the same report-then-notify
        // order as the chips.
        Spacer(modifier = Modifier.height(8.dp))

        // Done button
        TextButton(
            onClick = {
                onValueChanged(finalValue)
                onPresetClicked()
            },
            modifier = Modifier.align(Alignment.End)
        ) {
            Text(stringResource(R.string.action_done))
        }
    }
}
