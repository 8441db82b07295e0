package org.zenvira.kashcal.widget

import unnamed.WidgetColors

/**
 * Resolved widget colors with optional dark mode override.
 *
 * - [colors] null → default theme colors
 * - [colors] non-null → user-customized colors
 * - [forcedDark] null → theme-responsive (system light/dark)
 * - [forcedDark] non-null → user-forced light or dark
 */
data class WidgetColorConfig(val colors: WidgetColors?, val forcedDark: Boolean?)
