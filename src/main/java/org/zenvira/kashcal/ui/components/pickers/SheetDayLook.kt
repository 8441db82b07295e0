package org.zenvira.kashcal.ui.components.pickers

/**
 * The look of one day cell of the date sheet's grid (see `sheetDayLook` in DateTimeSheetGrid.kt):
 * the selected day, a range's first or last day, today, a day inside the range, any other day.
 */
enum class SheetDayLook { SELECTED, RANGE_END, TODAY, IN_RANGE, PLAIN }
