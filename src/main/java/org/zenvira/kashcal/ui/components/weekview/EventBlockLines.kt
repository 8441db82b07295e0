package org.zenvira.kashcal.ui.components.weekview

/** Which text rows an event block shows. */
data class EventBlockLines(
    val titleLines: Int,
    val locationLines: Int,
    val showTime: Boolean,
    val showTags: Boolean
)
