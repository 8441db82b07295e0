/*
 * View-model component: an instance holds one view model's saved-state handle and thirteen
 * ViewModelSwitchingProvider objects, numbered 0 to 12. getHiltViewModelMap keys those providers
 * by view-model class name. Hilt's factory looks up the requested class there and calls get() on
 * its provider, which dispatches on the provider's number. The keys must match those in
 * ActivityCImpl.getViewModelKeys. The assisted map is always empty, so every view model comes from
 * the providers.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.AppLockViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.AppearanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.CalendarExportViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.DebugReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.PrintWeekViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.QuickAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.ShareAvailabilityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.ShareCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.TagsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;

import unnamed.MapBuilder;
import unnamed.StateHandle;
import unnamed.tg4;

/**
 * Hilt's generated view-model component: one per view
 * model, holding that view model's saved state handle. Its providers are
 * ViewModelSwitchingProvider, numbered as that class's switch numbers them.
 */
final class DaggerKashCalApplication_HiltComponents_SingletonC$ViewModelCImpl extends KashCalApplication_HiltComponents$ViewModelC {
  /**
   * Set once in the constructor. It is read only through the static getSavedStateHandle.
   */
  private final StateHandle savedStateHandle;

  private final DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Self-reference passed to each provider, so that get() can reach this component's saved-state
   * handle.
   */
  private final DaggerKashCalApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl = this;

  /**
   * Held as fields, so that every getHiltViewModelMap call returns the same provider objects for
   * this component.
   */
  ViewModelSwitchingProvider accountSettingsViewModelProvider;
  ViewModelSwitchingProvider appLockViewModelProvider;
  ViewModelSwitchingProvider appearanceViewModelProvider;
  ViewModelSwitchingProvider calendarBackupViewModelProvider;
  ViewModelSwitchingProvider calendarExportViewModelProvider;
  ViewModelSwitchingProvider debugReportViewModelProvider;
  ViewModelSwitchingProvider homeViewModelProvider;
  ViewModelSwitchingProvider insightsViewModelProvider;
  ViewModelSwitchingProvider printWeekViewModelProvider;
  ViewModelSwitchingProvider quickAddViewModelProvider;
  ViewModelSwitchingProvider shareAvailabilityViewModelProvider;
  ViewModelSwitchingProvider shareCardViewModelProvider;
  ViewModelSwitchingProvider tagsViewModelProvider;

  DaggerKashCalApplication_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      StateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.savedStateHandle = savedStateHandleParam;
    // Runs after singletonCImpl is assigned, because each provider captures it. viewModelCImpl is
    // already set by its field initializer.
    initialize(savedStateHandleParam, viewModelLifecycleParam);
  }

  private void initialize(final StateHandle savedStateHandleParam,
      final ViewModelLifecycle viewModelLifecycleParam) {
    // Numbers follow the map's order, 0 for AccountSettings through 12 for Tags. A new view model
    // needs the next unused number here, a field above, a matching case in
    // ViewModelSwitchingProvider, and entries in both key maps.
    this.accountSettingsViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 0);
    this.appLockViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 1);
    this.appearanceViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 2);
    this.calendarBackupViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 3);
    this.calendarExportViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 4);
    this.debugReportViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 5);
    this.homeViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 6);
    this.insightsViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 7);
    this.printWeekViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 8);
    this.quickAddViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 9);
    this.shareAvailabilityViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 10);
    this.shareCardViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 11);
    this.tagsViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 12);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Map<Class<?>, Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
    // The 13 matches the thirteen puts below and the thirteen providers above.
    MapBuilder builder = new MapBuilder(13);
    // The raw Provider cast lets a ViewModelSwitchingProvider fill the Provider<ViewModel> value
    // slot; the rawtypes and unchecked warnings are suppressed for this.
    builder.put(AccountSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) accountSettingsViewModelProvider);
    builder.put(AppLockViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) appLockViewModelProvider);
    builder.put(AppearanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) appearanceViewModelProvider);
    builder.put(CalendarBackupViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) calendarBackupViewModelProvider);
    builder.put(CalendarExportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) calendarExportViewModelProvider);
    builder.put(DebugReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) debugReportViewModelProvider);
    builder.put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) homeViewModelProvider);
    // Reuses ActivityCImpl's constant, so the Insights key here is the same string the activity's
    // key set holds.
    builder.put(DaggerKashCalApplication_HiltComponents_SingletonC$ActivityCImpl.INSIGHTS_VIEW_MODEL_KEY, (Provider) insightsViewModelProvider);
    builder.put(PrintWeekViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) printWeekViewModelProvider);
    builder.put(QuickAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) quickAddViewModelProvider);
    builder.put(ShareAvailabilityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) shareAvailabilityViewModelProvider);
    builder.put(ShareCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) shareCardViewModelProvider);
    builder.put(TagsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) tagsViewModelProvider);
    // Wrapped like the activity's key map, so a Class key is matched by its name.
    return LazyClassKeyMap.of(builder.map);
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Empty, so Hilt finds no assisted factory for any class.
    return Collections.<Class<?>, Object>emptyMap();
  }

  /** The handle Hilt gave this view model's builder, as the view models take it. */
  public static tg4 getSavedStateHandle(
      DaggerKashCalApplication_HiltComponents_SingletonC$ViewModelCImpl impl) {
    return impl.savedStateHandle;
  }
}
