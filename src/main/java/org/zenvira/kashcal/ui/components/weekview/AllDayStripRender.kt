package org.zenvira.kashcal.ui.components.weekview

/** The flattened all-day render model: rows of slots and the overflow of each visible column. */
data class AllDayStripRender(
    val slots: List<List<AllDaySlot>>,
    val overflowByColumn: List<ColumnOverflow?>
)
