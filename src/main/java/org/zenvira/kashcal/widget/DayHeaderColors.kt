package org.zenvira.kashcal.widget

/** The theme tokens of a day header: its background and the text drawn on it. */
internal data class DayHeaderColors(val background: WidgetThemeColor, val onBackground: WidgetThemeColor)
