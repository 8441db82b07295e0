package org.zenvira.kashcal.ui.viewmodels

import android.content.ContentValues
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Event as ContactEvent
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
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
import org.zenvira.kashcal.data.contacts.ContactAnniversaryRepository
import org.zenvira.kashcal.data.contacts.ContactBirthdayRepository
import org.zenvira.kashcal.data.contacts.ContactEventManager
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.dao.ScheduledRemindersDao
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.ics.IcsSubscriptionRepository
import org.zenvira.kashcal.data.ics.resetWorkManager
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.preferences.UserPreferencesRepository
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.data.repository.CalendarRepositoryImpl
import org.zenvira.kashcal.data.db.entity.IcsSubscription
import org.zenvira.kashcal.domain.backup.BackupImportError
import org.zenvira.kashcal.domain.backup.ImportResult
import org.zenvira.kashcal.domain.backup.SettingsBackupExporter
import org.zenvira.kashcal.domain.backup.SettingsBackupImporter
import org.zenvira.kashcal.sync.scheduler.WorkManagerIcsScheduler
import org.zenvira.kashcal.sync.auth.Credentials
import org.zenvira.kashcal.sync.client.OkHttpCalDavClientFactory
import org.zenvira.kashcal.sync.provider.caldav.CalDavAccountDiscoveryService
import unnamed.BackupRestoreDone
import unnamed.BackupRestoreFailed
import unnamed.BackupRestoreIdle
import unnamed.BackupRestorePreview
import org.zenvira.kashcal.domain.coordinator.EventCoordinator
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.domain.reader.SyncLogReader
import org.zenvira.kashcal.domain.writer.EventWriter
import org.zenvira.kashcal.reminder.notification.InviteNotificationChannels
import org.zenvira.kashcal.reminder.notification.InviteNotificationManager
import org.zenvira.kashcal.reminder.notification.ReminderNotificationChannels
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import org.zenvira.kashcal.stubs.ContactsProviderStandIn
import org.zenvira.kashcal.sync.notification.ChangeNotificationChannels
import org.zenvira.kashcal.sync.notification.InviteNotifier
import org.zenvira.kashcal.sync.notification.SyncNotificationChannels
import org.zenvira.kashcal.sync.notification.SyncNotificationManager
import org.zenvira.kashcal.sync.scheduler.IcsRefreshScheduleReconciler
import org.zenvira.kashcal.sync.scheduler.SyncScheduler
import org.zenvira.kashcal.widget.WidgetUpdateManager
import unnamed.nv0
import unnamed.tg4

