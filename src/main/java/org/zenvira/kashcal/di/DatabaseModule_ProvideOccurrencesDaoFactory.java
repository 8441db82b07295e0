/*
 * Supplies the OccurrencesDao of a KashCalDatabase. Each get() resolves the database provider,
 * asks DatabaseModule.INSTANCE.provideOccurrencesDao for the DAO, and runs it through
 * WeekDateCalculator.checkNotNull before returning it. The factory stores only the provider.
 */
package org.zenvira.kashcal.di;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.OccurrencesDao;

import unnamed.Provider;
import unnamed.WeekDateCalculator;

public final class DatabaseModule_ProvideOccurrencesDaoFactory implements Provider<OccurrencesDao> {
  private final Provider<KashCalDatabase> databaseProvider;

  private DatabaseModule_ProvideOccurrencesDaoFactory(Provider<KashCalDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OccurrencesDao get() {
    return provideOccurrencesDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideOccurrencesDaoFactory create(
      Provider<KashCalDatabase> databaseProvider) {
    return new DatabaseModule_ProvideOccurrencesDaoFactory(databaseProvider);
  }

  /**
   * Used by get(). It can also be called with a database the caller already holds, with no
   * provider involved.
   */
  public static OccurrencesDao provideOccurrencesDao(KashCalDatabase database) {
    OccurrencesDao dao = DatabaseModule.INSTANCE.provideOccurrencesDao(database);
    WeekDateCalculator.checkNotNull(dao);
    return dao;
  }
}
