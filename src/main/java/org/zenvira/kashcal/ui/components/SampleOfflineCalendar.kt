/*
 * A value holder for an offline calendar's name, color, event count and default flag.
 */
package org.zenvira.kashcal.ui.components

data class SampleOfflineCalendar(
    val name: String,
    val color: Int,
    val eventCount: Int,
    val isDefault: Boolean,
)
