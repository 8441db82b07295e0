/*
 * Builds UserPreferencesRepository instances around a KashCalDataStore taken from a provider at
 * each get() call; create keeps the provider, while newInstance takes the store directly.
 */
package org.zenvira.kashcal.data.preferences;

import unnamed.InjectProvider;

public final class UserPreferencesRepository_Factory implements InjectProvider {
  private final InjectProvider dataStoreProvider;

  private UserPreferencesRepository_Factory(InjectProvider dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserPreferencesRepository get() {
    // Whether repositories share one store depends on what dataStoreProvider returns; the cast
    // fails if it yields another type.
    return newInstance((KashCalDataStore) dataStoreProvider.get());
  }

  public static UserPreferencesRepository_Factory create(
      InjectProvider dataStoreProvider) {
    return new UserPreferencesRepository_Factory(dataStoreProvider);
  }

  public static UserPreferencesRepository newInstance(KashCalDataStore dataStore) {
    return new UserPreferencesRepository(dataStore);
  }
}
