/*
 * Supplies the CategoryDao of a KashCalDatabase, which CategoryRepository_Factory takes through
 * its provider. A get() call resolves the database provider, delegates to
 * DatabaseModule.INSTANCE.provideCategoryDao, and passes the DAO through
 * WeekDateCalculator.checkNotNull before returning it.
 */
package org.zenvira.kashcal.di;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.CategoryDao;

import unnamed.Provider;
import unnamed.WeekDateCalculator;

public final class DatabaseModule_ProvideCategoryDaoFactory implements Provider<CategoryDao> {
  private final Provider<KashCalDatabase> databaseProvider;

  private DatabaseModule_ProvideCategoryDaoFactory(Provider<KashCalDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CategoryDao get() {
    return provideCategoryDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideCategoryDaoFactory create(
      Provider<KashCalDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCategoryDaoFactory(databaseProvider);
  }

  /**
   * The path shared by get() and by callers that already hold a database.
   */
  public static CategoryDao provideCategoryDao(KashCalDatabase database) {
    CategoryDao dao = DatabaseModule.INSTANCE.provideCategoryDao(database);
    WeekDateCalculator.checkNotNull(dao);
    return dao;
  }
}
