/*
 * Units a custom recurrence interval can be counted in.
 */
package org.zenvira.kashcal.ui.components.pickers

enum class CustomRecurrenceUnit {
    DAY, WEEK, MONTH, YEAR
}
