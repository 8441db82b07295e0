@file:JvmName("WidgetThemeKt")

package org.zenvira.kashcal.widget

import androidx.compose.runtime.Composable
import unnamed.cj0

/**
 * Header colors for a day; the same tokens are used for today and other days.
 */
internal fun dayHeaderColors(isToday: Boolean): DayHeaderColors =
    DayHeaderColors(
        background = WidgetThemeColor.HeaderBackground,
        onBackground = WidgetThemeColor.OnHeaderBackground,
    )

/** Resolves a [WidgetThemeColor] to the current widget theme's color. */
@Composable
internal fun provider(color: WidgetThemeColor): cj0 =
    when (color) {
        // This when has no else branch, so a new enum constant will not compile until it is mapped
        // here.
        WidgetThemeColor.HeaderBackground -> WidgetTheme.headerBackground
        WidgetThemeColor.OnHeaderBackground -> WidgetTheme.onHeaderBackground
    }
