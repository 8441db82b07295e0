package org.zenvira.kashcal.ui.components

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import java.text.DateFormatSymbols
import java.util.Locale

/*
 * The wheel time picker, an hour wheel, a minute wheel and, in 12-hour time, an AM/PM wheel, over
 * the app's VerticalWheelPicker.
 */

/** The 24-hour hour of [hour12] (1..12) in the morning or, [isPm], the afternoon: 12 AM is 0, 12 PM is 12. */
fun wheelHourOf24(hour12: Int, isPm: Boolean): Int = hour12 % 12 + if (isPm) 12 else 0

/**
 * Picks a time of day: [hour] (0..23) and [minute]; each turn of a wheel reports the whole time to
 * [onTimeChange] (hour 0..23, minute). [use24Hour] shows 0..23, else 1..12 with an AM/PM wheel.
 */
@Composable
fun WheelTimePicker(
    hour: Int,
    minute: Int,
    onTimeChange: (Int, Int) -> Unit,
    modifier: Modifier = Modifier,
    use24Hour: Boolean = DateFormat.is24HourFormat(LocalContext.current),
) {
    val amPm = remember { DateFormatSymbols.getInstance(Locale.getDefault()).amPmStrings.toList() }
    val isPm = hour >= 12
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        if (use24Hour) {
            VerticalWheelPicker((0..23).toList(), hour, { onTimeChange(it, minute) }, Modifier.weight(1f)) {
                wheelTimePickerNumberItem(it, it == hour)
            }
        } else {
            val hour12 = if (hour % 12 == 0) 12 else hour % 12
            VerticalWheelPicker((1..12).toList(), hour12, { onTimeChange(wheelHourOf24(it, isPm), minute) }, Modifier.weight(1f)) {
                wheelTimePickerNumberItem(it, it == hour12)
            }
        }
        Text(":")
        VerticalWheelPicker((0..59).toList(), minute, { onTimeChange(hour, it) }, Modifier.weight(1f)) {
            wheelTimePickerNumberItem(it, it == minute)
        }
        if (!use24Hour) {
            val selected = amPm[if (isPm) 1 else 0]
            VerticalWheelPicker(amPm, selected, { label ->
                val hour12 = if (hour % 12 == 0) 12 else hour % 12
                onTimeChange(wheelHourOf24(hour12, amPm.indexOf(label) == 1), minute)
            }, Modifier.weight(1f)) {
                wheelTimePickerLabelItem(it, it == selected)
            }
        }
    }
}
