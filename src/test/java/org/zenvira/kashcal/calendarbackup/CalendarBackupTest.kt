/*
 * Exercises CalendarBackupRunner both through WorkManager and by direct calls, with an
 * EventCoordinator assembled by hand where only the database-backed parts are real. The init block
 * registers the documents provider over a cache folder and takes permission on its tree before any
 * test body runs; each test then writes settings into CalendarBackupStore and builds a fresh
 * runner. One test runs the worker twice and expects the current file plus one timestamped copy.
 * The other makes the calendar's write fail and calls backupCalendars with the periodic trigger
 * three times, checking which run posts a notification.
 */
package org.zenvira.kashcal.calendarbackup

import android.app.NotificationManager
import android.content.Context
import android.provider.DocumentsContract
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.io.File
import java.lang.reflect.Proxy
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.zenvira.kashcal.SettingsActivity
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.ics.resetWorkManager
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.domain.coordinator.EventCoordinator
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.stubs.DocumentsProviderStandIn
import org.zenvira.kashcal.util.IcsExporter
import unnamed.BackupFolder
import unnamed.BackupTrigger
import unnamed.CalendarBackupStatus
import unnamed.CompletedBackup
import unnamed.FailedFilesAlert

/** The backup worker, run by WorkManager, writes each offline calendar to its file in the picked folder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalendarBackupTest {
    /**
     * Shared by the runner and the assertions, which read settings and status back from the store.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val dir = File(app.cacheDir, "backups").apply { deleteRecursively(); mkdirs() }
    private val tree = DocumentsContract.buildTreeDocumentUri(DocumentsProviderStandIn.AUTHORITY, DocumentsProviderStandIn.ROOT).toString()
    private val store = CalendarBackupStore(app)
    private val folder = BackupFolder(app, Dispatchers.IO)
    private val notifications = CalendarBackupNotifications(app)

    init {
        DocumentsProviderStandIn.dir = dir
        Robolectric.buildContentProvider(DocumentsProviderStandIn::class.java).create(DocumentsProviderStandIn.AUTHORITY)
        // Permission on the tree is taken once here, before any backup run writes to it.
        folder.takePermission(tree)
    }

    @After fun close() { db.close(); resetWorkManager() }

    /**
     * Allocates an instance of c through sun.misc.Unsafe without running any constructor, so all
     * its fields keep default values; used only to fill EventCoordinator's constructor slots.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(c: Class<T>): T = (sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.get(null) as sun.misc.Unsafe).allocateInstance(c) as T

    private fun runner(): CalendarBackupRunner {
        // A dynamic proxy on which every AccountRepository call returns null.
        val none = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, _, _ -> null } as AccountRepository
        // Kotlin delegation sends every member to the proxy except getAllAccountsFlow, which reads
        // accounts from the in-memory database.
        val accounts = object : AccountRepository by none {
            override fun getAllAccountsFlow() = db.accountsDao().getAll()
        }
        // Real here are EventReader, LocalCalendarInitializer, the accounts wrapper and
        // KashCalDataStore; the rest come from unused and were never constructed.
        val coordinator = EventCoordinator(unused(org.zenvira.kashcal.domain.writer.EventWriter::class.java), EventReader(db),
            unused(org.zenvira.kashcal.domain.generator.OccurrenceGenerator::class.java), LocalCalendarInitializer(db),
            unused(org.zenvira.kashcal.data.ics.IcsSubscriptionRepository::class.java),
            unused(org.zenvira.kashcal.data.contacts.ContactBirthdayRepository::class.java),
            unused(org.zenvira.kashcal.data.contacts.ContactAnniversaryRepository::class.java), accounts,
            unused(org.zenvira.kashcal.sync.scheduler.SyncScheduler::class.java),
            unused(org.zenvira.kashcal.reminder.scheduler.ReminderScheduler::class.java),
            unused(org.zenvira.kashcal.widget.WidgetUpdateManager::class.java),
            unused(org.zenvira.kashcal.sync.notification.InviteNotifier::class.java),
            unused(org.zenvira.kashcal.sync.scheduler.IcsRefreshScheduleReconciler::class.java), KashCalDataStore(app))
        return CalendarBackupRunner(store, folder, EventCoordinatorOfflineCalendarSource(coordinator, IcsExporter(), app), notifications)
    }

    private suspend fun addLocalEvent(title: String) {
        // Creates the local calendar if it is missing and uses its id for the event.
        val calendarId = LocalCalendarInitializer(db).ensureLocalCalendarExists()
        // The title doubles as uid, so each title gives a distinct event; the event spans one hour
        // (3_600_000 ms).
        db.eventsDao().insert(Event(uid = title, calendarId = calendarId, title = title, startTs = 1_800_000_000_000L,
            endTs = 1_800_003_600_000L, timezone = "UTC"))
    }

    @Test(timeout = 120_000)
    fun workerWritesOfflineCalendarAndKeepsPreviousAsCopy() = runBlocking {
        addLocalEvent("Dentist")
        // keepCount = 1 allows one older copy beside the current file.
        store.updateSettings { it.copy(enabled = true, folderUri = tree, folderName = "Backups", keepCount = 1) }
        val runner = runner()
        resetWorkManager()
        // Every worker built by this WorkManager uses the runner made just above, over the same
        // store and folder.
        WorkManager.initialize(app, Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(c: Context, name: String, p: WorkerParameters) = CalendarBackupWorker(c, p, runner)
        }).build())
        val workManager = WorkManager.getInstance(app)
        // The second run finds the first run's file already present, which is what produces the
        // copy.
        repeat(2) {
            // The worker reads run_kind from its input data; this request asks for a one-time run.
            val request = OneTimeWorkRequestBuilder<CalendarBackupWorker>().setInputData(workDataOf("run_kind" to "ONE_TIME")).build()
            // result.get() blocks until the request is enqueued; the await then blocks until it
            // has finished.
            workManager.enqueue(request).result.get()
            awaitMain { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        }
        val files = dir.list()!!.sorted()
        assertEquals(2, files.size)
        // The current file is the single name without an underscore; the copy carries one before
        // its timestamp.
        val main = files.single { !it.contains('_') }
        assertTrue(File(dir, main).readText().contains("SUMMARY:Dentist"))
        // The copy's name is the base name, an underscore, 8 digits, T, 6 digits and Z before
        // .ics.
        assertTrue(files.any { Regex(".+_\\d{8}T\\d{6}Z\\.ics").matches(it) })
        // The status holds exactly one calendar result, marked UPDATED.
        assertEquals(CalendarBackupStatus.UPDATED, store.statusState.value.results.values.single().status)
    }

    /** A failure streak alerts once (the second failed periodic run) and not again while it lasts. */
    @Test
    fun failedFileAlertsFromTheSecondRunOnly() = runBlocking {
        // The local calendar gets one event so the run has a file to write.
        addLocalEvent("Gym")
        store.updateSettings { it.copy(enabled = true, folderUri = tree, folderName = "Backups") }
        // A directory at the file's path makes writing Local.ics fail on every run.
        File(dir, "Local.ics").mkdir() // a folder where the file goes: the calendar's write fails
        val runner = runner()
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // The channel is created before the runs so the alert has a channel to post on.
        manager.createNotificationChannel(android.app.NotificationChannel("calendar_backup", "Backup", NotificationManager.IMPORTANCE_DEFAULT))
        // The first failing run reports Local.ics as failed but posts nothing.
        val first = runner.backupCalendars(BackupTrigger.PERIODIC) as CompletedBackup
        assertEquals(listOf("Local.ics"), first.failedFiles)
        assertEquals(0, shadowOf(manager).allNotifications.size)
        // The second failing run in the streak posts the one alert.
        runner.backupCalendars(BackupTrigger.PERIODIC)
        assertEquals(1, shadowOf(manager).allNotifications.size)
        // Tapping it opens Settings at the backup.
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        assertTrue(tap.getBooleanExtra(SettingsActivity.EXTRA_OPEN_CALENDAR_BACKUP, false))
        assertEquals(SettingsActivity::class.java.name, tap.component!!.className)
        // The store records which alert kind was sent; this record is what keeps the third run
        // quiet.
        assertEquals(FailedFilesAlert(listOf("Local.ics")).kind, store.statusState.value.notifiedAlert)
        // Clears posted notifications so any new post by the third run would show up as a count of
        // one.
        manager.cancelAll()
        runner.backupCalendars(BackupTrigger.PERIODIC)
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
