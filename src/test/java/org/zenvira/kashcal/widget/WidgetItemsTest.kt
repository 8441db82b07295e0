package org.zenvira.kashcal.widget

import org.junit.Assert.assertEquals
import org.junit.Test

/** The list rules of the week and upcoming widgets. */
class WidgetItemsTest {
    private fun ev(id: Long, start: Long, end: Long = start + 10) =
        WidgetDataRepository.WidgetEvent(id, "e$id", null, start, end, 1, false, 0, false)

    @Test
    fun weekDaysGetAnEmptyRowOrAtMostTheLimitAndAnOverflow() {
        val items = WeekWidget.weekItems(mapOf(1 to emptyList(), 2 to listOf(ev(1, 0), ev(2, 0), ev(3, 0))), maxPerDay = 2)
        assertEquals(
            listOf(WeekWidgetItem.Header(1, 0), WeekWidgetItem.Empty(1), WeekWidgetItem.Header(2, 3),
                WeekWidgetItem.Event(2, ev(1, 0)), WeekWidgetItem.Event(2, ev(2, 0)), WeekWidgetItem.Overflow(2, 1)),
            items)
    }

    @Test
    fun upcomingSkipsEndedEventsListsAMultiDayEventOnceAndCountsTheRest() {
        val trip = ev(1, 100, 500)
        val items = UpcomingWidget.upcomingItems(mapOf(1 to listOf(ev(9, 0, 50), trip, ev(2, 150)), 2 to listOf(trip, ev(3, 300))), now = 60, max = 2)
        assertEquals(listOf(UpcomingWidgetItem.Event(1, trip), UpcomingWidgetItem.Event(1, ev(2, 150)), UpcomingWidgetItem.Footer(1)), items)
    }
}
