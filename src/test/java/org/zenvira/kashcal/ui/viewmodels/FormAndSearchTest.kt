/*
 * Exercises HomeViewModel's save, title-suggestion, guest and search paths against an in-memory
 * database. Device calendars are served by CalendarProviderStandIn, and location lookup goes
 * through a shadowed Geocoder. form builds an EventFormState for a date and start hour, and its
 * optional pair turns it into an edit of an event id at an occurrence timestamp. Saved events are
 * read back through the services' reader or the view model's device reader and compared with times
 * built by at in the system zone. search attaches a collector to the results flow and waits until
 * a Loaded or TooShort state arrives.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.app.Application
import android.content.ContentValues
import android.location.Address
import android.location.Geocoder
import android.provider.CalendarContract
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.stubs.CalendarProviderStandIn
import org.zenvira.kashcal.ui.components.EventFormState
import org.zenvira.kashcal.ui.components.LocationSuggestionLoader
import org.zenvira.kashcal.util.location.AddressSuggestion
import org.zenvira.kashcal.util.location.LocationSuggestionService

/** The event form's save path (HomeViewModel.saveEvent through HomeViewModelSaveEvent), title suggestions, the guests' account, a device event's guests and the search, over the real database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormAndSearchTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val s = HomeTestServices(app, db)
    private val zone = ZoneId.systemDefault()
    /**
     * A fixed date keeps the weekly series and its later occurrences on known days.
     */
    private val day = LocalDate.of(2030, 5, 6)

    @After fun close() = db.close()

    private fun model() = s.homeViewModel()

    /**
     * Local date and hour in the system zone as epoch milliseconds, the unit the stored events
     * use.
     */
    private fun at(date: LocalDate, hour: Int) = date.atTime(hour, 0).atZone(zone).toInstant().toEpochMilli()

    /**
     * Both date fields sit at noon; the times come from startHour and endHour, one hour apart.
     * Reminders of 30 and 1440 minutes are stored as "-PT30M" and "-P1D". An edit pair supplies
     * the edited event's id and the occurrence timestamp, and its presence alone sets isEditMode.
     */
    private fun form(date: LocalDate, hour: Int, vararg edit: Pair<Long, Long?>) = EventFormState(title = "Dentist",
        dateMillis = at(date, 12), endDateMillis = at(date, 12), startHour = hour, startMinute = 0, endHour = hour + 1,
        endMinute = 0, reminders = listOf(30, 1440), timezone = zone.id,
        editingEventId = edit.firstOrNull()?.first, isEditMode = edit.isNotEmpty(), editingOccurrenceTs = edit.firstOrNull()?.second)

    @Test
    fun newEventFromTheFormIsWrittenWithItsTimesAndReminders() = runBlocking {
        // No calendar is selected in the form, and the save goes to the local calendar, as the
        // last assertion checks.
        val saved = model().saveEvent(form(day, 9), EditScope.ALL_EVENTS).getOrThrow()
        val stored = s.reader.getEventById(saved.id)!!
        assertEquals("Dentist", stored.title)
        assertEquals(at(day, 9) to at(day, 10), stored.startTs to stored.endTs)
        assertEquals(listOf("-PT30M", "-P1D"), stored.reminders)
        assertEquals(s.coordinator.getLocalCalendarId(), stored.calendarId)
    }

    @Test
    fun allDayFormIsStoredAsUtcMidnightsEndingAfterItsLastDay() = runBlocking {
        // An all-day event from 2030-05-06 through 2030-05-07 is stored from 2030-05-06 00:00 UTC
        // to 2030-05-08 00:00 UTC; the end is the midnight after its last day.
        val saved = model().saveEvent(form(day, 9).copy(isAllDay = true, endDateMillis = at(day.plusDays(1), 12)),
            EditScope.ALL_EVENTS).getOrThrow()
        val utc = { d: LocalDate -> d.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }
        assertEquals(utc(day) to utc(day.plusDays(2)), saved.startTs to saved.endTs)
    }

    private fun weeklySeries(): Event = runBlocking {
        // A weekly series starting 2030-05-06, 08:00–09:00 in the system zone.
        s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Standup", startTs = at(day, 8),
            endTs = at(day, 9), timezone = zone.id, rrule = "FREQ=WEEKLY"), s.coordinator.ensureLocalCalendarExists())
    }

    @Test
    fun allEventsEditFromALaterOccurrenceKeepsTheSeriesStartDayWithTheNewTime() = runBlocking {
        val series = weeklySeries()
        val later = day.plusWeeks(2)
        // Edits the occurrence on 2030-05-20 (two weeks on) to 10:00 with scope ALL_EVENTS. The
        // series keeps its first day, 2030-05-06, and takes the new time, 10:00–11:00.
        model().saveEvent(form(later, 10, series.id to at(later, 8)).copy(rrule = "FREQ=WEEKLY"), EditScope.ALL_EVENTS).getOrThrow()
        val stored = s.reader.getEventById(series.id)!!
        assertEquals(at(day, 10) to at(day, 11), stored.startTs to stored.endTs)
    }

    @Test
    fun allEventsEditThatMovesALaterOccurrencesDateIsRefusedAndLeavesTheSeries() = runBlocking {
        val series = weeklySeries()
        val later = day.plusWeeks(2)
        // The form's date is a day after the edited occurrence (2030-05-21), so the whole-series
        // edit would move the date; saveEvent returns a failure and the series start is unchanged.
        val result = model().saveEvent(form(later.plusDays(1), 10, series.id to at(later, 8)), EditScope.ALL_EVENTS)
        assertTrue(result.isFailure)
        assertEquals(series.startTs, s.reader.getEventById(series.id)!!.startTs)
    }

    /** Searches [text] and waits until the results are loaded (or the query is refused). */
    private fun search(text: String, filter: DateFilter? = null): SearchResultsState {
        val vm = model()
        var state: SearchResultsState? = null
        // The collector starts before the filter and query are set, so the state that follows them
        // is seen.
        vm.viewModelScope.launch { vm.searchResults.collect { state = it } }
        vm.setSearchDateFilter(filter)
        vm.setSearchQuery(text)
        // Waits for either end state, so an in-between state is never returned.
        awaitMain { state is SearchResultsState.Loaded || state == SearchResultsState.TooShort }
        return state!!
    }

    /**
     * The cast fails for any state other than Loaded.
     */
    private fun upcomingTitles(state: SearchResultsState) = (state as SearchResultsState.Loaded).outcome.upcoming.map { it.displayEvent.title }

    @Test
    fun oneLetterIsTooShortAndAHiddenCalendarsEventIsListedApart() {
        runBlocking {
            model().saveEvent(form(day, 9), EditScope.ALL_EVENTS).getOrThrow()
            // The local calendar is hidden after the event is saved to it.
            db.calendarsDao().setVisible(s.coordinator.getLocalCalendarId(), false)
        }
        // A one-letter query is refused with TooShort instead of being searched.
        assertEquals(SearchResultsState.TooShort, search("d"))
        val state = search("dentist") as SearchResultsState.Loaded
        // The lower-case "dentist" still finds "Dentist". Because its calendar is hidden, it is
        // listed under hiddenUpcoming, not upcoming.
        assertEquals(emptyList<String>(), upcomingTitles(state))
        assertEquals(listOf("Dentist"), state.outcome.hiddenUpcoming.map { it.displayEvent.title })
    }

    @Test
    fun titleSuggestionsOfferEarlierTitlesByPrefixUnlessTheSettingIsOff() = runBlocking {
        val vm = model()
        vm.saveEvent(form(LocalDate.now(), 9), EditScope.ALL_EVENTS).getOrThrow()
        assertEquals(listOf("Dentist"), vm.suggestTitles("den"))
        // With the setting off, the same prefix that matched just before returns nothing.
        s.store.setTitleSuggestionsEnabled(false)
        assertEquals(emptyList<String>(), vm.suggestTitles("den"))
    }

    private fun deviceCalendar() {
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            // The owner account set here is what marks a guest with that email as the user.
            put(CalendarContract.Calendars._ID, 1L); put(CalendarContract.Calendars.ACCOUNT_NAME, "me")
            put(CalendarContract.Calendars.OWNER_ACCOUNT, "me@example.com")
        })
    }

    @Test
    fun deviceFormIsWrittenToTheDeviceCalendarAsFreeWhenMarkedFree() = runBlocking {
        deviceCalendar()
        val vm = model()
        // transp "TRANSPARENT" is written to the device event as AVAILABILITY_FREE, checked below.
        val id = vm.saveDeviceEvent(form(day, 9).copy(selectedCalendarId = 1L, isDeviceCalendar = true, transp = "TRANSPARENT"),
            EditScope.ALL_EVENTS).getOrThrow()
        val stored = vm.deviceEventReader.getDeviceEvent(id)!!
        assertEquals(Triple("Dentist", at(day, 9), CalendarContract.Events.AVAILABILITY_FREE), Triple(stored.title, stored.startTs, stored.availability))
        // The same form without a device calendar selected fails when passed to saveDeviceEvent.
        assertTrue(vm.saveDeviceEvent(form(day, 9), EditScope.ALL_EVENTS).isFailure)
    }

    @Test
    fun deviceEventGuestsListTheOrganizerFirstAndMarkTheCalendarOwner() = runBlocking {
        deviceCalendar()
        val vm = model()
        val id = vm.saveDeviceEvent(form(day, 9).copy(selectedCalendarId = 1L, isDeviceCalendar = true), EditScope.ALL_EVENTS).getOrThrow()
        // The owner is inserted first as an attendee and the organizer second. The result still
        // lists the organizer first and marks only the owner's email as the user.
        listOf(Triple("me@example.com", "Me", CalendarContract.Attendees.RELATIONSHIP_ATTENDEE),
            Triple("boss@example.com", "Boss", CalendarContract.Attendees.RELATIONSHIP_ORGANIZER)).forEach { (email, name, rel) ->
            app.contentResolver.insert(CalendarContract.Attendees.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Attendees.EVENT_ID, id); put(CalendarContract.Attendees.ATTENDEE_EMAIL, email)
                put(CalendarContract.Attendees.ATTENDEE_NAME, name); put(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, rel)
            })
        }
        val state = vm.getDeviceEventAttendeeState(id, at(day, 9))!!
        assertEquals(listOf("Boss" to false, "Me" to true), state.models.map { it.displayName to it.isYou })
        assertTrue(state.isCurrentUserOnList)
    }

    @Test
    fun guestsCanBeInvitedOnACalDavCalendarButNotOnTheLocalOne() = runBlocking {
        // A CalDAV account with an email makes its calendar schedulable, with that address as the
        // guests' account. The local calendar is not schedulable, and a null calendar id gives no
        // context.
        val accountId = db.accountsDao().insert(Account(provider = AccountProvider.CALDAV, email = "me@example.com"))
        val work = db.calendarsDao().insert(Calendar(accountId = accountId, caldavUrl = "https://dav.example.com/w/", displayName = "Work", color = 1))
        val vm = model()
        assertEquals("me@example.com" to true, vm.getFormAttendeeContext(work)!!.let { it.account?.email to it.isSchedulable })
        assertEquals(false, vm.getFormAttendeeContext(s.coordinator.ensureLocalCalendarExists())!!.isSchedulable)
        assertEquals(null, vm.getFormAttendeeContext(null))
    }

    /** A typed place is looked up after the debounce, offered once under its name, and the list opens. */
    @Test
    fun locationSuggestionsNameThePlaceOnceAndOpenTheList() = runBlocking {
        val service = LocationSuggestionService(app, Dispatchers.IO)
        // The service's Geocoder is a private field, read by reflection so that its shadow can be
        // given results.
        val geocoder = LocationSuggestionService::class.java.getDeclaredField("geocoder").apply { isAccessible = true }.get(service) as Geocoder
        // The shadowed Geocoder returns this one address; it is offered as "featureName,
        // addressLine", i.e. "Cafe Luna, 12 Main St".
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.US).apply { featureName = "Cafe Luna"; setAddressLine(0, "12 Main St"); latitude = 1.0; longitude = 2.0 }))
        val found = mutableStateOf(emptyList<AddressSuggestion>())
        val open = mutableStateOf(false)
        // invoke runs the lookup in the runBlocking scope, so found and open are set by the time
        // it returns.
        LocationSuggestionLoader(service, "Cafe Lu", mutableStateOf(false), found, open).invoke(this)
        assertEquals(listOf("Cafe Luna, 12 Main St"), found.value.map { it.displayName })
        assertTrue(open.value)
    }
}
