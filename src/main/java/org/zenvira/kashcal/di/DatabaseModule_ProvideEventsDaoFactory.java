/*
 * Supplies the EventsDao of a KashCalDatabase, which AccountRepositoryImpl_Factory takes through
 * its provider. Each get() resolves the database provider, delegates to
 * DatabaseModule.INSTANCE.provideEventsDao, and runs the DAO through
 * WeekDateCalculator.checkNotNull before returning it.
 */
package org.zenvira.kashcal.di;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.EventsDao;

import unnamed.Provider;
import unnamed.WeekDateCalculator;

public final class DatabaseModule_ProvideEventsDaoFactory implements Provider<EventsDao> {
  private final Provider<KashCalDatabase> databaseProvider;

  private DatabaseModule_ProvideEventsDaoFactory(Provider<KashCalDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EventsDao get() {
    return provideEventsDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideEventsDaoFactory create(
      Provider<KashCalDatabase> databaseProvider) {
    return new DatabaseModule_ProvideEventsDaoFactory(databaseProvider);
  }

  /**
   * get() calls this with the resolved database. It is also callable directly.
   */
  public static EventsDao provideEventsDao(KashCalDatabase database) {
    EventsDao dao = DatabaseModule.INSTANCE.provideEventsDao(database);
    WeekDateCalculator.checkNotNull(dao);
    return dao;
  }
}
