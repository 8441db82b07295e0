package org.zenvira.kashcal.ui

import android.Manifest
import android.content.ContentValues
import android.provider.CalendarContract
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.R
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.awaitOffMain
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.stubs.CalendarProviderStandIn
import org.zenvira.kashcal.ui.components.AgendaWeekBarLogic
import org.zenvira.kashcal.ui.components.weekview.WeekViewUtils
import org.zenvira.kashcal.ui.viewmodels.ViewMode
import org.zenvira.kashcal.ui.viewmodels.openDayDetail
import org.zenvira.kashcal.util.DateTimeUtils

/** The home root (HomeScreenContent3 -> homeScreen -> the body HomeScreenContent) as the app starts it. */
@RunWith(RobolectricTestRunner::class)
class HomeRootTest {
    private var controller: ActivityController<MainActivity>? = null

    /** The app as a user starts it; closed after each case and the looper run (as MainSheetsTest), so no frame is left pending for the next. */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()

    @After
    fun close() {
        controller?.close()
        Screen.idle()
        ShadowChoreographer.setPaused(false)
    }

    private fun until(what: String, test: (List<String>) -> Boolean): List<String> {
        var lines = emptyList<String>()
        if (awaitMain(Screen::idle) { lines = Screen.lines().map { it.trim() }; test(lines) }) return lines
        throw AssertionError("$what:\n" + Screen.lines().joinToString("\n"))
    }

