/*
 * Builds CalDavSyncEngine instances from nine t44 sources, one per constructor argument. create()
 * stores the sources without calling them. Each later get() asks every source for its object,
 * casts it to the matching parameter type and hands the nine results to newInstance, which calls
 * the engine constructor. newInstance can also be called directly with ready objects, bypassing
 * the sources.
 */
package org.zenvira.kashcal.sync.engine;

import org.zenvira.kashcal.data.db.dao.EventsDao;
import org.zenvira.kashcal.data.db.dao.PendingOperationsDao;
import org.zenvira.kashcal.data.db.dao.SyncLogsDao;
import org.zenvira.kashcal.data.repository.CalendarRepository;
import org.zenvira.kashcal.sync.notification.SyncNotificationManager;
import org.zenvira.kashcal.sync.session.SyncSessionStore;
import org.zenvira.kashcal.sync.strategy.ConflictResolver;
import org.zenvira.kashcal.sync.strategy.PullStrategy;
import org.zenvira.kashcal.sync.strategy.PushStrategy;

import unnamed.t44;

public final class CalDavSyncEngine_Factory implements t44 {
  /**
   * The fields are final and set once by the constructor, and they are read only inside get().
   */
  private final t44 pullStrategyProvider;

  private final t44 pushStrategyProvider;

  private final t44 conflictResolverProvider;

  private final t44 calendarRepositoryProvider;

  private final t44 eventsDaoProvider;

  private final t44 pendingOperationsDaoProvider;

  private final t44 syncLogsDaoProvider;

  private final t44 syncSessionStoreProvider;

  private final t44 notificationManagerProvider;

  /**
   * The constructor is private, so create() is the only way to build the factory from outside this
   * class. Nothing is checked here, so a null source fails only later, with a NullPointerException
   * when get() calls it.
   */
  private CalDavSyncEngine_Factory(t44 pullStrategyProvider,
      t44 pushStrategyProvider,
      t44 conflictResolverProvider,
      t44 calendarRepositoryProvider, t44 eventsDaoProvider,
      t44 pendingOperationsDaoProvider,
      t44 syncLogsDaoProvider,
      t44 syncSessionStoreProvider,
      t44 notificationManagerProvider) {
    this.pullStrategyProvider = pullStrategyProvider;
    this.pushStrategyProvider = pushStrategyProvider;
    this.conflictResolverProvider = conflictResolverProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.eventsDaoProvider = eventsDaoProvider;
    this.pendingOperationsDaoProvider = pendingOperationsDaoProvider;
    this.syncLogsDaoProvider = syncLogsDaoProvider;
    this.syncSessionStoreProvider = syncSessionStoreProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public CalDavSyncEngine get() {
    // Java evaluates the arguments left to right, so the sources are queried in field order, from
    // the pull strategy to the notification manager. If one throws, the later ones are not called.
    // Every source has the same declared type, so a source passed at the wrong position in
    // create() still compiles and shows up here as a ClassCastException. A null from a source
    // passes through its cast unchanged.
    return newInstance((PullStrategy) pullStrategyProvider.get(), (PushStrategy) pushStrategyProvider.get(), (ConflictResolver) conflictResolverProvider.get(), (CalendarRepository) calendarRepositoryProvider.get(), (EventsDao) eventsDaoProvider.get(), (PendingOperationsDao) pendingOperationsDaoProvider.get(), (SyncLogsDao) syncLogsDaoProvider.get(), (SyncSessionStore) syncSessionStoreProvider.get(), (SyncNotificationManager) notificationManagerProvider.get());
  }

  public static CalDavSyncEngine_Factory create(t44 pullStrategyProvider,
      t44 pushStrategyProvider,
      t44 conflictResolverProvider,
      t44 calendarRepositoryProvider,
      t44 eventsDaoProvider,
      t44 pendingOperationsDaoProvider,
      t44 syncLogsDaoProvider,
      t44 syncSessionStoreProvider,
      t44 notificationManagerProvider) {
    return new CalDavSyncEngine_Factory(pullStrategyProvider, pushStrategyProvider, conflictResolverProvider, calendarRepositoryProvider, eventsDaoProvider, pendingOperationsDaoProvider, syncLogsDaoProvider, syncSessionStoreProvider, notificationManagerProvider);
  }

  public static CalDavSyncEngine newInstance(PullStrategy pullStrategy, PushStrategy pushStrategy,
      ConflictResolver conflictResolver, CalendarRepository calendarRepository,
      EventsDao eventsDao, PendingOperationsDao pendingOperationsDao, SyncLogsDao syncLogsDao,
      SyncSessionStore syncSessionStore, SyncNotificationManager notificationManager) {
    // Each call builds a new engine. Whether its dependencies are shared depends on the objects
    // passed in.
    return new CalDavSyncEngine(pullStrategy, pushStrategy, conflictResolver, calendarRepository, eventsDao, pendingOperationsDao, syncLogsDao, syncSessionStore, notificationManager);
  }
}
