package org.zenvira.kashcal.ui.components.weekview

/** Placed all-day spans: lanes are bar rows, placedEventKeys are the stable keys of the events
 *  placed in them. */
data class AllDaySpanLayout(
    val lanes: List<List<AllDaySpan>>,
    val placedEventKeys: Set<String>
)
