package org.zenvira.kashcal.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.color.ColorProvider
import androidx.glance.layout.Box
import androidx.glance.layout.height
import androidx.glance.layout.width

const val BAR_TO_TIME_GAP_DP = 4
const val COLOR_BAR_HEIGHT_DETAILED_DP = 32
const val COLOR_BAR_HEIGHT_DP = 10
const val COLOR_BAR_WIDTH_DP = 4
const val EVENT_ROW_VERTICAL_PADDING_COMPACT_DP = 4
const val EVENT_ROW_VERTICAL_PADDING_DP = 8
const val TIME_COL_WIDTH_12H_DP = 66
const val TIME_COL_WIDTH_24H_DP = 50
const val TIME_TO_TITLE_GAP_DP = 2
const val WIDGET_HORIZONTAL_MARGIN_DP = 8

// --- Color Bar Composable ---

/**
 * Color bar indicator for event rows.
 *
 * @param color Calendar color (ARGB int)
 * @param height Height in dp
 */
@Composable
internal fun CalendarColorBar(
    color: Int,
    height: Int = COLOR_BAR_HEIGHT_DP
) {
    // The Int is read as ARGB, so 0xFF2196F3 is fully opaque, while an alpha byte of 0 draws no
    // visible bar.
    val barColor = Color(color)
    // Same color in light and dark mode
    val glanceColor = ColorProvider(day = barColor, night = barColor)

    // The 2 dp radius is half of the 4 dp width, so the bar's short ends come out fully rounded.
    Box(
        modifier = GlanceModifier
            .width(COLOR_BAR_WIDTH_DP.dp)
            .height(height.dp)
            .cornerRadius(2.dp)
            .background(glanceColor)
    ) {
    }
}

/**
 * Get width for time column based on time format preference.
 * - 12-hour patterns (containing 'a'): [TIME_COL_WIDTH_12H_DP]
 * - otherwise (24-hour): [TIME_COL_WIDTH_24H_DP]
 */
internal fun timeColumnWidthDp(timePattern: String): Int {
    // 'a' is the AM/PM field in date-time patterns, so "h:mm a" gets 66 dp and "HH:mm" gets 50 dp.
    return if (timePattern.contains('a')) TIME_COL_WIDTH_12H_DP else TIME_COL_WIDTH_24H_DP
}
