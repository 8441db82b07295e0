/*
 * Assembles the application-wide Hilt dependency graph. Each shared dependency gets one provider
 * field, set during five initialize steps to a SwitchingProvider that holds this component and an
 * integer id. Most of these are wrapped by ProviderHelper, and the worker factories by
 * AssistedProviderHelper. No get() call is made while the fields are set; dependencies are
 * requested later by the accessors, the factory methods, the worker map and the inject methods.
 * Factory methods such as pullStrategy and timezoneChangeHandler build a new object on every call
 * from provider results, and the inject methods copy provider results into fields of the
 * application and of broadcast receivers. Every one of these methods reads provider fields that
 * start out null, so the constructor must finish all five initialize steps before any of them
 * runs.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import org.zenvira.kashcal.calendarbackup.CalendarBackupNotifications;
import org.zenvira.kashcal.calendarbackup.CalendarBackupReconciler;
import org.zenvira.kashcal.calendarbackup.EventCoordinatorOfflineCalendarSource;
import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager;
import org.zenvira.kashcal.data.contacts.ContactEventManager;
import org.zenvira.kashcal.data.credential.CredentialMigration;
import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.AddressBookDao;
import org.zenvira.kashcal.data.db.dao.AttendeesDao;
import org.zenvira.kashcal.data.db.dao.EventsDao;
import org.zenvira.kashcal.data.db.dao.PendingCancelsDao;
import org.zenvira.kashcal.data.db.dao.PendingOperationsDao;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.data.repository.AccountRepository;
import org.zenvira.kashcal.data.repository.CalendarRepository;
import org.zenvira.kashcal.domain.coordinator.EventCoordinator;
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator;
import org.zenvira.kashcal.domain.initializer.OccurrenceHorizonInitializer;
import org.zenvira.kashcal.domain.initializer.UtcSeriesZoneRepair;
import org.zenvira.kashcal.domain.insights.InsightGenerator;
import org.zenvira.kashcal.domain.insights.generators.BackToBackGenerator;
import org.zenvira.kashcal.domain.insights.generators.BusiestDayGenerator;
import org.zenvira.kashcal.domain.insights.generators.CalendarDominantGenerator;
import org.zenvira.kashcal.domain.insights.generators.EarlyLateBoundsGenerator;
import org.zenvira.kashcal.domain.insights.generators.HeaviestUpcomingGenerator;
import org.zenvira.kashcal.domain.insights.generators.LightestDayGenerator;
import org.zenvira.kashcal.domain.insights.generators.LongestFreeGenerator;
import org.zenvira.kashcal.domain.insights.generators.MeetingFreeDaysGenerator;
import org.zenvira.kashcal.domain.insights.generators.NextFreeBlockGenerator;
import org.zenvira.kashcal.domain.insights.generators.TomorrowPreviewGenerator;
import org.zenvira.kashcal.domain.insights.generators.WeekendLoadGenerator;
import org.zenvira.kashcal.network.NetworkMonitor;
import org.zenvira.kashcal.reminder.device.DeviceCalendarAlarmReceiver;
import org.zenvira.kashcal.reminder.device.DeviceCalendarChangeWatcher;
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderActionReceiver;
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderNotificationManager;
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler;
import org.zenvira.kashcal.reminder.notification.InviteNotificationChannels;
import org.zenvira.kashcal.reminder.notification.ReminderNotificationChannels;
import org.zenvira.kashcal.reminder.notification.ReminderNotificationManager;
import org.zenvira.kashcal.reminder.receiver.BootCompletedReceiver;
import org.zenvira.kashcal.reminder.receiver.BootRecoveryHandler;
import org.zenvira.kashcal.reminder.receiver.ReminderActionReceiver;
import org.zenvira.kashcal.reminder.receiver.ReminderAlarmReceiver;
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler;
import org.zenvira.kashcal.sync.contacts.ContactPhotoFetcher;
import org.zenvira.kashcal.sync.contacts.ContactPullStrategy;
import org.zenvira.kashcal.sync.contacts.ContactPushStrategy;
import org.zenvira.kashcal.sync.contacts.ContactsProviderRepository;
import org.zenvira.kashcal.sync.notification.ChangeNotificationChannels;
import org.zenvira.kashcal.sync.notification.InviteNotifier;
import org.zenvira.kashcal.sync.notification.SyncNotificationChannels;
import org.zenvira.kashcal.sync.quirks.CalDavQuirks;
import org.zenvira.kashcal.sync.scheduler.ContactSyncScheduleReconciler;
import org.zenvira.kashcal.sync.scheduler.IcsRefreshScheduleReconciler;
import org.zenvira.kashcal.sync.scheduler.SyncScheduler;
import org.zenvira.kashcal.sync.strategy.ConflictResolver;
import org.zenvira.kashcal.sync.strategy.PullStrategy;
import org.zenvira.kashcal.sync.strategy.PushStrategy;
import org.zenvira.kashcal.ui.appicon.DateIconRefresher;
import org.zenvira.kashcal.ui.appicon.ForegroundActivityTracker;
import org.zenvira.kashcal.util.IcsExporter;
import org.zenvira.kashcal.util.ZoneSource;
import org.zenvira.kashcal.widget.MidnightWidgetUpdateReceiver;
import org.zenvira.kashcal.widget.MidnightWidgetUpdateReceiver_MembersInjector;
import org.zenvira.kashcal.widget.TimezoneChangeHandler;
import org.zenvira.kashcal.widget.TimezoneChangeReceiver;
import org.zenvira.kashcal.widget.TimezoneChangeReceiver_MembersInjector;
import org.zenvira.kashcal.widget.WidgetDataRepository;
import org.zenvira.kashcal.widget.WidgetUpdateManager;

import unnamed.AssistedProviderHelper;
import kotlinx.coroutines.CoroutineScope;
import unnamed.DaggerProvider;
import unnamed.MapBuilder;
import unnamed.ProviderHelper;
import unnamed.WorkerAssistedFactory;
import androidx.work.WorkerFactory;

final class DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl extends KashCalApplication_HiltComponents$SingletonC {
  /**
   * Module that supplies the Context. The constructor stores it before the initialize steps.
   * dateIconRefresher, eventCoordinatorOfflineCalendarSource and getApplicationContextModule read
   * it afterwards.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Set by a field initializer, which Java runs before the constructor body. It is therefore
   * already non-null when the initialize steps pass it to each SwitchingProvider and when the
   * builder methods pass it on.
   */
  private final DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;

  /**
   * Provider fields are non-final and package-visible, and each is assigned exactly once, in one
   * of the five initialize steps. Until that step runs the field is null, so a get() on it would
   * throw NullPointerException. There are 109 such fields and they use 108 distinct
   * SwitchingProvider ids from 0 to 107, because two fields share id 10. This one is read by
   * conflictResolver and pullStrategy.
   */
  DaggerProvider provideDatabaseProvider;

  DaggerProvider provideCalendarsDaoProvider;

  /**
   * Wherever it is read, its result is cast to CalendarRepository, so whatever it yields must
   * implement that type or the cast throws ClassCastException. conflictResolver, pullStrategy and
   * pushStrategy all read it.
   */
  DaggerProvider calendarRepositoryImplProvider;

  /**
   * Read by conflictResolver, pullStrategy and pushStrategy, and also copied into the
   * application's eventsDao field during injection.
   */
  DaggerProvider provideEventsDaoProvider;

  DaggerProvider provideAttendeesDaoProvider;

  DaggerProvider provideOccurrencesDaoProvider;

  /**
   * Read both by pullStrategy and by injectKashCalApplication2, which stores the result as the
   * application's dataStore.
   */
  DaggerProvider provideKashCalDataStoreProvider;

  DaggerProvider occurrenceGeneratorProvider;

  /**
   * Unlike its neighbours, this field holds the bare SwitchingProvider with id 10, with no
   * ProviderHelper wrapper. bindCalDavQuirksProvider wraps this same object, so both fields lead
   * to one underlying provider.
   */
  DaggerProvider iCloudQuirksProvider;

  /**
   * pullStrategy reads this field and casts its result to CalDavQuirks, so whatever stands behind
   * id 10 must implement that interface.
   */
  DaggerProvider bindCalDavQuirksProvider;

  DaggerProvider inviteNotificationChannelsProvider;

  DaggerProvider inviteNotificationManagerProvider;

  DaggerProvider inviteNotifierProvider;

  DaggerProvider provideAccountsDaoProvider;

  DaggerProvider provideAddressBookDaoProvider;

  DaggerProvider providePendingOperationsDaoProvider;

  DaggerProvider unifiedCredentialManagerProvider;

  /**
   * Its result is cast to AccountRepository. pullStrategy and pushStrategy each request it.
   */
  DaggerProvider accountRepositoryImplProvider;

  DaggerProvider provideScheduledRemindersDaoProvider;

  DaggerProvider eventReaderProvider;

  DaggerProvider reminderNotificationChannelsProvider;

  /**
   * pullStrategy, timezoneChangeHandler, bootRecoveryHandler and both reminder receiver injections
   * all request the reminder scheduler through this one field.
   */
  DaggerProvider reminderSchedulerProvider;

  DaggerProvider provideWorkManagerProvider;

  DaggerProvider contactSystemAccountRegistrarProvider;

  DaggerProvider provideContentResolverProvider;

  /**
   * Read by contactPushStrategy, contactPhotoFetcher and contactPullStrategy. One
   * contactPullStrategy call therefore requests it three times: once directly and once through
   * each of the two helper methods.
   */
  DaggerProvider androidContactsProviderRepositoryProvider;

  DaggerProvider providePendingCancelsDaoProvider;

  DaggerProvider provideSyncLogsDaoProvider;

  DaggerProvider syncSessionStoreProvider;

  DaggerProvider syncNotificationChannelsProvider;

  DaggerProvider syncNotificationManagerProvider;

  DaggerProvider calDavSyncEngineProvider;

  DaggerProvider iCloudCredentialProvider;

  DaggerProvider calDavCredentialProvider;

  DaggerProvider providerRegistryProvider;

  DaggerProvider okHttpCalDavClientFactoryProvider;

  DaggerProvider changeNotificationChannelsProvider;

  DaggerProvider syncSchedulerProvider;

  /**
   * Requested by the application injection, timezoneChangeHandler, bootRecoveryHandler and the
   * midnight widget receiver injection.
   */
  DaggerProvider widgetUpdateManagerProvider;

  DaggerProvider iCloudUrlMigrationProvider;

  DaggerProvider recentChangesRecorderProvider;

  DaggerProvider changeNotifierProvider;

  /**
   * The first of the six worker factory providers, which are built with AssistedProviderHelper
   * instead of ProviderHelper. Each of the six is placed in the worker map under a worker class
   * name.
   */
  DaggerProvider calDavSyncWorker_AssistedFactoryProvider;

  DaggerProvider calendarBackupStoreProvider;

  DaggerProvider provideBackupFolderProvider;

  DaggerProvider eventWriterProvider;

  DaggerProvider localCalendarInitializerProvider;

  DaggerProvider provideIcsSubscriptionsDaoProvider;

  DaggerProvider okHttpIcsFetcherProvider;

  DaggerProvider icsSubscriptionRepositoryProvider;

  DaggerProvider contactBirthdayRepositoryProvider;

  DaggerProvider contactAnniversaryRepositoryProvider;

  DaggerProvider workManagerIcsSchedulerProvider;

  DaggerProvider icsRefreshScheduleReconcilerProvider;

  DaggerProvider eventCoordinatorProvider;

  DaggerProvider icsExporterProvider;

  DaggerProvider calendarBackupNotificationsProvider;

  DaggerProvider calendarBackupRunnerProvider;

  DaggerProvider calendarBackupWorker_AssistedFactoryProvider;

  DaggerProvider contactEventSyncWorker_AssistedFactoryProvider;

  DaggerProvider okHttpCardDavClientFactoryProvider;

  DaggerProvider provideRawDnsChannelProvider;

  DaggerProvider provideSrvResolverProvider;

  DaggerProvider provideTxtResolverProvider;

  DaggerProvider provideCardDavHostResolverProvider;

  DaggerProvider androidPermissionCheckerProvider;

  DaggerProvider contactSyncWorker_AssistedFactoryProvider;

  DaggerProvider icsRefreshWorker_AssistedFactoryProvider;

  DaggerProvider androidCalendarProviderRepositoryProvider;

  /**
   * Read by timezoneChangeHandler, bootRecoveryHandler and both device-calendar receiver
   * injections. Its assignment happens in initialize3.
   */
  DaggerProvider deviceCalendarReminderSchedulerProvider;

  DaggerProvider reminderRefreshWorker_AssistedFactoryProvider;

  DaggerProvider networkMonitorProvider;

  /**
   * Read by dateIconRefresher and by the application injection, so every new refresher is built
   * around this provider's result.
   */
  DaggerProvider foregroundActivityTrackerProvider;

  DaggerProvider contactEventManagerProvider;

  DaggerProvider deviceCalendarChangeWatcherProvider;

  DaggerProvider calendarProviderManagerProvider;

  DaggerProvider credentialMigrationProvider;

  DaggerProvider contactSyncScheduleReconcilerProvider;

  DaggerProvider userPreferencesRepositoryProvider;

  DaggerProvider utcSeriesZoneRepairProvider;

  DaggerProvider occurrenceHorizonInitializerProvider;

  DaggerProvider workManagerCalendarBackupSchedulerProvider;

  DaggerProvider calendarBackupReconcilerProvider;

  /**
   * Its result is cast to CoroutineScope. injectKashCalApplication2, the only reader here, stores
   * it as the application's applicationScope.
   */
  DaggerProvider provideApplicationScopeProvider;

  /**
   * Shared by the two device-calendar receiver injections, which both assign it to their
   * receiver's notificationManager field.
   */
  DaggerProvider deviceCalendarReminderNotificationManagerProvider;

  DaggerProvider reminderNotificationManagerProvider;

  /**
   * Returned through the widgetDataRepository entry point.
   */
  DaggerProvider widgetDataRepositoryProvider;

  DaggerProvider displayEventRepositoryProvider;

  /**
   * Read only by timezoneChangeHandler, which hands the zone source to each new handler.
   */
  DaggerProvider zoneSourceProvider;

  DaggerProvider deviceEventReaderProvider;

  DaggerProvider locationSuggestionServiceProvider;

  DaggerProvider icsFileReaderProvider;

  DaggerProvider shareCardRendererProvider;

  DaggerProvider iCloudAccountDiscoveryServiceProvider;

  DaggerProvider calDavAccountDiscoveryServiceProvider;

  DaggerProvider serverCalendarFeedsProvider;

  DaggerProvider syncLogReaderProvider;

  DaggerProvider deviceEventWriterProvider;

  DaggerProvider provideCategoryDaoProvider;

  DaggerProvider settingsBackupExporterProvider;

  DaggerProvider settingsBackupImporterProvider;

  DaggerProvider calendarBackupControllerProvider;

  DaggerProvider androidDebugReportPlatformProvider;

  DaggerProvider debugReportExporterProvider;

  DaggerProvider attendeeBackfillProvider;

  DaggerProvider contactEmailReaderProvider;

  DaggerProvider insightsRepositoryProvider;

  DaggerProvider insightEngineProvider;

  DaggerProvider categoryRepositoryProvider;

  /**
   * Stores the module first, then runs the five initialize steps in order. Once the constructor
   * returns, all 109 provider fields are set, and every factory, accessor and inject method relies
   * on that.
   */
  public DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // None of the initialize steps calls get() on a provider, so no dependency is requested while
    // they run. Each step only stores provider objects into fields.
    initialize(applicationContextModuleParam);
    initialize2(applicationContextModuleParam);
    initialize3(applicationContextModuleParam);
    initialize4(applicationContextModuleParam);
    initialize5(applicationContextModuleParam);
  }

  /**
   * Builds a new worker map on each call and passes it to the androidx.hilt.work factory method,
   * so every call returns a factory over a fresh map. The raw Map cast lets the map pass to the
   * library's parameter type without a generic check at compile time.
   */
  public WorkerFactory hiltWorkerFactory() {
    return androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory((Map) mapOfStringAndProviderOfWorkerAssistedFactoryOfListenableWorker());
  }

  /**
   * Typed view of the builder's raw result. The unchecked conversion holds because the builder
   * puts only String keys and the six worker factory provider fields.
   */
  public Map<String, Provider<WorkerAssistedFactory>> mapOfStringAndProviderOfWorkerAssistedFactoryOfListenableWorker(
      ) {
    return mapOfStringAndProviderOfWorkerAssistedFactoryOfListenableWorkerBuilder();
  }

  /**
   * Maps the fully qualified class name of each worker to its assisted factory provider. A lookup
   * by a worker's class name finds its entry only if the string matches exactly. Renaming or
   * moving a worker class therefore needs the matching key changed here, or that worker gets no
   * factory from this map.
   */
  public Map mapOfStringAndProviderOfWorkerAssistedFactoryOfListenableWorkerBuilder() {
    // The argument matches the six put calls that follow.
    MapBuilder builder = new MapBuilder(6);
    // Each value is the provider field itself, not its result, so no worker factory is created
    // while the map is built.
    builder.put("org.zenvira.kashcal.sync.worker.CalDavSyncWorker", calDavSyncWorker_AssistedFactoryProvider);
    builder.put("org.zenvira.kashcal.calendarbackup.CalendarBackupWorker", calendarBackupWorker_AssistedFactoryProvider);
    builder.put("org.zenvira.kashcal.data.contacts.ContactEventSyncWorker", contactEventSyncWorker_AssistedFactoryProvider);
    builder.put("org.zenvira.kashcal.sync.contacts.ContactSyncWorker", contactSyncWorker_AssistedFactoryProvider);
    builder.put("org.zenvira.kashcal.data.ics.IcsRefreshWorker", icsRefreshWorker_AssistedFactoryProvider);
    builder.put("org.zenvira.kashcal.reminder.worker.ReminderRefreshWorker", reminderRefreshWorker_AssistedFactoryProvider);
    // Reads the builder's map field directly. The result is returned inside an unmodifiable view,
    // so callers cannot add or remove workers.
    Map map = builder.map;
    if (map.isEmpty()) {
      return Collections.EMPTY_MAP;
    }
    return Collections.unmodifiableMap(map);
  }

  /**
   * Returns a new ConflictResolver on every call. Its six collaborators, including the database
   * and the occurrence generator, come from provider fields, so this method needs the constructor
   * to have finished.
   */
  public ConflictResolver conflictResolver() {
    return new ConflictResolver(((CalendarRepository) calendarRepositoryImplProvider.get()), ((EventsDao) provideEventsDaoProvider.get()), ((AttendeesDao) provideAttendeesDaoProvider.get()), ((PendingOperationsDao) providePendingOperationsDaoProvider.get()), ((OccurrenceGenerator) occurrenceGeneratorProvider.get()), ((KashCalDatabase) provideDatabaseProvider.get()));
  }

  /**
   * Returns a new PullStrategy on every call, wired with ten collaborators. This is the only shown
   * reader of bindCalDavQuirksProvider and inviteNotifierProvider.
   */
  public PullStrategy pullStrategy() {
    return new PullStrategy(((KashCalDatabase) provideDatabaseProvider.get()), ((CalendarRepository) calendarRepositoryImplProvider.get()), ((EventsDao) provideEventsDaoProvider.get()), ((AttendeesDao) provideAttendeesDaoProvider.get()), ((OccurrenceGenerator) occurrenceGeneratorProvider.get()), ((CalDavQuirks) bindCalDavQuirksProvider.get()), ((KashCalDataStore) provideKashCalDataStoreProvider.get()), ((InviteNotifier) inviteNotifierProvider.get()), ((AccountRepository) accountRepositoryImplProvider.get()), ((ReminderScheduler) reminderSchedulerProvider.get()));
  }

  /**
   * Builds a new DateIconRefresher from the module's Context and the foreground activity tracker.
   * The application injection, the midnight and boot receiver injections and timezoneChangeHandler
   * each call this method, so each of them gets its own refresher object.
   */
  public DateIconRefresher dateIconRefresher() {
    return new DateIconRefresher(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), ((ForegroundActivityTracker) foregroundActivityTrackerProvider.get()));
  }

  /**
   * Returns a new PushStrategy on every call. It is the only shown reader of
   * providePendingCancelsDaoProvider.
   */
  public PushStrategy pushStrategy() {
    return new PushStrategy(((CalendarRepository) calendarRepositoryImplProvider.get()), ((EventsDao) provideEventsDaoProvider.get()), ((PendingOperationsDao) providePendingOperationsDaoProvider.get()), ((AccountRepository) accountRepositoryImplProvider.get()), ((AttendeesDao) provideAttendeesDaoProvider.get()), ((PendingCancelsDao) providePendingCancelsDaoProvider.get()));
  }

  /**
   * Returns a new handler on every call. The handler combines the widget manager, both reminder
   * schedulers, a fresh refresher from dateIconRefresher() and the zone source.
   * injectTimezoneChangeReceiver2 calls this method, so each receiver injection receives a
   * separate handler.
   */
  public TimezoneChangeHandler timezoneChangeHandler() {
    return new TimezoneChangeHandler(((WidgetUpdateManager) widgetUpdateManagerProvider.get()), ((ReminderScheduler) reminderSchedulerProvider.get()), ((DeviceCalendarReminderScheduler) deviceCalendarReminderSchedulerProvider.get()), dateIconRefresher(), ((ZoneSource) zoneSourceProvider.get()));
  }

  /**
   * Returns a new handler on every call. Its four collaborators come from provider fields and
   * include no DateIconRefresher.
   */
  public BootRecoveryHandler bootRecoveryHandler() {
    return new BootRecoveryHandler(((ReminderScheduler) reminderSchedulerProvider.get()), ((DeviceCalendarReminderScheduler) deviceCalendarReminderSchedulerProvider.get()), ((WidgetUpdateManager) widgetUpdateManagerProvider.get()), ((DeviceCalendarChangeWatcher) deviceCalendarChangeWatcherProvider.get()));
  }

  /**
   * Wraps the contacts repository result in a new push strategy. contactPullStrategy calls this,
   * so each pull strategy carries its own push strategy object.
   */
  public ContactPushStrategy contactPushStrategy() {
    return new ContactPushStrategy(((ContactsProviderRepository) androidContactsProviderRepositoryProvider.get()));
  }

  /**
   * Returns a new fetcher on every call, built from the same contacts repository provider as the
   * push strategy.
   */
  public ContactPhotoFetcher contactPhotoFetcher() {
    return new ContactPhotoFetcher(((ContactsProviderRepository) androidContactsProviderRepositoryProvider.get()));
  }

  /**
   * Builds its photo fetcher and push strategy through the two methods above, so one call creates
   * three new objects. The AddressBookDao and the contacts repository come from provider fields.
   */
  public ContactPullStrategy contactPullStrategy() {
    return new ContactPullStrategy(((AddressBookDao) provideAddressBookDaoProvider.get()), ((ContactsProviderRepository) androidContactsProviderRepositoryProvider.get()), contactPhotoFetcher(), contactPushStrategy());
  }

  /**
   * Returns a new source on every call, combining the event coordinator, the ICS exporter and the
   * module's Context.
   */
  public EventCoordinatorOfflineCalendarSource eventCoordinatorOfflineCalendarSource() {
    return new EventCoordinatorOfflineCalendarSource(((EventCoordinator) eventCoordinatorProvider.get()), ((IcsExporter) icsExporterProvider.get()), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * First step: assigns 25 provider fields. It only stores provider objects and calls get() on
   * none of them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    this.provideDatabaseProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 2));
    this.provideCalendarsDaoProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 4));
    this.calendarRepositoryImplProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 3));
    this.provideEventsDaoProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 5));
    this.provideAttendeesDaoProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 6));
    this.provideOccurrencesDaoProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 8));
    this.provideKashCalDataStoreProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 9));
    this.occurrenceGeneratorProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 7));
    this.iCloudQuirksProvider = new SwitchingProvider(singletonCImpl, 10);
    // Wraps the bare provider stored on the line above, so this line must stay after that one.
    // Otherwise it would receive the field's initial null value.
    this.bindCalDavQuirksProvider = ProviderHelper.provider(iCloudQuirksProvider);
    this.inviteNotificationChannelsProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 13));
    this.inviteNotificationManagerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 12));
    this.inviteNotifierProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 11));
    this.provideAccountsDaoProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 15));
    this.provideAddressBookDaoProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 16));
    this.providePendingOperationsDaoProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 17));
    this.unifiedCredentialManagerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 18));
    this.provideScheduledRemindersDaoProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 20));
    this.eventReaderProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 21));
    this.reminderNotificationChannelsProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 22));
    this.reminderSchedulerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 19));
    this.provideWorkManagerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 23));
    this.contactSystemAccountRegistrarProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 24));
    this.provideContentResolverProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 26));
    this.androidContactsProviderRepositoryProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 25));
  }

  /**
   * Second step: assigns 25 more fields. Among them is calDavSyncWorker_AssistedFactoryProvider,
   * the only provider in this step built with AssistedProviderHelper.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
    this.accountRepositoryImplProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 14));
    this.providePendingCancelsDaoProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 27));
    this.provideSyncLogsDaoProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 28));
    this.syncSessionStoreProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 29));
    this.syncNotificationChannelsProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 31));
    this.syncNotificationManagerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 30));
    this.calDavSyncEngineProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 1));
    this.iCloudCredentialProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 33));
    this.calDavCredentialProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 34));
    this.providerRegistryProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 32));
    this.okHttpCalDavClientFactoryProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 35));
    this.changeNotificationChannelsProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 37));
    this.syncSchedulerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 36));
    this.widgetUpdateManagerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 38));
    this.iCloudUrlMigrationProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 39));
    this.recentChangesRecorderProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 40));
    this.changeNotifierProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 41));
    this.calDavSyncWorker_AssistedFactoryProvider = AssistedProviderHelper.provider(new SwitchingProvider(singletonCImpl, 0));
    this.calendarBackupStoreProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 44));
    this.provideBackupFolderProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 45));
    this.eventWriterProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 47));
    this.localCalendarInitializerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 48));
    this.provideIcsSubscriptionsDaoProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 50));
    this.okHttpIcsFetcherProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 51));
    this.icsSubscriptionRepositoryProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 49));
  }

  /**
   * Third step: assigns 25 fields. Five of these are worker factory providers built with
   * AssistedProviderHelper, and together with the one from initialize2 they make up the six
   * entries of the worker map.
   */
  @SuppressWarnings("unchecked")
  private void initialize3(final ApplicationContextModule applicationContextModuleParam) {
    this.contactBirthdayRepositoryProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 52));
    this.contactAnniversaryRepositoryProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 53));
    this.workManagerIcsSchedulerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 55));
    this.icsRefreshScheduleReconcilerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 54));
    this.eventCoordinatorProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 46));
    this.icsExporterProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 56));
    this.calendarBackupNotificationsProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 57));
    this.calendarBackupRunnerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 43));
    this.calendarBackupWorker_AssistedFactoryProvider = AssistedProviderHelper.provider(new SwitchingProvider(singletonCImpl, 42));
    this.contactEventSyncWorker_AssistedFactoryProvider = AssistedProviderHelper.provider(new SwitchingProvider(singletonCImpl, 58));
    this.okHttpCardDavClientFactoryProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 60));
    this.provideRawDnsChannelProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 63));
    this.provideSrvResolverProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 62));
    this.provideTxtResolverProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 64));
    this.provideCardDavHostResolverProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 61));
    this.androidPermissionCheckerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 65));
    this.contactSyncWorker_AssistedFactoryProvider = AssistedProviderHelper.provider(new SwitchingProvider(singletonCImpl, 59));
    this.icsRefreshWorker_AssistedFactoryProvider = AssistedProviderHelper.provider(new SwitchingProvider(singletonCImpl, 66));
    this.androidCalendarProviderRepositoryProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 69));
    this.deviceCalendarReminderSchedulerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 68));
    this.reminderRefreshWorker_AssistedFactoryProvider = AssistedProviderHelper.provider(new SwitchingProvider(singletonCImpl, 67));
    this.networkMonitorProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 70));
    this.foregroundActivityTrackerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 71));
    this.contactEventManagerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 72));
    this.deviceCalendarChangeWatcherProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 74));
  }

  /**
   * Fourth step: assigns 25 fields, again storing providers only.
   */
  @SuppressWarnings("unchecked")
  private void initialize4(final ApplicationContextModule applicationContextModuleParam) {
    this.calendarProviderManagerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 73));
    this.credentialMigrationProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 75));
    this.userPreferencesRepositoryProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 77));
    this.contactSyncScheduleReconcilerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 76));
    this.utcSeriesZoneRepairProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 78));
    this.occurrenceHorizonInitializerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 79));
    this.workManagerCalendarBackupSchedulerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 81));
    this.calendarBackupReconcilerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 80));
    this.provideApplicationScopeProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 82));
    this.deviceCalendarReminderNotificationManagerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 83));
    this.reminderNotificationManagerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 84));
    this.displayEventRepositoryProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 86));
    this.widgetDataRepositoryProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 85));
    this.zoneSourceProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 87));
    this.deviceEventReaderProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 88));
    this.locationSuggestionServiceProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 89));
    this.icsFileReaderProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 90));
    this.shareCardRendererProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 91));
    this.iCloudAccountDiscoveryServiceProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 92));
    this.calDavAccountDiscoveryServiceProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 93));
    this.serverCalendarFeedsProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 94));
    this.syncLogReaderProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 95));
    this.deviceEventWriterProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 96));
    this.provideCategoryDaoProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 98));
    this.settingsBackupExporterProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 97));
  }

  /**
   * Last step: assigns the final nine fields. After this step every provider field read by the
   * methods below is non-null.
   */
  @SuppressWarnings("unchecked")
  private void initialize5(final ApplicationContextModule applicationContextModuleParam) {
    this.settingsBackupImporterProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 99));
    this.calendarBackupControllerProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 100));
    this.androidDebugReportPlatformProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 102));
    this.debugReportExporterProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 101));
    this.attendeeBackfillProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 103));
    this.contactEmailReaderProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 104));
    this.insightsRepositoryProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 105));
    this.insightEngineProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 106));
    this.categoryRepositoryProvider = ProviderHelper.provider(new SwitchingProvider(singletonCImpl, 107));
  }

  /**
   * Each public inject method forwards to a private helper that writes provider results straight
   * into the target's fields. The helper's return value is not used here.
   */
  @Override
  public void injectKashCalApplication(KashCalApplication kashCalApplication) {
    injectKashCalApplication2(kashCalApplication);
  }

  @Override
  public void injectReminderAlarmReceiver(ReminderAlarmReceiver reminderAlarmReceiver) {
    injectReminderAlarmReceiver2(reminderAlarmReceiver);
  }

  @Override
  public void injectReminderActionReceiver(ReminderActionReceiver reminderActionReceiver) {
    injectReminderActionReceiver2(reminderActionReceiver);
  }

  @Override
  public void injectDeviceCalendarAlarmReceiver(DeviceCalendarAlarmReceiver deviceCalendarAlarmReceiver) {
    injectDeviceCalendarAlarmReceiver2(deviceCalendarAlarmReceiver);
  }

  @Override
  public void injectDeviceCalendarReminderActionReceiver(
      DeviceCalendarReminderActionReceiver deviceCalendarReminderActionReceiver) {
    injectDeviceCalendarReminderActionReceiver2(deviceCalendarReminderActionReceiver);
  }

  @Override
  public void injectMidnightWidgetUpdateReceiver(
      MidnightWidgetUpdateReceiver midnightWidgetUpdateReceiver) {
    injectMidnightWidgetUpdateReceiver2(midnightWidgetUpdateReceiver);
  }

  @Override
  public void injectTimezoneChangeReceiver(TimezoneChangeReceiver timezoneChangeReceiver) {
    injectTimezoneChangeReceiver2(timezoneChangeReceiver);
  }

  @Override
  public void injectBootCompletedReceiver(BootCompletedReceiver bootCompletedReceiver) {
    injectBootCompletedReceiver2(bootCompletedReceiver);
  }

  /**
   * Assigns 22 fields of the application. Every get() in this method runs at the moment the
   * application is injected, so each of these dependencies is requested at that point and not on
   * first use. workerFactory and dateIconRefresher are new objects built by this call; the other
   * fields come from provider fields.
   */
  private KashCalApplication injectKashCalApplication2(KashCalApplication instance) {
    // hiltWorkerFactory builds a fresh worker map here. The map holds the six provider fields
    // themselves, so no worker factory is requested yet.
    instance.workerFactory = hiltWorkerFactory();
    instance.networkMonitor = ((NetworkMonitor) networkMonitorProvider.get());
    instance.syncScheduler = ((SyncScheduler) syncSchedulerProvider.get());
    instance.notificationChannels = ((SyncNotificationChannels) syncNotificationChannelsProvider.get());
    instance.reminderNotificationChannels = ((ReminderNotificationChannels) reminderNotificationChannelsProvider.get());
    instance.inviteNotificationChannels = ((InviteNotificationChannels) inviteNotificationChannelsProvider.get());
    instance.changeNotificationChannels = ((ChangeNotificationChannels) changeNotificationChannelsProvider.get());
    instance.widgetUpdateManager = ((WidgetUpdateManager) widgetUpdateManagerProvider.get());
    instance.foregroundActivityTracker = ((ForegroundActivityTracker) foregroundActivityTrackerProvider.get());
    instance.dateIconRefresher = dateIconRefresher();
    instance.contactEventManager = ((ContactEventManager) contactEventManagerProvider.get());
    instance.calendarProviderManager = ((CalendarProviderManager) calendarProviderManagerProvider.get());
    instance.dataStore = ((KashCalDataStore) provideKashCalDataStoreProvider.get());
    instance.eventsDao = ((EventsDao) provideEventsDaoProvider.get());
    instance.credentialMigration = ((CredentialMigration) credentialMigrationProvider.get());
    instance.icsRefreshScheduleReconciler = ((IcsRefreshScheduleReconciler) icsRefreshScheduleReconcilerProvider.get());
    instance.contactSyncScheduleReconciler = ((ContactSyncScheduleReconciler) contactSyncScheduleReconcilerProvider.get());
    instance.utcSeriesZoneRepair = ((UtcSeriesZoneRepair) utcSeriesZoneRepairProvider.get());
    instance.occurrenceHorizonInitializer = ((OccurrenceHorizonInitializer) occurrenceHorizonInitializerProvider.get());
    instance.calendarBackupReconciler = ((CalendarBackupReconciler) calendarBackupReconcilerProvider.get());
    instance.calendarBackupNotifications = ((CalendarBackupNotifications) calendarBackupNotificationsProvider.get());
    instance.applicationScope = ((CoroutineScope) provideApplicationScopeProvider.get());
    return instance;
  }

  /**
   * Sets the reminder scheduler and notification manager. injectReminderActionReceiver2 assigns
   * the same two fields from the same two providers.
   */
  private ReminderAlarmReceiver injectReminderAlarmReceiver2(ReminderAlarmReceiver instance) {
    instance.reminderScheduler = ((ReminderScheduler) reminderSchedulerProvider.get());
    instance.notificationManager = ((ReminderNotificationManager) reminderNotificationManagerProvider.get());
    return instance;
  }

  private ReminderActionReceiver injectReminderActionReceiver2(ReminderActionReceiver instance) {
    instance.reminderScheduler = ((ReminderScheduler) reminderSchedulerProvider.get());
    instance.notificationManager = ((ReminderNotificationManager) reminderNotificationManagerProvider.get());
    return instance;
  }

  /**
   * Sets the device-calendar scheduler and notification manager. The action receiver helper below
   * assigns the same pair in the other order.
   */
  private DeviceCalendarAlarmReceiver injectDeviceCalendarAlarmReceiver2(
      DeviceCalendarAlarmReceiver instance) {
    instance.scheduler = ((DeviceCalendarReminderScheduler) deviceCalendarReminderSchedulerProvider.get());
    instance.notificationManager = ((DeviceCalendarReminderNotificationManager) deviceCalendarReminderNotificationManagerProvider.get());
    return instance;
  }

  private DeviceCalendarReminderActionReceiver injectDeviceCalendarReminderActionReceiver2(
      DeviceCalendarReminderActionReceiver instance) {
    instance.notificationManager = ((DeviceCalendarReminderNotificationManager) deviceCalendarReminderNotificationManagerProvider.get());
    instance.scheduler = ((DeviceCalendarReminderScheduler) deviceCalendarReminderSchedulerProvider.get());
    return instance;
  }

  /**
   * Sets fields through the static MidnightWidgetUpdateReceiver_MembersInjector methods instead of
   * writing them directly. The refresher is a new object for each injection.
   */
  private MidnightWidgetUpdateReceiver injectMidnightWidgetUpdateReceiver2(
      MidnightWidgetUpdateReceiver instance) {
    MidnightWidgetUpdateReceiver_MembersInjector.injectWidgetUpdateManager(instance, ((WidgetUpdateManager) widgetUpdateManagerProvider.get()));
    MidnightWidgetUpdateReceiver_MembersInjector.injectDateIconRefresher(instance, dateIconRefresher());
    return instance;
  }

  /**
   * Each injection builds a whole new TimezoneChangeHandler through timezoneChangeHandler(),
   * including its own fresh DateIconRefresher.
   */
  private TimezoneChangeReceiver injectTimezoneChangeReceiver2(TimezoneChangeReceiver instance) {
    TimezoneChangeReceiver_MembersInjector.injectHandler(instance, timezoneChangeHandler());
    return instance;
  }

  /**
   * Assigns a new BootRecoveryHandler and a separate new DateIconRefresher. Since the handler's
   * constructor takes no refresher, these two objects are independent.
   */
  private BootCompletedReceiver injectBootCompletedReceiver2(BootCompletedReceiver instance) {
    instance.handler = bootRecoveryHandler();
    instance.dateIconRefresher = dateIconRefresher();
    return instance;
  }

  /**
   * Static accessor for the private module field of the given component, usable from code outside
   * this class. Passing null throws NullPointerException.
   */
  public static ApplicationContextModule getApplicationContextModule(
      DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.applicationContextModule;
  }

  /**
   * Always returns an empty immutable set, so this component contributes no values to it.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  /**
   * Returns a new builder bound to this component on every call. The same
   * ActivityRetainedServiceBuilder class is returned by retainedComponentBuilder, so it must
   * implement both builder interfaces.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ActivityRetainedServiceBuilder(singletonCImpl);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedServiceBuilder(singletonCImpl);
  }

  /**
   * Typed view of the raw set produced by the builder method below.
   */
  public Set<InsightGenerator> setOfInsightGenerator() {
    return setOfInsightGeneratorBuilder();
  }

  /**
   * Creates eleven new generator objects on every call and copies them into a HashSet. Membership
   * follows the generators' equals and hashCode, and HashSet iteration order need not match the
   * order of the add calls, so callers should not depend on that order. The result is wrapped in
   * an unmodifiable view.
   */
  public Set setOfInsightGeneratorBuilder() {
    // The initial capacity matches the eleven add calls that follow.
    ArrayList list = new ArrayList<>(11);
    list.add(new BusiestDayGenerator());
    list.add(new LightestDayGenerator());
    list.add(new LongestFreeGenerator());
    list.add(new WeekendLoadGenerator());
    list.add(new BackToBackGenerator());
    list.add(new CalendarDominantGenerator());
    list.add(new EarlyLateBoundsGenerator());
    list.add(new MeetingFreeDaysGenerator());
    list.add(new TomorrowPreviewGenerator());
    list.add(new HeaviestUpcomingGenerator());
    list.add(new NextFreeBlockGenerator());
    if (list.isEmpty()) {
      return Collections.EMPTY_SET;
    }
    if (list.size() == 1) {
      return Collections.singleton(list.get(0));
    }
    return Collections.unmodifiableSet(new HashSet<>(list));
  }

  /**
   * Entry point declared on the parent component type. Each call asks the provider field, so it
   * needs the constructor to have finished.
   */
  @Override
  public WidgetDataRepository widgetDataRepository() {
    return ((WidgetDataRepository) widgetDataRepositoryProvider.get());
  }

  /**
   * Reads the same provider field whose result injectKashCalApplication2 copies into the
   * application's syncScheduler.
   */
  @Override
  public SyncScheduler syncScheduler() {
    return ((SyncScheduler) syncSchedulerProvider.get());
  }
}
