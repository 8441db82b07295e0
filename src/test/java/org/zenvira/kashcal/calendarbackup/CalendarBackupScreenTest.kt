/*
 * Drives the calendar backup flow end to end under Robolectric, using an in-memory Room database,
 * the coordinator from HomeTestServices, the DocumentsProviderStandIn provider over a cache
 * folder, and a WorkManager whose factory gives every worker the test's CalendarBackupRunner. The
 * runner and the view model's controller share one store, one folder and one notifications object,
 * so settings written through the view model are the ones the worker reads. The order matters: the
 * folder is picked, then backup is enabled, each step waiting for the store to report it, and only
 * then is the sheet rendered and "Back up now" clicked. The test passes once the file exists on
 * disk with the event and its name shows on screen.
 */
package org.zenvira.kashcal.calendarbackup

import android.app.Application
import android.content.Context
import android.provider.DocumentsContract
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.ics.resetWorkManager
import org.zenvira.kashcal.stubs.DocumentsProviderStandIn
import org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel
import org.zenvira.kashcal.ui.viewmodels.HomeTestServices
import org.zenvira.kashcal.util.IcsExporter
import unnamed.BackupFolder
import unnamed.CalendarBackupSheetContent

/**
 * A picked folder, backup turned on, then from the backup sheet (CalendarBackupSheetContent, wired to the view model as CalendarBackupScreen wires
 * it; the sheet around it is a popup): "Back up now" writes the offline calendar's .ics to the chosen folder
 * and the sheet then shows the calendar's file; it lists the built-in calendar as "My calendar".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarBackupScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val s = HomeTestServices(app, db)
    /**
     * Wiped and recreated for each test instance, so files left by an earlier run can't satisfy
     * the later listFiles check.
     */
    private val dir = File(app.cacheDir, "backups").apply { deleteRecursively(); mkdirs() }
    /**
     * Tree URI of the provider's root; this exact string goes to onFolderPicked and must come back
     * from the store's folderUri.
     */
    private val tree = DocumentsContract.buildTreeDocumentUri(DocumentsProviderStandIn.AUTHORITY, DocumentsProviderStandIn.ROOT).toString()

    /**
     * WorkManager is initialized by hand with a custom factory below, so it is reset here to let
     * the next test initialize it again.
     */
    @After fun close() { db.close(); resetWorkManager() }

    private fun awaitMain(done: () -> Boolean) {
        // On timeout the failure message includes every line currently on screen, showing what the
        // sheet displayed instead.
        assertTrue("condition not met in time:\n" + Screen.lines().joinToString("\n"), org.zenvira.kashcal.awaitMain(done = done))
    }

    @Test(timeout = 120_000)
    fun backUpNowWritesTheCalendarsToTheFolder() {
        // The provider reads this static folder, so it is set before the provider is created.
        DocumentsProviderStandIn.dir = dir
        Robolectric.buildContentProvider(DocumentsProviderStandIn::class.java).create(DocumentsProviderStandIn.AUTHORITY)
        runBlocking {
            // The event's calendar comes from the second argument, the result of
            // ensureLocalCalendarExists; it lasts one hour, 1_800_003_600_000 − 1_800_000_000_000
            // = 3_600_000 ms.
            s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Dentist", startTs = 1_800_000_000_000L,
                endTs = 1_800_003_600_000L, timezone = "UTC"), s.coordinator.ensureLocalCalendarExists())
        }
        val store = CalendarBackupStore(app)
        val folder = BackupFolder(app, Dispatchers.IO)
        val notifications = CalendarBackupNotifications(app)
        val source = EventCoordinatorOfflineCalendarSource(s.coordinator, IcsExporter(), app)
        val runner = CalendarBackupRunner(store, folder, source, notifications)
        // WorkManager.initialize fails if WorkManager is already set up, so any earlier instance
        // is reset first.
        resetWorkManager()
        WorkManager.initialize(app, Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
            // Whatever worker class name is requested, the factory builds CalendarBackupWorker
            // around the shared runner.
            override fun createWorker(c: Context, name: String, p: WorkerParameters) = CalendarBackupWorker(c, p, runner)
        }).build())
        val scheduler = WorkManagerCalendarBackupScheduler(app)
        val vm = CalendarBackupViewModel(CalendarBackupController(store, folder, scheduler,
            CalendarBackupReconciler(store, scheduler), notifications, source))
        vm.onFolderPicked(tree)
        // Waits until the store holds the tree, so setEnabled runs against settings that already
        // name the folder.
        awaitMain { store.settingsState.value.folderUri == tree }
        // No pick error means the folder was accepted.
        assertNull(vm.pickError.value)
        vm.setEnabled(true)
        awaitMain { store.settingsState.value.isConfigured }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val state by vm.model.collectAsState()
            // The model is null before its first value, and nothing is drawn until then.
            state?.let {
                // Empty lambdas and nulls fill the slots this test never triggers; only the view
                // model callbacks are wired.
                CalendarBackupSheetContent(it.settings, {}, it, "Backups", {}, vm::setEnabled, vm::backUpNow, null,
                    vm::setInterval, null, vm::requestKeep, vm::confirmKeep, vm::cancelKeep, {}, vm::dismissNotificationsHint)
            }
        }
        // The button must be on screen before Screen.click can find it.
        awaitMain { Screen.lines().any { it.trim() == "Back up now" } }
        // The built-in calendar is listed as everywhere else, though its file keeps the stored name.
        awaitMain { Screen.lines().any { it.trim() == "My calendar" } }

        Screen.click("Back up now")
        // The file keeps the stored name "Local.ics" although the sheet shows "My calendar";
        // SUMMARY:Dentist is the iCalendar line carrying the event's title.
        awaitMain { dir.listFiles()!!.any { it.name == "Local.ics" && it.readText().contains("SUMMARY:Dentist") } }
        // After the run the sheet lists the written file by name.
        awaitMain { Screen.lines().any { it.trim().startsWith("Local.ics") } }
    }
}
