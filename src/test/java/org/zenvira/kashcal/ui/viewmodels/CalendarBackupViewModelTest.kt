/*
 * Checks that lowering the number of kept backup copies on the backup screen's view model first
 * asks for confirmation. It runs against an in-memory database, a documents provider over a cache
 * folder and a freshly initialised WorkManager. The test seeds the folder with the live file and
 * three dated copies, grants the tree permission and stores settings keeping 3. It then builds the
 * controller from the store, folder, scheduler, reconciler, notifications and offline calendar
 * source. requestKeep publishes a KeepAsk that the test waits for on the main looper, and only
 * confirmKeep writes the new count to the store.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.app.Application
import android.provider.DocumentsContract
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.calendarbackup.CalendarBackupController
import org.zenvira.kashcal.calendarbackup.CalendarBackupNotifications
import org.zenvira.kashcal.calendarbackup.CalendarBackupReconciler
import org.zenvira.kashcal.calendarbackup.CalendarBackupStore
import org.zenvira.kashcal.calendarbackup.EventCoordinatorOfflineCalendarSource
import org.zenvira.kashcal.calendarbackup.WorkManagerCalendarBackupScheduler
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.ics.resetWorkManager
import org.zenvira.kashcal.stubs.DocumentsProviderStandIn
import org.zenvira.kashcal.util.IcsExporter
import unnamed.BackupFolder

/** The calendar backup from its screen's view model: the copies kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarBackupViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val s = HomeTestServices(app, db)
    /**
     * The folder is deleted and recreated for each instance, so files left by another test cannot
     * change the number of copies counted.
     */
    private val dir = File(app.cacheDir, "backups").apply { deleteRecursively(); mkdirs() }
    /**
     * The tree URI is built from DocumentsProviderStandIn's authority and root; it is both the URI
     * given to takePermission and the folderUri stored in the settings.
     */
    private val tree = DocumentsContract.buildTreeDocumentUri(DocumentsProviderStandIn.AUTHORITY, DocumentsProviderStandIn.ROOT).toString()

    /**
     * WorkManager is reset as well as the database closed, because the test initialises
     * WorkManager itself.
     */
    @After fun close() { db.close(); resetWorkManager() }

    /**
     * Turns the shared awaitMain's false result on timeout into a failed assertion with a message.
     */
    private fun awaitMain(done: () -> Boolean) {
        assertTrue("condition not met in time", org.zenvira.kashcal.awaitMain(done = done))
    }

    private fun provider() {
        // The directory is set before the provider is created, so documents under the tree resolve
        // to the files written into dir.
        DocumentsProviderStandIn.dir = dir
        Robolectric.buildContentProvider(DocumentsProviderStandIn::class.java).create(DocumentsProviderStandIn.AUTHORITY)
    }

    /** Lowering the copies kept asks first with the number of copies it removes (here 2 of 3), then stores it. */
    @Test(timeout = 120_000)
    fun lowerKeepCountAsksWithTheCopiesItRemoves() {
        provider()
        runBlocking { s.coordinator.ensureLocalCalendarExists() }
        // Holds Local.ics plus three dated copies. Lowering keepCount from 3 to 1 removes 3 − 1 =
        // 2, so the undated Local.ics is not counted as a copy, as KeepAsk(1, 2) confirms.
        listOf("Local.ics", "Local_20260101T000000Z.ics", "Local_20260102T000000Z.ics", "Local_20260103T000000Z.ics")
            .forEach { File(dir, it).writeText("BEGIN:VCALENDAR") }
        val store = CalendarBackupStore(app)
        val folder = BackupFolder(app, Dispatchers.IO)
        folder.takePermission(tree)
        store.updateSettings { it.copy(enabled = true, folderUri = tree, keepCount = 3) }
        // resetWorkManager runs first because WorkManager.initialize refuses a second
        // initialisation in the same process; the scheduler below is built on this instance.
        resetWorkManager(); WorkManager.initialize(app, Configuration.Builder().build())
        val scheduler = WorkManagerCalendarBackupScheduler(app)
        val vm = CalendarBackupViewModel(CalendarBackupController(store, folder, scheduler, CalendarBackupReconciler(store, scheduler),
            CalendarBackupNotifications(app), EventCoordinatorOfflineCalendarSource(s.coordinator, IcsExporter(), app)))

        // requestKeep does not change the settings; it publishes the question asynchronously, so
        // the test waits for keepAsk before asserting.
        vm.requestKeep(1)
        awaitMain { vm.keepAsk.value != null }
        assertEquals(KeepAsk(1, 2), vm.keepAsk.value)
        // The store's keepCount changes only after confirmKeep, which is why the wait targets
        // settingsState rather than the view model.
        vm.confirmKeep()
        awaitMain { store.settingsState.value.keepCount == 1 }
    }
}
