package org.zenvira.kashcal.ui.components.weekview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import kotlin.math.max
import unnamed.LocalTypography

// Added after the widest measured hour label.
val HOUR_LABEL_END_PADDING = 8.dp
// Added on each side of the week label.
val WEEK_LABEL_PADDING = 2.dp

/**
 * Width of the time column: the widest hour label plus end padding, or the week label
 * (measured with a two-digit week number) plus padding, whichever is wider.
 */
@Composable
fun rememberTimeColumnWidth(use24Hour: Boolean, weekLabel: String?): Dp {
    val measurer = rememberTextMeasurer()
    val style = LocalTypography.current.textStyle
    val density = LocalDensity.current
    // Keyed so that a change of hour format, label, text style or density triggers a re-measure.
    return remember(use24Hour, weekLabel, style, density) {
        var maxHour = 0
        // Every hour is measured because digits and AM/PM markers differ in width per label.
        for (hour in 0..23) {
            maxHour = max(maxHour, measurer.measure(WeekViewUtils.formatHourLabel(hour, use24Hour), style).size.width)
        }
        val labelWidth = maxHour + with(density) { HOUR_LABEL_END_PADDING.toPx() }
        val weekWidth = weekLabel?.let {
            measurer.measure(it + "53", style).size.width +
                with(density) { WEEK_LABEL_PADDING.toPx() } * 2f
        } ?: 0f
        // Rounds up so the Dp is never narrower than the measured pixels, which would clip the
        // label.
        with(density) { ceil(max(labelWidth, weekWidth)).toDp() }
    }
}

/**
 * Time column width for the week view: 24-hour labels when the time pattern contains "H",
 * and no week label when it is empty.
 */
@Composable
fun rememberWeekTimeColumnWidth(pattern: String, weekLabel: String): Dp =
    rememberTimeColumnWidth(
        use24Hour = pattern.contains("H"),
        weekLabel = weekLabel.ifEmpty { null }
    )
