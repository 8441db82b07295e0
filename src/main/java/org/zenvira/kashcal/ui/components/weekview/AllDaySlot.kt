package org.zenvira.kashcal.ui.components.weekview

import org.zenvira.kashcal.domain.model.DisplayEvent

/**
 * One cell of the all-day overlay: either part of a spanning bar, a single-cell event, or nothing.
 */
sealed interface AllDaySlot {
    data class BarSegment(val span: AllDaySpan) : AllDaySlot
    /**
     * A single-day event, or a multi-day one that found no lane.
     */
    data class CellEvent(val event: DisplayEvent) : AllDaySlot
    data object Empty : AllDaySlot
}
