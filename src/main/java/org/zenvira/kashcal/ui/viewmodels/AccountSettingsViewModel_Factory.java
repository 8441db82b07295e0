/*
 * Builds AccountSettingsViewModel instances from twenty-three dependency sources, each a t44 whose
 * get() yields one constructor argument. The static create method passes the sources to the
 * private constructor, which only stores them. Every later get() call reads each source once and
 * hands the values to newInstance, which invokes the view model constructor. Code that already
 * holds the concrete dependencies can call newInstance on its own. The parameter order is repeated
 * in the constructor, create, get, newInstance and the view model constructor, so adding or
 * removing a dependency means editing all five in step.
 */
package org.zenvira.kashcal.ui.viewmodels;

import android.content.Context;

import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager;
import org.zenvira.kashcal.data.contacts.ContactEventManager;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.data.preferences.UserPreferencesRepository;
import org.zenvira.kashcal.data.repository.AccountRepository;
import org.zenvira.kashcal.domain.backup.SettingsBackupExporter;
import org.zenvira.kashcal.domain.backup.SettingsBackupImporter;
import org.zenvira.kashcal.domain.coordinator.EventCoordinator;
import org.zenvira.kashcal.domain.feeds.ServerCalendarFeeds;
import org.zenvira.kashcal.domain.reader.DeviceEventReader;
import org.zenvira.kashcal.domain.reader.SyncLogReader;
import org.zenvira.kashcal.domain.writer.DeviceEventWriter;
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler;
import org.zenvira.kashcal.reminder.notification.ReminderNotificationChannels;
import org.zenvira.kashcal.sync.discovery.AccountDiscoveryService;
import org.zenvira.kashcal.sync.notification.ChangeNotificationChannels;
import org.zenvira.kashcal.sync.provider.caldav.CalDavAccountDiscoveryService;
import org.zenvira.kashcal.sync.scheduler.SyncScheduler;
import org.zenvira.kashcal.widget.WidgetUpdateManager;

import unnamed.lu3;
import unnamed.nv0;
import unnamed.t44;
import unnamed.tg4;

public final class AccountSettingsViewModel_Factory implements t44<AccountSettingsViewModel> {
  /**
   * Source of the first constructor argument; like every field below, it is read only inside
   * get(), never when the factory is built.
   */
  private final t44<AccountRepository> accountRepositoryProvider;

  /**
   * Second argument, userPreferences; a UserPreferencesRepository source, distinct from
   * dataStoreProvider further down, which supplies a KashCalDataStore.
   */
  private final t44<UserPreferencesRepository> userPreferencesProvider;

  private final t44<SyncScheduler> syncSchedulerProvider;

  private final t44<AccountDiscoveryService> discoveryServiceProvider;

  /**
   * Kept separate from discoveryServiceProvider above, so both discovery services reach the view
   * model as distinct arguments.
   */
  private final t44<CalDavAccountDiscoveryService> calDavDiscoveryServiceProvider;

  private final t44<EventCoordinator> eventCoordinatorProvider;

  private final t44<ServerCalendarFeeds> serverCalendarFeedsProvider;

  private final t44<SyncLogReader> syncLogReaderProvider;

  private final t44<ContactEventManager> contactEventManagerProvider;

  private final t44<CalendarProviderManager> calendarProviderManagerProvider;

  /**
   * The reader and writer for device events arrive through two separate sources, as the eleventh
   * and twelfth arguments.
   */
  private final t44<DeviceEventReader> deviceEventReaderProvider;

  private final t44<DeviceEventWriter> deviceEventWriterProvider;

  private final t44<KashCalDataStore> dataStoreProvider;

  private final t44<WidgetUpdateManager> widgetUpdateManagerProvider;

  private final t44<DeviceCalendarReminderScheduler> deviceCalendarReminderSchedulerProvider;

  /**
   * The exporter and importer come from separate sources and become the sixteenth and seventeenth
   * arguments.
   */
  private final t44<SettingsBackupExporter> backupExporterProvider;

  private final t44<SettingsBackupImporter> backupImporterProvider;

  /**
   * Typed lu3; its value becomes the permissionChecker argument, the eighteenth of twenty-three.
   */
  private final t44<lu3> permissionCheckerProvider;

  /**
   * The change and reminder notification channel sources have different type arguments, so
   * swapping these two fields would not compile.
   */
  private final t44<ChangeNotificationChannels> changeNotificationChannelsProvider;

