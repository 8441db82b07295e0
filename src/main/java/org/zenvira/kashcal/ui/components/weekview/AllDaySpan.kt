package org.zenvira.kashcal.ui.components.weekview

import org.zenvira.kashcal.domain.model.DisplayEvent

/** One placed all-day span. Columns are visible-column indices (clamped); the flush flags mark
 *  an event that runs past the left or right edge of the visible days. */
data class AllDaySpan(
    val displayEvent: DisplayEvent,
    val startCol: Int,
    val endCol: Int,
    val leftFlush: Boolean,
    val rightFlush: Boolean
)
