@file:JvmName("DateTimeSheetLayoutKt")

package org.zenvira.kashcal.ui.components.pickers

import kotlin.math.max
import kotlin.math.min

// Per-item heights and shrink floors (dp).
private const val WHEEL_ROW_MIN_DP = 32f
private const val WEEKDAY_ROW_DP = 32f
private const val WEEKDAY_ROW_MIN_DP = 16f
private const val DIVIDER_DP = 9f
private const val DIVIDER_MIN_DP = 1f
private const val GRID_ROWS = 6  // week rows in the day grid

// Month header, day-grid cell and chip row heights (dp).
const val SHEET_MONTH_HEADER_DP = 48f
const val SHEET_DAY_CELL_DP = 48f
const val SHEET_CHIPS_DP = 48f

/**
 * Resolve the date-time sheet heights for a given middle slot height (dp).
 * Non-all-day layouts get 5 wheel rows, or 3 if 5 don't fit even after
 * shrinking; the chip row is dropped when it doesn't fit either. Any
 * remaining overflow shrinks the divider first, then the weekday row.
 * All-day layouts have no wheel rows and no divider, and keep the hint
 * line.
 *
 * Unit-testable without a composition.
 */
fun dateTimeSheetLayout(
    middleHeight: Float,
    minRowHeight: Float,
    hintLineHeight: Float,
    isAllDay: Boolean,
): DateTimeSheetLayout {
    // Wheel rows are never shorter than 32dp, whatever the caller passes.
    val rowMinRegular = max(WHEEL_ROW_MIN_DP, minRowHeight)

    val dividerSlot = if (isAllDay) 0f else DIVIDER_DP
    // The hint line only shows on all-day layouts.
    val hintSlot = if (isAllDay) hintLineHeight else 0f
    val dividerShrinkable = if (isAllDay) 0f else DIVIDER_DP - DIVIDER_MIN_DP
    // For example, non-all-day gives (32-16) + (9-1) = 24dp and all-day gives 16dp.
    val shrinkable = (WEEKDAY_ROW_DP - WEEKDAY_ROW_MIN_DP) + dividerShrinkable

    var showChips = true
    var wheelRows = 0
    if (!isAllDay) {
        // 5 rows is the target; drop to 3 only if too tight.
        wheelRows = if (contentHeight(dividerSlot, rowMinRegular, hintSlot, 5, false) - shrinkable <= middleHeight) 5 else 3
        // Chips add 48dp, so at 5 rows and 32dp they need middleHeight >= 561.
        showChips = contentHeight(dividerSlot, rowMinRegular, hintSlot, wheelRows, true) - shrinkable <= middleHeight
    }

    val over = contentHeight(dividerSlot, rowMinRegular, hintSlot, wheelRows, showChips) - middleHeight
    // Spare room counts as no shrink. Shrink is capped at shrinkable, so 3 rows without chips can
    // still overflow.
    val shrink = min(if (over < 0f) 0f else over, shrinkable)
    // The divider gives up to 8dp first, and the rest comes off the weekday row, down to 16dp.
    val dividerShrink = min(shrink, dividerShrinkable)
    return DateTimeSheetLayout(
        wheelRows = wheelRows,
        rowHeight = rowMinRegular,
        weekdayRowHeight = WEEKDAY_ROW_DP - (shrink - dividerShrink),
        dividerHeight = dividerSlot - dividerShrink,
        showChips = showChips,
        hintLineHeight = hintSlot,
    )
}

// Unshrunk height of the sheet's middle content.
private fun contentHeight(
    dividerDp: Float,
    rowHeightDp: Float,
    hintLineDp: Float,
    wheelRows: Int,
    showChips: Boolean,
): Float =
    wheelRows * rowHeightDp +
        (SHEET_MONTH_HEADER_DP + WEEKDAY_ROW_DP + GRID_ROWS * SHEET_DAY_CELL_DP + dividerDp) +
        hintLineDp +
        if (showChips) SHEET_CHIPS_DP else 0f
