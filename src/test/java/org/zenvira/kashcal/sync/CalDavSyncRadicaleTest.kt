/*
 * Runs a real radicale process on a free loopback port for each test, with one plain-text password
 * user and an empty calendar at /alice/work/. It then drives the app's CalDAV code against that
 * server. start builds the in-memory database, account repository and sync engine, and initializes
 * WorkManager with a factory that builds the sync worker from those same objects. That way the
 * worker and direct engine calls share one database, credential store and scheduler. Tests seed
 * the server through send, sync either by calling engine.syncCalendar or by queuing work and
 * waiting in runSyncWorker, and then check Room, the server's files, notifications or WorkManager.
 * stop ends the process and removes its files.
 */
package org.zenvira.kashcal.sync

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.datastore.preferences.core.edit
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN
import android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.os.Looper
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import java.io.File
import java.lang.reflect.Proxy
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.credential.UnifiedCredentialManager
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.dao.ScheduledRemindersDao
import org.zenvira.kashcal.data.contacts.ContactAnniversaryRepository
import org.zenvira.kashcal.data.contacts.ContactBirthdayRepository
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.ics.IcsSubscriptionRepository
import org.zenvira.kashcal.data.db.entity.SyncStatus
import org.zenvira.kashcal.data.ics.resetWorkManager
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.preferences.settingsDataStore
import org.zenvira.kashcal.data.repository.AccountRepositoryImpl
import org.zenvira.kashcal.data.repository.CalendarRepositoryImpl
import org.zenvira.kashcal.domain.changes.RecentChangesRecorder
import org.zenvira.kashcal.domain.coordinator.EventCoordinator
import org.zenvira.kashcal.domain.feeds.FeedAccount
import org.zenvira.kashcal.domain.feeds.FeedListing
import org.zenvira.kashcal.domain.feeds.ServerCalendarFeeds
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.domain.writer.EventWriter
import org.zenvira.kashcal.reminder.notification.InviteNotificationChannels
import org.zenvira.kashcal.reminder.notification.InviteNotificationManager
import org.zenvira.kashcal.reminder.notification.ReminderNotificationChannels
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import org.zenvira.kashcal.sync.adapter.ContactSystemAccountRegistrar
import org.zenvira.kashcal.sync.auth.Credentials
import org.zenvira.kashcal.sync.client.OkHttpCalDavClientFactory
import org.zenvira.kashcal.sync.contacts.ContactsProviderRepository
import org.zenvira.kashcal.sync.discovery.DiscoveryResult
import org.zenvira.kashcal.sync.engine.CalDavSyncEngine
import org.zenvira.kashcal.sync.notification.ChangeNotificationChannels
import org.zenvira.kashcal.sync.notification.ChangeNotifier
import org.zenvira.kashcal.sync.notification.InviteNotifier
import org.zenvira.kashcal.sync.notification.SyncNotificationChannels
import org.zenvira.kashcal.sync.notification.SyncNotificationManager
import org.zenvira.kashcal.sync.provider.ProviderRegistry
import org.zenvira.kashcal.sync.provider.caldav.CalDavAccountDiscoveryService
import org.zenvira.kashcal.sync.provider.caldav.CalDavCredentialProvider
import org.zenvira.kashcal.sync.provider.icloud.ICloudAccountDiscoveryService
import org.zenvira.kashcal.sync.provider.icloud.ICloudCredentialProvider
import org.zenvira.kashcal.sync.provider.icloud.ICloudQuirks
import org.zenvira.kashcal.sync.provider.icloud.ICloudUrlMigration
import org.zenvira.kashcal.sync.quirks.DefaultQuirks
import org.zenvira.kashcal.sync.scheduler.IcsRefreshScheduleReconciler
import org.zenvira.kashcal.sync.scheduler.SyncScheduler
import org.zenvira.kashcal.sync.session.SyncSessionStore
import org.zenvira.kashcal.sync.strategy.ConflictResolver
import org.zenvira.kashcal.sync.strategy.ConflictResult
import org.zenvira.kashcal.sync.strategy.ConflictStrategy
import org.zenvira.kashcal.sync.strategy.PullStrategy
import org.zenvira.kashcal.sync.strategy.PushStrategy
import org.zenvira.kashcal.sync.worker.CalDavSyncWorker_AssistedFactory_Impl
import org.zenvira.kashcal.sync.worker.CalDavSyncWorker_Factory
import org.zenvira.kashcal.widget.WidgetUpdateManager
import unnamed.InstanceProvider

