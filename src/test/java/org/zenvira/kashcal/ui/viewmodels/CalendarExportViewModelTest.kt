/*
 * Exports the local calendar, holding one event, through CalendarExportViewModel and reads the
 * shared file back through the content resolver. The test collects the view model's events flow
 * and its per-calendar counts in the view model's scope, calls export and waits on the main looper
 * until both have arrived. It then checks the count, that the single event is a Share whose URI
 * content contains the event's SUMMARY line, and that no calendar is left marked busy.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.app.Application
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import kotlinx.coroutines.Dispatchers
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
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.util.IcsExporter

/** Export one calendar to .ics from its view model: the file to share holds its events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarExportViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val s = HomeTestServices(app, db)

    @After fun close() {
        db.close()
        // FileProvider keeps each authority's roots (this test's data directory) for the whole run;
        // later tests have data directories of their own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @Test(timeout = 120_000)
    fun exportsTheCalendarsEventsAsAFileToShare() {
        // Resets FileProvider before the export so that it serves this test's data directory.
        org.zenvira.kashcal.resetFileProvider()
        val calendarId = runBlocking {
            // also returns the calendar id after creating the event in it.
            s.coordinator.ensureLocalCalendarExists().also { id ->
                s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Standup", startTs = 1_800_000_000_000L,
                    endTs = 1_800_001_800_000L, timezone = "UTC"), id)
            }
        }
        val vm = CalendarExportViewModel(s.coordinator, IcsExporter(), app, Dispatchers.IO)
        val events = mutableListOf<CalendarExportEvent>()
        var counts: Map<Long, Int>? = null
        // Both collectors start before export is called, so the test sees what the export
        // produces.
        vm.viewModelScope.launch { vm.events.collect { events += it } }
        vm.viewModelScope.launch { vm.eventCounts.collect { counts = it } }
        vm.export(calendarId, CalendarExportOrigin.EXPORT_SHEET)
        awaitMain { events.isNotEmpty() && counts != null }
        // Counts are keyed by calendar id; the calendar holds the single Standup event.
        assertEquals(1, counts!![calendarId])
        // single() also fails if the export produced more than one event.
        val share = events.single() as CalendarExportEvent.Share
        val text = app.contentResolver.openInputStream(share.uri)!!.use { it.readBytes().decodeToString() }
        assertTrue(text.contains("SUMMARY:Standup"))
        // busyCalendarId returns to null once the export has finished.
        assertEquals(null, vm.state.value.busyCalendarId)
    }
}
