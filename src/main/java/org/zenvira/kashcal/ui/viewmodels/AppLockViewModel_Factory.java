/*
 * Creates an AppLockViewModel from one KashCalDataStore source. create stores the source, and each
 * get() reads it once and passes the result to newInstance, which builds a new view model.
 * newInstance also accepts a data store directly.
 */
package org.zenvira.kashcal.ui.viewmodels;

import org.zenvira.kashcal.data.preferences.KashCalDataStore;

import unnamed.t44;

public final class AppLockViewModel_Factory implements t44<AppLockViewModel> {
  private final t44<KashCalDataStore> dataStoreProvider;

  private AppLockViewModel_Factory(t44<KashCalDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AppLockViewModel get() {
    return newInstance(dataStoreProvider.get());
  }

  public static AppLockViewModel_Factory create(t44<KashCalDataStore> dataStoreProvider) {
    return new AppLockViewModel_Factory(dataStoreProvider);
  }

  public static AppLockViewModel newInstance(KashCalDataStore dataStore) {
    return new AppLockViewModel(dataStore);
  }
}
