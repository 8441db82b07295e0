/*
 * Builds AppearanceViewModel instances from three sources: a data store, user preferences and a
 * widget update manager. create wraps the sources in a new factory without reading them. Each
 * get() reads all three once, left to right, and forwards them to newInstance, which calls the
 * view model constructor.
 */
package org.zenvira.kashcal.ui.viewmodels;

import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.data.preferences.UserPreferencesRepository;
import org.zenvira.kashcal.widget.WidgetUpdateManager;

import unnamed.t44;

public final class AppearanceViewModel_Factory implements t44<AppearanceViewModel> {
  private final t44<KashCalDataStore> dataStoreProvider;

  private final t44<UserPreferencesRepository> userPreferencesProvider;

  private final t44<WidgetUpdateManager> widgetUpdateManagerProvider;

  private AppearanceViewModel_Factory(t44<KashCalDataStore> dataStoreProvider,
      t44<UserPreferencesRepository> userPreferencesProvider,
      t44<WidgetUpdateManager> widgetUpdateManagerProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.widgetUpdateManagerProvider = widgetUpdateManagerProvider;
  }

  /**
   * If a source's get() throws, the later sources are skipped and no view model is created.
   */
  @Override
  public AppearanceViewModel get() {
    return newInstance(dataStoreProvider.get(), userPreferencesProvider.get(), widgetUpdateManagerProvider.get());
  }

  public static AppearanceViewModel_Factory create(
      t44<KashCalDataStore> dataStoreProvider,
      t44<UserPreferencesRepository> userPreferencesProvider,
      t44<WidgetUpdateManager> widgetUpdateManagerProvider) {
    return new AppearanceViewModel_Factory(dataStoreProvider, userPreferencesProvider, widgetUpdateManagerProvider);
  }

  /**
   * Usable alone with concrete values; each call returns a new instance.
   */
  public static AppearanceViewModel newInstance(KashCalDataStore dataStore,
      UserPreferencesRepository userPreferences, WidgetUpdateManager widgetUpdateManager) {
    return new AppearanceViewModel(dataStore, userPreferences, widgetUpdateManager);
  }
}
