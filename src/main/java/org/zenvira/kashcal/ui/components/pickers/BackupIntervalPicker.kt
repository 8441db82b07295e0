/*
 * Lets the user pick a backup interval in hours, either by tapping a frequency chip or by turning
 * separate days and hours wheels. Both inputs write into one shared BackupIntervalPickerState. The
 * state's derived check is read again on each recomposition and decides the label text, its color
 * and whether Done is enabled. Done hands the total hours to the caller only for an interval of 1
 * to 720 hours. rememberBackupIntervalPickerState keeps the state across recreation by saving just
 * the total hours.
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
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.zenvira.kashcal.R
import unnamed.ReminderUtils
import org.zenvira.kashcal.ui.components.VerticalWheelPicker

// Days×hours wheels plus frequency chips; the Done button is enabled only for a valid interval.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BackupIntervalPicker(
    state: BackupIntervalPickerState,
    onValidInterval: (hours: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read here because formatBackupInterval takes a Resources object rather than a composable
    // context.
    val resources = LocalResources.current

    // `check` drives the Done button, the inline label text and its color.
    val check = state.check
    // The wheels can reach totals outside the valid range. For example, 0 days 0 hours gives 0,
    // which is TooShort, and 30 days 1 hour gives 721, which is TooLong.
    val isValid = check is IntervalCheck.ValidInterval

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A chip shows as selected only when the wheels add up to exactly its value. Tapping
            // 168 calls choose, which sets the wheels to 7 days and 0 hours.
            BackupIntervalPickerState.CHIP_HOURS.forEach { hours ->
                FilterChip(
                    selected = state.selectedChip == hours,
                    onClick = { state.choose(hours) },
                    label = { Text(chipLabel(hours)) },
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            WheelColumn(
                items = DAY_ITEMS,
                selected = state.days,
                onSelected = { state.days = it },
                label = stringResource(R.string.label_duration_days),
                modifier = Modifier.weight(1f),
            )
            WheelColumn(
                items = HOUR_ITEMS,
                selected = state.hours,
                onSelected = { state.hours = it },
                label = stringResource(R.string.label_duration_hrs),
                modifier = Modifier.weight(1f),
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Inline label: the formatted interval when valid, otherwise the too-short/too-long warning.
        val label = when (check) {
            is IntervalCheck.ValidInterval -> {
                // Here check is smart-cast, so hours is the combined days * 24 + hours total.
                ReminderUtils.formatBackupInterval(resources, check.hours)
            }
            IntervalCheck.TooShort -> {
                stringResource(R.string.calendar_backup_interval_too_short)
            }
            IntervalCheck.TooLong -> {
                stringResource(R.string.calendar_backup_interval_too_long)
            }
        }
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                    // A polite live region makes screen readers announce the changed label or
                    // warning without interrupting speech already in progress.
                    liveRegion = LiveRegionMode.Polite
                },
            color = if (isValid) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Button(
            onClick = { if (check is IntervalCheck.ValidInterval) onValidInterval(check.hours) },
            modifier = Modifier.align(Alignment.End),
            enabled = isValid,
        ) {
            Text(stringResource(R.string.common_done))
        }
    }
}

@Composable
private fun WheelColumn(
    items: List<Int>,
    selected: Int,
    onSelected: (Int) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        VerticalWheelPicker(
            items = items,
            selected = selected,
            onSelected = onSelected,
            modifier = Modifier.weight(1f),
            itemHeight = 36.dp,
            visibleCount = 5,
            true,
        ) { value ->
            Text(text = value.toString())
        }
        Text(
            text = label,
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

@Composable
private fun chipLabel(hours: Int): String = if (hours % 24 == 0) {
    // Whole days are shown as days, so 168 becomes 7 days and 24 becomes 1 day. A count such as 12
    // falls through to the hours plural.
    val days = hours / 24
    pluralStringResource(R.plurals.time_days, days, days)
} else {
    pluralStringResource(R.plurals.time_hours, hours, hours)
}

@Composable
fun rememberBackupIntervalPickerState(initialHours: Int): BackupIntervalPickerState =
    rememberSaveable(initialHours, saver = BackupIntervalPickerState.Saver) {
        BackupIntervalPickerState(initialHours)
    }

// Wheel values are 0-based.
private val DAY_ITEMS = (0..30).toList()
/**
 * Together the two wheels can reach 30 * 24 + 23 = 743 hours, which is beyond the 720-hour limit.
 */
private val HOUR_ITEMS = (0..23).toList()

/** The days wheel's selection (the picker's days callback). */
fun onDaysChanged(state: BackupIntervalPickerState, days: Int): Any {
    // This sets the days wheel value directly. The hours wheel is left unchanged, so the total and
    // its check follow from the new pair.
    state.days = days
    return Unit
}

/** The hours wheel's selection (the picker's hours callback). */
fun onHoursChanged(state: BackupIntervalPickerState, hours: Int): Any {
    // This sets the hours wheel value directly, within the 0 to 23 range that the wheel offers.
    state.hours = hours
    return Unit
}
