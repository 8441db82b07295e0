/*
 * Supplies the PendingCancelsDao of a KashCalDatabase. A get() call first resolves the database
 * provider, then delegates to DatabaseModule.INSTANCE.providePendingCancelsDao and checks the DAO
 * with WeekDateCalculator.checkNotNull before returning it. No DAO is kept between calls.
 */
package org.zenvira.kashcal.di;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.PendingCancelsDao;

import unnamed.Provider;
import unnamed.WeekDateCalculator;

public final class DatabaseModule_ProvidePendingCancelsDaoFactory implements Provider<PendingCancelsDao> {
  private final Provider<KashCalDatabase> databaseProvider;

  private DatabaseModule_ProvidePendingCancelsDaoFactory(Provider<KashCalDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PendingCancelsDao get() {
    return providePendingCancelsDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvidePendingCancelsDaoFactory create(
      Provider<KashCalDatabase> databaseProvider) {
    return new DatabaseModule_ProvidePendingCancelsDaoFactory(databaseProvider);
  }

  /**
   * Static path shared by get() and by any caller that already has the database, so both obtain
   * the DAO the same way.
   */
  public static PendingCancelsDao providePendingCancelsDao(KashCalDatabase database) {
    PendingCancelsDao dao = DatabaseModule.INSTANCE.providePendingCancelsDao(database);
    WeekDateCalculator.checkNotNull(dao);
    return dao;
  }
}
