/*
 * Supplies the AccountsDao taken from a KashCalDatabase. Each get() resolves the database provider
 * first, then gets the DAO from DatabaseModule.INSTANCE.provideAccountsDao and passes it through
 * WeekDateCalculator.checkNotNull before returning it. The database must therefore be obtainable
 * before the DAO is.
 */
package org.zenvira.kashcal.di;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.AccountsDao;

import unnamed.Provider;
import unnamed.WeekDateCalculator;

public final class DatabaseModule_ProvideAccountsDaoFactory implements Provider<AccountsDao> {
  private final Provider<KashCalDatabase> databaseProvider;

  private DatabaseModule_ProvideAccountsDaoFactory(Provider<KashCalDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountsDao get() {
    return provideAccountsDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideAccountsDaoFactory create(
      Provider<KashCalDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAccountsDaoFactory(databaseProvider);
  }

  /**
   * Static entry point for callers that already hold the database. get() also goes through here.
   */
  public static AccountsDao provideAccountsDao(KashCalDatabase database) {
    AccountsDao dao = DatabaseModule.INSTANCE.provideAccountsDao(database);
    WeekDateCalculator.checkNotNull(dao);
    return dao;
  }
}
