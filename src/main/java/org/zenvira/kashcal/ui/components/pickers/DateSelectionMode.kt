package org.zenvira.kashcal.ui.components.pickers

/**
 * Mode for selecting start or end date.
 */
enum class DateSelectionMode {
    /**
     * Which end of a date range the picker is currently setting.
     */
    START, END
}
