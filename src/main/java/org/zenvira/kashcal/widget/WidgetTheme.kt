package org.zenvira.kashcal.widget

import androidx.compose.runtime.Composable
import unnamed.cj0
import unnamed.cy
import unnamed.jp0
import unnamed.o11

/**
 * Color providers for the widget surfaces, read from the current theme's color set.
 */
object WidgetTheme {

    /** Header background. */
    val headerBackground: cj0
        /**
         * Composable getters read the theme on every access and can only be called from composable
         * code.
         */
        @Composable get() = jp0.e.current.g

    /** Text/icon color on header background. */
    val onHeaderBackground: cj0
        @Composable get() = jp0.e.current.h

    /** Dimmed text/icon color on header background. */
    val dimmedOnHeaderBackground: cj0
        @Composable get() = jp0.e.current.w

    /** Primary text. */
    val primaryText: cj0
        @Composable get() = jp0.e.current.t

    /** Secondary text. */
    val secondaryText: cj0
        @Composable get() = jp0.e.current.v

    /** Widget content background. */
    val contentBackground: cj0
        @Composable get() = jp0.e.current.A

    /**
     * Adjacent-month day text and mini-month adjacent dates.
     * When [forcedDark] is set, the same color is used in light and dark mode.
     */
    fun adjacentMonthText(forcedDark: Boolean? = null): cj0 =
        if (forcedDark == null) o11(cy.d(0xFFD0D0D0), cy.d(0xFF505050))
        else if (forcedDark) o11(cy.d(0xFF505050), cy.d(0xFF505050))
        else o11(cy.d(0xFFD0D0D0), cy.d(0xFFD0D0D0))

    /** Past event text. */
    val pastEventText: cj0
        /**
         * Uses the same theme field as dimmedOnHeaderBackground, so changing that field changes
         * both.
         */
        @Composable get() = jp0.e.current.w

    /** Today marker background (accent). */
    val todayMarkerBackground: cj0
        @Composable get() = jp0.e.current.a

    /** Today marker text. */
    val onTodayMarker: cj0
        @Composable get() = jp0.e.current.b

    /** Row tint background. */
    val rowTintBackground: cj0
        /**
         * Row tints use the same pair as the header background and its text color, so tinted rows
         * match the header.
         */
        @Composable get() = jp0.e.current.g

    /** Row tint text. */
    val rowTintText: cj0
        @Composable get() = jp0.e.current.h

    /** Accent color. */
    val accentColor: cj0
        /**
         * Uses the same field as todayMarkerBackground.
         */
        @Composable get() = jp0.e.current.a
}
