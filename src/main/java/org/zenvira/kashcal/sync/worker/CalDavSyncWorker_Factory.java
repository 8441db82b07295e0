/*
 * Builds CalDavSyncWorker instances from eighteen dependency providers plus the Context and
 * WorkerParameters that each run supplies. The static create method captures the providers once.
 * Each later get call pulls a value from every provider, casts it to its concrete type and hands
 * them all to newInstance, which calls the worker constructor. The assisted factory in this
 * package holds one of these factories and forwards its create(Context, WorkerParameters) to get,
 * so a worker is assembled only once those two arguments are available.
 */
package org.zenvira.kashcal.sync.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import org.zenvira.kashcal.data.db.dao.EventsDao;
import org.zenvira.kashcal.data.db.dao.PendingOperationsDao;
import org.zenvira.kashcal.data.db.dao.SyncLogsDao;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.data.repository.AccountRepository;
import org.zenvira.kashcal.data.repository.CalendarRepository;
import org.zenvira.kashcal.domain.changes.RecentChangesRecorder;
import org.zenvira.kashcal.domain.reader.EventReader;
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler;
import org.zenvira.kashcal.sync.client.CalDavClientFactory;
import org.zenvira.kashcal.sync.engine.CalDavSyncEngine;
import org.zenvira.kashcal.sync.notification.ChangeNotifier;
import org.zenvira.kashcal.sync.notification.SyncNotificationManager;
import org.zenvira.kashcal.sync.provider.ProviderRegistry;
import org.zenvira.kashcal.sync.provider.icloud.ICloudUrlMigration;
import org.zenvira.kashcal.sync.scheduler.SyncScheduler;
import org.zenvira.kashcal.sync.session.SyncSessionStore;
import org.zenvira.kashcal.widget.WidgetUpdateManager;

import unnamed.DependencyProvider;

public final class CalDavSyncWorker_Factory {
  /**
   * All eighteen fields share the untyped DependencyProvider type, so only the casts in get fix
   * what each one must yield. The fields follow the same order as the constructor parameters and
   * the worker's constructor arguments.
   */
  private final DependencyProvider syncEngineProvider;

  private final DependencyProvider accountRepositoryProvider;

  private final DependencyProvider calendarRepositoryProvider;

  private final DependencyProvider notificationManagerProvider;

  private final DependencyProvider providerRegistryProvider;

  private final DependencyProvider calDavClientFactoryProvider;

  private final DependencyProvider syncSchedulerProvider;

  private final DependencyProvider widgetUpdateManagerProvider;

  private final DependencyProvider reminderSchedulerProvider;

  private final DependencyProvider eventReaderProvider;

  private final DependencyProvider pendingOperationsDaoProvider;

  private final DependencyProvider syncSessionStoreProvider;

  private final DependencyProvider syncLogsDaoProvider;

  private final DependencyProvider iCloudUrlMigrationProvider;

  private final DependencyProvider eventsDaoProvider;

  private final DependencyProvider dataStoreProvider;

  private final DependencyProvider recentChangesRecorderProvider;

  private final DependencyProvider changeNotifierProvider;

  /**
   * The constructor is private, so create is the only way to obtain a factory. It only stores the
   * providers and calls none of them, so no dependency is resolved until get runs.
   */
  private CalDavSyncWorker_Factory(DependencyProvider syncEngineProvider,
      DependencyProvider accountRepositoryProvider, DependencyProvider calendarRepositoryProvider,
      DependencyProvider notificationManagerProvider, DependencyProvider providerRegistryProvider,
      DependencyProvider calDavClientFactoryProvider,
      DependencyProvider syncSchedulerProvider,
      DependencyProvider widgetUpdateManagerProvider,
      DependencyProvider reminderSchedulerProvider, DependencyProvider eventReaderProvider,
      DependencyProvider pendingOperationsDaoProvider,
      DependencyProvider syncSessionStoreProvider, DependencyProvider syncLogsDaoProvider,
      DependencyProvider iCloudUrlMigrationProvider, DependencyProvider eventsDaoProvider,
      DependencyProvider dataStoreProvider,
      DependencyProvider recentChangesRecorderProvider,
      DependencyProvider changeNotifierProvider) {
    this.syncEngineProvider = syncEngineProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.providerRegistryProvider = providerRegistryProvider;
    this.calDavClientFactoryProvider = calDavClientFactoryProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.widgetUpdateManagerProvider = widgetUpdateManagerProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
    this.eventReaderProvider = eventReaderProvider;
    this.pendingOperationsDaoProvider = pendingOperationsDaoProvider;
    this.syncSessionStoreProvider = syncSessionStoreProvider;
    this.syncLogsDaoProvider = syncLogsDaoProvider;
    this.iCloudUrlMigrationProvider = iCloudUrlMigrationProvider;
    this.eventsDaoProvider = eventsDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.recentChangesRecorderProvider = recentChangesRecorderProvider;
    this.changeNotifierProvider = changeNotifierProvider;
  }

