/*
 * Holds the widgets' text size values as fixed members, each built once from a whole number
 * through l63.G.
 */
package org.zenvira.kashcal.widget

import unnamed.l63

/**
 * Text sizes used by the widgets.
 */
object WidgetTypography {
    val headerTitle = l63.G(16)
    val contentTitle = l63.G(14)
    val monthDayNumber = l63.G(14)
    val secondary = l63.G(12)
    val label = l63.G(11)

    /**
     * These two values, 22 and 24, are larger than headerTitle's 16.
     */
    val navGlyph = l63.G(22)
    val dateNumber = l63.G(24)
}