    /**
     * The month with, under it, today's event from the database; the top bar's view picker
     * (its button names the view on show) switches to the agenda, which lists it. The picker's menu
     * is a popup, whose frame loop Robolectric's idle() never ends, so the pick goes the way the
     * menu's item sends it (the view model's setViewMode).
     */
    @Test
    fun showsTodaysEventUnderTheMonthAndInTheAgenda() = runBlocking {
        val activity = start()
        val start = LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val calendarId = activity.eventCoordinator.ensureLocalCalendarExists()
        activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Dentist", startTs = start,
            endTs = start + 1_800_000, timezone = ZoneId.systemDefault().id), calendarId)
        until("today's event under the month") { lines -> lines.any { "Dentist" in it } }

        assertTrue(Screen.lines().any { it.trim().startsWith(activity.getString(R.string.view_mode_month)) })
        activity.homeViewModel.setViewMode(ViewMode.AGENDA)
        val agenda = until("the agenda") { lines -> lines.any { it.startsWith(activity.getString(R.string.label_today) + ",") } }
        assertTrue(agenda.toString(), agenda.any { "Dentist" in it })
        assertTrue(agenda.any { it.startsWith(activity.getString(R.string.view_mode_agenda)) })
    }

    /** A second drag of an event says the same as the first's snackbar, and shows with its own Undo. */
    @Test
    fun aSnackbarSayingTheSameShowsWithItsOwnAction() {
        val activity = start()
        var undone = ""
        activity.homeViewModel.showSnackbar("Moved “Lunch”.", "Undo") { undone = "first" }
        until("the first snackbar") { lines -> "Undo" in lines }
        activity.homeViewModel.showSnackbar("Moved “Lunch”.", "Undo") { undone = "second" }
        Screen.idle()
        Screen.click("Undo")
        until("an Undo") { undone.isNotEmpty() }
        assertEquals("second", undone)
        // The snackbars' timers run out, so none is left for the next case.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11))
    }

    /** In the agenda, a jump to a later day and then Today bring today's group back to the list's top. */
    @Test
    fun todayAfterAJumpShowsTodaysGroupAtTheAgendasTop() = runBlocking<Unit> {
        val activity = start()
        val calendarId = activity.eventCoordinator.ensureLocalCalendarExists()
        for (days in listOf(0L, 2, 8, 17, 27, 35)) {
            val start = LocalDate.now().plusDays(days).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Walk $days", startTs = start,
                endTs = start + 1_800_000, timezone = ZoneId.systemDefault().id), calendarId)
        }
        activity.homeViewModel.setViewMode(ViewMode.AGENDA)
        activity.homeViewModel.navigateToDate(LocalDate.now().plusDays(27))
        until("the jump") { lines -> lines.any { "Walk 27" in it } && lines.none { "Walk 0" in it } }
        activity.homeViewModel.goToToday()
        until("today's group at the top") { lines -> lines.first { "Walk" in it }.endsWith("Walk 0") &&
            lines.any { it.startsWith(activity.getString(R.string.label_today) + ",") } }
        backToTheMonth(activity)
    }

    /** Back to the month view (the view picked is kept in this JVM), once it is stored. */
    private fun backToTheMonth(activity: MainActivity) {
        activity.homeViewModel.setViewMode(ViewMode.MONTH)
        until("the month") { runBlocking { activity.homeViewModel.dataStore.viewMode.first() } == ViewMode.MONTH.key }
    }

    /** [date] as the day under the month is titled. */
    private fun dayTitle(date: LocalDate) = date.format(DateTimeFormatter.ofPattern(DateTimeUtils.localizedPattern("EEEEMMMMd")))

    /** In the agenda, the title's tap shows the week strip; a day picked there brings its group to the list's top. */
    @Test
    fun theAgendasWeekStripPicksADay() = runBlocking<Unit> {
        val activity = start()
        val calendarId = activity.eventCoordinator.ensureLocalCalendarExists()
        val weekStart = WeekViewUtils.getWeekStart(LocalDate.now().plusDays(14), activity.homeViewModel.uiState.value.firstDayOfWeek)
        for (days in listOf(0L, 6, 8, 10, 12, 14, 16)) {
            val start = weekStart.plusDays(days).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Hike $days", startTs = start,
                endTs = start + 1_800_000, timezone = ZoneId.systemDefault().id), calendarId)
        }
        activity.homeViewModel.setViewMode(ViewMode.AGENDA)
        activity.homeViewModel.navigateToDate(weekStart)
        val title = YearMonth.from(weekStart).format(DateTimeFormatter.ofPattern(DateTimeUtils.localizedPattern("yMMMM")))
        until("the week's first day at the top") { lines -> lines.firstOrNull { "Hike" in it }?.endsWith("Hike 0") == true && "$title [click]" in lines }
        Screen.click(title)
        val lastDay = AgendaWeekBarLogic.cellContentDescription(weekStart.plusDays(6), false, false, "", "")
        until("the week strip") { lines -> lines.any { it.startsWith(lastDay) } }
        Screen.click(lastDay)
        until("the picked day at the top") { lines -> lines.first { "Hike" in it }.endsWith("Hike 6") }
        backToTheMonth(activity)
    }

    /** A daily device event longer than a day shows twice on a day of the agenda, one row for each occurrence. */
    @Test
    fun agendaListsTwoOccurrencesOfADeviceEventOnOneDay() = runBlocking<Unit> {
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars._ID, 1L); put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Home")
        })
        app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, 1L); put(CalendarContract.Events.TITLE, "Shift")
            put(CalendarContract.Events.DTSTART, LocalDate.now().minusDays(1).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
            put(CalendarContract.Events.DURATION, "PT25H"); put(CalendarContract.Events.RRULE, "FREQ=DAILY")
            put(CalendarContract.Events.EVENT_TIMEZONE, ZoneId.systemDefault().id)
        })
        val store = KashCalDataStore(app)
        store.setDeviceCalendarsEnabled(true); store.setEnabledDeviceCalendarIds(setOf(1L))
        val activity = start()
        activity.homeViewModel.setViewMode(ViewMode.AGENDA)
        until("today's two rows") { lines -> lines.any { it.startsWith(activity.getString(R.string.label_today) + ",") } &&
            lines.count { it == "Shift" } >= 2 }
        // The settings are kept in this JVM: back to the month, without device calendars, for the other tests.
        store.setDeviceCalendarsEnabled(false)
        backToTheMonth(activity)
    }

    /** A tap on a day of the month selects it (marked selected), and the day under the month follows it. */
    @Test
    fun aTapOnADayShowsThatDayUnderTheMonth() {
        // The view picked last is kept (the preferences outlive a test in this JVM): the month view.
        val activity = start()
        activity.homeViewModel.setViewMode(ViewMode.MONTH)
        val day = if (LocalDate.now().dayOfMonth == 15) 16 else 15
        // The stored view comes back through the view's collector: the month, once stored, stays; its grid drawn.
        until("the month") { lines -> runBlocking { activity.homeViewModel.dataStore.viewMode.first() } == ViewMode.MONTH.key &&
            lines.any { it.startsWith(activity.getString(R.string.view_mode_month)) } && lines.any { it.trim() == day.toString() } }
        Screen.click(day.toString())
        val lines = Screen.lines()
        assertTrue(lines[lines.indexOfFirst { it.trim() == day.toString() } - 1].contains("[selected]"))
        val title = dayTitle(LocalDate.now().withDayOfMonth(day))
        until("the picked day under the month") { lines -> lines.any { it.startsWith(title) } }
    }

    /** The day under the month swiped to the next day and back selects the first day again. */
    @Test
    fun aSwipeBackUnderTheMonthSelectsThatDayAgain() {
        // Frames run one by one, as in the start; past the welcome page, so the fingers reach the day.
        ShadowChoreographer.setPaused(true)
        awaitOffMain { KashCalDataStore(RuntimeEnvironment.getApplication()).setOnboardingCompleted() }
        val activity = start()
        activity.homeViewModel.setViewMode(ViewMode.MONTH)
        val today = LocalDate.now()
        fun selected() = Instant.ofEpochMilli(activity.homeViewModel.uiState.value.selectedDate).atZone(ZoneId.systemDefault()).toLocalDate()
        until("today under the month") { lines -> lines.any { it.startsWith(dayTitle(today)) } }
        Screen.swipe(dayTitle(today), "left")
        until("the next day selected") { selected() == today.plusDays(1) }
        Screen.swipe(dayTitle(today.plusDays(1)), "right")
        until("today selected again") { lines -> lines.any { it.startsWith(dayTitle(today)) } && selected() == today }
    }

    /** The day sheet's card of an app event lists its guests (the sheet's frames run one by one, as the start runs them). */
    @Test
    fun daySheetsCardListsItsEventsGuests() = runBlocking<Unit> {
        ShadowChoreographer.setPaused(true)
        try {
            val activity = start()
            val start = LocalDate.now().plusDays(1).atTime(6, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val event = activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Call Kenji", startTs = start,
                endTs = start + 3_600_000, timezone = ZoneId.systemDefault().id), activity.eventCoordinator.ensureLocalCalendarExists())
            activity.homeViewModel.eventReader.attendeesDao.insertAll(listOf(Attendee(eventId = event.id, address = "mailto:kenji@example.com",
                displayName = "Kenji Sato", sortOrder = 0)))
            activity.homeViewModel.openDayDetail(start)
            until("the guest on the day sheet's card") { lines -> lines.any { "Call Kenji" in it } && lines.any { it == "Kenji Sato" } }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    /** The day without events under the month scrolls, as the pull to refresh around it needs to take a pull there. */
    @Test
    fun aDayWithoutEventsTakesThePull() {
        start().homeViewModel.setViewMode(ViewMode.MONTH)
        until("the empty day") { lines -> "No events" in lines }
        val (node, _) = Screen.node("No events")
        assertTrue(generateSequence(node.parent) { it.parent }.any { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null })
    }

    /** The Month Full view shows the month's days with their events' titles in them. */
    @Test
    fun monthFullShowsAnEventInItsDay() = runBlocking<Unit> {
        val activity = start()
        val day = LocalDate.now().withDayOfMonth(if (LocalDate.now().dayOfMonth == 15) 16 else 15)
        val start = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Pottery", startTs = start,
            endTs = start + 1_800_000, timezone = ZoneId.systemDefault().id), activity.eventCoordinator.ensureLocalCalendarExists())
        activity.homeViewModel.setViewMode(ViewMode.MONTH_FULL)
        val full = until("the full month") { lines -> lines.any { it.startsWith(activity.getString(R.string.view_mode_month_full)) } &&
            lines.any { "Pottery" in it } }
        // Under its day's number.
        assertTrue(full.joinToString("\n"), full.indexOfFirst { "Pottery" in it } > full.indexOf(day.dayOfMonth.toString()))
        // The view picked is kept in this JVM: back to the month for the other tests.
        backToTheMonth(activity)
    }
}
