/*
 * Supplies the CalendarsDao of a KashCalDatabase, which CalendarRepositoryImpl_Factory and
 * AccountRepositoryImpl_Factory take through their providers. Each get() resolves the database,
 * delegates to DatabaseModule.INSTANCE.provideCalendarsDao, and checks the result with
 * WeekDateCalculator.checkNotNull before returning it.
 */
package org.zenvira.kashcal.di;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.CalendarsDao;

import unnamed.Provider;
import unnamed.WeekDateCalculator;

public final class DatabaseModule_ProvideCalendarsDaoFactory implements Provider<CalendarsDao> {
  private final Provider<KashCalDatabase> databaseProvider;

  private DatabaseModule_ProvideCalendarsDaoFactory(Provider<KashCalDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CalendarsDao get() {
    return provideCalendarsDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideCalendarsDaoFactory create(
      Provider<KashCalDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCalendarsDaoFactory(databaseProvider);
  }

  /**
   * Static, so the DAO can be obtained from a database that is already at hand, without creating a
   * factory.
   */
  public static CalendarsDao provideCalendarsDao(KashCalDatabase database) {
    CalendarsDao dao = DatabaseModule.INSTANCE.provideCalendarsDao(database);
    WeekDateCalculator.checkNotNull(dao);
    return dao;
  }
}
