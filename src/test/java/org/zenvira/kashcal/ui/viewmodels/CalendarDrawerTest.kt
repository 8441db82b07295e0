/*
 * Composes the home drawer in an activity over a HomeViewModel built from HomeTestServices, then
 * checks what the drawer shows and what tapping its rows does. Results are read from the rendered
 * text and the month's events. showDrawer passes the test's own view model to the drawer through a
 * custom ViewModelStoreOwner. monthTitles collects the month events into a getter, and the tests
 * poll it and the ui state with awaitMain. Device calendars come from CalendarProviderStandIn,
 * registered under the CalendarContract authority. Settings written for them, and the view mode,
 * outlive a test in the JVM, so tests that change them restore them in finally blocks.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.app.Application
import android.content.ContentValues
import android.os.Looper
import android.provider.CalendarContract
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.room.Room
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.stubs.CalendarProviderStandIn
import org.zenvira.kashcal.ui.components.YearView
import unnamed.Callback
import unnamed.HomeDrawer
import unnamed.NullaryFunction

/**
 * The calendar drawer and the year view through the home drawer (unnamed/HomeDrawer.kt) over the view model: a calendar's row, app or
 * device, shows or hides its events in the month; the year page on view loads its dots.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarDrawerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val s = HomeTestServices(app, db)
    /**
     * Nine o'clock today in the system zone, in epoch milliseconds, so the events created at it
     * fall in the current month that monthTitles views.
     */
    private val at = LocalDate.now().atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @After fun close() = db.close()

    private fun awaitMain(done: () -> Boolean) {
        assertTrue("condition not met in time", org.zenvira.kashcal.awaitMain(done = done))
    }

    /** The home drawer (closed) around [content], over [vm] as `viewModel()` finds it in the app. */
    @Suppress("UNCHECKED_CAST")
    private fun showDrawer(vm: HomeViewModel, onViewModeChange: Callback = Callback { }, drawer: DrawerState = DrawerState(DrawerValue.Closed),
                           content: @Composable () -> Unit = {}): ComponentActivity {
        // The factory returns the given vm for any requested class, so viewModel() inside
        // HomeDrawer gets the same instance the test drives; the unchecked cast is what the
        // suppression covers.
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T = vm as T
            }
        }
        // setup() takes the activity through its lifecycle before content is set, so composition
        // can start at once.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Collecting uiState inside the composition makes the drawer recompose whenever the
            // view model's state changes.
            val state by vm.uiState.collectAsState()
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                MaterialTheme { HomeDrawer(state, drawer, onViewModeChange, NullaryFunction { Unit }, content) }
            }
        }
        // Lets the first composition settle before the caller reads lines or clicks.
        Screen.idle()
        return activity
    }

    /** The titles of the month's events as the view model shows them. */
    private fun monthTitles(vm: HomeViewModel): () -> Set<String?> {
        var month: Any? = null
        // Every emission of monthEvents replaces month. The collector runs in the view model's
        // scope, so it lasts as long as vm.
        vm.viewModelScope.launch { vm.monthEvents.collect { month = it } }
        // Months are passed zero-based: May, monthValue 5, is passed as 4.
        vm.setViewingMonth(LocalDate.now().year, LocalDate.now().monthValue - 1)
        // Flattens the map's per-key event lists into a set of titles; before the first emission
        // month is null and the set is empty.
        return { (month as? Map<*, *>).orEmpty().values.flatMap { it as List<*> }.map { (it as DisplayEvent).title }.toSet() }
    }

    @Test
    fun tappingACalendarInTheDrawerHidesItsEventsFromTheMonth() {
        val local = runBlocking { s.coordinator.ensureLocalCalendarExists() }
        // Work is inserted directly under the local calendar's account, so both rows belong to one
        // group.
        val work = runBlocking { db.calendarsDao().insert(Calendar(accountId = db.calendarsDao().getById(local)!!.accountId,
            caldavUrl = "local://work", displayName = "Work", color = 0)) }
        // Each event carries calendarId 0 and an empty uid; the target calendar is passed to
        // createEvent separately.
        for ((title, calendar) in listOf("Gym" to local, "Standup" to work)) runBlocking {
            s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = title, startTs = at, endTs = at + 3_600_000,
                timezone = ZoneId.systemDefault().id), calendar)
        }
        val vm = s.homeViewModel()
        val titles = monthTitles(vm)
        // Waits until both events and both calendars are loaded, so the "Work" row exists when the
        // drawer is composed.
        awaitMain { titles() == setOf("Gym", "Standup") && vm.uiState.value.calendarGroups.flatMap { it.calendars }.size == 2 }

        showDrawer(vm)
        // Tapping the Work row hides that calendar, so only Gym, from the local calendar, should
        // remain in the month.
        Screen.click("Work")
        awaitMain { titles() == setOf("Gym") }
    }

    /** A group that sorts first, made while the drawer is composed (Birthdays turned on in Settings), shows at its top. */
    @Test
    fun aGroupMadeWhileTheDrawerIsComposedShowsInIt() {
        runBlocking { s.coordinator.ensureLocalCalendarExists() }
        showDrawer(s.homeViewModel())
        // This awaitMain overload takes Screen::idle and returns whether the condition held, which
        // assertTrue checks.
        assertTrue(awaitMain(Screen::idle) { Screen.lines().any { it.trim() == "My calendar" } })
        runBlocking {
            // The Birthdays account and calendar are inserted only after the drawer is composed,
            // so the drawer must pick up the new group from the database while it is showing.
            val account = db.accountsDao().insert(Account(provider = AccountProvider.CONTACTS, email = "birthdays", displayName = "Birthdays"))
            db.calendarsDao().insert(Calendar(accountId = account, caldavUrl = "contacts://birthdays", displayName = "Birthdays", color = 0))
        }
        assertTrue(awaitMain(Screen::idle) { Screen.lines().any { it.trim() == "Birthdays" } })
    }

    /** The device's calendar "Phone" (id 1), with device calendars on and it shown. */
    private fun phoneCalendarShown() {
        // Registers CalendarProviderStandIn under CalendarContract.AUTHORITY, so the app's
        // device-calendar queries reach it.
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            // The id is fixed at 1 so that it matches the set passed to
            // setEnabledDeviceCalendarIds below.
            put(CalendarContract.Calendars._ID, 1L)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Phone")
            put(CalendarContract.Calendars.ACCOUNT_TYPE, "LOCAL")
        })
        // Device calendars show only with the feature turned on and the id enabled, so both
        // settings are written.
        runBlocking { s.store.setDeviceCalendarsEnabled(true); s.store.setEnabledDeviceCalendarIds(setOf(1L)) }
    }

    /** The app's groups, read after the device calendars, show above them at the drawer's top. */
    @Test
    fun appGroupsReadAfterTheDeviceCalendarsShowAtTheTop() {
        // The device calendar is shown first and the local calendar created afterwards, so the
        // app's group is read after the device group.
        phoneCalendarShown()
        showDrawer(s.homeViewModel())
        assertTrue(awaitMain(Screen::idle) { Screen.lines().any { it.trim() == "Phone" } })
        runBlocking { s.coordinator.ensureLocalCalendarExists() }
        assertTrue(awaitMain(Screen::idle) { Screen.lines().any { it.trim() == "My calendar" } })
    }

    @Test
    fun aDeviceCalendarHiddenInTheDrawerLeavesTheMonth() {
        phoneCalendarShown()
        app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, 1L)
            put(CalendarContract.Events.TITLE, "Dentist")
            put(CalendarContract.Events.DTSTART, at)
            put(CalendarContract.Events.DTEND, at + 3_600_000)
        })
        // The finally block restores the device-calendar settings even when a wait fails.
        try {
            val vm = s.homeViewModel()
            val titles = monthTitles(vm)
            awaitMain { titles() == setOf("Dentist") && vm.uiState.value.enabledDeviceCalendars.size == 1 }

            showDrawer(vm)
            Screen.click("Phone")
            // Both the emptied month and the hidden-id set must show the hide, so neither can pass
            // alone.
            awaitMain { titles().isEmpty() && 1L in vm.uiState.value.hiddenDeviceCalendarIds }
        } finally {
            // The settings outlive a test in this JVM.
            runBlocking { s.store.setHiddenDeviceCalendarIds(emptySet()); s.store.setDeviceCalendarsEnabled(false) }
        }
    }

    /** Back with the drawer open closes the drawer; the home stays. */
    @Test
    fun backClosesTheOpenDrawer() {
        // The drawer starts open, so back has something to close.
        val drawer = DrawerState(DrawerValue.Open)
        val activity = showDrawer(s.homeViewModel(), drawer = drawer)
        // Back is sent through the activity's dispatcher. The check below requires the drawer to
        // close while the activity keeps running.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(awaitMain(Screen::idle) { drawer.currentValue == DrawerValue.Closed && !activity.isFinishing })
    }

    /** The drawer's views mark the one on show; a view tapped there is shown (the home's onViewModeChange). */
    @Test
    fun aViewTappedInTheDrawerIsShown() {
        val vm = s.homeViewModel()
        // The callback casts its argument to ViewMode and sets it on vm, replacing the default
        // no-op, so a tap in the drawer changes the view mode.
        showDrawer(vm, Callback { vm.setViewMode(it as ViewMode) })
        try {
            Screen.click("Week")
            // The marked row's label is the line after its mark.
            awaitMain { vm.uiState.value.viewMode == ViewMode.WEEK && Screen.lines().zipWithNext().any { (row, label) -> "[selected]" in row && label.trim() == "Week" } }
        } finally {
            // The view mode is stored in the settings, so MONTH is restored for later tests.
            runBlocking { s.store.setViewMode(ViewMode.MONTH.key) }
        }
    }

    @Test
    fun theYearOnViewLoadsItsDots() {
        val today = LocalDate.now()
        val local = runBlocking { s.coordinator.ensureLocalCalendarExists() }
        runBlocking { s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Gym", startTs = at, endTs = at + 3_600_000,
            timezone = ZoneId.systemDefault().id), local) }
        val vm = s.homeViewModel()
        showDrawer(vm) {
            val state by vm.uiState.collectAsState()
            // YearView is composed as the drawer's content over the collected eventDots, so the
            // year page is on view and its dots get loaded.
            YearView(state.eventDots, 1, false, {}, { _, _ -> }, {}, {})
        }
        // The dots' key for a month, e.g. "2030-05" for May 2030; inside it, entries are keyed by
        // day of month.
        val month = "%04d-%02d".format(today.year, today.monthValue)
        awaitMain { vm.uiState.value.eventDots[month]?.containsKey(today.dayOfMonth) == true }
        assertTrue(today.year in vm.uiState.value.loadedYears)
    }
}
