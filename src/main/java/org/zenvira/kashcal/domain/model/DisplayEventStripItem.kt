package org.zenvira.kashcal.domain.model

/** [event] goes in the day's strip (see [DisplayEvent.isStripItem]); the form the planner calls. */
fun isStripItem(event: DisplayEvent, showMultiDayTimedInAllDayStrip: Boolean): Boolean =
    event.isStripItem(showMultiDayTimedInAllDayStrip)
