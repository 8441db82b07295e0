package org.zenvira.kashcal.widget

/** The header colours of a widget's day (dayHeaderColors): the theme colours of its background and
 *  of the text and icons on it. */
internal data class DayHeaderColors(
    val background: WidgetThemeColor,
    val onBackground: WidgetThemeColor,
)
