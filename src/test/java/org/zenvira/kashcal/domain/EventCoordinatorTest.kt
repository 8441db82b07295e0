/*
 * Builds EventCoordinator on an in-memory database with real EventWriter, EventReader,
 * OccurrenceGenerator, ReminderScheduler, WidgetUpdateManager and contact repositories. The test
 * then creates a daily event with COUNT=3 on the local calendar. It checks that the event row is
 * stored, that three occurrences one day apart are written, that each occurrence has a pending
 * reminder ten minutes before it, and that exactly one widget update broadcast goes to the bound
 * week widget. Accounts come from a dynamic proxy that returns null, with only getAccountById
 * backed by the database.
 */
package org.zenvira.kashcal.domain

import android.app.Application
import android.appwidget.AppWidgetManager
import androidx.room.Room
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.contacts.ContactAnniversaryRepository
import org.zenvira.kashcal.data.contacts.ContactBirthdayRepository
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.ics.IcsSubscriptionRepository
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.domain.coordinator.EventCoordinator
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.domain.writer.EventWriter
import org.zenvira.kashcal.reminder.notification.InviteNotificationChannels
import org.zenvira.kashcal.reminder.notification.InviteNotificationManager
import org.zenvira.kashcal.reminder.notification.ReminderNotificationChannels
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import org.zenvira.kashcal.sync.notification.ChangeNotificationChannels
import org.zenvira.kashcal.sync.notification.InviteNotifier
import org.zenvira.kashcal.sync.scheduler.IcsRefreshScheduleReconciler
import org.zenvira.kashcal.sync.scheduler.SyncScheduler
import org.zenvira.kashcal.widget.WidgetUpdateManager

/** The write path: an event created on the local calendar is stored, expanded, armed and shown on widgets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventCoordinatorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()

    @After fun close() = db.close()

    @Test
    fun createOnLocalCalendarStoresExpandsArmsAndRefreshesWidgets() = runBlocking {
        val store = KashCalDataStore(app)
        val generator = OccurrenceGenerator(db, db.occurrencesDao(), db.eventsDao(), store)
        val reader = EventReader(db)
        val reminders = ReminderScheduler(app, db.scheduledRemindersDao(), reader, ReminderNotificationChannels(app),
            db.attendeesDao(), db.accountsDao(), db.calendarsDao(), db.occurrencesDao())
        // The invocation handler returns null for every method on the proxy.
        val noAccounts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, _, _ -> null } as AccountRepository
        // Kotlin delegation forwards every member to the proxy except getAccountById, which reads
        // the account table.
        val accounts = object : AccountRepository by noAccounts {
            override suspend fun getAccountById(id: Long) = db.accountsDao().getById(id)
        }
        // The ICS subscription members are not reached when an event is written.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // allocateInstance creates the IcsSubscriptionRepository and the
        // IcsRefreshScheduleReconciler without running their constructors, so all their fields
        // hold default values.
        val coordinator = EventCoordinator(EventWriter(db, generator), reader, generator, LocalCalendarInitializer(db),
            unsafe.allocateInstance(IcsSubscriptionRepository::class.java) as IcsSubscriptionRepository,
            ContactBirthdayRepository(accounts, db.calendarsDao(), db.eventsDao(), generator, reminders, reader, app.contentResolver, store, app),
            ContactAnniversaryRepository(accounts, db.calendarsDao(), db.eventsDao(), generator, reminders, reader, app.contentResolver, store, app),
            accounts, SyncScheduler(app, ChangeNotificationChannels(app)), reminders, WidgetUpdateManager(app),
            InviteNotifier(db.attendeesDao(), InviteNotificationManager(app, InviteNotificationChannels(app)), db.calendarsDao()),
            unsafe.allocateInstance(IcsRefreshScheduleReconciler::class.java) as IcsRefreshScheduleReconciler, store)
        // Holds what bindWidget returns for WeekWidgetReceiver; it is compared at the end with the
        // component of each update broadcast.
        val widget = org.zenvira.kashcal.widget.bindWidget(org.zenvira.kashcal.widget.WeekWidgetReceiver::class.java)

        val hour = 3_600_000L
        // Integer division drops the part of the hour, so 10:37 gives 15:00. The event starts on a
        // whole hour five hours ahead, and all three reminders lie in the future.
        val start = (System.currentTimeMillis() / hour + 5) * hour
        val calendarId = coordinator.ensureLocalCalendarExists()
        // The Event's uid is empty and its calendarId is 0. The calendarId argument decides where
        // it is stored, as the next assertion checks.
        val created = coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Gym", startTs = start, endTs = start + hour,
            timezone = "UTC", rrule = "FREQ=DAILY;COUNT=3", reminders = listOf("-PT10M")), calendarId)

        assertEquals("Gym" to calendarId, db.eventsDao().getById(created.id)!!.let { it.title to it.calendarId })
        // COUNT=3 with FREQ=DAILY in UTC gives start, start + 24 h and start + 48 h. The list is
        // sorted because the DAO's order is not being tested.
        assertEquals(listOf(start, start + 24 * hour, start + 48 * hour),
            db.occurrencesDao().getForEvent(created.id).map { it.startTs }.sorted())
        // Each occurrence has its reminder armed, ten minutes before.
        assertEquals(listOf(start, start + 24 * hour, start + 48 * hour).map { it - 10 * 60_000 },
            db.scheduledRemindersDao().getPendingForEvent(created.id).map { it.triggerTime }.sorted())
        // Robolectric's shadow keeps every broadcast sent by the app. Exactly one APPWIDGET_UPDATE
        // is expected, aimed at the bound widget's component.
        val updates = shadowOf(app).broadcastIntents.filter { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }
        assertEquals(listOf(widget), updates.map { it.component })
    }
}
