package org.zenvira.kashcal.ui.components.pickers

import unnamed.ColorPalette

/** The inline palette's starting choice for a new calendar (NewOfflineCalendarSheet). */
object InlineColorPalette {
    /** A random preset's colour (ColorPalette.defaultColorArgb), which the sheet starts selected. */
    fun randomIndex(): Int = ColorPalette.defaultColorArgb()
}
