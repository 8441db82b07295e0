/*
 * Supplies the AttendeesDao of a KashCalDatabase. Each get() resolves the database provider, asks
 * DatabaseModule.INSTANCE.provideAttendeesDao for the DAO, and sends the result through
 * WeekDateCalculator.checkNotNull before returning it. The factory keeps no DAO between calls.
 */
package org.zenvira.kashcal.di;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.AttendeesDao;

import unnamed.Provider;
import unnamed.WeekDateCalculator;

public final class DatabaseModule_ProvideAttendeesDaoFactory implements Provider<AttendeesDao> {
  private final Provider<KashCalDatabase> databaseProvider;

  private DatabaseModule_ProvideAttendeesDaoFactory(Provider<KashCalDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AttendeesDao get() {
    return provideAttendeesDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideAttendeesDaoFactory create(
      Provider<KashCalDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAttendeesDaoFactory(databaseProvider);
  }

  /**
   * get() calls this method with the database it has resolved. Other callers can pass a database
   * they already hold.
   */
  public static AttendeesDao provideAttendeesDao(KashCalDatabase database) {
    AttendeesDao dao = DatabaseModule.INSTANCE.provideAttendeesDao(database);
    WeekDateCalculator.checkNotNull(dao);
    return dao;
  }
}
