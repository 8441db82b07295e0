/*
 * Produces ICloudUrlMigration objects from a KashCalDatabase and a KashCalDataStore. Each is
 * fetched from its stored provider on every get and cast before the constructor runs.
 */
package org.zenvira.kashcal.sync.provider.icloud;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;

import unnamed.Provider;

public final class ICloudUrlMigration_Factory implements Provider {
  private final Provider databaseProvider;

  private final Provider dataStoreProvider;

  private ICloudUrlMigration_Factory(Provider databaseProvider,
      Provider dataStoreProvider) {
    this.databaseProvider = databaseProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ICloudUrlMigration get() {
    // The database provider is queried before the data store provider. A wrong type from either
    // one surfaces here as ClassCastException.
    return newInstance((KashCalDatabase) databaseProvider.get(), (KashCalDataStore) dataStoreProvider.get());
  }

  public static ICloudUrlMigration_Factory create(Provider databaseProvider,
      Provider dataStoreProvider) {
    return new ICloudUrlMigration_Factory(databaseProvider, dataStoreProvider);
  }

  /**
   * Lets callers that already hold both objects skip the providers.
   */
  public static ICloudUrlMigration newInstance(KashCalDatabase database,
      KashCalDataStore dataStore) {
    return new ICloudUrlMigration(database, dataStore);
  }
}
