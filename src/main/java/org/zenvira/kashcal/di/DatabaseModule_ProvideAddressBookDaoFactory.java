/*
 * Supplies the AddressBookDao for a KashCalDatabase. A get() call resolves the database provider,
 * passes the database to DatabaseModule.INSTANCE.provideAddressBookDao, and runs the returned DAO
 * through WeekDateCalculator.checkNotNull before handing it back. The factory keeps only the
 * provider, so the DAO is fetched again on every call.
 */
package org.zenvira.kashcal.di;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.AddressBookDao;

import unnamed.Provider;
import unnamed.WeekDateCalculator;

public final class DatabaseModule_ProvideAddressBookDaoFactory implements Provider<AddressBookDao> {
  private final Provider<KashCalDatabase> databaseProvider;

  private DatabaseModule_ProvideAddressBookDaoFactory(Provider<KashCalDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AddressBookDao get() {
    return provideAddressBookDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideAddressBookDaoFactory create(
      Provider<KashCalDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAddressBookDaoFactory(databaseProvider);
  }

  /**
   * Usable without a factory instance when the database is already available.
   */
  public static AddressBookDao provideAddressBookDao(KashCalDatabase database) {
    AddressBookDao dao = DatabaseModule.INSTANCE.provideAddressBookDao(database);
    WeekDateCalculator.checkNotNull(dao);
    return dao;
  }
}