/**
 * CalDAV sign-in and sync against radicale (Debian's CalDAV server) on loopback with a password: an account is
 * added by discovery, the sync worker pulls a server event, a local edit is pushed, a conflicting
 * edit keeps the server's version, and an event deleted on the server goes here too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalDavSyncRadicaleTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private lateinit var radicale: Process
    private lateinit var storage: File
    private lateinit var base: String
    private val http = OkHttpClient()
    /**
     * JUnit creates a new test instance for each test, so every test starts with an empty
     * database.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val store = KashCalDataStore(app)
    private val generator = OccurrenceGenerator(db, db.occurrencesDao(), db.eventsDao(), store)
    private val reader = EventReader(db)
    /**
     * A dynamic proxy that answers every ScheduledRemindersDao call with an empty list, so the
     * reminder scheduler built on it reads no stored reminders.
     */
    private val noReminders = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScheduledRemindersDao::class.java)) { _, _, _ ->
        emptyList<Any>()
    } as ScheduledRemindersDao
    private val reminders = ReminderScheduler(app, noReminders, reader, ReminderNotificationChannels(app),
        db.attendeesDao(), db.accountsDao(), db.calendarsDao(), db.occurrencesDao())
    private val calendars = CalendarRepositoryImpl(db.calendarsDao())
    /**
     * The same credential manager backs the account repository, the credential providers and the
     * feed test, which writes a wrong password straight into it.
     */
    private val credentials = UnifiedCredentialManager(app)
    private lateinit var accounts: AccountRepositoryImpl
    private lateinit var engine: CalDavSyncEngine
    /**
     * Built on first use, which happens after start has initialized WorkManager.
     */
    private val scheduler by lazy { SyncScheduler(app, ChangeNotificationChannels(app)) }

    @Before
    fun start() {
        // Binds port 0 to get a free port from the system, then releases it so radicale can bind
        // it.
        val port = ServerSocket(0).use { it.localPort }
        storage = Files.createTempDirectory("radicale").toFile()
        // The user file holds the password in plain text, which matches the plain encryption
        // option passed to radicale.
        File(storage, "users").writeText("alice:secret\n")
        // owner_only rights let alice reach only her own collections. Collections and the log live
        // in the temp folder, so stop can delete everything together.
        radicale = ProcessBuilder(
            "radicale", "--config", "", "--server-hosts", "127.0.0.1:$port", "--auth-type", "htpasswd",
            "--auth-htpasswd-filename", "$storage/users", "--auth-htpasswd-encryption", "plain",
            "--rights-type", "owner_only", "--storage-filesystem-folder", "$storage/collections"
        ).redirectErrorStream(true).redirectOutput(File(storage, "log")).start()
        // Tries a connection every 100 ms for up to 60 s. If the process has died or the deadline
        // has passed, check fails with radicale's log as its message.
        val deadline = System.currentTimeMillis() + 60_000
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(radicale.isAlive && System.currentTimeMillis() < deadline) { File(storage, "log").readText() }
            Thread.sleep(100)
        }
        base = "http://127.0.0.1:$port"
        // MKCALENDAR creates the calendar that discovery later finds, and 201 means it was
        // created.
        check(send("MKCALENDAR", "/alice/work/") == 201)
        // WorkManager.initialize throws if WorkManager is already initialized, so the previous
        // test's instance is reset first.
        resetWorkManager()
        WorkManager.initialize(app, Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
            // Whatever class name is asked for, the factory returns the sync worker, with a fresh
            // factory and fresh dependencies each time.
            override fun createWorker(c: Context, name: String, p: WorkerParameters) = workerFactory().create(c, p)
        }).build())
        // Every ContactsProviderRepository call on this proxy returns null.
        val contacts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContactsProviderRepository::class.java)) { _, _, _ -> null } as ContactsProviderRepository
        // The account repository takes the WorkManager instance, so it must be built after
        // initialize.
        accounts = AccountRepositoryImpl(db.accountsDao(), db.addressBookDao(), db.calendarsDao(), db.eventsDao(), db.pendingOperationsDao(),
            credentials, reminders, WorkManager.getInstance(app), ContactSystemAccountRegistrar(app), contacts)
        val invites = InviteNotifier(db.attendeesDao(), InviteNotificationManager(app, InviteNotificationChannels(app)), db.calendarsDao())
        // The pull strategy's DefaultQuirks receives the loopback base URL, and the engine's
        // notifications go to a fresh SyncNotificationManager.
        engine = CalDavSyncEngine(
            PullStrategy(db, calendars, db.eventsDao(), db.attendeesDao(), generator, DefaultQuirks(base), store, invites, accounts, reminders),
            PushStrategy(calendars, db.eventsDao(), db.pendingOperationsDao(), accounts, db.attendeesDao(), db.pendingCancelsDao()),
            ConflictResolver(calendars, db.eventsDao(), db.attendeesDao(), db.pendingOperationsDao(), generator, db),
            calendars, db.eventsDao(), db.pendingOperationsDao(), db.syncLogsDao(), SyncSessionStore(app), syncNotifications()
        )
    }

    @After
    fun stop() {
        // Waits for the process to exit before its storage folder is deleted.
        radicale.destroy()
        radicale.waitFor()
        storage.deleteRecursively()
        db.close()
        // Leaves WorkManager reset for the next test's start.
        resetWorkManager()
    }

    private fun syncNotifications() = SyncNotificationManager(app, SyncNotificationChannels(app))

    /** The worker as the app builds it: its assisted factory over the generated factory. */
    private fun workerFactory(): CalDavSyncWorker_AssistedFactory_Impl {
        val registry = ProviderRegistry(ICloudQuirks(), ICloudCredentialProvider(credentials, accounts), CalDavCredentialProvider(credentials, accounts))
        val invites = InviteNotifier(db.attendeesDao(), InviteNotificationManager(app, InviteNotificationChannels(app)), db.calendarsDao())
        // The list order must match the parameter order of CalDavSyncWorker_Factory.create,
        // because entries are passed by index 0 to 17. Each object is wrapped in an
        // InstanceProvider that hands back that same instance.
        val deps = listOf(engine, accounts, calendars, syncNotifications(), registry, OkHttpCalDavClientFactory(),
            scheduler, WidgetUpdateManager(app), reminders, reader,
            db.pendingOperationsDao(), SyncSessionStore(app), db.syncLogsDao(), ICloudUrlMigration(db, store), db.eventsDao(), store,
            RecentChangesRecorder(db), ChangeNotifier(app, ChangeNotificationChannels(app), store, reader, invites)).map { InstanceProvider(it) }
        return CalDavSyncWorker_AssistedFactory_Impl(CalDavSyncWorker_Factory.create(deps[0], deps[1], deps[2], deps[3], deps[4], deps[5],
            deps[6], deps[7], deps[8], deps[9], deps[10], deps[11], deps[12], deps[13], deps[14], deps[15], deps[16], deps[17]))
    }

    /**
     * Returns only the HTTP status code. Every request authenticates as alice/secret, and a null
     * body sends the method with no content.
     */
    private fun send(method: String, path: String, body: String? = null): Int =
        http.newCall(Request.Builder().url(base + path).header("Authorization", okhttp3.Credentials.basic("alice", "secret"))
            .method(method, body?.toRequestBody()).build()).execute().use { it.code }

    /**
     * A GET that returns the response body as text. The !! fails the test if there is no body.
     */
    private fun get(path: String): String =
        http.newCall(Request.Builder().url(base + path).header("Authorization", okhttp3.Credentials.basic("alice", "secret")).build())
            .execute().use { it.body!!.string() }

    /**
     * Builds one VEVENT with UID standup@t and a start and end thirty minutes apart. Tests swap in
     * another title, and change the UID or year with string replace.
     */
    private fun ics(title: String) = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//t//EN\r\nBEGIN:VEVENT\r\nUID:standup@t\r\n" +
        "DTSTAMP:20260101T000000Z\r\nDTSTART:20300105T090000Z\r\nDTEND:20300105T093000Z\r\nSUMMARY:$title\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n"

    /**
     * Discovery followed by account creation with every calendar that was found. The casts fail
     * the test if either step returns another result.
     */
    private suspend fun addAccount(): Long {
        val service = CalDavAccountDiscoveryService(OkHttpCalDavClientFactory(), accounts, calendars)
        val found = service.discoverCalendars(base, "alice", "secret") as DiscoveryResult.CalendarsFound
        val created = service.createAccountWithSelectedCalendars(found.serverUrl, "alice", "secret", false,
            found.principalUrl, found.calendarHomeUrl, found.calendars, "Home server") as DiscoveryResult.Success
        return created.account.id
    }

    /** Runs the worker the way the app queues it and waits until it is done. */
    private fun runSyncWorker(accountId: Long) {
        // Queues the account's sync as unique work named by accountWorkName.
        SyncScheduler(app, ChangeNotificationChannels(app)).syncAccount(accountId)
        val workManager = WorkManager.getInstance(app)
        val name = SyncScheduler.accountWorkName(accountId)
        // Each poll first reports a usable network, which meets the work's network constraint, and
        // then drains the main looper. Polling stops once every work info for the name is
        // finished. If none were queued, all() on the empty list is true at once.
        awaitMain({ reportNetwork(); shadowOf(Looper.getMainLooper()).idle() }) { workManager.getWorkInfosForUniqueWork(name).get().all { it.state.isFinished } }
    }

    /** The sync's network constraint: Robolectric's connectivity service tells its listeners of a usable network. */
    private fun reportNetwork() {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // The capabilities a validated, unrestricted, trusted, non-VPN internet connection
        // reports.
        for (capability in listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_NOT_RESTRICTED, NET_CAPABILITY_TRUSTED, NET_CAPABILITY_NOT_VPN, NET_CAPABILITY_VALIDATED)) {
            shadowOf(capabilities).addCapability(capability)
        }
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onCapabilitiesChanged(ShadowNetwork.newInstance(1), capabilities) }
    }

    /** Discovery finds the calendar with the password and stores account, calendar and credentials. */
    @Test
    fun discoveryAddsTheAccountWithItsCalendar() = runBlocking {
        val service = CalDavAccountDiscoveryService(OkHttpCalDavClientFactory(), accounts, calendars)
        // A wrong password yields AuthError before any account is added.
        assertTrue(service.discoverCalendars(base, "alice", "wrong") is DiscoveryResult.AuthError)

        val id = addAccount()
        // The home set is the user's collection root, one level above the work calendar.
        assertEquals("$base/alice/", db.accountsDao().getById(id)!!.homeSetUrl)
        assertEquals(listOf("$base/alice/work/"), db.calendarsDao().getByAccountIdOnce(id).map { it.caldavUrl })
        assertEquals("secret", accounts.getCredentials(id)!!.password)
        // Once the account exists, its display name is reported as taken.
        assertTrue(!service.isDisplayNameAvailable("Home server", null))
    }

    /** The sync worker pulls the server's event into Room with its occurrence. */
    @Test(timeout = 120_000)
    fun workerPullsAServerEvent() = runBlocking {
        assertEquals(201, send("PUT", "/alice/work/standup.ics", ics("Standup")))
        val id = addAccount()
        runSyncWorker(id)

        val event = db.eventsDao().getByUid("standup@t").single()
        assertEquals("Standup", event.title)
        assertEquals(SyncStatus.SYNCED, event.syncStatus)
        assertEquals(1, db.occurrencesDao().getForEvent(event.id).size)
        // A finished run records its success time on the account.
        assertTrue(db.accountsDao().getById(id)!!.lastSuccessfulSyncAt != null)
        val session = SyncSessionStore(app).sessions.value.single()
        // The session lists one run for the work calendar, which ended in SUCCESS with one event
        // pulled.
        assertEquals(listOf("alice/work", "SUCCESS", "1"), listOf(session.calendarName, session.status.name, session.eventsPulled.toString()))
    }

    /** With the look-back All the pull has no lower bound: the server's event of 1965 comes in. */
    @Test(timeout = 120_000)
    fun lookBackAllPullsTheOldestEvents() = runBlocking {
        // Int.MAX_VALUE as the number of past days means the pull has no lower bound on dates.
        store.setSyncPastDays(Int.MAX_VALUE)
        // The replace changes only the start and end years. DTSTAMP does not contain that text and
        // stays as it is.
        assertEquals(201, send("PUT", "/alice/work/standup.ics", ics("Standup").replace("2030", "1965")))
        runSyncWorker(addAccount())
        assertEquals("Standup", db.eventsDao().getByUid("standup@t").single().title)
    }

    /** The sign-in's sync and another queued with it (the periodic sync's first run) pull the server's event once. */
    @Test(timeout = 120_000)
    fun syncsQueuedTogetherPullAnEventOnce() = runBlocking {
        assertEquals(201, send("PUT", "/alice/work/standup.ics", ics("Standup")))
        val id = addAccount()
        // Queues the all-accounts sync before the account's own sync runs, so both works can pull
        // the same event.
        scheduler.syncAllAccounts()
        runSyncWorker(id)
        val all = WorkManager.getInstance(app).getWorkInfosForUniqueWork(SyncScheduler.ALL_ACCOUNTS_WORK_NAME)
        awaitMain({ reportNetwork(); shadowOf(Looper.getMainLooper()).idle() }) { all.get().all { it.state.isFinished } }
        // The event exists once in Room even though two works pulled it.
        assertEquals(1, db.eventsDao().getByUid("standup@t").size)
    }

    /** A whole sync meets a password changed on the server; after the account's sync with the new one, the status (the home banner's) tells that newest run. */
    @Test(timeout = 120_000)
    fun syncStatusTellsHowTheNewestRunEnded() = runBlocking {
        val id = addAccount()
        // Changes the password on the server only. The stored credentials still say "secret".
        File(storage, "users").writeText("alice:changed\n")
        scheduler.syncAllAccounts()
        val all = WorkManager.getInstance(app).getWorkInfosForUniqueWork(SyncScheduler.ALL_ACCOUNTS_WORK_NAME)
        awaitMain({ reportNetwork(); shadowOf(Looper.getMainLooper()).idle() }) { all.get().all { it.state.isFinished } }
        // The all-accounts run ends as Succeeded, but with an error message from the account that
        // failed.
        assertTrue((scheduler.syncStatus.first() as org.zenvira.kashcal.sync.scheduler.SyncStatus.Succeeded).errorMessage != null)

        // Stores the new password, so the account's own run succeeds and the status becomes
        // Succeeded(null).
        accounts.saveCredentials(id, accounts.getCredentials(id)!!.copy(password = "changed"))
        runSyncWorker(id)
        assertEquals(org.zenvira.kashcal.sync.scheduler.SyncStatus.Succeeded(null), scheduler.syncStatus.first())
    }

    /** A local edit queued by the writer is pushed to the server. */
    @Test(timeout = 120_000)
    fun localEditIsPushed() = runBlocking {
        send("PUT", "/alice/work/standup.ics", ics("Standup"))
        val id = addAccount()
        val calendar = db.calendarsDao().getByAccountIdOnce(id).single()
        val client = OkHttpCalDavClientFactory().createClient(accounts.getCredentials(id)!!, DefaultQuirks(base))
        // The first sync pulls the server's event into Room.
        engine.syncCalendar(id, calendar, client)
        val pulled = db.eventsDao().getByUid("standup@t").single()

        // Updating with isLocal = false queues the edit as a pending operation for push.
        EventWriter(db, generator).updateEvent(pulled.copy(title = "Retro"), isLocal = false)
        // The calendar row is read again so the second sync sees it as the first sync left it.
        val result = engine.syncCalendar(id, db.calendarsDao().getById(calendar.id)!!, client)

        // The result counts the queued edit as one pushed operation.
        assertEquals(1, result.pushed)
        assertTrue(get("/alice/work/standup.ics").contains("SUMMARY:Retro"))
        assertEquals(SyncStatus.SYNCED, db.eventsDao().getById(pulled.id)!!.syncStatus)
    }

    /** An edit made here and on the server: the server's version is kept (the resolver's default). */
    @Test(timeout = 120_000)
    fun conflictKeepsTheServerVersion() = runBlocking {
        send("PUT", "/alice/work/standup.ics", ics("Standup"))
        val id = addAccount()
        val calendar = db.calendarsDao().getByAccountIdOnce(id).single()
        val client = OkHttpCalDavClientFactory().createClient(accounts.getCredentials(id)!!, DefaultQuirks(base))
        engine.syncCalendar(id, calendar, client)
        val pulled = db.eventsDao().getByUid("standup@t").single()

        // The server copy changes after the pull, so the local edit that follows conflicts with
        // it.
        assertTrue(send("PUT", "/alice/work/standup.ics", ics("Planning")) in 200..299)
        EventWriter(db, generator).updateEvent(pulled.copy(title = "Retro"), isLocal = false)
        val result = engine.syncCalendar(id, db.calendarsDao().getById(calendar.id)!!, client)

        assertEquals(1, result.conflicts)
        assertEquals("Planning", db.eventsDao().getById(pulled.id)!!.title)
        // After the conflict is resolved, no pending operation remains for the event.
        assertTrue(db.pendingOperationsDao().getForEvent(pulled.id).isEmpty())
        assertTrue(get("/alice/work/standup.ics").contains("SUMMARY:Planning"))
    }

    /** The second sync goes by sync token: an event deleted on the server is deleted here. */
    @Test(timeout = 120_000)
    fun serverDeletionReachesRoomThroughTheSyncToken() = runBlocking {
        send("PUT", "/alice/work/standup.ics", ics("Standup"))
        val id = addAccount()
        val calendar = db.calendarsDao().getByAccountIdOnce(id).single()
        val client = OkHttpCalDavClientFactory().createClient(accounts.getCredentials(id)!!, DefaultQuirks(base))
        engine.syncCalendar(id, calendar, client)
        // The first sync stores a sync token, which the second sync uses to learn of the deletion.
        assertTrue(db.calendarsDao().getById(calendar.id)!!.syncToken != null)

        assertEquals(200, send("DELETE", "/alice/work/standup.ics"))
        val result = engine.syncCalendar(id, db.calendarsDao().getById(calendar.id)!!, client)

        assertEquals(1, result.deleted)
        assertTrue(db.eventsDao().getByUid("standup@t").isEmpty())
    }

    /** A change pulled by a later sync posts the "Calendar updates" notification. */
    @Test(timeout = 120_000)
    fun laterSyncNotifiesTheChange() = runBlocking {
        send("PUT", "/alice/work/standup.ics", ics("Standup"))
        val id = addAccount()
        runSyncWorker(id)
        // Notifications are switched on and channels created only after the first run. The single
        // notification asserted below therefore comes from the second run's change.
        app.settingsDataStore.edit { it[KashCalDataStore.CHANGE_NOTIFICATIONS_ENABLED] = true }
        ChangeNotificationChannels(app).createChannels()

        send("PUT", "/alice/work/standup.ics", ics("Planning"))
        runSyncWorker(id)

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Planning", posted.extras.getString(Notification.EXTRA_TITLE))
    }

    /**
     * The changes a later sync pulled in two calendars reach the home snackbar in one hand-over (its collector
     * shows one snackbar a hand-over and clears them, as this one counts them).
     */
    @Test(timeout = 120_000)
    fun laterSyncPostsTheChangeForTheHomeSnackbar() = runBlocking {
        send("MKCALENDAR", "/alice/home/")
        send("PUT", "/alice/work/standup.ics", ics("Standup"))
        send("PUT", "/alice/home/gym.ics", ics("Gym").replace("standup@t", "gym@t"))
        val id = addAccount()
        runSyncWorker(id)
        // The first run, which adds the events, leaves no pending changes for the snackbar.
        assertTrue(scheduler.syncChanges.value.isEmpty())
        val handedOver = mutableListOf<List<String>>()
        // An unconfined collector reacts to each emission at once. It records every non-empty list
        // as one hand-over and then clears the list.
        val snackbar = launch(Dispatchers.Unconfined) {
            scheduler.syncChanges.collect { if (it.isNotEmpty()) { handedOver += it.map { c -> c.title }; scheduler.clearSyncChanges() } }
        }

        send("PUT", "/alice/work/standup.ics", ics("Planning"))
        send("PUT", "/alice/home/gym.ics", ics("Swim").replace("standup@t", "gym@t"))
        runSyncWorker(id)
        snackbar.cancel()

        // Exactly one hand-over holds both calendars' changed titles.
        assertEquals(listOf(setOf("Planning", "Swim")), handedOver.map { it.toSet() })
    }

    /** An unreachable server reschedules the push with a growing delay; the last allowed retry marks it failed. */
    @Test(timeout = 120_000)
    fun unreachableServerDelaysThePushUntilRetriesRunOut() = runBlocking {
        val id = addAccount()
        val calendar = db.calendarsDao().getByAccountIdOnce(id).single()
        // Inserted straight into the DAO, so only the operation queued next asks for the event to
        // be pushed.
        val eventId = db.eventsDao().insert(Event(uid = "new@t", calendarId = calendar.id, title = "New", startTs = 0, endTs = 1))
        EventWriter(db, generator).queueOperation(eventId, PushStrategy.OP_CREATE)
        val push = PushStrategy(calendars, db.eventsDao(), db.pendingOperationsDao(), accounts, db.attendeesDao(), db.pendingCancelsDao())
        val client = OkHttpCalDavClientFactory().createClient(accounts.getCredentials(id)!!, DefaultQuirks(base))
        // Stopping radicale makes every push attempt fail to connect.
        radicale.destroy()
        radicale.waitFor()

        var now = System.currentTimeMillis()
        assertEquals(1, push.push(calendar, client, now).failed)
        val op = db.pendingOperationsDao().getForEvent(eventId).single()
        // The first failure leaves the operation PENDING, with its next retry at now +
        // backoffMs(0).
        assertEquals("PENDING" to now + PushStrategy.backoffMs(0), op.status to op.nextRetryAt)
        // With the same now, the operation is not yet due, so this push tries nothing and counts
        // no failure.
        assertEquals(0, push.push(calendar, client, now).failed)

        // Moves the clock forward one hour before each further push. After maxRetries - 1 more
        // attempts, the operation is marked FAILED.
        repeat(op.maxRetries - 1) { now += 3_600_000; push.push(calendar, client, now) }
        assertEquals("FAILED", db.pendingOperationsDao().getForEvent(eventId).single().status)
    }

    /** Signing out removes the account with its calendars, events and password. */
    @Test(timeout = 120_000)
    fun deletingTheAccountRemovesItsData() = runBlocking {
        send("PUT", "/alice/work/standup.ics", ics("Standup"))
        val id = addAccount()
        runSyncWorker(id)

        CalDavAccountDiscoveryService(OkHttpCalDavClientFactory(), accounts, calendars).removeAccount(id)

        assertEquals(null, db.accountsDao().getById(id))
        // Removing the account also removes its calendars and the event pulled into them.
        assertTrue(db.calendarsDao().getAllOnce().isEmpty() && db.eventsDao().getByUid("standup@t").isEmpty())
        assertEquals(null, accounts.getCredentials(id))
    }

    /** Signing out also cancels the account's contact sync. */
    @Test
    fun signingOutCancelsTheContactSync() = runBlocking {
        val id = addAccount()
        scheduler.scheduleContactSync(id, 60)
        CalDavAccountDiscoveryService(OkHttpCalDavClientFactory(), accounts, calendars).removeAccount(id)
        // Cancelled work counts as finished, so this holds once the contact sync is cancelled.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(SyncScheduler.contactWorkName(id)).get().all { it.state.isFinished })
    }

    /** An invitation that arrives through sync, its guest's line folded by the server, posts the invite notification, once. */
    @Test(timeout = 120_000)
    fun pulledInvitationIsNotified() = runBlocking {
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        InviteNotificationChannels(app).createChannels()
        send("PUT", "/alice/work/invite.ics", ics("Review").replace("UID:standup@t", "UID:invite@t\r\nORGANIZER;CN=Bob:mailto:bob@example.com\r\n" +
            "ATTENDEE;CN=Alice Liddell of the Home Server Co;PARTSTAT=NEEDS-ACTION:mailto:alice"))
        // Radicale folds long lines with CRLF and a space, so the stored attendee address is split
        // across two lines.
        assertTrue(get("/alice/work/invite.ics").contains("mailt\r\n o:alice")) // radicale folds the long line
        val id = addAccount()
        val client = OkHttpCalDavClientFactory().createClient(accounts.getCredentials(id)!!, DefaultQuirks(base))
        engine.syncCalendar(id, db.calendarsDao().getByAccountIdOnce(id).single(), client)

        assertEquals(1, shadowOf(notifications).allNotifications.size)
        val event = db.eventsDao().getByUid("invite@t").single()
        val guest = db.attendeesDao().getForEventOnce(event.id).single()
        // Room holds the address unfolded, with no line break inside it.
        assertEquals("mailto:alice", guest.address)
        // The guest is marked as notified. Together with the single notification, this shows the
        // invitation was notified once.
        assertTrue(guest.notifiedAt != null)
    }

    /** A new event with guests in the server's calendar is pushed with the account as its ORGANIZER. */
    private fun coordinator(): EventCoordinator {
        // unused makes an instance through Unsafe.allocateInstance without running any
        // constructor, so its fields keep default values.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        fun <T> unused(c: Class<T>): T = c.cast(unsafe.allocateInstance(c))
        return EventCoordinator(EventWriter(db, generator), reader, generator, LocalCalendarInitializer(db),
            unused(IcsSubscriptionRepository::class.java), unused(ContactBirthdayRepository::class.java),
            unused(ContactAnniversaryRepository::class.java), accounts, scheduler, reminders, WidgetUpdateManager(app),
            unused(InviteNotifier::class.java), unused(IcsRefreshScheduleReconciler::class.java), store)
    }

    @Test(timeout = 120_000)
    fun newEventWithGuestsIsPushedWithItsOrganizer() = runBlocking {
        val id = addAccount()
        val coordinator = coordinator()
        // The attendees use eventId 0 and an Event with calendarId 0. The calendar is passed
        // separately as createEvent's second argument.
        val guests = listOf("bob@example.com", "carol@example.com").map { Attendee(eventId = 0, address = it) }
        val created = coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Review", startTs = 1_900_000_000_000L,
            endTs = 1_900_003_600_000L, timezone = "UTC"), db.calendarsDao().getByAccountIdOnce(id).single().id, guests)
        runSyncWorker(id)

        val pushed = db.eventsDao().getById(created.id)!!
        assertEquals(SyncStatus.SYNCED, pushed.syncStatus)
        // caldavUrl is absolute, so removing the base leaves the path that get expects.
        assertTrue(get(pushed.caldavUrl!!.removePrefix(base)).contains("ORGANIZER:mailto:alice"))
    }

    /** An event moved to another calendar of the account is moved on the server too; moved on to the offline calendar, the server's copy goes. */
    @Test(timeout = 120_000)
    fun movedEventGoesToTheOtherServerCalendar() = runBlocking {
        send("PUT", "/alice/work/standup.ics", ics("Standup"))
        val id = addAccount()
        runSyncWorker(id)
        send("MKCALENDAR", "/alice/home/")
        // Picks up the home calendar made after sign-in, so the event can move to it.
        CalDavAccountDiscoveryService(OkHttpCalDavClientFactory(), accounts, calendars).discoverNewCalendars(id)
        val home = db.calendarsDao().getByAccountIdOnce(id).single { it.caldavUrl.endsWith("/home/") }
        val eventId = db.eventsDao().getByUid("standup@t").single().id
        coordinator().moveEventToCalendar(eventId, home.id)
        runSyncWorker(id)

        // After the move, the work calendar no longer holds the event, and the server answers 404.
        assertEquals(404, send("GET", "/alice/work/standup.ics"))
        assertTrue(get("/alice/home/standup.ics").contains("SUMMARY:Standup"))

        // Returns the local calendar's id, creating the calendar if needed. An event moved there
        // has no server copy.
        val local = coordinator().ensureLocalCalendarExists()
        coordinator().moveEventToCalendar(eventId, local)
        runSyncWorker(id)
        assertEquals(404, send("GET", "/alice/home/standup.ics"))
        // The event stays in Room under the local calendar while its server copy is gone.
        assertEquals(local, db.eventsDao().getByUid("standup@t").single().calendarId)
    }

    /** With LOCAL_WINS the refused local edit is sent again over the server's newer copy. */
    @Test(timeout = 120_000)
    fun localWinsOverwritesTheServerCopy() = runBlocking {
        send("PUT", "/alice/work/standup.ics", ics("Standup"))
        val id = addAccount()
        val calendar = db.calendarsDao().getByAccountIdOnce(id).single()
        val client = OkHttpCalDavClientFactory().createClient(accounts.getCredentials(id)!!, DefaultQuirks(base))
        engine.syncCalendar(id, calendar, client)
        val pulled = db.eventsDao().getByUid("standup@t").single()
        send("PUT", "/alice/work/standup.ics", ics("Planning"))
        EventWriter(db, generator).updateEvent(pulled.copy(title = "Retro"), isLocal = false)
        val push = PushStrategy(calendars, db.eventsDao(), db.pendingOperationsDao(), accounts, db.attendeesDao(), db.pendingCancelsDao())
        // A push on its own, without the engine, reports the refused edit as a conflict, which the
        // resolver then handles by hand.
        val conflict = push.push(calendar, client).conflicts.single()

        val resolver = ConflictResolver(calendars, db.eventsDao(), db.attendeesDao(), db.pendingOperationsDao(), generator, db)
        // LOCAL_WINS sends the local version over the server's newer copy.
        assertEquals(ConflictResult.LocalVersionPushed, resolver.resolve(conflict.operation, client, ConflictStrategy.LOCAL_WINS))
        assertTrue(get("/alice/work/standup.ics").contains("SUMMARY:Retro"))
        assertEquals(SyncStatus.SYNCED, db.eventsDao().getById(pulled.id)!!.syncStatus)
    }

    /** The iCloud sign-in, its host pointed at radicale by its setting, finds the calendar and adds the iCloud account. */
    @Test(timeout = 60_000)
    fun iCloudSignInGoesToTheHostOfItsSetting() = runBlocking {
        // The system property points the iCloud host at radicale. The finally block clears it so
        // later tests are not affected.
        System.setProperty(ICloudQuirks.HOST_SETTING, base)
        try {
            val signIn = ICloudAccountDiscoveryService(OkHttpCalDavClientFactory(), ICloudCredentialProvider(credentials, accounts), ICloudQuirks(),
                accounts, calendars)
            val account = (signIn.discoverAndCreateAccount("alice", "secret") as DiscoveryResult.Success).account
            assertEquals(AccountProvider.APPLE, account.provider)
            assertEquals(listOf("$base/alice/work/"), db.calendarsDao().getByAccountIdOnce(account.id).map { it.caldavUrl })
        } finally {
            System.clearProperty(ICloudQuirks.HOST_SETTING)
        }
    }

    /** The account's home set is asked for published feeds (radicale publishes none); a failure lists nothing. */
    @Test(timeout = 120_000)
    fun feedListingGoesThroughTheAccountsServer() = runBlocking {
        val id = addAccount()
        val registry = ProviderRegistry(ICloudQuirks(), ICloudCredentialProvider(credentials, accounts), CalDavCredentialProvider(credentials, accounts))
        val feeds = ServerCalendarFeeds(accounts, registry, OkHttpCalDavClientFactory())

        // The account is listed as a feed source under its display name and user name.
        assertEquals(listOf(FeedAccount(id, "Home server", "alice")), feeds.observeFeedAccounts().first())
        // Radicale publishes no feeds, so the listing succeeds and is empty.
        assertEquals(FeedListing.Feeds(emptyList()), feeds.listFeeds(id))
        // A wrong password written into the credential store makes the listing fail.
        credentials.saveCredentials(id, Credentials("alice", "wrong"))
        assertEquals(FeedListing.Failed, feeds.listFeeds(id))
    }

    /** Settings' "discover new calendars": a calendar made on the server later joins the account, once. */
    @Test
    fun newServerCalendarJoinsTheAccount() = runBlocking {
        val id = addAccount()
        assertEquals(201, send("MKCALENDAR", "/alice/home/"))
        val service = CalDavAccountDiscoveryService(OkHttpCalDavClientFactory(), accounts, calendars)
        // The first call adds the new home calendar. The second finds nothing new, so a calendar
        // joins only once.
        assertEquals(1, service.discoverNewCalendars(id))
        assertEquals(0, service.discoverNewCalendars(id))
        assertEquals(setOf("$base/alice/work/", "$base/alice/home/"), db.calendarsDao().getByAccountIdOnce(id).map { it.caldavUrl }.toSet())
    }
}
