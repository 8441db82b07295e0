/*
 * Supplies the SyncLogsDao of a KashCalDatabase. A get() call resolves the database provider,
 * delegates to DatabaseModule.INSTANCE.provideSyncLogsDao, and checks the DAO with
 * WeekDateCalculator.checkNotNull before returning it. No DAO is cached in the factory.
 */
package org.zenvira.kashcal.di;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.SyncLogsDao;

import unnamed.Provider;
import unnamed.WeekDateCalculator;

public final class DatabaseModule_ProvideSyncLogsDaoFactory implements Provider<SyncLogsDao> {
  private final Provider<KashCalDatabase> databaseProvider;

  private DatabaseModule_ProvideSyncLogsDaoFactory(Provider<KashCalDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SyncLogsDao get() {
    return provideSyncLogsDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideSyncLogsDaoFactory create(
      Provider<KashCalDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSyncLogsDaoFactory(databaseProvider);
  }

  /**
   * Shared by get() and by callers that pass in a database they already hold.
   */
  public static SyncLogsDao provideSyncLogsDao(KashCalDatabase database) {
    SyncLogsDao dao = DatabaseModule.INSTANCE.provideSyncLogsDao(database);
    WeekDateCalculator.checkNotNull(dao);
    return dao;
  }
}
