/*
 * Robolectric tests of the home view model against a real in-memory database, covering month dots,
 * agenda, day and week lists, planner, drags with undo, guests, read-only forms and duplicates.
 * Each test writes rows through the coordinator or the DAOs and builds a model with
 * HomeTestServices. It then starts a collector on viewModelScope for the flow it checks, pokes the
 * model, and polls with awaitMain until the state matches. Some tests set _uiState directly to
 * reach a state without the UI, and the last one calls duplicateSourceFor with no rows at all.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.sync.client.model.CalDavEvent
import org.zenvira.kashcal.sync.strategy.storeServerEvent
import org.zenvira.kashcal.ui.components.attendees.AttendeeUiModel

/** The home view model over the real database: month dots, agenda, day sheet, view mode, delete. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed as the test and the model's coroutines share the Robolectric
     * main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val s = HomeTestServices(app, db)

    /**
     * JUnit builds a new instance per test, so each test has its own database, closed after it.
     */
    @After fun close() = db.close()

    private fun model() = s.homeViewModel()

    /** Runs the main looper until [done] holds (the view model's coroutines run there). */
    private fun awaitMain(done: () -> Boolean) {
        assertTrue("condition not met in time", org.zenvira.kashcal.awaitMain(done = done))
    }

    /**
     * Epoch millis of today at that hour in the default zone; tests using it follow the current
     * date.
     */
    private fun todayAt(hour: Int): Long =
        LocalDate.now().atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun showsTodaysEventInMonthDotsAgendaAndDaySheetThenDropsItAfterDelete() {
        // The event runs from 22:00 (todayAt(23) less one hour) to 23:00, so it lies wholly within
        // today in the local zone.
        val event = runBlocking {
            val calendarId = s.coordinator.ensureLocalCalendarExists()
            s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Gym", startTs = todayAt(23) - 3_600_000,
                endTs = todayAt(23), timezone = ZoneId.systemDefault().id), calendarId)
        }
        val vm = model()
        var agenda: AgendaUiState? = null
        var day: HomeViewModel.DayDetailRead? = null
        vm.viewModelScope.launch { vm.agendaEvents.collect { agenda = it } }
        vm.viewModelScope.launch { vm.dayDetail.collect { day = it } }
        // Opens the day sheet by writing state directly, dated at noon today so dayDetail reads
        // today's group.
        vm._uiState.value = vm._uiState.value.copy(isDayDetailOpen = true, dayDetailDate = todayAt(12))

        awaitMain { agenda?.events?.isNotEmpty() == true && day?.group?.events?.isNotEmpty() == true }
        assertEquals(listOf("Gym"), agenda!!.events.map { it.title })
        assertEquals(listOf("Gym"), day!!.group.events.map { it.title })
        val today = LocalDate.now()
        // Month keys are yyyy-MM, e.g. "2026-03"; each maps a day of the month to its dots.
        val monthKey = "%04d-%02d".format(today.year, today.monthValue)
        awaitMain { vm.uiState.value.eventDots[monthKey]?.containsKey(today.dayOfMonth) == true }

        // One coroutine keeps the reload after the delete; the agenda then empties.
        vm.viewModelScope.launch { vm.deleteEventCoordinated(event.id); vm.reloadAfterDeleteEvent() }
        awaitMain { agenda?.events?.isEmpty() == true }
    }

    @Test
    fun homeStopsLoadingAfterTheFirstMonthLoads() {
        val vm = model()
        // Loading is true as built and falls once the first month is in.
        assertTrue(vm.uiState.value.isLoading)
        awaitMain { !vm.uiState.value.isLoading }
        val today = LocalDate.now()
        // encodeMonth takes a zero-based month, so March is passed as 2.
        assertTrue(vm.encodeMonth(today.year, today.monthValue - 1) in vm.uiState.value.loadedMonths)
    }

    @Test
    fun chosenViewIsPersisted() {
        val vm = model()
        vm.setViewMode(ViewMode.AGENDA)
        // The stored key comes back through the view's collector, so the state ends on the choice.
        awaitMain { runBlocking { s.store.viewMode.first() } == ViewMode.AGENDA.key && vm.uiState.value.viewMode == ViewMode.AGENDA }
    }

    /** A jump that moves the agenda's window asks its list to the top only once that window's events are in. */
    @Test
    fun agendaGoesToItsTopOnceAMovedWindowsEventsAreIn() {
        val vm = model()
        var agenda: AgendaUiState? = null
        vm.viewModelScope.launch { vm.agendaEvents.collect { agenda = it } }
        // Waits for the first load to finish and raise the scroll request, then marks it handled
        // so that a later raise can be told apart.
        awaitMain { agenda?.isLoading == false && vm.uiState.value.pendingScrollAgendaToTop }
        vm.agendaScrollHandled()
        vm.navigateToDate(LocalDate.now().plusMonths(1))
        // The jump clears the request at once; the await below shows it is raised again only after
        // the new window's events load.
        assertFalse(vm.uiState.value.pendingScrollAgendaToTop)
        awaitMain { vm.uiState.value.pendingScrollAgendaToTop }
    }

    /** Today after the month pages were swiped to another month sends the month pager back (a new request). */
    @Test
    fun todayAfterASwipeSendsTheMonthPagerBack() {
        val vm = model()
        val next = LocalDate.now().plusMonths(1)
        // setViewingMonth also takes a zero-based month.
        vm.setViewingMonth(next.year, next.monthValue - 1)
        val before = vm.uiState.value.pendingNavigateToMonth
        vm.goToToday()
        // goToToday must replace the pending value, not leave it as it was before the tap.
        assertNotEquals(before, vm.uiState.value.pendingNavigateToMonth)
    }

    @Test
    fun weekNumbersFollowThePreference() {
        val vm = model()
        // Week numbers stay off until the preference is set.
        awaitMain { !vm.uiState.value.showWeekNumbers }
        runBlocking { s.store.setShowWeekNumbers(true) }
        awaitMain { vm.uiState.value.showWeekNumbers }
    }

    /** The event sheet's guests: the organizer first, the user's own row marked, from the calendar's account. */
    @Test
    fun listsAnEventsGuestsWithOrganizerAndTheUser() {
        val eventId = runBlocking {
            // The account's address is lower case while the attendee's is ME@; the assertions show
            // they still match, so that row is marked as the user.
            val accountId = db.accountsDao().insert(Account(provider = AccountProvider.CALDAV, email = "me@example.com"))
            val calendarId = db.calendarsDao().insert(Calendar(accountId = accountId, caldavUrl = "https://dav.example.com/work/",
                displayName = "Work", color = 0))
            // The organizer appears only on the event, not among the attendee rows, yet is listed
            // first with mailto: stripped.
            val id = db.eventsDao().insert(Event(uid = "review", calendarId = calendarId, title = "Review", startTs = todayAt(15),
                endTs = todayAt(16), timezone = ZoneId.systemDefault().id, organizerEmail = "mailto:boss@example.com",
                organizerName = "Boss"))
            db.attendeesDao().insertAll(listOf(
                Attendee(eventId = id, address = "mailto:ME@example.com", partstat = "ACCEPTED", sortOrder = 0),
                Attendee(eventId = id, address = "mailto:sam@example.com", displayName = "Sam", sortOrder = 1)))
            id
        }
        val vm = model()
        var guests: EventAttendeeUiState? = null
        vm.viewModelScope.launch { vm.eventAttendees.collect { guests = it as EventAttendeeUiState? } }
        vm.showAttendeesOf(eventId)
        awaitMain { guests != null }
        assertEquals(listOf("boss@example.com", "ME@example.com", "sam@example.com"), guests!!.models.map { it.bareAddress })
        assertEquals(listOf(true, false, false), guests!!.models.map { it.isOrganizer })
        assertEquals(listOf(false, true, false), guests!!.models.map { it.isYou })
        assertTrue(guests!!.isCurrentUserOnList)
    }
    /** An event the sync writes (no reloadCurrentView) reaches the day list under the month. */
    @Test
    fun dayPagerListsAnEventWrittenAfterItLoaded() {
        val vm = model()
        val today = LocalDate.now()
        // Day code yyyymmdd, e.g. 4 March 2026 gives 20260304, the key used in pagerEvents.
        val code = today.year * 10000 + today.monthValue * 100 + today.dayOfMonth
        // Waits for the pager's centre, so the event arrives after the pager's first load.
        awaitMain { vm.uiState.value.dayPagerCenterDateMs != 0L }
        runBlocking {
            val accountId = db.accountsDao().insert(Account(provider = AccountProvider.CALDAV, email = "me@example.com"))
            val calendarId = db.calendarsDao().insert(Calendar(accountId = accountId, caldavUrl = "https://dav.example.com/work/",
                displayName = "Work", color = 0))
            // UTC basic date-time, e.g. 20260304T170000Z, used for DTSTART and DTEND in the
            // iCalendar text below.
            val utc = java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(java.time.ZoneOffset.UTC)
            val ics = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\nUID:review\r\nDTSTART:${utc.format(java.time.Instant.ofEpochMilli(todayAt(17)))}\r\n" +
                "DTEND:${utc.format(java.time.Instant.ofEpochMilli(todayAt(18)))}\r\nSUMMARY:Review\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n"
            // Writes the event as a sync does, straight into the database, without telling the
            // model.
            storeServerEvent(db, s.generator, calendarId, CalDavEvent("/work/review.ics", "https://dav.example.com/work/review.ics", "\"1\"", ics), null)
        }
        // pagerEvents is read as a plain map keyed by day code.
        awaitMain { (vm.uiState.value.pagerEvents as Map<*, *>)[code] != null }
        assertEquals(listOf("Review"), ((vm.uiState.value.pagerEvents as Map<*, *>)[code] as DayEventGroup).events.map { it.title })
    }
    /** The time grid: a week's dates list that week's events, not the next week's. */
    @Test
    fun weekOfADateListsItsEvents() {
        val monday = LocalDate.of(2026, 3, 2)
        fun at(date: LocalDate, hour: Int) = date.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        runBlocking {
            val calendarId = s.coordinator.ensureLocalCalendarExists()
            // Standup falls on Monday 2 March, Review on Sunday 8 and Later on Monday 9, which is
            // outside the Monday-to-Sunday range set below.
            for ((title, date) in listOf("Standup" to monday, "Review" to monday.plusDays(6), "Later" to monday.plusDays(7))) {
                s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = title, startTs = at(date, 9),
                    endTs = at(date, 10), timezone = ZoneId.systemDefault().id), calendarId)
            }
        }
        val vm = model()
        var week: WeekEventsUiState? = null
        vm.viewModelScope.launch { vm.weekEvents.collect { week = it } }
        vm.setTimeGridDates(TimeGridDates(monday, monday.plusDays(6)))
        awaitMain { week?.timedEvents?.isNotEmpty() == true }
        assertEquals(listOf("Standup", "Review"), week!!.timedEvents.map { it.title })
    }
    /**
     * A drag in the time grid: the event shows at once at its new time, with a snackbar whose Undo puts it
     * back unwritten; once the snackbar is gone without Undo, the move is saved.
     */
    @Test
    fun draggedEventIsUndoneOrMovedAndSaved() {
        val monday = LocalDate.of(2026, 3, 2)
        val start = monday.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val event = runBlocking {
            s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Standup", startTs = start, endTs = start + 3_600_000,
                timezone = ZoneId.systemDefault().id), s.coordinator.ensureLocalCalendarExists())
        }
        val vm = model()
        var week: WeekEventsUiState? = null
        vm.viewModelScope.launch { vm.weekEvents.collect { week = it } }
        vm.setTimeGridDates(TimeGridDates(monday, monday.plusDays(6)))
        awaitMain { week?.timedEvents?.isNotEmpty() == true }
        // Two hours later: 11:00 to 12:00.
        val later = start + 2 * 3_600_000
        // The move shows in the week at once, while the database keeps 9:00 until the snackbar
        // goes.
        vm.moveEvent(week!!.timedEvents.single(), later, later + 3_600_000, EditScope.THIS_EVENT)
        awaitMain { week?.timedEvents?.map { it.startTs } == listOf(later) }
        assertEquals("Moved “Standup”." to "Undo", vm.uiState.value.let { it.snackbarMessage to it.snackbarActionLabel })
        // Runs Undo and then dismisses the snackbar; the event is back at 9:00 and the database
        // was never changed.
        vm.uiState.value.snackbarAction!!.invoke()
        vm.clearSnackbar()
        awaitMain { week?.timedEvents?.map { it.startTs } == listOf(start) }
        assertEquals(start, runBlocking { s.reader.getEventById(event.id) }!!.startTs)
        vm.moveEvent(week!!.timedEvents.single(), later, later + 3_600_000, EditScope.THIS_EVENT)
        // Dismissed without Undo, so this time the move is written, with the end shifted by the
        // same two hours.
        vm.clearSnackbar()
        awaitMain { runBlocking { s.reader.getEventById(event.id) }?.startTs == later }
        awaitMain { week?.timedEvents?.map { it.startTs } == listOf(later) }
        assertEquals(later + 3_600_000, runBlocking { s.reader.getEventById(event.id) }!!.endTs)
        // A move still under its snackbar when the home goes is saved too.
        var saved: DisplayEvent? = null
        // The save writes the occurrence again after the event: the case reads the two once both are in.
        awaitMain { saved = runBlocking { vm.eventReader.occurrencesDao.getForEvent(event.id).singleOrNull { it.startTs == later }
            ?.let { DisplayEvent.Room(s.reader.getEventById(event.id)!!, it, null) } }; saved != null }
        // Moves the event back to 9:00 and leaves it pending under its snackbar.
        vm.moveEvent(saved!!, start, start + 3_600_000, EditScope.THIS_EVENT)
        // Clearing a ViewModelStore that holds the model clears the model, as leaving the home
        // does; the pending move is written then.
        androidx.lifecycle.ViewModelStore().apply { put("home", vm) }.clear()
        awaitMain { runBlocking { s.reader.getEventById(event.id) }?.startTs == start }
    }
    /** The planner: the window around its centre lists each day's events, a two-day event on both days. */
    @Test
    fun plannerListsEventsByDay() {
        val monday = LocalDate.of(2026, 3, 2)
        fun at(date: LocalDate, hour: Int) = date.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        runBlocking {
            val calendarId = s.coordinator.ensureLocalCalendarExists()
            s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Trip", startTs = at(monday, 20),
                endTs = at(monday.plusDays(1), 8), timezone = ZoneId.systemDefault().id), calendarId)
        }
        val vm = model()
        var days: Map<LocalDate, List<EventDisplay>>? = null
        vm.viewModelScope.launch { vm.plannerEvents.collect { days = it } }
        // The centre is Wednesday 4 March, and the window reaches back to 2 and 3 March.
        vm.setPlannerCenter(20260304)
        awaitMain { days?.isNotEmpty() == true }
        assertEquals(mapOf(monday to listOf("Trip"), monday.plusDays(1) to listOf("Trip")), days!!.mapValues { (_, e) -> e.map { it.title } })
    }
    /** The event form: an event someone else organizes opens read-only, one the user organizes is editable. */
    @Test
    fun eventOrganizedBySomeoneElseOpensReadOnly() {
        val (theirs, mine) = runBlocking {
            val accountId = db.accountsDao().insert(Account(provider = AccountProvider.CALDAV, email = "me@example.com"))
            val calendarId = db.calendarsDao().insert(Calendar(accountId = accountId, caldavUrl = "https://dav.example.com/work/",
                displayName = "Work", color = 0))
            fun event(uid: String, organizer: String) = Event(uid = uid, calendarId = calendarId, title = uid, startTs = todayAt(15),
                endTs = todayAt(16), timezone = ZoneId.systemDefault().id, organizerEmail = organizer)
            // Theirs is organized by boss; mine by ME@, which matches the account's me@ regardless
            // of case.
            db.eventsDao().insert(event("theirs", "mailto:boss@example.com")) to db.eventsDao().insert(event("mine", "mailto:ME@example.com"))
        }
        val vm = model()
        val seen = mutableListOf<Boolean>()
        // Every emission is kept, and the checks look only at the latest.
        vm.viewModelScope.launch { vm.formIsReadOnly.collect { seen += it } }
        vm.refreshCalendars()
        // Calendars are loaded before any event is chosen.
        awaitMain { vm.uiState.value.calendars.isNotEmpty() }
        vm.setFormEventId(theirs)
        awaitMain { seen.lastOrNull() == true }
        vm.setFormEventId(mine)
        awaitMain { seen.lastOrNull() == false }
    }
    /** The day's list: each shown app event's attendee rows, by event, following the rows. */
    @Test
    fun dayListsEachEventsAttendees() {
        val (a, b) = runBlocking {
            val calendarId = s.coordinator.ensureLocalCalendarExists()
            fun event(uid: String) = Event(uid = uid, calendarId = calendarId, title = uid, startTs = todayAt(9),
                endTs = todayAt(10), timezone = ZoneId.systemDefault().id)
            val a = db.eventsDao().insert(event("a"))
            val b = db.eventsDao().insert(event("b"))
            db.attendeesDao().insertAll(listOf(Attendee(eventId = a, address = "mailto:sam@example.com", sortOrder = 0),
                Attendee(eventId = b, address = "mailto:kim@example.com", sortOrder = 0)))
            a to b
        }
        val vm = model()
        var rows: Map<*, *>? = null
        vm.viewModelScope.launch { vm.dayAttendees.collect { rows = it as Map<*, *>? } }
        vm.showDayAttendeesOf(listOf(a, b))
        awaitMain { rows?.size == 2 }
        assertEquals(listOf("sam@example.com"), (rows!![a] as List<*>).map { (it as AttendeeUiModel).bareAddress })
        // A second row for a, added straight to the table, must reach the shown map without
        // another call.
        runBlocking { db.attendeesDao().insertAll(listOf(Attendee(eventId = a, address = "mailto:lee@example.com", sortOrder = 1))) }
        awaitMain { (rows!![a] as List<*>).size == 2 }
    }

    /** A series' duplicate starts at the tapped occurrence and keeps the rule; an exception's carries none. */
    @Test
    fun duplicateStartsAtTheTappedOccurrence() {
        // A week in millis is 7 × 86,400,000 = 604,800,000; the series excludes its second
        // occurrence, at that time.
        val week = 604_800_000L
        val series = Event(id = 1, uid = "u", calendarId = 1, title = "Gym", startTs = 0, endTs = 3_600_000, rrule = "FREQ=WEEKLY", exdate = "$week")
        val copy = model().duplicateSourceFor(series, 2 * week)
        // The copy starts at 1,209,600,000 and ends an hour later, keeps FREQ=WEEKLY and drops the
        // exclusion.
        assertEquals(listOf(2 * week, 2 * week + 3_600_000, "FREQ=WEEKLY", null), listOf(copy.startTs, copy.endTs, copy.rrule, copy.exdate))
        // With originalEventId set, the source is an exception of series 1, and its copy has no
        // rule.
        assertEquals(null, model().duplicateSourceFor(series.copy(originalEventId = 1), 2 * week).rrule)
    }
}
