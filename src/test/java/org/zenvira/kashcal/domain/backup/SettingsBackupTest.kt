/*
 * Tests the settings backup. A theme, a past-days value, an ICS subscription and a tag are
 * exported from one database and the shared KashCalDataStore. The preferences are then cleared,
 * the JSON is parsed, summarized and applied to a fresh database, and a fresh store must show the
 * values. Applying it twice updates the subscription instead of adding another. Further tests
 * check that the preview's time follows the app's time format, and how parse classifies a version
 * that is too new, a value of the wrong type and broken JSON.
 */
package org.zenvira.kashcal.domain.backup

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Category
import org.zenvira.kashcal.data.db.entity.IcsSubscription
import org.zenvira.kashcal.data.ics.resetWorkManager
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.preferences.UserPreferencesRepository
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.data.repository.CalendarRepositoryImpl
import org.zenvira.kashcal.sync.scheduler.IcsRefreshScheduleReconciler
import org.zenvira.kashcal.sync.scheduler.WorkManagerIcsScheduler

/** A backup of the settings, subscriptions and tags is written, read and applied. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsBackupTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = KashCalDataStore(context)

    /**
     * Each call gives a separate in-memory database, so the source and target share no rows.
     */
    private fun newDb() = Room.inMemoryDatabaseBuilder(context, KashCalDatabase::class.java).allowMainThreadQueries().build()

    private fun importer(db: KashCalDatabase): SettingsBackupImporter {
        // Every call on this proxy returns null.
        val accounts = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, _, _ -> null } as AccountRepository
        return SettingsBackupImporter(db, store, accounts, CalendarRepositoryImpl(db.calendarsDao()), db.icsSubscriptionsDao(),
            db.categoryDao(), IcsRefreshScheduleReconciler(db.icsSubscriptionsDao(), WorkManagerIcsScheduler(context)), context)
    }

    /**
     * Statics are cleared first because WorkManager.initialize throws if an instance is already
     * set.
     */
    @Before fun start() { resetWorkManager(); WorkManager.initialize(context, Configuration.Builder().build()) }
    @After fun reset() = resetWorkManager()

    @Test
    fun backupCarriesThemeSubscriptionAndTagToANewInstall() = runBlocking {
        val source = newDb()
        source.icsSubscriptionsDao().insert(IcsSubscription(url = "https://example.com/h.ics", name = "Holidays", color = 7))
        source.categoryDao().insert(Category("Gym", 0xFF112233.toInt(), 5L))
        store.replaceBackupValues(mapOf("theme" to "dark", "sync_past_days" to 30))
        store.setDeviceCalendarsEnabled(false)
        val json = SettingsBackupExporter(store, source.icsSubscriptionsDao(), source.categoryDao()).exportJson("1.2")

        store.replaceBackupValues(emptyMap())
        assertEquals("system", UserPreferencesRepository(store).theme.first())
        val target = newDb()
        val importer = importer(target)
        // The cast to Ok fails the test if parsing does not succeed.
        val envelope = (importer.parse(json.toByteArray()) as BackupParseResult.Ok).envelope
        assertEquals(1, importer.summarize(envelope).subscriptions)
        // The first apply reports one subscription added and none updated; the second apply below
        // reports 0 added and 1 updated.
        assertEquals(ImportResult(1, 0, false), importer.apply(envelope).getOrThrow())

        // A new KashCalDataStore reads the imported theme and past days.
        assertEquals("dark", UserPreferencesRepository(KashCalDataStore(context)).theme.first())
        assertEquals(30, KashCalDataStore(context).syncPastDays.first())
        val sub = target.icsSubscriptionsDao().getAllOnce().single()
        // The imported subscription gets a calendar named after it.
        assertEquals("Holidays", target.calendarsDao().getById(sub.calendarId!!)!!.displayName)
        assertEquals(0xFF112233.toInt(), target.categoryDao().getCategoriesOnce().single { it.name == "Gym" }.color)
        // Applying it again updates the subscription rather than adding a second one.
        assertEquals(ImportResult(0, 1, false), importer.apply(envelope).getOrThrow())
    }

    /** The restore's preview gives the backup's time as the app's time format reads (24-hour here), as the other screens do. */
    @Test
    fun previewShowsTheBackupsTimeInTheAppsTimeFormat() = runBlocking {
        // 24-hour format is set only for the summary and reset to "system" afterwards.
        store.setTimeFormat("24h")
        val at = java.time.Instant.parse("2026-12-16T19:20:08Z")
        val summary = importer(newDb()).summarize(BackupEnvelope(1, "x", at.toString()))
        store.setTimeFormat("system")
        // The expected text is the HH:mm of the instant in the device's zone: take(5) turns
        // 19:20:08 into "19:20" when that zone is UTC. summary.exportedAt is shown on failure.
        assertTrue(summary.exportedAt, summary.exportedAt.endsWith(at.atZone(java.time.ZoneId.systemDefault()).toLocalTime().toString().take(5)))
    }

    @Test
    fun newerVersionWrongTypeAndBadJsonAreClassified() {
        val importer = importer(newDb())
        fun parse(s: String) = importer.parse(s.toByteArray())
        // Version 9 is above BACKUP_FILE_FORMAT_VERSION, so the error carries both numbers.
        assertEquals(BackupParseResult.Error(BackupImportError.VersionTooNew(9, BACKUP_FILE_FORMAT_VERSION)),
            parse("""{"version":9,"app_version":"x","exported_at":"2026-01-01T00:00:00Z"}"""))
        // theme is given as type int, and the error names the key "theme".
        assertEquals(BackupParseResult.Error(BackupImportError.InvalidValue("theme")),
            parse("""{"version":1,"app_version":"x","exported_at":"2026-01-01T00:00:00Z","preferences":{"theme":{"type":"int","value":1}}}"""))
        // "{" is cut short, so it is reported as MalformedJson.
        assertTrue((parse("{") as BackupParseResult.Error).error is BackupImportError.MalformedJson)
    }
}
