/*
 * Provides the item renderers for a wheel time picker, plus a preview call. Number and label items
 * follow one pattern: the selected flag switches the color to primary, the weight to bold and the
 * font to a larger size, so the chosen entry stands out.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Calls WheelTimePicker with 14 and 30 and a change callback that ignores both values it receives.
 */
internal val wheelTimePickerPreview: @Composable () -> Unit = {
    WheelTimePicker(14, 30, { _, _ -> })
}


/**
 * For example, a selected value of 7 renders "7" at 18 sp bold in primary. Unselected, it renders
 * at 14 sp normal weight in onSurface.
 */
internal val wheelTimePickerNumberItem: @Composable (Int, Boolean) -> Unit = { value, isSelected ->
    Text(
        text = value.toString(),
        color = if (isSelected)
            MaterialTheme.colorScheme.primary
        else
            MaterialTheme.colorScheme.onSurface,
        fontSize = if (isSelected)
            18.sp
        else
            14.sp,
        fontWeight = if (isSelected)
            FontWeight.Bold
        else
            FontWeight.Normal,
        textAlign = TextAlign.Center
    )
}


/**
 * In each state labels are 2 sp smaller than numbers: 16 sp when selected and 12 sp otherwise.
 */
internal val wheelTimePickerLabelItem: @Composable (String, Boolean) -> Unit = { label, isSelected ->
    Text(
        text = label,
        color = if (isSelected)
            MaterialTheme.colorScheme.primary
        else
            MaterialTheme.colorScheme.onSurface,
        fontSize = if (isSelected)
            16.sp
        else
            12.sp,
        fontWeight = if (isSelected)
            FontWeight.Bold
        else
            FontWeight.Normal,
        textAlign = TextAlign.Center
    )
}
