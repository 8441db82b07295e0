package org.zenvira.kashcal

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.IsoFields
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.ui.components.weekview.WeekViewUtils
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

    private fun MainActivity.event(title: String, day: LocalDate) = runBlocking {
        val start = day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = title, startTs = start, endTs = start + 1_800_000,
            timezone = ZoneId.systemDefault().id), eventCoordinator.ensureLocalCalendarExists())
    }

    private fun shows(title: String) = awaitMain(Screen::idle) { Screen.lines().any { it.trim().startsWith(title) } }

    /** A picked date moves the week grid and the planner to its week, and Today moves them back. */
    @Test(timeout = 120_000)
    fun pickedDateAndTodayMoveTheWeekGridAndThePlanner() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
        Screen.idle()
        val far = LocalDate.now().plusWeeks(5)
        activity.event("Near", LocalDate.now())
        activity.event("Far", far)
        for (mode in listOf(ViewMode.WEEK, ViewMode.PLANNER)) {
            activity.homeViewModel.setViewMode(mode)
            assertTrue(mode.name, shows("Near"))
            activity.homeViewModel.navigateToDate(far)
            assertTrue(mode.name, shows("Far"))
            Screen.click("Today")
            assertTrue(mode.name, shows("Near"))
        }
    }

    /** A view picked after the month opens on the day selected there (Day, Week, Planner), not on today. */
    @Test(timeout = 120_000)
    fun viewPickedAfterTheMonthOpensOnItsSelectedDay() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
        Screen.idle()
        val far = LocalDate.now().plusWeeks(5)
        activity.event("Far", far)
        for (mode in listOf(ViewMode.DAY, ViewMode.WEEK, ViewMode.PLANNER)) {
            activity.homeViewModel.setViewMode(ViewMode.MONTH)
            // The month's key is stored first, so that its collector does not bring the month back after the pick.
            assertTrue(awaitMain(Screen::idle) { runBlocking { activity.homeViewModel.dataStore.viewMode.first() } == ViewMode.MONTH.key })
            activity.homeViewModel.navigateToDate(far)
            activity.homeViewModel.setViewMode(mode)
            assertTrue(mode.name, shows("Far"))
        }
    }

    /** A planner day header's tap opens the Day view on that day. */
    @Test(timeout = 120_000)
    fun plannerDayHeaderOpensItsDay() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
        Screen.idle()
        val day = WeekViewUtils.getWeekStart(LocalDate.now(), activity.homeViewModel.uiState.value.firstDayOfWeek)
            .let { if (it == LocalDate.now()) it.plusDays(1) else it }
        activity.event("Picked", day)
        activity.homeViewModel.setViewMode(ViewMode.PLANNER)
        assertTrue(shows("Picked"))
        Screen.click("${day.dayOfMonth} " + day.dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.getDefault()))
        assertTrue(awaitMain(Screen::idle) { activity.homeViewModel.uiState.value.viewMode == ViewMode.DAY })
        assertTrue(Screen.lines().joinToString("\n"), shows("Picked"))
    }

    /** A pinch out on the week's second day opens the 3-day view from that day, the hour column beside it measured as in the start
     *  (frames run one by one, as in the start; the fingers reach the grid once the welcome page is gone); the view picker's Week
     *  then opens that day's week again. */
    @Test(timeout = 120_000)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun pinchFromTheWeekKeepsThePinchedDayAndItsWeek() {
        ShadowChoreographer.setPaused(true)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
            Screen.idle()
            Screen.click("Use offline")
            activity.homeViewModel.setViewMode(ViewMode.WEEK)
            assertTrue(awaitMain(Screen::idle) { Screen.lines().any { it.trim().startsWith("Week ") } })
            val day = WeekViewUtils.getWeekStart(LocalDate.now(), activity.homeViewModel.uiState.value.firstDayOfWeek).plusDays(1)
            activity.event("Late", day)
            assertTrue(shows("Late"))
            Screen.pinch("Late", "out")
            assertTrue(awaitMain(Screen::idle) { activity.homeViewModel.uiState.value.viewMode == ViewMode.THREE_DAYS })
            assertTrue(Screen.lines().joinToString("\n"), shows("Late"))
            assertEquals("${day.dayOfMonth}", Screen.lines().map { it.trim() }.first { it.toIntOrNull() != null })
            Screen.click("3 days")
            Screen.click("Week")
            assertTrue(Screen.lines().joinToString("\n"), awaitMain(Screen::idle) {
                Screen.lines().map { it.trim() }.firstOrNull { it.toIntOrNull() != null } == "${day.minusDays(1).dayOfMonth}"
            })
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    /** With weeks starting on Sunday, the week grid and the day view number today's week alike: the ISO week of most of its days. */
    @Test(timeout = 120_000)
    fun weekAndDayViewsShowOneWeekNumber() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
        Screen.idle()
        awaitOffMain { activity.homeViewModel.dataStore.setFirstDayOfWeek(7) }
        val week = "Week " + WeekViewUtils.getWeekStart(LocalDate.now(), 7).plusDays(3).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
        for (mode in listOf(ViewMode.WEEK, ViewMode.DAY)) {
            activity.homeViewModel.setViewMode(mode)
            assertTrue(Screen.lines().joinToString("\n"), awaitMain(Screen::idle) {
                activity.homeViewModel.uiState.value.firstDayOfWeek == 7 && Screen.lines().any { it.trim().removeSuffix(" [click]") == week }
            })
        }
    }
}