  /**
   * Resolves every dependency again on each call, evaluating the provider get calls left to right
   * in argument order, from syncEngineProvider to changeNotifierProvider. Whether a call yields a
   * new or a shared object is up to that provider. For example, get(ctx, params) calls
   * syncEngineProvider.get(), casts the result to CalDavSyncEngine, does the same for the other
   * seventeen providers, then returns newInstance(ctx, params, ...). A provider that yields the
   * wrong type fails here with ClassCastException, not when the factory is created.
   */
  public CalDavSyncWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, (CalDavSyncEngine) syncEngineProvider.get(), (AccountRepository) accountRepositoryProvider.get(), (CalendarRepository) calendarRepositoryProvider.get(), (SyncNotificationManager) notificationManagerProvider.get(), (ProviderRegistry) providerRegistryProvider.get(), (CalDavClientFactory) calDavClientFactoryProvider.get(), (SyncScheduler) syncSchedulerProvider.get(), (WidgetUpdateManager) widgetUpdateManagerProvider.get(), (ReminderScheduler) reminderSchedulerProvider.get(), (EventReader) eventReaderProvider.get(), (PendingOperationsDao) pendingOperationsDaoProvider.get(), (SyncSessionStore) syncSessionStoreProvider.get(), (SyncLogsDao) syncLogsDaoProvider.get(), (ICloudUrlMigration) iCloudUrlMigrationProvider.get(), (EventsDao) eventsDaoProvider.get(), (KashCalDataStore) dataStoreProvider.get(), (RecentChangesRecorder) recentChangesRecorderProvider.get(), (ChangeNotifier) changeNotifierProvider.get());
  }

  /**
   * Every parameter has the same DependencyProvider type, so the compiler cannot catch two
   * providers passed in swapped positions. Such a swap surfaces only as a ClassCastException the
   * first time get runs. For example, an account repository provider placed in the
   * syncEngineProvider slot fails the CalDavSyncEngine cast.
   */
  public static CalDavSyncWorker_Factory create(DependencyProvider syncEngineProvider,
      DependencyProvider accountRepositoryProvider,
      DependencyProvider calendarRepositoryProvider,
      DependencyProvider notificationManagerProvider,
      DependencyProvider providerRegistryProvider,
      DependencyProvider calDavClientFactoryProvider,
      DependencyProvider syncSchedulerProvider,
      DependencyProvider widgetUpdateManagerProvider,
      DependencyProvider reminderSchedulerProvider,
      DependencyProvider eventReaderProvider,
      DependencyProvider pendingOperationsDaoProvider,
      DependencyProvider syncSessionStoreProvider,
      DependencyProvider syncLogsDaoProvider,
      DependencyProvider iCloudUrlMigrationProvider,
      DependencyProvider eventsDaoProvider, DependencyProvider dataStoreProvider,
      DependencyProvider recentChangesRecorderProvider,
      DependencyProvider changeNotifierProvider) {
    // Arguments pass through in declaration order, and the private constructor assigns them to the
    // matching fields, so this order must stay aligned with the field order.
    return new CalDavSyncWorker_Factory(syncEngineProvider, accountRepositoryProvider, calendarRepositoryProvider, notificationManagerProvider, providerRegistryProvider, calDavClientFactoryProvider, syncSchedulerProvider, widgetUpdateManagerProvider, reminderSchedulerProvider, eventReaderProvider, pendingOperationsDaoProvider, syncSessionStoreProvider, syncLogsDaoProvider, iCloudUrlMigrationProvider, eventsDaoProvider, dataStoreProvider, recentChangesRecorderProvider, changeNotifierProvider);
  }

  /**
   * Builds a worker directly from dependencies that are already resolved, skipping the providers;
   * get relies on it for the final step. Because the parameters here are concretely typed, the
   * compiler checks each argument against the worker constructor, unlike the untyped providers in
   * create.
   */
  public static CalDavSyncWorker newInstance(Context context, WorkerParameters params,
      CalDavSyncEngine syncEngine, AccountRepository accountRepository,
      CalendarRepository calendarRepository, SyncNotificationManager notificationManager,
      ProviderRegistry providerRegistry, CalDavClientFactory calDavClientFactory,
      SyncScheduler syncScheduler, WidgetUpdateManager widgetUpdateManager,
      ReminderScheduler reminderScheduler, EventReader eventReader,
      PendingOperationsDao pendingOperationsDao, SyncSessionStore syncSessionStore,
      SyncLogsDao syncLogsDao, ICloudUrlMigration iCloudUrlMigration, EventsDao eventsDao,
      KashCalDataStore dataStore, RecentChangesRecorder recentChangesRecorder,
      ChangeNotifier changeNotifier) {
    // Context and params come first, followed by the dependencies in the same sequence that get
    // resolves them.
    return new CalDavSyncWorker(context, params, syncEngine, accountRepository, calendarRepository, notificationManager, providerRegistry, calDavClientFactory, syncScheduler, widgetUpdateManager, reminderScheduler, eventReader, pendingOperationsDao, syncSessionStore, syncLogsDao, iCloudUrlMigration, eventsDao, dataStore, recentChangesRecorder, changeNotifier);
  }
}
