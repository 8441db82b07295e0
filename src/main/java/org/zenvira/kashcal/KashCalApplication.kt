// The app's Application class.
package org.zenvira.kashcal

import androidx.work.Configuration
import androidx.work.WorkerFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.zenvira.kashcal.calendarbackup.CalendarBackupNotifications
import org.zenvira.kashcal.calendarbackup.CalendarBackupReconciler
import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager
import org.zenvira.kashcal.data.contacts.ContactEventManager
import org.zenvira.kashcal.data.credential.CredentialMigration
import org.zenvira.kashcal.data.db.dao.EventsDao
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.initializer.OccurrenceHorizonInitializer
import org.zenvira.kashcal.domain.initializer.UtcSeriesZoneRepair
import org.zenvira.kashcal.network.NetworkMonitor
import org.zenvira.kashcal.reminder.notification.InviteNotificationChannels
import org.zenvira.kashcal.reminder.notification.ReminderNotificationChannels
import org.zenvira.kashcal.reminder.worker.ReminderRefreshWorker
import org.zenvira.kashcal.sync.notification.ChangeNotificationChannels
import org.zenvira.kashcal.sync.notification.SyncNotificationChannels
import org.zenvira.kashcal.sync.scheduler.ContactSyncScheduleReconciler
import org.zenvira.kashcal.sync.scheduler.IcsRefreshScheduleReconciler
import org.zenvira.kashcal.sync.scheduler.SyncScheduler
import org.zenvira.kashcal.ui.appicon.DateIconRefresher
import org.zenvira.kashcal.ui.appicon.ForegroundActivityTracker
import org.zenvira.kashcal.widget.WidgetUpdateManager
import unnamed.ApplicationProvider
import unnamed.CredentialMigrationRunner
import unnamed.ReconcileContactSyncContinuation
import unnamed.ReminderRefresher
import unnamed.delayedDateIconRefresh

/**
 * The application. Its Hilt base builds the singleton component on first use and injects the fields
 * below before [onCreate] runs; activities, view models, receivers and services reach the same
 * component through Hilt's component managers, and WorkManager builds the app's workers through the
 * component's worker factory handed out by [workManagerConfiguration].
 */
class KashCalApplication : InjectableApplication(), Configuration.Provider {
    @Inject lateinit var workerFactory: WorkerFactory
    @Inject lateinit var networkMonitor: NetworkMonitor
    @Inject lateinit var syncScheduler: SyncScheduler
    @Inject lateinit var notificationChannels: SyncNotificationChannels
    @Inject lateinit var reminderNotificationChannels: ReminderNotificationChannels
    @Inject lateinit var inviteNotificationChannels: InviteNotificationChannels
    @Inject lateinit var changeNotificationChannels: ChangeNotificationChannels
    @Inject lateinit var widgetUpdateManager: WidgetUpdateManager
    @Inject lateinit var foregroundActivityTracker: ForegroundActivityTracker
    @Inject lateinit var dateIconRefresher: DateIconRefresher
    @Inject lateinit var contactEventManager: ContactEventManager
    @Inject lateinit var calendarProviderManager: CalendarProviderManager
    @Inject lateinit var dataStore: KashCalDataStore
    @Inject lateinit var eventsDao: EventsDao
    @Inject lateinit var credentialMigration: CredentialMigration
    @Inject lateinit var icsRefreshScheduleReconciler: IcsRefreshScheduleReconciler
    @Inject lateinit var contactSyncScheduleReconciler: ContactSyncScheduleReconciler
    @Inject lateinit var utcSeriesZoneRepair: UtcSeriesZoneRepair
    @Inject lateinit var occurrenceHorizonInitializer: OccurrenceHorizonInitializer
    @Inject lateinit var calendarBackupReconciler: CalendarBackupReconciler
    @Inject lateinit var calendarBackupNotifications: CalendarBackupNotifications
    @Inject lateinit var applicationScope: CoroutineScope

    /** WorkManager initializes on demand from here, so every worker is built by the Hilt factory. */
    override val workManagerConfiguration: Configuration by lazy { lazyValue1(this) }

    override fun onCreate() {
        super.onCreate()
        notificationChannels.createChannels()
        changeNotificationChannels.createChannels()
        inviteNotificationChannels.createChannels()
        reminderNotificationChannels.createChannels()
        calendarBackupNotifications.createChannel()
        registerActivityLifecycleCallbacks(foregroundActivityTracker)
        foregroundActivityTracker.backgroundCallback = ApplicationProvider(this, 0)
        applicationScope.launch { CredentialMigrationRunner(this@KashCalApplication)(this) }
        applicationScope.launch {
            utcSeriesZoneRepair.run()
            occurrenceHorizonInitializer.initialize()
            ReminderRefresher.triggerRefresh(this@KashCalApplication)
        }
        networkMonitor.startMonitoring()
        applicationScope.launch {
            ReminderRefreshWorker.schedulePeriodicRefresh(this@KashCalApplication)
            widgetUpdateManager.schedulePeriodicUpdate()
        }
        applicationScope.launch { icsRefreshScheduleReconciler.reconcile() }
        applicationScope.launch { ReconcileContactSyncContinuation() }
        applicationScope.launch { calendarBackupReconciler.reconcile() }
        applicationScope.launch {
            if (dataStore.getDeviceCalendarsEnabled()) calendarProviderManager.startObserving()
            if (dataStore.contactsBirthdaysEnabled.first() || dataStore.contactsAnniversariesEnabled.first()) {
                contactEventManager.startObserving()
            }
        }
        applicationScope.launch { delayedDateIconRefresh(this@KashCalApplication) }
    }

    companion object {
        /** The foreground tracker's callback when the app goes to the background: the date icon may switch now. */
        @JvmStatic
        fun lazyValue0(application: KashCalApplication): Any {
            DateIconRefresher.refresh(application.dateIconRefresher)
            return Unit
        }

        /** WorkManager's configuration: the app's workers come from the component's worker factory. */
        @JvmStatic
        fun lazyValue1(application: KashCalApplication): Configuration =
            Configuration.Builder().setWorkerFactory(application.workerFactory).build()
    }
}
