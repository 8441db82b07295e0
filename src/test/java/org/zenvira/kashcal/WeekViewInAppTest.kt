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
    @Test(timeout = 120_000)
    fun weekViewShowsThisWeeksEvent() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.idle()
        val start = LocalDate.now().atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val calendarId = activity.eventCoordinator.ensureLocalCalendarExists()
        activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Dentist", startTs = start,
            endTs = start + 1_800_000, timezone = ZoneId.systemDefault().id), calendarId)
        activity.homeViewModel.setViewMode(ViewMode.WEEK)
        // The view picked is stored and comes back through the view's collector; until then the month shows the day's event too.
        var screen = emptyList<String>()
        awaitMain(Screen::idle) { screen = Screen.lines().map { it.trim() }; screen.any { "Dentist" in it } && screen.any { it.startsWith("Week ") } }
        // In the grid, under its corner's week label.
        assertTrue(screen.joinToString("\n"), screen.any { "Dentist" in it } && screen.any { it.startsWith("Week ") })
    }
}
