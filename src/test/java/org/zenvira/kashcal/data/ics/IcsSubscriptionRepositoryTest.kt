/*
 * Tests IcsSubscriptionRepository against a local HttpServer that serves one all-day event with an
 * ETag on /h.ics and only a 404 on /gone.ics. The repository is wired to a real in-memory
 * database, OkHttpIcsFetcher, OccurrenceGenerator and ReminderScheduler. Adding a subscription
 * gives it a calendar, and refreshSubscription fetches the feed, stores its event with occurrences
 * on that calendar and keeps the ETag. A second refresh sends that ETag, gets a 304, and leaves
 * the rows as they were. The worker test runs the same refresh through IcsRefreshWorker under
 * WorkManager, and resetWorkManager at the end of the file clears WorkManager's static state
 * between tests.
 */
package org.zenvira.kashcal.data.ics

import android.content.Context
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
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
import org.zenvira.kashcal.data.db.entity.IcsSubscription
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.domain.coordinator.KashCalResult
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.reminder.notification.ReminderNotificationChannels
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler

/** A feed is added, refreshed onto its calendar (now or by the worker), revalidated by ETag; a 404 is recorded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IcsSubscriptionRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets blocking DAO calls run on the test thread that runBlocking uses.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, KashCalDatabase::class.java).allowMainThreadQueries().build()
    /**
     * One VEVENT, all-day from DTSTART to DTEND one day later, with lines ended by CRLF as
     * iCalendar text uses.
     */
    private val feed = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//t//t//EN\r\nBEGIN:VEVENT\r\nUID:h1@t\r\n" +
        "DTSTAMP:20260101T000000Z\r\nDTSTART;VALUE=DATE:20270101\r\nDTEND;VALUE=DATE:20270102\r\n" +
        "SUMMARY:New Year\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n"
    /**
     * Port 0 lets the system pick a free port, which base reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/h.ics") { ex ->
            val same = ex.requestHeaders.getFirst("If-None-Match") == "\"v1\""
            // The ETag is sent on both 200 and 304, so the stored tag stays the same after a
            // revalidation.
            ex.responseHeaders.add("ETag", "\"v1\"")
            val body = if (same) ByteArray(0) else feed.toByteArray()
            // In HttpServer a length of -1 means no response body, which a 304 must not have.
            ex.sendResponseHeaders(if (same) 304 else 200, if (same) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        createContext("/gone.ics") { ex -> ex.sendResponseHeaders(404, -1); ex.close() }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    private val accounts = object : AccountRepository {
        override suspend fun getAccountByProviderAndEmail(provider: AccountProvider, email: String) =
            db.accountsDao().getByProviderAndEmail(provider, email)
        override suspend fun getAccountById(id: Long) = TODO()
        override suspend fun getAllAccounts() = TODO()
        override fun getAllAccountsFlow() = TODO()
        override suspend fun getAllEnabledAccounts() = TODO()
        override suspend fun setAccountEnabled(id: Long, enabled: Boolean) = TODO()
        override suspend fun renameAccount(id: Long, displayName: String) = TODO()
        override suspend fun setContactSyncEnabled(id: Long, enabled: Boolean) = TODO()
        override suspend fun deleteAccount(id: Long) = TODO()
        override suspend fun createAccount(account: Account) = TODO()
        override val accountsWithCounts get() = TODO()
        override suspend fun createAccount(account: org.zenvira.kashcal.data.db.entity.Account, credentials: org.zenvira.kashcal.sync.auth.Credentials) = TODO()
        override suspend fun getCredentials(accountId: Long) = TODO()
        override suspend fun saveCredentials(accountId: Long, credentials: org.zenvira.kashcal.sync.auth.Credentials) = TODO()
        override suspend fun isDisplayNameTaken(displayName: String, excludeAccountId: Long?) = TODO()
        override suspend fun recordSyncSuccess(accountId: Long, timestamp: Long) = TODO()
        override suspend fun recordSyncFailure(accountId: Long, timestamp: Long) = TODO()
    }
    /**
     * One EventReader is shared by the repository and the ReminderScheduler.
     */
    private val reader = EventReader(db)
    private val repository = IcsSubscriptionRepository(
        db, db.icsSubscriptionsDao(), accounts, db.calendarsDao(), db.eventsDao(),
        OccurrenceGenerator(db, db.occurrencesDao(), db.eventsDao(), KashCalDataStore(context)), OkHttpIcsFetcher(),
        ReminderScheduler(context, db.scheduledRemindersDao(), reader, ReminderNotificationChannels(context),
            db.attendeesDao(), db.accountsDao(), db.calendarsDao(), db.occurrencesDao()),
        reader, context
    )

    /**
     * Stops the server at once, closes the database and clears WorkManager statics, so the next
     * test can initialize WorkManager again.
     */
    @After fun stop() { server.stop(0); db.close(); resetWorkManager() }

    /**
     * The cast to Success makes a failed add throw and fail the test. The result is the stored
     * subscription with its id and calendarId.
     */
    private suspend fun add(path: String) =
        (repository.addSubscription("$base$path", "Holidays", 0xFF00AA00.toInt()) as KashCalResult.Success).data

    @Test
    fun refreshStoresFeedOnItsCalendarThenRevalidates() = runBlocking {
        val sub = add("/h.ics")
        // The same URL is rejected even under another name and color.
        assertTrue(repository.addSubscription("$base/h.ics", "Again", 0) is KashCalResult.Error)

        // Success(1) counts the one VEVENT in the feed.
        assertEquals(IcsSubscriptionRepository.RefreshResult.Success(1), repository.refreshSubscription(sub.id))
        val events = db.eventsDao().getByCalendarId(sub.calendarId!!).first()
        assertEquals(listOf("New Year"), events.map { it.title })
        // A non-recurring event gets exactly one occurrence.
        assertEquals(1, db.occurrencesDao().getForEvent(events[0].id).size)
        // The ETag is stored as the server sent it, quotes included.
        assertEquals("\"v1\"", db.icsSubscriptionsDao().getById(sub.id)!!.etag)

        // This refresh sends the stored tag, the server answers 304, and the events read back
        // equal the earlier list field for field.
        assertEquals(IcsSubscriptionRepository.RefreshResult.NotModified, repository.refreshSubscription(sub.id))
        assertEquals(events, db.eventsDao().getByCalendarId(sub.calendarId!!).first())
    }

    @Test
    fun notFoundIsRecordedOnTheFeed() = runBlocking {
        val sub: IcsSubscription = add("/gone.ics")
        repository.refreshSubscription(sub.id)
        // The refresh result is ignored; the failure is checked on the subscription row, where
        // lastError holds NOT_FOUND.
        assertEquals(IcsFeedErrors.NOT_FOUND, db.icsSubscriptionsDao().getById(sub.id)!!.lastError)
    }

    /** The periodic worker refreshes a feed that is due. */
    @Test(timeout = 120_000)
    fun workerRefreshesDueFeed() = runBlocking {
        val sub = add("/h.ics")
        // The subscription is added first. WorkManager is then reset and initialized with a
        // factory that builds an IcsRefreshWorker on this test's repository, whatever worker class
        // name it is asked for.
        resetWorkManager()
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(c: Context, name: String, p: WorkerParameters) = IcsRefreshWorker(c, p, repository)
        }).build())
        val request = OneTimeWorkRequestBuilder<IcsRefreshWorker>().build()
        val workManager = WorkManager.getInstance(context)
        // result.get() blocks until the enqueue has been accepted.
        workManager.enqueue(request).result.get()
        // Waits through awaitMain until the work reports a finished state; the 120-second test
        // timeout bounds the wait.
        awaitMain { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        assertEquals(listOf("New Year"), db.eventsDao().getByCalendarId(sub.calendarId!!).first().map { it.title })
    }
}

/** WorkManager keeps its instance in statics across tests; clear them so the next test starts afresh. */
internal fun resetWorkManager() {
    // Reflection sets WorkManagerImpl's private static sDefaultInstance to null, and
    // setDelegate(null) clears the delegate. WorkManager.initialize throws if an instance is
    // already set, so both must be cleared before it can run again.
    androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    androidx.work.impl.WorkManagerImpl.setDelegate(null)
}
