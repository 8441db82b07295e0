package org.zenvira.kashcal.ui.components.pickers

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.drop

/*
 * The event form's date and time picker (DateTimePickerKt): the date sheet's month grid
 * (DateTimeSheetGrid, with its month/year wheel) and, for a timed event, the time of day.
 */

/**
 * Picks a day ([date], shown in its month; [range] bands the event's days) and, unless [isAllDay],
 * the time [hour]:[minute]; [onDateSelected] and [onTimeSelected] report each choice.
 */
@Composable
fun DateTimePicker(
    date: LocalDate,
    hour: Int,
    minute: Int,
    isAllDay: Boolean,
    firstDayOfWeek: Int,
    range: ClosedRange<LocalDate>?,
    onDateSelected: (LocalDate) -> Unit,
    onTimeSelected: (Int, Int) -> Unit,
    modifier: Modifier = Modifier,
    is24Hour: Boolean = DateFormat.is24HourFormat(LocalContext.current),
) {
    var month by remember(date) { mutableStateOf(YearMonth.from(date)) }
    var isWheelMode by remember { mutableStateOf(false) }
    Column(modifier.fillMaxWidth()) {
        DateTimeSheetGrid(
            date = date,
            month = month,
            range = range,
            width = 32.dp,
            firstDayOfWeek = firstDayOfWeek,
            isWheelMode = isWheelMode,
            onMonthSelected = { isWheelMode = it },
            onDateSelected = onDateSelected,
            onWheelChanged = { month = it }
        )
        if (!isAllDay) {
            val state = rememberTimePickerState(hour, minute, is24Hour)
            val onTime by rememberUpdatedState(onTimeSelected)
            // The first value is the one given; each later change of hour or minute is reported.
            LaunchedEffect(state) {
                snapshotFlow { state.hour to state.minute }.drop(1).collect { (h, m) -> onTime(h, m) }
            }
            TimeInput(state, Modifier.padding(top = 8.dp))
        }
    }
}
