/*
 * Assembles a SettingsBackupExporter from the preferences data store, the ICS subscriptions DAO
 * and the category DAO. create() stores one provider per dependency in a new factory; each get()
 * reads all three, casts them, and passes them to newInstance, which constructs a new exporter
 * every time.
 */
package org.zenvira.kashcal.domain.backup;

import org.zenvira.kashcal.data.db.dao.CategoryDao;
import org.zenvira.kashcal.data.db.dao.IcsSubscriptionsDao;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;

import unnamed.Provider;

public final class SettingsBackupExporter_Factory implements Provider {
  private final Provider dataStoreProvider;

  private final Provider icsSubscriptionsDaoProvider;

  private final Provider categoryDaoProvider;

  private SettingsBackupExporter_Factory(Provider dataStoreProvider,
      Provider icsSubscriptionsDaoProvider,
      Provider categoryDaoProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.icsSubscriptionsDaoProvider = icsSubscriptionsDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  @Override
  public SettingsBackupExporter get() {
    // Arguments are fetched in data store, subscriptions DAO, category DAO order, matching the
    // constructor; providers passed to create() in another order still compile and fail on these
    // casts.
    return newInstance((KashCalDataStore) dataStoreProvider.get(),
        (IcsSubscriptionsDao) icsSubscriptionsDaoProvider.get(), (CategoryDao) categoryDaoProvider.get());
  }

  public static SettingsBackupExporter_Factory create(
      Provider dataStoreProvider,
      Provider icsSubscriptionsDaoProvider,
      Provider categoryDaoProvider) {
    return new SettingsBackupExporter_Factory(dataStoreProvider, icsSubscriptionsDaoProvider, categoryDaoProvider);
  }

  public static SettingsBackupExporter newInstance(KashCalDataStore dataStore,
      IcsSubscriptionsDao icsSubscriptionsDao, CategoryDao categoryDao) {
    return new SettingsBackupExporter(dataStore, icsSubscriptionsDao, categoryDao);
  }
}
