/*
 * Robolectric tests of the home view model's drawer, planner week state and drop checks, each over
 * a fresh in-memory Room database and the HomeTestServices graph built on it. Events go in through
 * the coordinator, then a model is built, the flow under test is collected on viewModelScope, and
 * awaitMain polls until the state settles before asserting. The last test calls the grouping
 * functions directly, with no view model.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.planner.PlannerWeekState

/** The drawer's calendars shown and hidden, the planner's week state and its anchor, a drop's blocked scopes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeDrawerPlannerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because under Robolectric the test thread is the main
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val s = HomeTestServices(app, db)

    @After fun close() = db.close()

    private fun model() = s.homeViewModel()

    /**
     * Turns a timeout of the shared polling helper into a failed assertion instead of a false
     * result.
     */
    private fun awaitMain(done: () -> Boolean) {
        assertTrue("condition not met in time", org.zenvira.kashcal.awaitMain(done = done))
    }

    /**
     * Epoch millis of that hour on that date in the default zone, e.g. 2026-03-04 at 9 is 09:00
     * local on the 4th, whatever the offset.
     */
    private fun at(date: LocalDate, hour: Int) = date.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * The entity's uid and calendarId are left blank, and the calendar comes from the second
     * argument; every event made here runs 9:00 to 10:00 local.
     */
    private fun event(title: String, calendarId: Long, date: LocalDate, rrule: String? = null) = runBlocking {
        s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = title, startTs = at(date, 9), endTs = at(date, 10),
            timezone = ZoneId.systemDefault().id, rrule = rrule), calendarId)
    }

    /** Hiding a calendar in the drawer takes its events out of the agenda; the drawer's group shows it unticked. */
    @Test
    fun hiddenCalendarLeavesTheViews() {
        val today = LocalDate.now()
        val local = runBlocking { s.coordinator.ensureLocalCalendarExists() }
        // Work is inserted under the local calendar's own account, so both calendars fall into the
        // one drawer group that single() below expects.
        val work = runBlocking { db.calendarsDao().insert(Calendar(accountId = db.calendarsDao().getById(local)!!.accountId,
            caldavUrl = "local://work", displayName = "Work", color = 0)) }
        event("Gym", local, today)
        event("Standup", work, today)
        val vm = model()
        var agenda: AgendaUiState? = null
        vm.viewModelScope.launch { vm.agendaEvents.collect { agenda = it } }
        // Both events and both calendars must be in before the toggle; otherwise a load that had
        // only reached Gym would pass the check after it.
        awaitMain { agenda?.events?.size == 2 && vm.uiState.value.groupedCalendars.flatMap { it.calendars }.size == 2 }
        assertEquals("Offline", vm.uiState.value.groupedCalendars.single().name)

        vm.toggleCalendarVisibility(work)
        awaitMain { agenda?.events?.map { it.title } == listOf("Gym") }
        awaitMain { vm.uiState.value.groupedCalendars.single().calendars.single { it.id == work }.isVisible.not() }
    }

    /** The planner's week state: the window around its centre, each day's events by day code. */
    @Test
    fun plannerWeekStateListsEventsByDayCode() {
        val local = runBlocking { s.coordinator.ensureLocalCalendarExists() }
        event("Standup", local, LocalDate.of(2026, 3, 4))
        val vm = model()
        var week: PlannerWeekState? = null
        vm.viewModelScope.launch { vm.plannerWeekState.collect { week = it } }
        // The centre is a yyyymmdd day code; the asserted window runs from 25 February to 17
        // March, seven days before the centre and thirteen after.
        vm.setPlannerCenter(20260304)
        awaitMain { week?.eventsByDayCode?.isNotEmpty() == true }
        assertEquals(20260225, week!!.rangeStartDayCode)
        assertEquals(20260317, week!!.rangeEndDayCode)
        assertEquals(mapOf(20260304 to listOf("Standup")), week!!.eventsByDayCode.mapValues { (_, e) -> e.map { it.title } })
    }

    /** A new first day of the week moves the planner's anchor to the start of its week. */
    @Test
    fun newWeekStartReanchorsThePlanner() {
        val vm = model()
        // Sets the anchor to Wednesday 4 March on the mutable state, so only the week-start change
        // can move it.
        vm._uiState.value = vm._uiState.value.copy(plannerAnchorDayCode = 20260304)
        // With 7, the expected anchor is Sunday 1 March, the start of the week that holds the 4th.
        runBlocking { s.store.setFirstDayOfWeek(7) }
        awaitMain { vm.uiState.value.plannerAnchorDayCode == 20260301 }
        assertEquals(7, vm.uiState.value.firstDayOfWeek)
    }

    /** A monthly series on the 28th dropped five days later: its rule can't follow, so only this occurrence may move. */
    @Test
    fun dropWhoseRuleCannotFollowBlocksTheSeriesScopes() {
        val local = runBlocking { s.coordinator.ensureLocalCalendarExists() }
        event("Rent", local, LocalDate.of(2026, 2, 28), "FREQ=MONTHLY;BYMONTHDAY=28")
        val vm = model()
        var week: PlannerWeekState? = null
        vm.viewModelScope.launch { vm.plannerWeekState.collect { week = it } }
        vm.setPlannerCenter(20260301)
        awaitMain { week?.eventsByDayCode?.get(20260228) != null }
        val rent = week!!.eventsByDayCode.getValue(20260228).single() as DisplayEvent.Room
        // Dropped on 5 March, both series-wide scopes are blocked, leaving only THIS_EVENT.
        val scopes = runBlocking { vm.blockedScopesFor(rent, at(LocalDate.of(2026, 3, 5), 9)) }
        assertEquals(setOf(EditScope.ALL_EVENTS, EditScope.THIS_AND_FUTURE), scopes)
        // Dropped on the same day at 15:00, the day of the month is unchanged, so nothing is
        // blocked.
        assertEquals(emptySet<EditScope>(), runBlocking { vm.blockedScopesFor(rent, at(LocalDate.of(2026, 2, 28), 15)) })
    }

    /** Calendars whose account is gone still show, under "Unknown"; read-only device calendars stay out of the drawer. */
    @Test
    fun orphanCalendarsGroupAsUnknownAndReadOnlyDeviceCalendarsStayOut() {
        // The only calendar has accountId 5 but the account list is empty, so its group is named
        // Unknown rather than Offline or Subscriptions; the lambda gives each calendar's name.
        val groups = groupCalendarsByAccount(listOf(Calendar(id = 1, accountId = 5, caldavUrl = "x", displayName = "A", color = 0)),
            emptyList(), "Offline", "Subscriptions") { it.displayName }
        assertEquals(listOf("Unknown"), groups.map { it.name })
        // Of the two device calendars, only the first (type LOCAL, value 700) is kept; the second
        // (value 200) is left out, which gives one Local group holding one calendar.
        val device = localGroups(listOf(unnamed.DeviceCalendar(1, "Mine", 0, "", "LOCAL", true, 700, ""),
            unnamed.DeviceCalendar(2, "Holidays", 0, "me@example.com", "com.google", true, 200, "")))
        assertEquals(listOf("Local" to 1), device.map { it.name to it.deviceCalendars.size })
    }
}
