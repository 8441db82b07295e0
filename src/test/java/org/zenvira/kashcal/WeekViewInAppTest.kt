package org.zenvira.kashcal

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /** Each case closes its activity and runs the looper, so no frame is left pending for the next one (README, MainSheetsTest). */
    @org.junit.After
    fun close() {
        controller?.close()
        Screen.idle()
    }

    @Test(timeout = 120_000)
    fun weekViewShowsThisWeeksEvent() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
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

    /**
     * The all-day strip: four all-day events on a day show two rows and "+2"; a tap on "All day" (the root's all-day
     * toggle, handed on as the body's onAllDayToggle) shows all four, and a second tap folds them again.
     */
    @Test(timeout = 120_000)
    fun allDayStripExpandsAndCollapses() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
        Screen.idle()
        val day = LocalDate.now().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        val calendarId = activity.eventCoordinator.ensureLocalCalendarExists()
        for (name in listOf("One", "Two", "Three", "Four")) activity.eventCoordinator.createEvent(
            Event(uid = "", calendarId = 0, title = "Holiday $name", startTs = day, endTs = day + 86_400_000, isAllDay = true), calendarId)
        activity.homeViewModel.setViewMode(ViewMode.WEEK)
        fun shown() = Screen.lines().map { it.trim() }.map { it.removeSuffix(" [click]") }.filter { "Holiday" in it || it == "+2" }
        assertTrue(awaitMain(Screen::idle) { "+2" in shown() })
        assertEquals(2, shown().count { "Holiday" in it })
        Screen.click("All day")
        assertTrue(shown().joinToString(), awaitMain(Screen::idle) { shown().count { "Holiday" in it } == 4 && "+2" !in shown() })
        Screen.click("All day")
        assertTrue(awaitMain(Screen::idle) { "+2" in shown() })
    }
}
