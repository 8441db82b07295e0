/*
 * Activity-scope component that fills the injected fields of MainActivity and SettingsActivity and
 * supplies those activities' view-model machinery. It keeps the singleton and activity-retained
 * components it was built from. Every builder it creates receives both of them, and the fragment
 * and view builders also receive this component, so child components reach the same providers.
 * getHiltInternalFactoryFactory pairs the key set from getViewModelKeys with a new view-model
 * component builder. Hilt's factory then uses that builder to make a view-model component, whose
 * provider map yields the view model. Fragment and view components share one builder class,
 * FragmentViewCBuilder.
 */
package org.zenvira.kashcal;

import org.zenvira.kashcal.sync.session.SyncSessionStore;
import android.app.Activity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import org.zenvira.kashcal.data.preferences.UserPreferencesRepository;
import org.zenvira.kashcal.domain.coordinator.EventCoordinator;
import org.zenvira.kashcal.domain.reader.DeviceEventReader;
import org.zenvira.kashcal.domain.share.ShareCardRenderer;
import org.zenvira.kashcal.ui.screens.insights.InsightsViewModel_HiltModules$KeyModule;
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel_HiltModules;
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.AppLockViewModel_HiltModules;
import org.zenvira.kashcal.ui.viewmodels.AppLockViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.AppearanceViewModel_HiltModules;
import org.zenvira.kashcal.ui.viewmodels.AppearanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel_HiltModules;
import org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.CalendarExportViewModel_HiltModules;
import org.zenvira.kashcal.ui.viewmodels.CalendarExportViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.DebugReportViewModel_HiltModules;
import org.zenvira.kashcal.ui.viewmodels.DebugReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.HomeViewModel_HiltModules;
import org.zenvira.kashcal.ui.viewmodels.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.PrintWeekViewModel_HiltModules;
import org.zenvira.kashcal.ui.viewmodels.PrintWeekViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.QuickAddViewModel_HiltModules;
import org.zenvira.kashcal.ui.viewmodels.QuickAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.ShareAvailabilityViewModel_HiltModules;
import org.zenvira.kashcal.ui.viewmodels.ShareAvailabilityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.ShareCardViewModel_HiltModules;
import org.zenvira.kashcal.ui.viewmodels.ShareCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import org.zenvira.kashcal.ui.viewmodels.TagsViewModel_HiltModules;
import org.zenvira.kashcal.ui.viewmodels.TagsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import org.zenvira.kashcal.util.IcsExporter;
import org.zenvira.kashcal.util.IcsFileReader;
import org.zenvira.kashcal.util.location.LocationSuggestionService;
import unnamed.NotificationPermissionManager;

import unnamed.MapBuilder;

/**
 * Hilt's generated activity component. It injects the two
 * activities and hands their view models Hilt's factory, built over the view-model keys below.
 */
final class DaggerKashCalApplication_HiltComponents_SingletonC$ActivityCImpl extends KashCalApplication_HiltComponents$ActivityC {
  /** The view-model class name of InsightsViewModel, which has no generated key class. */
  static final String INSIGHTS_VIEW_MODEL_KEY = "org.zenvira.kashcal.ui.screens.insights.InsightsViewModel";

  /**
   * Source of every provider the two inject methods read. It is also passed unchanged to each
   * child builder.
   */
  private final DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Not read by this class itself. It is forwarded so that view-model, fragment and view
   * components all hang off the same retained component.
   */
  private final DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Self-reference handed to FragmentViewCBuilder, so fragment and view components can reach this
   * activity component.
   */
  private final DaggerKashCalApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;

  DaggerKashCalApplication_HiltComponents_SingletonC$ActivityCImpl(
      DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activityParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    // The private helper returns the instance. This override only satisfies the void injector
    // method.
    injectMainActivity2(mainActivity);
  }

