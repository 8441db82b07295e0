/*
 * Runs the print-week flow end to end under Robolectric. Events are written through the
 * coordinator into an in-memory database. A PrintWeekViewModel reads them back through a
 * DisplayEventRepository, and the real PrintSheetContent composable drives it. A click on Print
 * must emit exactly one PrintEvent.Request whose HTML holds only that week's event, escaped and
 * with its time.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.reader.DisplayEventRepository
import org.zenvira.kashcal.reminder.device.DeviceCalendarChangeWatcher
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler
import org.zenvira.kashcal.widget.WidgetUpdateManager
import unnamed.PrintGroup
import unnamed.PrintRow
import unnamed.PrintSection
import unnamed.PrintSheetContent
import unnamed.RoomKey

/** Print a week: the print sheet's Print builds the chosen calendar's events of that week into the print document. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrintWeekViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Room rejects queries on the main thread unless allowed, and runBlocking and the composable
     * both run on the test's main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val s = HomeTestServices(app, db)

    @After fun close() = db.close()

    @Test(timeout = 120_000)
    fun printsTheChosenCalendarsWeek() {
        val monday = LocalDate.of(2026, 3, 2)
        // Epoch millis of the given hour on the given day in the system zone, the same zone the
        // events record as their timezone.
        val at = { day: LocalDate, hour: Int -> day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() }
        val calendarId = runBlocking {
            // The first event falls two days after monday, inside its week; the second falls eight
            // days after, in the following week, so it must stay out of the print.
            s.coordinator.ensureLocalCalendarExists().also { id ->
                s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Dentist & check-up", startTs = at(monday.plusDays(2), 9),
                    endTs = at(monday.plusDays(2), 10), timezone = ZoneId.systemDefault().id), id)
                s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Next week", startTs = at(monday.plusDays(8), 9),
                    endTs = at(monday.plusDays(8), 10), timezone = ZoneId.systemDefault().id), id)
            }
        }
        val provider = AndroidCalendarProviderRepository(app.contentResolver)
        val manager = CalendarProviderManager(app, s.store, DeviceCalendarReminderScheduler(app, provider, s.store),
            WidgetUpdateManager(app), DeviceCalendarChangeWatcher(app, s.store))
        val repository = DisplayEventRepository(s.reader, provider, manager, s.store, db.attendeesDao(), db.accountsDao(), s.generator)
        val vm = PrintWeekViewModel(repository, s.reader, s.store, app, Dispatchers.IO, { true }, { Locale.US }, { monday })
        val events = mutableListOf<PrintEvent>()
        // Collection starts before the sheet opens, so the test records whatever vm.events emits
        // after the Print click.
        vm.viewModelScope.launch { vm.events.collect { events += it } }

        // The sheet opens three days after monday with the one local calendar listed. The event
        // two days after monday must still print, so the week is not taken as starting from the
        // given day.
        vm.open(monday.plusDays(3), 1, listOf(PrintSection("Calendars", listOf(PrintGroup(null, listOf(PrintRow(RoomKey(calendarId), "Mine", 0, false)))))))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MaterialTheme {
                PrintSheetContent(vm.uiState.collectAsState().value, vm::previousWeek, vm::nextWeek, vm::toggleGrid, vm::toggleDetails, vm::toggleCalendar, vm::print)
            }
        }
        // The composition must settle before Print can be found and clicked; awaitMain then polls
        // until an event has arrived.
        Screen.idle()
        Screen.click("Print")
        awaitMain { events.isNotEmpty() }
        val html = (events.single() as PrintEvent.Request).html
        // The ampersand in the title must appear HTML-escaped.
        assertTrue(html.contains("Dentist &amp; check-up"))
        assertTrue(html.contains("09:00"))
        assertFalse(html.contains("Next week"))
    }
}
