/*
 * Assembles a SettingsBackupImporter from eight dependencies: the database, the preferences data
 * store, the account and calendar repositories, the ICS subscriptions and category DAOs, the ICS
 * refresh schedule reconciler and an Android Context. create() keeps one provider for each in a
 * new factory, and every get() resolves all eight, casts them, and hands them to newInstance,
 * which calls the importer constructor. Nothing is cached, so each get() yields a separate
 * importer.
 */
package org.zenvira.kashcal.domain.backup;

import android.content.Context;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.CategoryDao;
import org.zenvira.kashcal.data.db.dao.IcsSubscriptionsDao;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.data.repository.AccountRepository;
import org.zenvira.kashcal.data.repository.CalendarRepository;
import org.zenvira.kashcal.sync.scheduler.IcsRefreshScheduleReconciler;

import unnamed.Provider;

public final class SettingsBackupImporter_Factory implements Provider {
  /**
   * The eight provider fields are read only in get(); being raw Provider types, their order is
   * checked only by the casts there.
   */
  private final Provider databaseProvider;

  private final Provider dataStoreProvider;

  private final Provider accountRepositoryProvider;

  private final Provider calendarRepositoryProvider;

  private final Provider icsSubscriptionsDaoProvider;

  private final Provider categoryDaoProvider;

  private final Provider icsRefreshScheduleReconcilerProvider;

  private final Provider contextProvider;

  private SettingsBackupImporter_Factory(Provider databaseProvider,
      Provider dataStoreProvider,
      Provider accountRepositoryProvider,
      Provider calendarRepositoryProvider,
      Provider icsSubscriptionsDaoProvider,
      Provider categoryDaoProvider,
      Provider icsRefreshScheduleReconcilerProvider,
      Provider contextProvider) {
    this.databaseProvider = databaseProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.icsSubscriptionsDaoProvider = icsSubscriptionsDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.icsRefreshScheduleReconcilerProvider = icsRefreshScheduleReconcilerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsBackupImporter get() {
    // Each provider is read once per call, in constructor order; a provider that yields the wrong
    // type throws ClassCastException here, while a null value passes the cast and reaches
    // newInstance.
    return newInstance((KashCalDatabase) databaseProvider.get(), (KashCalDataStore) dataStoreProvider.get(), (AccountRepository) accountRepositoryProvider.get(), (CalendarRepository) calendarRepositoryProvider.get(), (IcsSubscriptionsDao) icsSubscriptionsDaoProvider.get(), (CategoryDao) categoryDaoProvider.get(), (IcsRefreshScheduleReconciler) icsRefreshScheduleReconcilerProvider.get(), (Context) contextProvider.get());
  }

  /**
   * Parameter order must match the private constructor and get(); with eight raw Provider
   * arguments, swapping two compiles without error.
   */
  public static SettingsBackupImporter_Factory create(
      Provider databaseProvider,
      Provider dataStoreProvider,
      Provider accountRepositoryProvider,
      Provider calendarRepositoryProvider,
      Provider icsSubscriptionsDaoProvider,
      Provider categoryDaoProvider,
      Provider icsRefreshScheduleReconcilerProvider,
      Provider contextProvider) {
    return new SettingsBackupImporter_Factory(databaseProvider, dataStoreProvider, accountRepositoryProvider, calendarRepositoryProvider, icsSubscriptionsDaoProvider, categoryDaoProvider, icsRefreshScheduleReconcilerProvider, contextProvider);
  }

  /**
   * Usable directly when the dependencies are already built, bypassing the providers.
   */
  public static SettingsBackupImporter newInstance(KashCalDatabase database,
      KashCalDataStore dataStore, AccountRepository accountRepository,
      CalendarRepository calendarRepository, IcsSubscriptionsDao icsSubscriptionsDao,
      CategoryDao categoryDao, IcsRefreshScheduleReconciler icsRefreshScheduleReconciler,
      Context context) {
    return new SettingsBackupImporter(database, dataStore, accountRepository, calendarRepository, icsSubscriptionsDao, categoryDao, icsRefreshScheduleReconciler, context);
  }
}
