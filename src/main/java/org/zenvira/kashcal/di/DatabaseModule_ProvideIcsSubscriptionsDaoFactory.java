/*
 * Supplies the IcsSubscriptionsDao of a KashCalDatabase. A get() call resolves the database
 * provider, delegates to DatabaseModule.INSTANCE.provideIcsSubscriptionsDao, and passes the
 * returned DAO through WeekDateCalculator.checkNotNull before handing it back. Nothing is cached,
 * so each call asks the module again.
 */
package org.zenvira.kashcal.di;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.IcsSubscriptionsDao;

import unnamed.Provider;
import unnamed.WeekDateCalculator;

public final class DatabaseModule_ProvideIcsSubscriptionsDaoFactory implements Provider<IcsSubscriptionsDao> {
  private final Provider<KashCalDatabase> databaseProvider;

  private DatabaseModule_ProvideIcsSubscriptionsDaoFactory(
      Provider<KashCalDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IcsSubscriptionsDao get() {
    return provideIcsSubscriptionsDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideIcsSubscriptionsDaoFactory create(
      Provider<KashCalDatabase> databaseProvider) {
    return new DatabaseModule_ProvideIcsSubscriptionsDaoFactory(databaseProvider);
  }

  /**
   * Static, so a caller that already holds the database can get the DAO without a factory.
   */
  public static IcsSubscriptionsDao provideIcsSubscriptionsDao(KashCalDatabase database) {
    IcsSubscriptionsDao dao = DatabaseModule.INSTANCE.provideIcsSubscriptionsDao(database);
    WeekDateCalculator.checkNotNull(dao);
    return dao;
  }
}
