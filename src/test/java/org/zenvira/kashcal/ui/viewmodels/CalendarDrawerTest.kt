package org.zenvira.kashcal.ui.viewmodels

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewModelScope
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
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.ui.components.CalendarDrawer
import org.zenvira.kashcal.ui.components.LocalYearPageChange
import org.zenvira.kashcal.ui.components.YearView

/** J9 and J8: the drawer's calendar rows, as the home drawer wires them, show or hide a calendar's events in the month; the year page on view loads its dots. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarDrawerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val s = HomeTestServices(app, db)

    @After fun close() = db.close()

    private fun awaitMain(done: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
        assertTrue("condition not met in time", done())
    }

    @Test
    fun tappingACalendarInTheDrawerHidesItsEventsFromTheMonth() {
        val today = LocalDate.now()
        val local = runBlocking { s.coordinator.ensureLocalCalendarExists() }
        val work = runBlocking { db.calendarsDao().insert(Calendar(accountId = db.calendarsDao().getById(local)!!.accountId,
            caldavUrl = "local://work", displayName = "Work", color = 0)) }
        val at = today.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        for ((title, calendar) in listOf("Gym" to local, "Standup" to work)) runBlocking {
            s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = title, startTs = at, endTs = at + 3_600_000,
                timezone = ZoneId.systemDefault().id), calendar)
        }
        val vm = s.homeViewModel()
        var month: Any? = null
        vm.viewModelScope.launch { vm.monthEvents.collect { month = it } }
        vm.setViewingMonth(today.year, today.monthValue - 1)
        fun titles() = (month as? Map<*, *>).orEmpty().values.flatMap { it as List<*> }.map { (it as DisplayEvent).title }.toSet()
        awaitMain { titles() == setOf("Gym", "Standup") && vm.uiState.value.groupedCalendars.flatMap { it.calendars }.size == 2 }

        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val state by vm.uiState.collectAsState()
            MaterialTheme {
                CalendarDrawer(state.viewMode, state.groupedCalendars, false, emptyList<Any>(), emptySet(), emptySet(), false,
                    {}, { vm.toggleCalendarVisibility(it) }, {}, {})
            }
        }
        Screen.idle()
        Screen.click("Work")
        awaitMain { titles() == setOf("Gym") }
    }

    @Test
    fun theYearOnViewLoadsItsDots() {
        val today = LocalDate.now()
        val local = runBlocking { s.coordinator.ensureLocalCalendarExists() }
        val at = today.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        runBlocking { s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Gym", startTs = at, endTs = at + 3_600_000,
            timezone = ZoneId.systemDefault().id), local) }
        val vm = s.homeViewModel()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val state by vm.uiState.collectAsState()
            CompositionLocalProvider(LocalYearPageChange provides { vm.onYearPageChange(it) }) {
                MaterialTheme { YearView(state.eventDots, 1, false, {}, { _, _ -> }, {}, {}) }
            }
        }
        val month = "%04d-%02d".format(today.year, today.monthValue)
        awaitMain { vm.uiState.value.eventDots[month]?.containsKey(today.dayOfMonth) == true }
        assertTrue(today.year in vm.uiState.value.loadedYears)
    }
}
