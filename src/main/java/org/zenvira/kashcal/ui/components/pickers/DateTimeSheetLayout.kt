package org.zenvira.kashcal.ui.components.pickers

/**
 * Resolved heights (dp) for the date-time sheet, see [dateTimeSheetLayout].
 *
 * @property wheelRows visible wheel rows: `5` or `3`, or `0` for all-day
 *   layouts.
 * @property rowHeight height of one wheel row.
 * @property weekdayRowHeight height of the weekday header above the day
 *   grid.
 * @property dividerHeight height of the divider, `0` for all-day layouts.
 * @property showChips whether the chip row is shown.
 * @property hintLineHeight height of the all-day hint line, or `0` for
 *   non-all-day layouts.
 */
data class DateTimeSheetLayout(
    val wheelRows: Int,
    val rowHeight: Float,
    val weekdayRowHeight: Float,
    val dividerHeight: Float,
    val showChips: Boolean,
    val hintLineHeight: Float,
)
