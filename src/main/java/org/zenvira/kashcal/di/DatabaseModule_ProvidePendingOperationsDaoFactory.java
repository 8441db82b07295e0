/*
 * Supplies the PendingOperationsDao of a KashCalDatabase, which AccountRepositoryImpl_Factory
 * takes through its provider. Each get() resolves the database provider, delegates to
 * DatabaseModule.INSTANCE.providePendingOperationsDao, and passes the result through
 * WeekDateCalculator.checkNotNull before returning it. The factory holds only that provider.
 */
package org.zenvira.kashcal.di;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.PendingOperationsDao;

import unnamed.Provider;
import unnamed.WeekDateCalculator;

public final class DatabaseModule_ProvidePendingOperationsDaoFactory implements Provider<PendingOperationsDao> {
  private final Provider<KashCalDatabase> databaseProvider;

  private DatabaseModule_ProvidePendingOperationsDaoFactory(
      Provider<KashCalDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PendingOperationsDao get() {
    return providePendingOperationsDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvidePendingOperationsDaoFactory create(
      Provider<KashCalDatabase> databaseProvider) {
    return new DatabaseModule_ProvidePendingOperationsDaoFactory(databaseProvider);
  }

  /**
   * Can be called without a factory when the database is already at hand.
   */
  public static PendingOperationsDao providePendingOperationsDao(KashCalDatabase database) {
    PendingOperationsDao dao = DatabaseModule.INSTANCE.providePendingOperationsDao(database);
    WeekDateCalculator.checkNotNull(dao);
    return dao;
  }
}
