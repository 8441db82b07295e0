/*
 * Builds by hand the services the home view model needs, all over one in-memory database. This
 * lets tests drive the same coordinator, reader, generator and store that the model uses. An
 * interface that only needs a few reads gets a reflection proxy with those members overridden. Two
 * classes these tests never reach are allocated without running their constructors. homeViewModel
 * assembles a new view model from these shared instances on each call.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.app.Application
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager
import org.zenvira.kashcal.data.contacts.ContactAnniversaryRepository
import org.zenvira.kashcal.data.contacts.ContactBirthdayRepository
import org.zenvira.kashcal.data.contacts.ContactEmailReader
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.ics.IcsSubscriptionRepository
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.di.DispatcherModule
import org.zenvira.kashcal.domain.coordinator.EventCoordinator
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer
import org.zenvira.kashcal.domain.reader.AttendeeBackfill
import org.zenvira.kashcal.domain.reader.DeviceEventReader
import org.zenvira.kashcal.domain.reader.DisplayEventRepository
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.domain.writer.DeviceEventWriter
import org.zenvira.kashcal.domain.writer.EventWriter
import org.zenvira.kashcal.network.NetworkMonitor
import org.zenvira.kashcal.reminder.device.DeviceCalendarChangeWatcher
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler
import org.zenvira.kashcal.reminder.notification.InviteNotificationChannels
import org.zenvira.kashcal.reminder.notification.InviteNotificationManager
import org.zenvira.kashcal.reminder.notification.ReminderNotificationChannels
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import org.zenvira.kashcal.sync.notification.ChangeNotificationChannels
import org.zenvira.kashcal.sync.notification.InviteNotifier
import org.zenvira.kashcal.sync.scheduler.IcsRefreshScheduleReconciler
import org.zenvira.kashcal.sync.scheduler.SyncScheduler
import org.zenvira.kashcal.util.ZoneSource
import org.zenvira.kashcal.widget.WidgetUpdateManager

/** The write path's services over [db], built as their providers do (as in EventCoordinatorTest). */
internal class HomeTestServices(val app: Application, val db: KashCalDatabase) {
    /**
     * A dynamic proxy for interface T: every call is answered by passing the method's name to
     * answer, whatever the arguments.
     */
    private inline fun <reified T> proxy(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * Only these three members read the database; any other AccountRepository call gets the
     * proxy's null.
     */
    val accounts = object : AccountRepository by proxy({ null }) {
        override suspend fun getAccountById(id: Long) = db.accountsDao().getById(id)
        override fun getAllAccountsFlow() = db.accountsDao().getAll()
        override suspend fun getAllAccounts() = db.accountsDao().getAllOnce()
    }
    /**
     * The store, generator, reader, sync scheduler and reminders are shared with every model built
     * here. A test that writes through s.store or s.coordinator therefore changes what the model
     * sees.
     */
    val store = KashCalDataStore(app)
    val generator = OccurrenceGenerator(db, db.occurrencesDao(), db.eventsDao(), store)
    val reader = EventReader(db)
    val syncScheduler = SyncScheduler(app, ChangeNotificationChannels(app))
    val reminders = ReminderScheduler(app, db.scheduledRemindersDao(), reader, ReminderNotificationChannels(app),
        db.attendeesDao(), db.accountsDao(), db.calendarsDao(), db.occurrencesDao())
    /**
     * Reflection on the JVM's Unsafe gives allocateInstance, which creates an object without
     * running any constructor, so its fields stay at their default values.
     */
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    // The ICS subscription members are not reached when an event is written.
    val coordinator = EventCoordinator(EventWriter(db, generator), reader, generator, LocalCalendarInitializer(db),
        unsafe.allocateInstance(IcsSubscriptionRepository::class.java) as IcsSubscriptionRepository,
        ContactBirthdayRepository(accounts, db.calendarsDao(), db.eventsDao(), generator, reminders, reader, app.contentResolver, store, app),
        ContactAnniversaryRepository(accounts, db.calendarsDao(), db.eventsDao(), generator, reminders, reader, app.contentResolver, store, app),
        accounts, syncScheduler, reminders, WidgetUpdateManager(app),
        InviteNotifier(db.attendeesDao(), InviteNotificationManager(app, InviteNotificationChannels(app)), db.calendarsDao()),
        unsafe.allocateInstance(IcsRefreshScheduleReconciler::class.java) as IcsRefreshScheduleReconciler, store)

    /** The home view model over these services and the device calendars' provider, as its Hilt binding builds it. */
    fun homeViewModel(provider: AndroidCalendarProviderRepository = AndroidCalendarProviderRepository(app.contentResolver)): HomeViewModel {
        // A fresh manager, device reminder scheduler and change watcher are built on each call.
        // The provider defaults to a new repository over the app's content resolver unless a test
        // passes its own.
        val manager = CalendarProviderManager(app, store, DeviceCalendarReminderScheduler(app, provider, store),
            WidgetUpdateManager(app), DeviceCalendarChangeWatcher(app, store))
        // Arguments follow HomeViewModel's constructor order; Dispatchers.IO is passed both to the
        // contact reader and to the model itself.
        return HomeViewModel(coordinator, reader,
            DisplayEventRepository(reader, provider, manager, store, db.attendeesDao(), db.accountsDao(), generator),
            store, accounts, syncScheduler, NetworkMonitor(app), DeviceEventReader(provider),
            DeviceEventWriter(provider, manager, store), AttendeeBackfill(db.attendeesDao(), db.eventsDao()),
            ContactEmailReader(app, Dispatchers.IO), app, Dispatchers.IO, DispatcherModule.provideApplicationScope(), ZoneSource())
    }
}
