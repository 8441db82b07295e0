/*
 * Builds a DebugReportExporter over an in-memory database with one CalDAV account, wraps it in
 * DebugReportViewModel and taps export twice before the first run finishes. The injected clock
 * counts its calls, so a count of one shows the second tap started no report. The file behind the
 * single Ready event is then checked for its folder, its heading and the absence of the account's
 * email.
 */
package org.zenvira.kashcal.domain.diagnostics

import android.net.Uri
import androidx.room.Room
import androidx.work.WorkManager
import androidx.work.Configuration
import java.io.File
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.ics.resetWorkManager
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.sync.session.SyncSessionStore
import org.zenvira.kashcal.ui.viewmodels.DebugReportEvent
import org.zenvira.kashcal.ui.viewmodels.DebugReportViewModel

/** Share debug report writes one masked report to cacheDir/shared; a second tap while it runs is ignored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebugReportTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()

    @After fun close() { db.close(); resetWorkManager() }

    @Test
    fun reportIsWrittenMaskedAndShared() {
        // The exporter is handed WorkManager.getInstance(app), which needs WorkManager initialized
        // in this application first.
        resetWorkManager(); WorkManager.initialize(app, Configuration.Builder().build())
        org.zenvira.kashcal.resetFileProvider()
        runBlocking { db.accountsDao().insert(Account(provider = AccountProvider.CALDAV, email = "ann.smith@example.com")) }
        var exports = 0
        // The last three lambdas fix the zone to UTC, count each clock read while returning a
        // fixed instant, and turn the written file into a file URI. The file URI lets the path be
        // read back from the event.
        val exporter = DebugReportExporter(app, db, KashCalDataStore(app), SyncSessionStore(app), WorkManager.getInstance(app),
            AndroidDebugReportPlatform(app, ProcessLineReader()), Dispatchers.IO, { ZoneId.of("UTC") },
            { exports++; Instant.parse("2026-03-01T10:15:00Z") }, { Uri.fromFile(it) })
        val model = DebugReportViewModel(exporter)
        val events = mutableListOf<DebugReportEvent>()
        // Unconfined starts the collector at once, so it is already waiting for the first event
        // when export() runs.
        CoroutineScope(Dispatchers.Unconfined).launch { events += model.events.first() }
        model.export()
        model.export()
        awaitMain { events.isNotEmpty() }

        // single() fails if the second tap had emitted an event of its own.
        val file = File((events.single() as DebugReportEvent.Ready).uri.path!!)
        assertEquals(File(app.cacheDir, "shared"), file.parentFile)
        assertEquals(1, exports)
        val text = file.readText()
        assertTrue(text, text.startsWith("KashCal debug report"))
        assertFalse(text.contains("ann.smith@example.com"))
    }
}
