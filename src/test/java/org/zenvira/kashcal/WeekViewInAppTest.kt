package org.zenvira.kashcal

import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.ui.viewmodels.ViewMode

/** The week view in the running app: the home root's time-grid branch shows an event of this week. */
@RunWith(RobolectricTestRunner::class)
class WeekViewInAppTest {
    @Test(timeout = 60_000)
    fun weekViewShowsThisWeeksEvent() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.idle()
        val start = LocalDate.now().atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val calendarId = activity.eventCoordinator.ensureLocalCalendarExists()
        activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Dentist", startTs = start,
            endTs = start + 1_800_000, timezone = ZoneId.systemDefault().id), calendarId)
        activity.homeViewModel.setViewMode(ViewMode.WEEK)
        repeat(200) { if (Screen.lines().none { "Dentist" in it }) { Thread.sleep(20); Screen.idle() } }
        val screen = Screen.lines().map { it.trim() }
        // In the grid, under its corner's week label.
        assertTrue(screen.joinToString("\n"), screen.any { "Dentist" in it } && screen.any { it.startsWith("Week ") })
    }
}
