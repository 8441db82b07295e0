/*
 * Creates CalDavSyncWorker instances on demand. create() takes the Context and WorkerParameters
 * supplied for each run and fills every other constructor argument from providers on the singleton
 * component reached through componentHolder. Each call asks every provider again, so whether a
 * dependency is shared between workers depends on how that provider is scoped, not on this
 * factory. The argument order must match the CalDavSyncWorker constructor exactly.
 */
package org.zenvira.kashcal;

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
import org.zenvira.kashcal.sync.worker.CalDavSyncWorker;
import org.zenvira.kashcal.sync.worker.CalDavSyncWorker_AssistedFactory;
import org.zenvira.kashcal.widget.WidgetUpdateManager;

import unnamed.WorkerDelegate;

/**
 * Assisted factory that builds CalDavSyncWorker from the singleton component's providers.
 */
public final class CalDavSyncWorkerFactory implements CalDavSyncWorker_AssistedFactory {
  /**
   * Holds the route to the singleton component. It is read on each create() call rather than
   * copied into this factory at construction.
   */
  public final SingletonBindingProvider componentHolder;

  public CalDavSyncWorkerFactory(SingletonBindingProvider componentHolder) {
    this.componentHolder = componentHolder;
  }

  @Override
  public WorkerDelegate create(Context context, WorkerParameters workerParams) {
    // Reading the component once per call means all eighteen provider lookups below come from the
    // same component instance.
    DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl component = this.componentHolder.singletonComponent;
    // Context and workerParams pass straight through. Every other argument is cast to the
    // parameter type the constructor expects, so a provider bound to some other type fails here
    // with ClassCastException. The worker is returned as the WorkerDelegate type that the factory
    // interface declares.
    return new CalDavSyncWorker(context, workerParams,
      (CalDavSyncEngine) component.calDavSyncEngineProvider.get(),
      (AccountRepository) component.accountRepositoryImplProvider.get(),
      (CalendarRepository) component.calendarRepositoryImplProvider.get(),
      (SyncNotificationManager) component.syncNotificationManagerProvider.get(),
      (ProviderRegistry) component.providerRegistryProvider.get(),
      (CalDavClientFactory) component.okHttpCalDavClientFactoryProvider.get(),
      (SyncScheduler) component.syncSchedulerProvider.get(),
      (WidgetUpdateManager) component.widgetUpdateManagerProvider.get(),
      (ReminderScheduler) component.reminderSchedulerProvider.get(),
      (EventReader) component.eventReaderProvider.get(),
      (PendingOperationsDao) component.providePendingOperationsDaoProvider.get(),
      (SyncSessionStore) component.syncSessionStoreProvider.get(),
      (SyncLogsDao) component.provideSyncLogsDaoProvider.get(),
      (ICloudUrlMigration) component.iCloudUrlMigrationProvider.get(),
      (EventsDao) component.provideEventsDaoProvider.get(),
      (KashCalDataStore) component.provideKashCalDataStoreProvider.get(),
      (RecentChangesRecorder) component.recentChangesRecorderProvider.get(),
      (ChangeNotifier) component.changeNotifierProvider.get());
  }
}
