/*
 * Runs ContactEventSyncWorker through WorkManager against ContactsProviderStandIn and checks what
 * the birthday sync leaves in the Room database and how DisplayEventRepository titles the result.
 * syncBirthdays seeds three contact rows, builds the birthday and anniversary repositories over
 * the same database, data store, generator and ReminderScheduler, enables birthdays, schedules the
 * worker and blocks until its unique work has finished. Both tests start from that state: one
 * reads the Birthdays calendar's master events and then removes a contact, the other asks for the
 * display events on the coming 14 March and expects the age in the title.
 */
package org.zenvira.kashcal.data.contacts

import android.content.ContentValues
import android.content.Context
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Event as ContactEvent
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.ics.resetWorkManager
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.domain.reader.DisplayEventRepository
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.reminder.device.DeviceCalendarChangeWatcher
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler
import org.zenvira.kashcal.widget.WidgetUpdateManager
import org.zenvira.kashcal.stubs.ContactsProviderStandIn
import org.zenvira.kashcal.reminder.notification.ReminderNotificationChannels
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler

/** The sync worker turns contact birthdays into yearly all-day events in the birthdays calendar; a removed contact's goes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactBirthdaysTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()

    /**
     * Each test initializes WorkManager with its own factory, so it is reset afterwards.
     */
    @After fun close() { db.close(); resetWorkManager() }

    /**
     * Inserts one Data row of the contact event type, marked as a birthday, with the date string
     * exactly as given.
     */
    private fun birthday(lookup: String, name: String, date: String) = app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
        put(ContactsContract.Data.LOOKUP_KEY, lookup)
        put(ContactsContract.Data.DISPLAY_NAME_PRIMARY, name)
        put(ContactsContract.Data.MIMETYPE, ContactEvent.CONTENT_ITEM_TYPE)
        put(ContactEvent.START_DATE, date)
        put(ContactEvent.TYPE, ContactEvent.TYPE_BIRTHDAY)
    })

    private val dataStore = KashCalDataStore(app)
    /**
     * One generator serves both repositories and the display repository in the last test.
     */
    private val generator = OccurrenceGenerator(db, db.occurrencesDao(), db.eventsDao(), dataStore)

    /** Ann (1990-03-14), Bob (no year) and a bad date in the contacts; the worker syncs them. */
    private fun syncBirthdays(): ContactBirthdayRepository = runBlocking {
        Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
        birthday("ann", "Ann", "1990-03-14")
        // "--12-01" carries month and day without a year.
        birthday("bob", "Bob", "--12-01")
        // An unparseable date; only Ann and Bob end up as events.
        birthday("bad", "Nobody", "sometime")
        // A proxy that throws on any call, so an AccountRepository call beyond the two overrides
        // fails the test loudly.
        val unused = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as AccountRepository
        // Only account lookup and creation are real, both backed by the in-memory database.
        val accounts = object : AccountRepository by unused {
            override suspend fun getAccountByProviderAndEmail(provider: AccountProvider, email: String) =
                db.accountsDao().getByProviderAndEmail(provider, email)
            override suspend fun createAccount(account: Account) = db.accountsDao().insert(account)
        }
        val reader = EventReader(db)
        dataStore.setBirthdayReminder(-1)
        val reminders = ReminderScheduler(app, db.scheduledRemindersDao(), reader, ReminderNotificationChannels(app),
            db.attendeesDao(), db.accountsDao(), db.calendarsDao(), db.occurrencesDao())
        val birthdays = ContactBirthdayRepository(accounts, db.calendarsDao(), db.eventsDao(), generator, reminders,
            reader, app.contentResolver, dataStore, app)

        val anniversaries = ContactAnniversaryRepository(accounts, db.calendarsDao(), db.eventsDao(), generator, reminders,
            reader, app.contentResolver, dataStore, app)
        // Birthdays are enabled before the worker runs.
        dataStore.setContactBirthdaysEnabled(true)
        resetWorkManager()
        WorkManager.initialize(app, Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(c: Context, name: String, p: WorkerParameters) =
                ContactEventSyncWorker(c, p, birthdays, anniversaries, dataStore)
        }).build())
        ContactEventSyncWorker.scheduleNow(app)
        val work = WorkManager.getInstance(app)
        // The list must be non-empty as well, since all on an empty list is true and would pass
        // before the work is even enqueued.
        awaitMain { work.getWorkInfosForUniqueWork("contact_event_sync").get().let { w -> w.isNotEmpty() && w.all { it.state.isFinished } } }
        // The repository is returned so tests can call scheduleAnniversaries on it directly.
        birthdays
    }

    @Test(timeout = 120_000)
    fun birthdaysBecomeYearlyEvents() = runBlocking {
        val birthdays = syncBirthdays()
        // Exactly one calendar is named "Birthdays".
        val calendar = db.calendarsDao().getAll().first().single { it.displayName == "Birthdays" }
        val events = db.eventsDao().getAllMasterEventsForCalendar(calendar.id).sortedBy { it.title }
        assertEquals(listOf("Ann", "Bob"), events.map { it.title })
        // Ann's description records her birth year; Bob's date has none, so his description is
        // null.
        assertEquals(listOf("birthYear:1990", null), events.map { it.description })
        // Birthday events repeat yearly and are all-day.
        assertEquals("FREQ=YEARLY;INTERVAL=1" to true, events[0].rrule to events[0].isAllDay)

        app.contentResolver.delete(ContactsContract.Data.CONTENT_URI, "lookup = ?", arrayOf("bob"))
        // Called directly, without the worker; the removed contact's event goes.
        birthdays.scheduleAnniversaries()
        assertEquals(listOf("Ann"), db.eventsDao().getAllMasterEventsForCalendar(calendar.id).map { it.title })
    }

    @Test(timeout = 120_000)
    fun theDaysShowTheBirthdayWithTheAge() = runBlocking {
        syncBirthdays()
        // The coming 14 March: this year's if it is today or later, otherwise next year's.
        val next = LocalDate.now().withMonth(3).withDayOfMonth(14).let { if (it < LocalDate.now()) it.plusYears(1) else it }
        // The day key is the year followed by 0314, the form the grouped display events are keyed
        // by.
        val code = next.year * 10000 + 314
        val provider = AndroidCalendarProviderRepository(app.contentResolver)
        val manager = CalendarProviderManager(app, dataStore, DeviceCalendarReminderScheduler(app, provider, dataStore),
            WidgetUpdateManager(app), DeviceCalendarChangeWatcher(app, dataStore))
        val repository = DisplayEventRepository(EventReader(db), provider, manager, dataStore, db.attendeesDao(), db.accountsDao(), generator)
        // The same code as start and end asks for one day; getValue throws if that day has no
        // entry.
        val titles = repository.getDisplayEventsGroupedByDayOnce(code, code).getValue(code).map { it.title }
        // The age is that year minus 1990, the birth year Ann's contact gave.
        assertEquals(listOf("Ann's birthday (${next.year - 1990} years)"), titles)
    }
}
