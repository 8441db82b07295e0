/*
 * Checks UpcomingWidget.upcomingItems on events keyed by day, with a fixed now and a cap on listed
 * events.
 */
package org.zenvira.kashcal.widget

import org.junit.Assert.assertEquals
import org.junit.Test

/** The list rule of the upcoming widget. */
class WidgetItemsTest {
    private fun ev(id: Long, start: Long, end: Long = start + 10) =
        WidgetDataRepository.WidgetEvent(id, "e$id", null, start, end, 1, false, 0, false)

    @Test
    fun upcomingSkipsEndedEventsListsAMultiDayEventOnceAndCountsTheRest() {
        val trip = ev(1, 100, 500)
        // With now 60, ev(9) ended at 50 and is dropped; trip is on both days but listed once; max
        // 2 leaves ev(3) for Footer(1).
        val items = UpcomingWidget.upcomingItems(mapOf(1 to listOf(ev(9, 0, 50), trip, ev(2, 150)), 2 to listOf(trip, ev(3, 300))), now = 60, max = 2)
        assertEquals(listOf(UpcomingWidgetItem.Event(1, trip), UpcomingWidgetItem.Event(1, ev(2, 150)), UpcomingWidgetItem.Footer(1)), items)
    }
}