  private final t44<ReminderNotificationChannels> reminderNotificationChannelsProvider;

  /**
   * Whatever Context this yields is passed through unchanged; the factory does not inspect or
   * narrow it.
   */
  private final t44<Context> contextProvider;

  /**
   * Typed nv0; supplies the applicationScope argument, twenty-second in order.
   */
  private final t44<nv0> applicationScopeProvider;

  /**
   * Typed tg4; supplies the final savedStateHandle argument and is read on each get() call, so
   * each view model receives whatever the source returns at that moment.
   */
  private final t44<tg4> savedStateHandleProvider;

  /**
   * Private, so factories come only from create; it stores references and calls get() on none of
   * them, so no dependency is resolved before the first get().
   */
  private AccountSettingsViewModel_Factory(t44<AccountRepository> accountRepositoryProvider,
      t44<UserPreferencesRepository> userPreferencesProvider,
      t44<SyncScheduler> syncSchedulerProvider,
      t44<AccountDiscoveryService> discoveryServiceProvider,
      t44<CalDavAccountDiscoveryService> calDavDiscoveryServiceProvider,
      t44<EventCoordinator> eventCoordinatorProvider,
      t44<ServerCalendarFeeds> serverCalendarFeedsProvider,
      t44<SyncLogReader> syncLogReaderProvider,
      t44<ContactEventManager> contactEventManagerProvider,
      t44<CalendarProviderManager> calendarProviderManagerProvider,
      t44<DeviceEventReader> deviceEventReaderProvider,
      t44<DeviceEventWriter> deviceEventWriterProvider,
      t44<KashCalDataStore> dataStoreProvider,
      t44<WidgetUpdateManager> widgetUpdateManagerProvider,
      t44<DeviceCalendarReminderScheduler> deviceCalendarReminderSchedulerProvider,
      t44<SettingsBackupExporter> backupExporterProvider,
      t44<SettingsBackupImporter> backupImporterProvider,
      t44<lu3> permissionCheckerProvider,
      t44<ChangeNotificationChannels> changeNotificationChannelsProvider,
      t44<ReminderNotificationChannels> reminderNotificationChannelsProvider,
      t44<Context> contextProvider, t44<nv0> applicationScopeProvider,
      t44<tg4> savedStateHandleProvider) {
    // Each field is assigned from its same-named parameter; all twenty-three have distinct
    // declared types in this file, so a crossed assignment would not compile.
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.discoveryServiceProvider = discoveryServiceProvider;
    this.calDavDiscoveryServiceProvider = calDavDiscoveryServiceProvider;
    this.eventCoordinatorProvider = eventCoordinatorProvider;
    this.serverCalendarFeedsProvider = serverCalendarFeedsProvider;
    this.syncLogReaderProvider = syncLogReaderProvider;
    this.contactEventManagerProvider = contactEventManagerProvider;
    this.calendarProviderManagerProvider = calendarProviderManagerProvider;
    this.deviceEventReaderProvider = deviceEventReaderProvider;
    this.deviceEventWriterProvider = deviceEventWriterProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.widgetUpdateManagerProvider = widgetUpdateManagerProvider;
    this.deviceCalendarReminderSchedulerProvider = deviceCalendarReminderSchedulerProvider;
    this.backupExporterProvider = backupExporterProvider;
    this.backupImporterProvider = backupImporterProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.changeNotificationChannelsProvider = changeNotificationChannelsProvider;
    this.reminderNotificationChannelsProvider = reminderNotificationChannelsProvider;
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Reads all sources in field order, since Java evaluates call arguments left to right, then
   * builds the view model. If one source's get() throws, the sources after it are not read and no
   * view model is created. Example: a failure in the eleventh source, deviceEventReaderProvider,
   * leaves the last twelve unread.
   */
  @Override
  public AccountSettingsViewModel get() {
    return newInstance(accountRepositoryProvider.get(), userPreferencesProvider.get(), syncSchedulerProvider.get(), discoveryServiceProvider.get(), calDavDiscoveryServiceProvider.get(), eventCoordinatorProvider.get(), serverCalendarFeedsProvider.get(), syncLogReaderProvider.get(), contactEventManagerProvider.get(), calendarProviderManagerProvider.get(), deviceEventReaderProvider.get(), deviceEventWriterProvider.get(), dataStoreProvider.get(), widgetUpdateManagerProvider.get(), deviceCalendarReminderSchedulerProvider.get(), backupExporterProvider.get(), backupImporterProvider.get(), permissionCheckerProvider.get(), changeNotificationChannelsProvider.get(), reminderNotificationChannelsProvider.get(), contextProvider.get(), applicationScopeProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Each call returns a new factory; two calls with the same sources give two distinct factories
   * that share those sources.
   */
  public static AccountSettingsViewModel_Factory create(
      t44<AccountRepository> accountRepositoryProvider,
      t44<UserPreferencesRepository> userPreferencesProvider,
      t44<SyncScheduler> syncSchedulerProvider,
      t44<AccountDiscoveryService> discoveryServiceProvider,
      t44<CalDavAccountDiscoveryService> calDavDiscoveryServiceProvider,
      t44<EventCoordinator> eventCoordinatorProvider,
      t44<ServerCalendarFeeds> serverCalendarFeedsProvider,
      t44<SyncLogReader> syncLogReaderProvider,
      t44<ContactEventManager> contactEventManagerProvider,
      t44<CalendarProviderManager> calendarProviderManagerProvider,
      t44<DeviceEventReader> deviceEventReaderProvider,
      t44<DeviceEventWriter> deviceEventWriterProvider,
      t44<KashCalDataStore> dataStoreProvider,
      t44<WidgetUpdateManager> widgetUpdateManagerProvider,
      t44<DeviceCalendarReminderScheduler> deviceCalendarReminderSchedulerProvider,
      t44<SettingsBackupExporter> backupExporterProvider,
      t44<SettingsBackupImporter> backupImporterProvider,
      t44<lu3> permissionCheckerProvider,
      t44<ChangeNotificationChannels> changeNotificationChannelsProvider,
      t44<ReminderNotificationChannels> reminderNotificationChannelsProvider,
      t44<Context> contextProvider, t44<nv0> applicationScopeProvider,
      t44<tg4> savedStateHandleProvider) {
    // Arguments go to the constructor in the same order they were received.
    return new AccountSettingsViewModel_Factory(accountRepositoryProvider, userPreferencesProvider, syncSchedulerProvider, discoveryServiceProvider, calDavDiscoveryServiceProvider, eventCoordinatorProvider, serverCalendarFeedsProvider, syncLogReaderProvider, contactEventManagerProvider, calendarProviderManagerProvider, deviceEventReaderProvider, deviceEventWriterProvider, dataStoreProvider, widgetUpdateManagerProvider, deviceCalendarReminderSchedulerProvider, backupExporterProvider, backupImporterProvider, permissionCheckerProvider, changeNotificationChannelsProvider, reminderNotificationChannelsProvider, contextProvider, applicationScopeProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model straight from concrete values, skipping the sources; get() routes
   * through here so both paths share one constructor call.
   */
  public static AccountSettingsViewModel newInstance(AccountRepository accountRepository,
      UserPreferencesRepository userPreferences, SyncScheduler syncScheduler,
      AccountDiscoveryService discoveryService,
      CalDavAccountDiscoveryService calDavDiscoveryService, EventCoordinator eventCoordinator,
      ServerCalendarFeeds serverCalendarFeeds, SyncLogReader syncLogReader,
      ContactEventManager contactEventManager, CalendarProviderManager calendarProviderManager,
      DeviceEventReader deviceEventReader, DeviceEventWriter deviceEventWriter,
      KashCalDataStore dataStore, WidgetUpdateManager widgetUpdateManager,
      DeviceCalendarReminderScheduler deviceCalendarReminderScheduler,
      SettingsBackupExporter backupExporter, SettingsBackupImporter backupImporter,
      lu3 permissionChecker, ChangeNotificationChannels changeNotificationChannels,
      ReminderNotificationChannels reminderNotificationChannels, Context context,
      nv0 applicationScope, tg4 savedStateHandle) {
    // Each call makes a new AccountSettingsViewModel; nothing here caches the result or checks
    // arguments for null, so a null passes straight to the view model constructor.
    return new AccountSettingsViewModel(accountRepository, userPreferences, syncScheduler, discoveryService, calDavDiscoveryService, eventCoordinator, serverCalendarFeeds, syncLogReader, contactEventManager, calendarProviderManager, deviceEventReader, deviceEventWriter, dataStore, widgetUpdateManager, deviceCalendarReminderScheduler, backupExporter, backupImporter, permissionChecker, changeNotificationChannels, reminderNotificationChannels, context, applicationScope, savedStateHandle);
  }
}
