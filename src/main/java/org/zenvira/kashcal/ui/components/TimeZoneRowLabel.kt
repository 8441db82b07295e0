package org.zenvira.kashcal.ui.components

/** The label a time-zone row shows, with separate text for accessibility. */
data class TimeZoneRowLabel(
    /** The row's visible text. */
    val text: String,
    /** What a screen reader should announce. */
    val description: String
)