/** Through Settings: the account settings view model lists the CalDAV accounts and turns contact birthdays on and off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountSettingsViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the cases read the database inside runBlocking on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    /**
     * The handler answers each call from the method name alone and ignores the arguments, so one
     * lambda can serve every member of T.
     */
    private inline fun <reified T> proxy(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T
    /** Parts the paths under test do not reach. */
    private inline fun <reified T> unused(): T =
        if (T::class.java.isInterface) proxy { error("not on this path") } else unsafe.allocateInstance(T::class.java) as T

    /**
     * Runs after every case, failed ones included, so no database or WorkManager state carries
     * over into the next case.
     */
    @After fun close() { db.close(); resetWorkManager() }

    private fun waitFor(what: () -> Boolean) {
        assertTrue(awaitMain(done = what))
    }

    private fun model(store: KashCalDataStore): AccountSettingsViewModel {
        // Every AccountRepository member goes to a proxy that answers null, except those
        // overridden here, each backed by the accounts DAO; both createAccount overloads insert
        // the same row and ignore the credentials.
        val accounts = object : AccountRepository by proxy({ null }) {
            override suspend fun getAccountById(id: Long) = db.accountsDao().getById(id)
            override fun getAllAccountsFlow() = db.accountsDao().getAll()
            override suspend fun getAccountByProviderAndEmail(provider: AccountProvider, email: String) = db.accountsDao().getByProviderAndEmail(provider, email)
            override suspend fun createAccount(account: Account) = db.accountsDao().insert(account)
            override suspend fun deleteAccount(id: Long) = db.accountsDao().deleteById(id)
            override suspend fun createAccount(account: Account, credentials: Credentials) = db.accountsDao().insert(account)
            override suspend fun getAllEnabledAccounts() = db.accountsDao().getAllOnce().filter { it.isEnabled }
            // An account never collides with itself, because rows with the excluded id are
            // skipped; a null exclusion checks every account.
            override suspend fun isDisplayNameTaken(displayName: String, excludeAccountId: Long?) =
                db.accountsDao().getAllOnce().any { it.displayName == displayName && it.id != excludeAccountId }
        }
        val generator = OccurrenceGenerator(db, db.occurrencesDao(), db.eventsDao(), store)
        val reader = EventReader(db)
        val noReminders = proxy<ScheduledRemindersDao> { if (it == "getPendingForEvent") emptyList<Any>() else Unit }
        val reminders = ReminderScheduler(app, noReminders, reader, ReminderNotificationChannels(app),
            db.attendeesDao(), db.accountsDao(), db.calendarsDao(), db.occurrencesDao())
        val syncScheduler = SyncScheduler(app, ChangeNotificationChannels(app))
        // This one coordinator goes to both the contact event manager and the view model, so
        // birthday work started through either writes through the same repositories.
        val coordinator = EventCoordinator(EventWriter(db, generator), reader, generator, LocalCalendarInitializer(db),
            IcsSubscriptionRepository(db, db.icsSubscriptionsDao(), accounts, db.calendarsDao(), db.eventsDao(), generator, unused(), reminders, reader, app),
            ContactBirthdayRepository(accounts, db.calendarsDao(), db.eventsDao(), generator, reminders, reader, app.contentResolver, store, app),
            ContactAnniversaryRepository(accounts, db.calendarsDao(), db.eventsDao(), generator, reminders, reader, app.contentResolver, store, app),
            accounts, syncScheduler, reminders, WidgetUpdateManager(app),
            InviteNotifier(db.attendeesDao(), InviteNotificationManager(app, InviteNotificationChannels(app)), db.calendarsDao()),
            unused<IcsRefreshScheduleReconciler>(), store)
        // The scope runs on Dispatchers.IO, so the model's work runs off the test thread, and
        // results are awaited rather than read at once.
        val scope = object : nv0, CoroutineScope by CoroutineScope(Dispatchers.IO) {}
        val calDav = CalDavAccountDiscoveryService(OkHttpCalDavClientFactory(), accounts, CalendarRepositoryImpl(db.calendarsDao()))
        return AccountSettingsViewModel(accounts, UserPreferencesRepository(store), syncScheduler, unused(), calDav, coordinator,
            unused(), SyncLogReader(db), ContactEventManager(app, store, coordinator), unused(), unused(), unused(), store,
            WidgetUpdateManager(app), unused(), SettingsBackupExporter(store, db.icsSubscriptionsDao(), db.categoryDao()),
            SettingsBackupImporter(db, store, accounts, CalendarRepositoryImpl(db.calendarsDao()), db.icsSubscriptionsDao(), db.categoryDao(),
                IcsRefreshScheduleReconciler(db.icsSubscriptionsDao(), WorkManagerIcsScheduler(app)), app), { false }, ChangeNotificationChannels(app),
            ReminderNotificationChannels(app), app, scope, tg4(androidx.lifecycle.SavedStateHandle()))
    }

    @Test
    fun listsCalDavAccountsAndTogglesContactBirthdays() {
        // A reset followed by a default initialize gives each case its own WorkManager, which the
        // schedulers enqueue into.
        resetWorkManager(); WorkManager.initialize(app, Configuration.Builder().build())
        Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
        app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Data.LOOKUP_KEY, "ann")
            put(ContactsContract.Data.DISPLAY_NAME_PRIMARY, "Ann")
            put(ContactsContract.Data.MIMETYPE, ContactEvent.CONTENT_ITEM_TYPE)
            put(ContactEvent.START_DATE, "1990-03-14")
            put(ContactEvent.TYPE, ContactEvent.TYPE_BIRTHDAY)
        })
        val store = KashCalDataStore(app)
        runBlocking {
            // One CalDAV and one Apple account, of which only the CalDAV one must show in the list
            // and the count.
            db.accountsDao().insert(Account(provider = AccountProvider.CALDAV, email = "sam@example.com"))
            db.accountsDao().insert(Account(provider = AccountProvider.APPLE, email = "kim@icloud.com"))
        }
        val model = model(store)

        // The list and its count arrive in updates of their own.
        waitFor { model.uiState.value.caldavAccounts.isNotEmpty() && model.uiState.value.caldavAccountCount == 1 }
        // The listed display name is CalDAV, although the inserted row set none.
        assertEquals(listOf("sam@example.com" to "CalDAV"), model.uiState.value.caldavAccounts.map { it.email to it.displayName })
        assertEquals(1, model.uiState.value.caldavAccountCount)

        // Turning birthdays on stores the flag and reads the contacts, so the one birthday row
        // gives a count of 1.
        model.onToggleContactBirthdays(true)
        waitFor { model.birthdayCount.value == 1 }
        assertEquals(true, runBlocking { store.contactsBirthdaysEnabled.first() })

        // Off must remove the contacts account, clear the flag and reset the count; all three are
        // awaited together because they arrive in separate updates.
        model.onToggleContactBirthdays(false)
        waitFor { runBlocking { db.accountsDao().getByProvider(AccountProvider.CONTACTS) }.isEmpty() &&
            !model.contactBirthdaysEnabled.value && model.birthdayCount.value == 0 }
        // Off, a sync makes no birthday calendar again.
        runBlocking { model.eventCoordinator.syncContactBirthdays() }
        // Only the two inserted accounts remain, in insertion order, so the sync after turning off
        // created no contacts account.
        assertEquals(listOf(AccountProvider.CALDAV, AccountProvider.APPLE), runBlocking { db.accountsDao().getAllOnce() }.map { it.provider })
    }

    /** After a new start (a new coordinator, birthdays on in the settings), a new birthday alert reaches the events. */
    @Test
    fun birthdayAlertChangedAfterANewStartReachesTheEvents() {
        resetWorkManager(); WorkManager.initialize(app, Configuration.Builder().build())
        Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
        app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Data.LOOKUP_KEY, "ann"); put(ContactsContract.Data.DISPLAY_NAME_PRIMARY, "Ann")
            put(ContactsContract.Data.MIMETYPE, ContactEvent.CONTENT_ITEM_TYPE)
            put(ContactEvent.START_DATE, "1990-03-14"); put(ContactEvent.TYPE, ContactEvent.TYPE_BIRTHDAY)
        })
        val store = KashCalDataStore(app)
        // A first model turns birthdays on and is dropped; the second one reads the stored flag,
        // which plays the part of a new start of the app.
        model(store).onToggleContactBirthdays(true)
        waitFor { runBlocking { store.contactsBirthdaysEnabled.first() } }
        val model = model(store)
        waitFor { model.contactBirthdaysEnabled.value }
        // 1440 minutes is one day, stored on the birthday event as the ISO 8601 duration -P1D, one
        // day before the start.
        model.onContactBirthdaysReminderChange(1440)
        // single() also checks that the earlier sync left exactly one recurring master event.
        waitFor { runBlocking { db.eventsDao().getMasterRecurringEvents() }.single().reminders == listOf("-P1D") }
    }

    @Test
    fun settingsBackupIsWrittenPreviewedAndRestored() {
        resetWorkManager(); WorkManager.initialize(app, Configuration.Builder().build())
        val store = KashCalDataStore(app)
        // The single ICS subscription is what the backup must carry; the preview later counts it.
        runBlocking { db.icsSubscriptionsDao().insert(IcsSubscription(url = "https://example.com/h.ics", name = "Holidays", color = 7)) }
        val model = model(store)
        // The backup is written to and read from a file URI in the app's files directory.
        val file = java.io.File(app.filesDir, "settings.json")
        val uri = android.net.Uri.fromFile(file)
        assertTrue(runBlocking { model.writeSettingsBackup(uri) })

        // Unparseable JSON must end in the failed state with a MalformedJson error instead of
        // throwing out of readSettingsBackup.
        val bad = java.io.File(app.filesDir, "bad.json").apply { writeText("{nope") }
        runBlocking { model.readSettingsBackup(android.net.Uri.fromFile(bad)) }
        assertTrue((model.backupRestoreState.value as BackupRestoreFailed).error is BackupImportError.MalformedJson)

        // Reading the good file only previews it; nothing is imported until confirmRestore.
        runBlocking { model.readSettingsBackup(uri) }
        assertEquals(1, (model.backupRestoreState.value as BackupRestorePreview).summary.subscriptions)
        model.confirmRestore()
        // confirmRestore works on the model's IO scope, so the Done state is awaited before its
        // result is read.
        waitFor { model.backupRestoreState.value is BackupRestoreDone }
        assertEquals(ImportResult(0, 1, false), (model.backupRestoreState.value as BackupRestoreDone).result)
        // Dismissing the dialog returns the restore flow to its idle state.
        model.dismissDialog()
        assertEquals(BackupRestoreIdle, model.backupRestoreState.value)
    }

    /** Through Settings: the sign-in form finds the radicale calendar and adds the account, and closes; sign out removes it. */
    @Test(timeout = 120_000)
    fun calDavSignInAddsTheAccountAndSignOutRemovesIt() {
        resetWorkManager(); WorkManager.initialize(app, Configuration.Builder().build())
        // Port 0 asks the OS for a free port, which is released right away so the server can bind
        // it.
        val port = java.net.ServerSocket(0).use { it.localPort }
        val storage = java.nio.file.Files.createTempDirectory("radicale").toFile()
        java.io.File(storage, "users").writeText("alice:secret\n")
        // Starts a radicale CalDAV server with an empty config path, a plain-text htpasswd file
        // holding one user, and its collections in the temp directory; its output goes to a log
        // file there.
        val radicale = ProcessBuilder("radicale", "--config", "", "--server-hosts", "127.0.0.1:$port", "--auth-type", "htpasswd",
            "--auth-htpasswd-filename", "$storage/users", "--auth-htpasswd-encryption", "plain",
            "--storage-filesystem-folder", "$storage/collections").redirectErrorStream(true).redirectOutput(java.io.File(storage, "log")).start()
        try {
            // The server starts asynchronously, so the case waits until a plain TCP connection to
            // the port succeeds.
            awaitMain { runCatching { java.net.Socket("127.0.0.1", port).close() }.isSuccess }
            // MKCALENDAR creates one calendar collection for the user, which discovery must find
            // later, giving the calendar count of 1.
            okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("http://127.0.0.1:$port/alice/work/")
                .header("Authorization", okhttp3.Credentials.basic("alice", "secret")).method("MKCALENDAR", null).build()).execute().close()
            val model = model(KashCalDataStore(app))
            model.onCalDavServerUrlChange("http://127.0.0.1:$port")
            // This first discovery runs with no credentials typed; waiting for any change from the
            // empty FieldErrorState catches its validation result.
            model.onCalDavDiscover()
            waitFor { model.uiState.value.calDavFieldErrors != FieldErrorState() }
            val blank = model.uiState.value.calDavFieldErrors as FieldErrorState
            // The display name followed the server's host, so the missing credentials are what is reported.
            assertEquals(null to ErrorMessage.Resource(org.zenvira.kashcal.R.string.caldav_error_credentials_required),
                blank.errorField to blank.error)

            model.onCalDavUsernameChange("alice")
            model.onCalDavPasswordChange("secret")
            model.onCalDavDisplayNameChange("Home server")
            // Opening the sign-in sheet before discovering puts the form in add mode, so success
            // must close it.
            model.showCalDavSignInSheet()
            model.onCalDavDiscover()
            waitFor { model.uiState.value.calDavSignInSuccess }
            // The form closed as the Connected sheet opened: dismissing that leaves no form (once in add mode) behind.
            assertEquals(false, model.uiState.value.showCalDavSheet)
            assertEquals(1, model.uiState.value.calDavSignInCalendarCount)
            // single() checks that sign-in created exactly one account, named by the typed display
            // name, with one calendar.
            val account = runBlocking { db.accountsDao().getAllOnce() }.single()
            assertEquals("Home server", account.displayName)
            assertEquals(1, runBlocking { db.calendarsDao().getByAccountIdOnce(account.id) }.size)

            model.onCalDavSignOut(account.id)
            waitFor { runBlocking { db.accountsDao().getAllOnce() }.isEmpty() }
        } finally {
            // Runs whether or not the case fails: kills the server, waits for it to exit, then
            // deletes the temp directory.
            radicale.destroy(); radicale.waitFor(); storage.deleteRecursively()
        }
    }

    /** Signing out of an account whose sync failed queues a sync of the accounts left; its end, not the removed account's error, is then the home banner's. */
    @Test
    fun signOutOfAFailingAccountSyncsTheAccountsLeft() {
        resetWorkManager(); WorkManager.initialize(app, Configuration.Builder().build())
        // One consecutive sync failure marks the account as failing before it is signed out.
        val id = runBlocking { db.accountsDao().insert(Account(provider = AccountProvider.CALDAV, email = "sam@example.com", consecutiveSyncFailures = 1)) }
        model(KashCalDataStore(app)).onCalDavSignOut(id)
        // Sign-out must enqueue the all-accounts unique work, even though no account is left here.
        waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork(SyncScheduler.ALL_ACCOUNTS_WORK_NAME).get().isNotEmpty() }
    }

    /** Signing out removes the account's sync error notification, whose tap would open the settings on no account. */
    @Test
    fun signOutRemovesTheSyncErrorNotification() {
        resetWorkManager(); WorkManager.initialize(app, Configuration.Builder().build())
        val id = runBlocking { db.accountsDao().insert(Account(provider = AccountProvider.CALDAV, email = "sam@example.com")) }
        // Posts the account's auth-failure notification first, so an empty list afterwards shows
        // that sign-out cancelled it.
        SyncNotificationManager(app, SyncNotificationChannels(app)).showSyncError(id, "Home server", "", authFailed = true)
        model(KashCalDataStore(app)).onCalDavSignOut(id)
        waitFor { shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.isEmpty() }
    }

    /** Against a server that accepts and never answers, each sign-in attempt ends at its timeout (the call is
     * cancelled), not at OkHttp's 60 s read timeout. */
    @Test(timeout = 30_000)
    fun discoveryAgainstASilentServerEndsAtTheTimeout() = runBlocking {
        // The loopback socket accepts connections into its backlog of 50, but nothing ever reads
        // from them or answers.
        java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress()).use { silent ->
            val calDav = CalDavAccountDiscoveryService(OkHttpCalDavClientFactory(), unused(), unused())
            // With 500 ms allowed for the attempt and again for the retry, a null result inside
            // the case's 30 s limit shows that each attempt was cut off by its timeout.
            assertEquals(null, withRetryOnTimeout(timeoutMs = 500, retryTimeoutMs = 500) {
                calDav.discoverCalendars("http://127.0.0.1:${silent.localPort}/", "alice", "secret")
            })
        }
    }

    /** A server that shows its calendar home and never answers the listing of its calendars: the sign-in still
     * ends at its timeout, not at OkHttp's 60 s read timeout per attempt. */
    @Test(timeout = 30_000)
    fun discoveryWhoseListingNeverAnswersEndsAtTheTimeout() = runBlocking {
        val release = java.util.concurrent.CountDownLatch(1)
        // An in-process JDK HTTP server on a free loopback port; the cached pool lets other
        // requests be served while one handler is blocked.
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            executor = java.util.concurrent.Executors.newCachedThreadPool()
            createContext("/") { exchange ->
                if (exchange.requestHeaders.getFirst("Depth") == "1") release.await()
                // A principal lookup gets a principal href, and any other request gets the
                // calendar-home-set, both pointing at the same path, in a 207 multistatus.
                val prop = if (String(exchange.requestBody.readBytes()).contains("current-user-principal"))
                    "<d:current-user-principal><d:href>/alice/</d:href></d:current-user-principal>"
                    else "<c:calendar-home-set><d:href>/alice/</d:href></c:calendar-home-set>"
                val reply = ("<d:multistatus xmlns:d=\"DAV:\" xmlns:c=\"urn:ietf:params:xml:ns:caldav\"><d:response><d:href>/alice/</d:href>" +
                    "<d:propstat><d:prop>$prop</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response></d:multistatus>").toByteArray()
                exchange.sendResponseHeaders(207, reply.size.toLong())
                exchange.responseBody.use { it.write(reply) }
            }
            start()
        }
        try {
            val calDav = CalDavAccountDiscoveryService(OkHttpCalDavClientFactory(), unused(), unused())
            assertEquals(null, withRetryOnTimeout(timeoutMs = 2_000, retryTimeoutMs = 2_000) {
                calDav.discoverCalendars("http://127.0.0.1:${server.address.port}/", "alice", "secret")
            })
        } finally {
            // Releasing the latch before stopping lets blocked handler threads finish; stop(0)
            // does not wait for them.
            release.countDown(); server.stop(0)
        }
    }

    /** A new sync interval is stored and reschedules the periodic sync; "never" cancels it. */
    @Test
    fun syncIntervalChangeReschedulesThePeriodicSync() {
        resetWorkManager(); WorkManager.initialize(app, Configuration.Builder().build())
        runBlocking { db.accountsDao().insert(Account(provider = AccountProvider.CALDAV, email = "sam@example.com")) }
        val model = model(KashCalDataStore(app))
        // Reads the periodic unique work's info list afresh on each call.
        val periodic = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(SyncScheduler.PERIODIC_WORK_NAME).get() }
        model.onSyncIntervalChange(7_200_000L)
        // 7,200,000 ms is two hours; it must be stored, and a periodic work must be left
        // unfinished.
        waitFor { model.syncIntervalMs.value == 7_200_000L && periodic().any { !it.state.isFinished } }
        // Long.MAX_VALUE is the never setting: every periodic work must then be finished, and an
        // empty list also passes all().
        model.onSyncIntervalChange(Long.MAX_VALUE)
        waitFor { model.syncIntervalMs.value == Long.MAX_VALUE && periodic().all { it.state.isFinished } }
    }

    /** "Force full sync" queues the sync worker for every account with the full-sync input. */
    @Test
    fun forceFullSyncQueuesAFullSync() {
        resetWorkManager(); WorkManager.initialize(app, Configuration.Builder().build())
        val manager = WorkManager.getInstance(app)
        // The queue is read with no wait, so the work must already be enqueued when forceFullSync
        // returns.
        model(KashCalDataStore(app)).forceFullSync()
        val queued = manager.getWorkInfosForUniqueWork(SyncScheduler.ALL_ACCOUNTS_WORK_NAME).get().single()
        // WorkInfo does not carry the input data, so the stored work spec is read from
        // WorkManager's own database, on an IO thread.
        val spec = runBlocking(Dispatchers.IO) {
            (manager as androidx.work.impl.WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(queued.id.toString())!!
        }
        assertEquals(org.zenvira.kashcal.sync.worker.CalDavSyncWorker::class.java.name, spec.workerClassName)
        assertTrue(spec.input.getBoolean(SyncScheduler.KEY_FULL_SYNC, false))
    }

    /** A new widget event limit is stored and the placed widgets are asked to redraw. */
    @Test
    fun widgetEventLimitRedrawsThePlacedWidgets() {
        // bindWidget places a week widget and returns its receiver component, which the redraw
        // broadcast must target.
        val week = org.zenvira.kashcal.widget.bindWidget(org.zenvira.kashcal.widget.WeekWidgetReceiver::class.java)
        val store = KashCalDataStore(app)
        model(store).setWidgetMaxEventsPerDay(2)
        waitFor { shadowOf(app).broadcastIntents.any { it.component == week } }
        // The new limit must also be persisted in the data store.
        assertEquals(2, runBlocking { store.widgetMaxEventsPerDay.first() })
    }
}
