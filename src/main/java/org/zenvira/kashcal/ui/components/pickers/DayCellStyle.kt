package org.zenvira.kashcal.ui.components.pickers

/** The style of a day circle in a week strip: the selected day, today, or a plain day. */
enum class DayCellStyle { SELECTED, TODAY, PLAIN }

/** The style of a day: selected beats today. */
fun dayCellStyle(isToday: Boolean, isSelected: Boolean): DayCellStyle = when {
    isSelected -> DayCellStyle.SELECTED
    isToday -> DayCellStyle.TODAY
    else -> DayCellStyle.PLAIN
}
