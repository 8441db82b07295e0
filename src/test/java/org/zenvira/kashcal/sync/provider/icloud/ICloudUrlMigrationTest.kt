/*
 * Checks ICloudUrlMigration against an in-memory Room database holding one account, one calendar
 * and two events whose URLs contain a percent-encoded @. Only the event on an icloud.com host gets
 * its @ decoded, while the other host's URL stays byte for byte. A second run over the same
 * database and data store reports 0 rewritten rows.
 */
package org.zenvira.kashcal.sync.provider.icloud

import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.model.AccountProvider

/** Stored iCloud event URLs are rewritten to the canonical form; other servers' URLs stay. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ICloudUrlMigrationTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The database is in memory, so each test instance starts empty; main-thread queries are
     * allowed because the test calls DAOs directly from its own thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()

    @After fun close() = db.close()

    @Test
    fun onlyICloudUrlsAreCanonicalized() = runBlocking {
        val accountId = db.accountsDao().insert(Account(provider = AccountProvider.APPLE, email = "a@b.c"))
        val calendarId = db.calendarsDao().insert(Calendar(accountId = accountId, caldavUrl = "https://caldav.icloud.com/1/calendars/home/", displayName = "Home", color = 0))
        // Each event uses its URL as its UID, which gives the two events distinct UIDs.
        fun event(url: String) = Event(uid = url, calendarId = calendarId, title = "t", startTs = 0, endTs = 1, caldavUrl = url)
        val icloud = db.eventsDao().insert(event("https://p01-caldav.icloud.com/1/calendars/home/x%40y.ics"))
        val other = db.eventsDao().insert(event("https://dav.example.com/home/x%40y.ics"))

        // The result is 1 because only the icloud.com event is rewritten.
        assertEquals(1, ICloudUrlMigration(db, KashCalDataStore(app)).migrateIfNeeded())
        assertEquals("https://p01-caldav.icloud.com/1/calendars/home/x@y.ics", db.eventsDao().getById(icloud)!!.caldavUrl)
        assertEquals("https://dav.example.com/home/x%40y.ics", db.eventsDao().getById(other)!!.caldavUrl)
        assertEquals(0, ICloudUrlMigration(db, KashCalDataStore(app)).migrateIfNeeded())
    }
}