  @Override
  public void injectSettingsActivity(SettingsActivity settingsActivity) {
    // Each assignment casts a provider's get() result to the field's type.
    settingsActivity.userPreferencesRepository = ((UserPreferencesRepository) singletonCImpl.userPreferencesRepositoryProvider.get());
    settingsActivity.icsFileReader = ((IcsFileReader) singletonCImpl.icsFileReaderProvider.get());
    settingsActivity.syncSessionStore = ((SyncSessionStore) singletonCImpl.syncSessionStoreProvider.get());
    // A new NotificationPermissionManager is constructed on every injection. It takes the context
    // from the ApplicationContextModule that the singleton component was built with, and a
    // separate get() on the user-preferences provider.
    settingsActivity.notificationPermissionManager = new NotificationPermissionManager(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonCImpl)), ((UserPreferencesRepository) singletonCImpl.userPreferencesRepositoryProvider.get()));
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call creates a new view-model component builder. The key map tells Hilt's factory which
    // view-model classes it should build through that builder.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl));
  }

  /**
   * One entry per @HiltViewModel class, keyed by class name; Hilt's factory builds through the
   * view-model component only the view models named here.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // The 13 matches the thirteen puts below. Adding a view model needs a put here and a provider
    // entry under the same class name in ViewModelCImpl.getHiltViewModelMap; otherwise the factory
    // will not route that class to a provider.
    MapBuilder builder = new MapBuilder(13);
    // Keys are fully qualified class-name strings. Each value is the flag that the view model's
    // KeyModule.provide() returns.
    builder.put(AccountSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountSettingsViewModel_HiltModules.KeyModule.provide());
    builder.put(AppLockViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AppLockViewModel_HiltModules.KeyModule.provide());
    builder.put(AppearanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AppearanceViewModel_HiltModules.KeyModule.provide());
    builder.put(CalendarBackupViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CalendarBackupViewModel_HiltModules.KeyModule.provide());
    builder.put(CalendarExportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CalendarExportViewModel_HiltModules.KeyModule.provide());
    builder.put(DebugReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DebugReportViewModel_HiltModules.KeyModule.provide());
    builder.put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide());
    // InsightsViewModel is keyed by the string constant above instead of a key class.
    // ViewModelCImpl reads the same constant, so both maps use the identical name.
    builder.put(INSIGHTS_VIEW_MODEL_KEY, InsightsViewModel_HiltModules$KeyModule.provide());
    builder.put(PrintWeekViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PrintWeekViewModel_HiltModules.KeyModule.provide());
    builder.put(QuickAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QuickAddViewModel_HiltModules.KeyModule.provide());
    builder.put(ShareAvailabilityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShareAvailabilityViewModel_HiltModules.KeyModule.provide());
    builder.put(ShareCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShareCardViewModel_HiltModules.KeyModule.provide());
    builder.put(TagsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TagsViewModel_HiltModules.KeyModule.provide());
    // LazyClassKeyMap wraps the string-keyed map so it can be queried with Class keys, which it
    // matches by class name.
    return LazyClassKeyMap.of(builder.map);
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Builds the same builder type that getHiltInternalFactoryFactory hands to the factory, as a
    // separate new instance for each call.
    return new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Each call makes a new FragmentViewCBuilder bound to this activity component.
    // viewComponentBuilder below returns the same type.
    return new FragmentViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    // Shares FragmentViewCBuilder with fragmentComponentBuilder, bound to the same three
    // components.
    return new FragmentViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  /**
   * Writes MainActivity's injected fields: the services its callbacks read (the code reads
   * them as activity.icsFileReader, .deviceEventReader, .icsExporter, .userPreferencesRepository and
   * .eventCoordinator), and the two singleton bindings nothing else consumes.
   */
  private MainActivity injectMainActivity2(MainActivity instance) {
    // Seven fields, each assigned from its own singleton provider's get() with a cast to the
    // field's type.
    instance.eventCoordinator = ((EventCoordinator) singletonCImpl.eventCoordinatorProvider.get());
    instance.userPreferencesRepository = ((UserPreferencesRepository) singletonCImpl.userPreferencesRepositoryProvider.get());
    instance.icsExporter = ((IcsExporter) singletonCImpl.icsExporterProvider.get());
    instance.deviceEventReader = ((DeviceEventReader) singletonCImpl.deviceEventReaderProvider.get());
    instance.locationSuggestionService = ((LocationSuggestionService) singletonCImpl.locationSuggestionServiceProvider.get());
    instance.icsFileReader = ((IcsFileReader) singletonCImpl.icsFileReaderProvider.get());
    instance.shareCardRenderer = ((ShareCardRenderer) singletonCImpl.shareCardRendererProvider.get());
    return instance;
  }
}
