/*
 * Supplies the ScheduledRemindersDao of a KashCalDatabase. Each get() resolves the database
 * provider, asks DatabaseModule.INSTANCE.provideScheduledRemindersDao for the DAO, and runs it
 * through WeekDateCalculator.checkNotNull before returning it. Because only the provider is
 * stored, every call goes back to the module.
 */
package org.zenvira.kashcal.di;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.ScheduledRemindersDao;

import unnamed.Provider;
import unnamed.WeekDateCalculator;

public final class DatabaseModule_ProvideScheduledRemindersDaoFactory implements Provider<ScheduledRemindersDao> {
  private final Provider<KashCalDatabase> databaseProvider;

  private DatabaseModule_ProvideScheduledRemindersDaoFactory(
      Provider<KashCalDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ScheduledRemindersDao get() {
    return provideScheduledRemindersDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideScheduledRemindersDaoFactory create(
      Provider<KashCalDatabase> databaseProvider) {
    return new DatabaseModule_ProvideScheduledRemindersDaoFactory(databaseProvider);
  }

  /**
   * Static, so callers holding a database get the DAO the same way get() does.
   */
  public static ScheduledRemindersDao provideScheduledRemindersDao(KashCalDatabase database) {
    ScheduledRemindersDao dao = DatabaseModule.INSTANCE.provideScheduledRemindersDao(database);
    WeekDateCalculator.checkNotNull(dao);
    return dao;
  }
}
