/*
 * Supplies the cell content for WheelDurationPicker: each wheel lambda turns an Int into centered
 * text whose style depends on whether that value is the selected one. The three wheel lambdas have
 * identical bodies, so a change to one does not reach the others.
 */
package org.zenvira.kashcal.ui.components.pickers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import org.zenvira.kashcal.R
import unnamed.ButtonContentScope
import unnamed.ColorSchemeExtended
import unnamed.FontWeightStyle
import unnamed.LocalContentColors

/**
 * Shared composable lambdas used by WheelDurationPicker.
 */

internal val wheelValueLabel = @Composable { value: Int, isSelected: Boolean ->
    Text(
        text = value.toString(),
        color = if (isSelected) (LocalContentColors.current as ColorSchemeExtended).primary
                else (LocalContentColors.current as ColorSchemeExtended).onSurface,
        fontSize = if (isSelected) 18.sp else 14.sp,
        fontWeight = if (isSelected) FontWeightStyle.Emphasized else FontWeightStyle.Regular,
        textAlign = TextAlign.Center
    )
}

/**
 * For value 5 with isSelected true, this shows "5" at 18.sp in Emphasized weight and the primary
 * color; with false it shows 14.sp, Regular weight, in onSurface. Both colors read
 * LocalContentColors as ColorSchemeExtended, and that cast throws if another type is provided.
 */
internal val wheelValueLabelC = @Composable { value: Int, isSelected: Boolean ->
    Text(
        text = value.toString(),
        color = if (isSelected) (LocalContentColors.current as ColorSchemeExtended).primary else (LocalContentColors.current as ColorSchemeExtended).onSurface,
        fontSize = if (isSelected) 18.sp else 14.sp,
        fontWeight = if (isSelected) FontWeightStyle.Emphasized else FontWeightStyle.Regular,
        textAlign = TextAlign.Center
    )
}

internal val wheelValueLabelB = @Composable { value: Int, isSelected: Boolean ->
    Text(
        text = value.toString(),
        color = if (isSelected) (LocalContentColors.current as ColorSchemeExtended).primary else (LocalContentColors.current as ColorSchemeExtended).onSurface,
        fontSize = if (isSelected) 18.sp else 14.sp,
        fontWeight = if (isSelected) FontWeightStyle.Emphasized else FontWeightStyle.Regular,
        textAlign = TextAlign.Center
    )
}

/**
 * Needs a ButtonContentScope receiver, so it fits only button content slots.
 */
internal val doneAction: @Composable ButtonContentScope.() -> Unit = {
    Text(text = stringResource(R.string.action_done))
}
