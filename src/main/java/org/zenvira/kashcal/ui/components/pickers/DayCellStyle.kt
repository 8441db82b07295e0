package org.zenvira.kashcal.ui.components.pickers

/** The style of a day circle in a week strip: the selected day, today, or a plain day. */
enum class DayCellStyle { SELECTED, TODAY, PLAIN }
