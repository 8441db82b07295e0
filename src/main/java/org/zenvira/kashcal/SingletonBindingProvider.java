/*
 * Maps a numeric binding id to the object that binding produces, for the application-wide Hilt
 * component held in the singletonComponent field. Each instance is fixed to one id when it is
 * built. get() splits that id by hundreds, switches on it, and does one of two things: it
 * constructs the object from dependencies fetched through the component's provider fields, or it
 * hands off to a module's static provide method. Resolving one binding can therefore call get() on
 * other providers of the same component, which build whatever they need first. Stored ids 0 to 107
 * each have a case, and every other stored value ends in an AssertionError that carries the id.
 */
package org.zenvira.kashcal;

import android.content.ContentResolver;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Objects;

import org.zenvira.kashcal.calendarbackup.CalendarBackupController;
import org.zenvira.kashcal.calendarbackup.CalendarBackupNotifications;
import org.zenvira.kashcal.calendarbackup.CalendarBackupReconciler;
import org.zenvira.kashcal.calendarbackup.CalendarBackupRunner;
import org.zenvira.kashcal.calendarbackup.CalendarBackupStore;
import org.zenvira.kashcal.calendarbackup.WorkManagerCalendarBackupScheduler;
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository;
import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager;
import org.zenvira.kashcal.data.contacts.ContactAnniversaryRepository;
import org.zenvira.kashcal.data.contacts.ContactBirthdayRepository;
import org.zenvira.kashcal.data.contacts.ContactEmailReader;
import org.zenvira.kashcal.data.contacts.ContactEventManager;
import org.zenvira.kashcal.data.credential.CredentialManager;
import org.zenvira.kashcal.data.credential.CredentialMigration;
import org.zenvira.kashcal.data.credential.UnifiedCredentialManager;
import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.data.db.dao.AccountsDao;
import org.zenvira.kashcal.data.db.dao.AddressBookDao;
import org.zenvira.kashcal.data.db.dao.AttendeesDao;
import org.zenvira.kashcal.data.db.dao.CalendarsDao;
import org.zenvira.kashcal.data.db.dao.CategoryDao;
import org.zenvira.kashcal.data.db.dao.EventsDao;
import org.zenvira.kashcal.data.db.dao.IcsSubscriptionsDao;
import org.zenvira.kashcal.data.db.dao.OccurrencesDao;
import org.zenvira.kashcal.data.db.dao.PendingOperationsDao;
import org.zenvira.kashcal.data.db.dao.ScheduledRemindersDao;
import org.zenvira.kashcal.data.db.dao.SyncLogsDao;
import org.zenvira.kashcal.data.ics.IcsFetcher;
import org.zenvira.kashcal.data.ics.IcsSubscriptionRepository;
import org.zenvira.kashcal.data.ics.OkHttpIcsFetcher;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.data.preferences.PreferencesModule_ProvideKashCalDataStoreFactory;
import org.zenvira.kashcal.data.preferences.UserPreferencesRepository;
import org.zenvira.kashcal.data.repository.AccountRepository;
import org.zenvira.kashcal.data.repository.AccountRepositoryImpl;
import org.zenvira.kashcal.data.repository.CalendarRepository;
import org.zenvira.kashcal.data.repository.CalendarRepositoryImpl;
import org.zenvira.kashcal.data.repository.CategoryRepository;
import org.zenvira.kashcal.di.CalendarBackupModule_Companion_ProvideBackupFolderFactory;
import org.zenvira.kashcal.di.DatabaseModule_ProvideAccountsDaoFactory;
import org.zenvira.kashcal.di.DatabaseModule_ProvideAddressBookDaoFactory;
import org.zenvira.kashcal.di.DatabaseModule_ProvideAttendeesDaoFactory;
import org.zenvira.kashcal.di.DatabaseModule_ProvideCalendarsDaoFactory;
import org.zenvira.kashcal.di.DatabaseModule_ProvideCategoryDaoFactory;
import org.zenvira.kashcal.di.DatabaseModule_ProvideContentResolverFactory;
import org.zenvira.kashcal.di.DatabaseModule_ProvideDatabaseFactory;
import org.zenvira.kashcal.di.DatabaseModule_ProvideEventsDaoFactory;
import org.zenvira.kashcal.di.DatabaseModule_ProvideIcsSubscriptionsDaoFactory;
import org.zenvira.kashcal.di.DatabaseModule_ProvideOccurrencesDaoFactory;
import org.zenvira.kashcal.di.DatabaseModule_ProvidePendingCancelsDaoFactory;
import org.zenvira.kashcal.di.DatabaseModule_ProvidePendingOperationsDaoFactory;
import org.zenvira.kashcal.di.DatabaseModule_ProvideScheduledRemindersDaoFactory;
import org.zenvira.kashcal.di.DatabaseModule_ProvideSyncLogsDaoFactory;
import org.zenvira.kashcal.di.DatabaseModule_ProvideWorkManagerFactory;
import org.zenvira.kashcal.di.DispatcherModule_ProvideApplicationScopeFactory;
import org.zenvira.kashcal.di.DispatcherModule_ProvideIoDispatcherFactory;
import org.zenvira.kashcal.di.DnsModule_ProvideCardDavHostResolverFactory;
import org.zenvira.kashcal.di.DnsModule_ProvideRawDnsChannelFactory;
import org.zenvira.kashcal.di.DnsModule_ProvideSrvResolverFactory;
import org.zenvira.kashcal.di.DnsModule_ProvideTxtResolverFactory;
import org.zenvira.kashcal.domain.backup.SettingsBackupExporter;
import org.zenvira.kashcal.domain.backup.SettingsBackupImporter;
import org.zenvira.kashcal.domain.changes.RecentChangesRecorder;
import org.zenvira.kashcal.domain.coordinator.EventCoordinator;
import org.zenvira.kashcal.domain.diagnostics.AndroidDebugReportPlatform;
import org.zenvira.kashcal.domain.diagnostics.DebugReportExporter;
import org.zenvira.kashcal.domain.diagnostics.DebugReportPlatform;
import org.zenvira.kashcal.domain.diagnostics.ProcessLineReader;
import org.zenvira.kashcal.domain.feeds.ServerCalendarFeeds;
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator;
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer;
import org.zenvira.kashcal.domain.initializer.OccurrenceHorizonInitializer;
import org.zenvira.kashcal.domain.initializer.UtcSeriesZoneRepair;
import org.zenvira.kashcal.domain.insights.InsightEngine;
import org.zenvira.kashcal.domain.insights.InsightsRepository;
import org.zenvira.kashcal.domain.reader.AttendeeBackfill;
import org.zenvira.kashcal.domain.reader.DeviceEventReader;
import org.zenvira.kashcal.domain.reader.DisplayEventRepository;
import org.zenvira.kashcal.domain.reader.EventReader;
import org.zenvira.kashcal.domain.reader.SyncLogReader;
import org.zenvira.kashcal.domain.share.ShareCardRenderer;
import org.zenvira.kashcal.domain.writer.DeviceEventWriter;
import org.zenvira.kashcal.domain.writer.EventWriter;
import org.zenvira.kashcal.network.NetworkMonitor;
import org.zenvira.kashcal.network.dns.RawDnsChannel;
import org.zenvira.kashcal.network.dns.SrvResolver;
import org.zenvira.kashcal.network.dns.TxtResolver;
import org.zenvira.kashcal.reminder.device.DeviceCalendarChangeWatcher;
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderNotificationManager;
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler;
import org.zenvira.kashcal.reminder.notification.InviteNotificationChannels;
import org.zenvira.kashcal.reminder.notification.InviteNotificationManager;
import org.zenvira.kashcal.reminder.notification.ReminderNotificationChannels;
import org.zenvira.kashcal.reminder.notification.ReminderNotificationManager;
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler;
import org.zenvira.kashcal.sync.adapter.ContactSystemAccountRegistrar;
import org.zenvira.kashcal.sync.carddav.OkHttpCardDavClientFactory;
import org.zenvira.kashcal.sync.client.CalDavClientFactory;
import org.zenvira.kashcal.sync.client.OkHttpCalDavClientFactory;
import org.zenvira.kashcal.sync.contacts.AndroidContactsProviderRepository;
import org.zenvira.kashcal.sync.contacts.ContactPhotoTranscoder;
import org.zenvira.kashcal.sync.contacts.ContactsProviderRepository;
import org.zenvira.kashcal.sync.engine.CalDavSyncEngine;
import org.zenvira.kashcal.sync.notification.ChangeNotificationChannels;
import org.zenvira.kashcal.sync.notification.ChangeNotifier;
import org.zenvira.kashcal.sync.notification.InviteNotifier;
import org.zenvira.kashcal.sync.notification.SyncNotificationChannels;
import org.zenvira.kashcal.sync.notification.SyncNotificationManager;
import org.zenvira.kashcal.sync.provider.ProviderRegistry;
import org.zenvira.kashcal.sync.provider.caldav.CalDavAccountDiscoveryService;
import org.zenvira.kashcal.sync.provider.caldav.CalDavCredentialProvider;
import org.zenvira.kashcal.sync.provider.icloud.ICloudAccountDiscoveryService;
import org.zenvira.kashcal.sync.provider.icloud.ICloudCredentialProvider;
import org.zenvira.kashcal.sync.provider.icloud.ICloudQuirks;
import org.zenvira.kashcal.sync.provider.icloud.ICloudUrlMigration;
import org.zenvira.kashcal.sync.scheduler.ContactSyncScheduleReconciler;
import org.zenvira.kashcal.sync.scheduler.IcsRefreshScheduleReconciler;
import org.zenvira.kashcal.sync.scheduler.IcsScheduler;
import org.zenvira.kashcal.sync.scheduler.SyncScheduler;
import org.zenvira.kashcal.sync.scheduler.WorkManagerIcsScheduler;
import org.zenvira.kashcal.sync.session.SyncSessionStore;
import org.zenvira.kashcal.ui.appicon.ForegroundActivityTracker;
import org.zenvira.kashcal.ui.permission.AndroidPermissionChecker;
import org.zenvira.kashcal.util.IcsExporter;
import org.zenvira.kashcal.util.IcsFileReader;
import org.zenvira.kashcal.util.ZoneSource;
import org.zenvira.kashcal.util.location.LocationSuggestionService;
import org.zenvira.kashcal.widget.WidgetDataRepository;
import org.zenvira.kashcal.widget.WidgetUpdateManager;

import unnamed.BackupFolder;
import unnamed.RecurringEventSplitter;
import unnamed.CalendarBackupScheduler;
import unnamed.ProviderAdapter;
import unnamed.LazyProvider;
import unnamed.CalendarBackupNotifier;
import unnamed.BindingFactory;
import unnamed.WorkScheduler;

/**
 * Has no state beyond its two final fields and keeps no cache. Each get() call on one instance
 * therefore builds or fetches its object again, and never returns a value remembered by this
 * class. Several cases pass this very instance on to a worker factory, which then holds the same
 * component reference.
 */
public final class SingletonBindingProvider implements BindingFactory {
    /**
     * Narrowed from the constructor's int, so it can only hold -128 to 127. An int outside that
     * range wraps around. For example, 300 becomes 44 and selects case 44, while 200 becomes -56
     * and ends in an AssertionError.
     */
    public final byte bindingId;
    /**
     * Source of every dependency and of the application context used below. It is not checked for
     * null. Cases that read a provider field from it would throw NullPointerException, while cases
     * such as 10, 35 or 56, which construct with no arguments, would not.
     */
    public final DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

    /**
     * Does no validation, so an id without a case is accepted here and only fails when get() runs.
     * The int is cut down to a byte, so callers must pass values that fit, or they land on a
     * different case.
     */
    public SingletonBindingProvider(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent, int bindingId) {
        this.singletonComponent = singletonComponent;
        this.bindingId = (byte) bindingId;
    }

    /**
     * Java evaluates constructor arguments left to right, so a case resolves its dependencies in
     * the order written. An exception from one provider stops the later ones from being requested.
     * Nested get() calls can reach far: case 46 alone asks fourteen providers, and each of those
     * may build its own dependencies in turn.
     */
    @Override
    public final Object get() {
        // Read once into a local byte. Since a byte lies between -128 and 127, the range computed
        // below can only be -1, 0 or 1.
        byte id = this.bindingId;
        // Bindings are split into blocks of one hundred ids
        int range = id / 100;
        // Local alias of the component field, read once and used for all provider lookups in the
        // method.
        DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent = this.singletonComponent;
        // A nonzero range means stored ids 100 to 127 or -100 to -128. Range zero goes to the
        // switch over ids 0 to 99 further down.
        if (range != 0) {
            // Range 1 covers 100 to 127. Range -1 is the only other nonzero value a byte can
            // produce, and it takes the else branch.
            if (range == 1) {
                // Only ids 100 to 107 have cases here. Ids 108 to 127 leave this switch without
                // returning and reach the AssertionError at the end of the method.
                switch (id) {
                    // The backup store, folder, scheduler, reconciler and notifier come through
                    // provider fields and are cast to the interfaces the controller takes. The
                    // offline calendar source comes from a direct component method call instead.
                    // Case 43 draws on the same store, folder, source and notifier.
                    case 100:
                        return new CalendarBackupController((CalendarBackupStore) singletonComponent.calendarBackupStoreProvider.get(), (BackupFolder) singletonComponent.provideBackupFolderProvider.get(), (CalendarBackupScheduler) singletonComponent.workManagerCalendarBackupSchedulerProvider.get(), (CalendarBackupReconciler) singletonComponent.calendarBackupReconcilerProvider.get(), (CalendarBackupNotifier) singletonComponent.calendarBackupNotificationsProvider.get(), singletonComponent.eventCoordinatorOfflineCalendarSource());
                    // The WorkScheduler argument comes from provideWorkManagerProvider, and the
                    // platform from androidDebugReportPlatformProvider, cast to the
                    // DebugReportPlatform interface. The IO dispatcher comes from a static module
                    // method that does not touch the component.
                    case 101:
                        return new DebugReportExporter(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (KashCalDatabase) singletonComponent.provideDatabaseProvider.get(), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get(), (SyncSessionStore) singletonComponent.syncSessionStoreProvider.get(), (WorkScheduler) singletonComponent.provideWorkManagerProvider.get(), (DebugReportPlatform) singletonComponent.androidDebugReportPlatformProvider.get(), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());
                    // ProcessLineReader is created inline rather than requested from the
                    // component. Each AndroidDebugReportPlatform built here therefore gets its own
                    // reader.
                    case 102:
                        return new AndroidDebugReportPlatform(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), new ProcessLineReader());
                    // Needs only the attendees and events DAOs, resolved in that order.
                    case 103:
                        return new AttendeeBackfill((AttendeesDao) singletonComponent.provideAttendeesDaoProvider.get(), (EventsDao) singletonComponent.provideEventsDaoProvider.get());
                    // Besides the context, it takes the IO dispatcher from the static module
                    // method, the same way cases 89 and 90 do.
                    case 104:
                        return new ContactEmailReader(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());
                    // The object from androidCalendarProviderRepositoryProvider is passed in as a
                    // RecurringEventSplitter. The same provider fills that role for cases 68, 86,
                    // 88 and 96.
                    case 105:
                        return new InsightsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (OccurrencesDao) singletonComponent.provideOccurrencesDaoProvider.get(), (CalendarsDao) singletonComponent.provideCalendarsDaoProvider.get(), (RecurringEventSplitter) singletonComponent.androidCalendarProviderRepositoryProvider.get(), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get(), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());
                    // The generators arrive as a set from the component's setOfInsightGenerator()
                    // method, not from a provider field. The engine receives whatever that set
                    // holds, including an empty one.
                    case 106:
                        return new InsightEngine(singletonComponent.setOfInsightGenerator());
                    // The DAO comes from provideCategoryDaoProvider. Case 98 shows how a
                    // CategoryDao is obtained from the database.
                    case 107:
                        return new CategoryRepository((CategoryDao) singletonComponent.provideCategoryDaoProvider.get());
                }
            } else {
                // Reached only for range -1, that is stored ids -100 to -128. The error carries
                // the id, so the bad value shows up in the failure.
                throw new AssertionError(id);
            }
        } else {
            // Handles range 0. Ids 0 to 99 have cases here. Ids -1 to -99 also arrive here, match
            // nothing, and reach the final AssertionError.
            switch (id) {
                // The worker factory receives this provider instance itself rather than a built
                // dependency. Cases 42, 58, 59, 66 and 67 do the same for their worker factories.
                case 0:
                    return new CalDavSyncWorkerFactory(this);
                // The pull, push and conflict pieces come from component methods called on each
                // request. The repository, three DAOs, session store and notification manager come
                // through provider fields.
                case 1:
                    return new CalDavSyncEngine(singletonComponent.pullStrategy(), singletonComponent.pushStrategy(), singletonComponent.conflictResolver(), (CalendarRepository) singletonComponent.calendarRepositoryImplProvider.get(), (EventsDao) singletonComponent.provideEventsDaoProvider.get(), (PendingOperationsDao) singletonComponent.providePendingOperationsDaoProvider.get(), (SyncLogsDao) singletonComponent.provideSyncLogsDaoProvider.get(), (SyncSessionStore) singletonComponent.syncSessionStoreProvider.get(), (SyncNotificationManager) singletonComponent.syncNotificationManagerProvider.get());
                // The database is built by the module's static method from the application
                // context. Most DAO cases below get their DAO by passing provideDatabaseProvider's
                // result to a module method.
                case 2:
                    return DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // Wraps only the calendars DAO. Callers in cases 1, 92, 93 and 99 read it through
                // calendarRepositoryImplProvider, typed as CalendarRepository.
                case 3:
                    return new CalendarRepositoryImpl((CalendarsDao) singletonComponent.provideCalendarsDaoProvider.get());
                // DAO pattern: fetch the database through provideDatabaseProvider and pass it to a
                // static DatabaseModule method. Cases 5, 6, 8, 15, 16, 17, 20, 27, 28, 50 and 98
                // repeat this for other DAOs.
                case 4:
                    return DatabaseModule_ProvideCalendarsDaoFactory.provideCalendarsDao((KashCalDatabase) singletonComponent.provideDatabaseProvider.get());
                // Same DAO pattern, for events.
                case 5:
                    return DatabaseModule_ProvideEventsDaoFactory.provideEventsDao((KashCalDatabase) singletonComponent.provideDatabaseProvider.get());
                // Same DAO pattern, for attendees.
                case 6:
                    return DatabaseModule_ProvideAttendeesDaoFactory.provideAttendeesDao((KashCalDatabase) singletonComponent.provideDatabaseProvider.get());
                // Receives the database itself and two DAOs. Arguments resolve in the order
                // database, occurrences DAO, events DAO, then the data store.
                case 7:
                    return new OccurrenceGenerator((KashCalDatabase) singletonComponent.provideDatabaseProvider.get(), (OccurrencesDao) singletonComponent.provideOccurrencesDaoProvider.get(), (EventsDao) singletonComponent.provideEventsDaoProvider.get(), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get());
                // Same DAO pattern, for occurrences.
                case 8:
                    return DatabaseModule_ProvideOccurrencesDaoFactory.provideOccurrencesDao((KashCalDatabase) singletonComponent.provideDatabaseProvider.get());
                // The data store depends only on the context. Many cases below take it as
                // KashCalDataStore through provideKashCalDataStoreProvider.
                case 9:
                    return PreferencesModule_ProvideKashCalDataStoreFactory.provideKashCalDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // Built with no arguments. Cases 32 and 92 create their own ICloudQuirks inline
                // instead of asking for this binding, so their instances are separate from this
                // one.
                case 10:
                    return new ICloudQuirks();
                // The attendees DAO, invite notification manager and calendars DAO resolve in that
                // order. The manager in turn needs the invite notification channels.
                case 11:
                    return new InviteNotifier((AttendeesDao) singletonComponent.provideAttendeesDaoProvider.get(), (InviteNotificationManager) singletonComponent.inviteNotificationManagerProvider.get(), (CalendarsDao) singletonComponent.provideCalendarsDaoProvider.get());
                // The channels come from inviteNotificationChannelsProvider, so this manager and
                // anything else asking that provider receive what it supplies.
                case 12:
                    return new InviteNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (InviteNotificationChannels) singletonComponent.inviteNotificationChannelsProvider.get());
                // Depends only on the application context.
                case 13:
                    return new InviteNotificationChannels(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // Ten providers resolve left to right. They include reminderSchedulerProvider, and
                // a ReminderScheduler itself needs eight dependencies (case 19). The WorkScheduler
                // comes from provideWorkManagerProvider.
                case 14:
                    return new AccountRepositoryImpl((AccountsDao) singletonComponent.provideAccountsDaoProvider.get(), (AddressBookDao) singletonComponent.provideAddressBookDaoProvider.get(), (CalendarsDao) singletonComponent.provideCalendarsDaoProvider.get(), (EventsDao) singletonComponent.provideEventsDaoProvider.get(), (PendingOperationsDao) singletonComponent.providePendingOperationsDaoProvider.get(), (CredentialManager) singletonComponent.unifiedCredentialManagerProvider.get(), (ReminderScheduler) singletonComponent.reminderSchedulerProvider.get(), (WorkScheduler) singletonComponent.provideWorkManagerProvider.get(), (ContactSystemAccountRegistrar) singletonComponent.contactSystemAccountRegistrarProvider.get(), (ContactsProviderRepository) singletonComponent.androidContactsProviderRepositoryProvider.get());
                // Same DAO pattern, for accounts.
                case 15:
                    return DatabaseModule_ProvideAccountsDaoFactory.provideAccountsDao((KashCalDatabase) singletonComponent.provideDatabaseProvider.get());
                // Same DAO pattern, for address books.
                case 16:
                    return DatabaseModule_ProvideAddressBookDaoFactory.provideAddressBookDao((KashCalDatabase) singletonComponent.provideDatabaseProvider.get());
                // Same DAO pattern, for pending operations.
                case 17:
                    return DatabaseModule_ProvidePendingOperationsDaoFactory.providePendingOperationsDao((KashCalDatabase) singletonComponent.provideDatabaseProvider.get());
                // Needs only the context. Cases 14, 33, 34 and 75 read it through
                // unifiedCredentialManagerProvider, typed as CredentialManager.
                case 18:
                    return new UnifiedCredentialManager(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // Takes the context plus seven provider results. These include an EventReader and
                // four DAOs, so a first request may open the database through several paths.
                case 19:
                    return new ReminderScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (ScheduledRemindersDao) singletonComponent.provideScheduledRemindersDaoProvider.get(), (EventReader) singletonComponent.eventReaderProvider.get(), (ReminderNotificationChannels) singletonComponent.reminderNotificationChannelsProvider.get(), (AttendeesDao) singletonComponent.provideAttendeesDaoProvider.get(), (AccountsDao) singletonComponent.provideAccountsDaoProvider.get(), (CalendarsDao) singletonComponent.provideCalendarsDaoProvider.get(), (OccurrencesDao) singletonComponent.provideOccurrencesDaoProvider.get());
                // Same DAO pattern, for scheduled reminders.
                case 20:
                    return DatabaseModule_ProvideScheduledRemindersDaoFactory.provideScheduledRemindersDao((KashCalDatabase) singletonComponent.provideDatabaseProvider.get());
                // Built from the database alone.
                case 21:
                    return new EventReader((KashCalDatabase) singletonComponent.provideDatabaseProvider.get());
                // The reminder notification channels reach cases 19, 83 and 84 through
                // reminderNotificationChannelsProvider.
                case 22:
                    return new ReminderNotificationChannels(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // The module method takes only the context. Cases 14 and 101 receive its result
                // cast to WorkScheduler.
                case 23:
                    return DatabaseModule_ProvideWorkManagerFactory.provideWorkManager(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // Depends only on the application context.
                case 24:
                    return new ContactSystemAccountRegistrar(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // The ContentResolver comes through its provider. ContactPhotoTranscoder is
                // created inline, so each repository built here has its own transcoder.
                case 25:
                    return new AndroidContactsProviderRepository((ContentResolver) singletonComponent.provideContentResolverProvider.get(), new ContactPhotoTranscoder());
                // Obtained from the context through a DatabaseModule method. It feeds cases 25,
                // 52, 53 and 69 through provideContentResolverProvider.
                case 26:
                    return DatabaseModule_ProvideContentResolverFactory.provideContentResolver(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // Same DAO pattern, for pending cancels.
                case 27:
                    return DatabaseModule_ProvidePendingCancelsDaoFactory.providePendingCancelsDao((KashCalDatabase) singletonComponent.provideDatabaseProvider.get());
                // Same DAO pattern, for sync logs.
                case 28:
                    return DatabaseModule_ProvideSyncLogsDaoFactory.provideSyncLogsDao((KashCalDatabase) singletonComponent.provideDatabaseProvider.get());
                // Needs only the context. It is shared through syncSessionStoreProvider with cases
                // 1 and 101.
                case 29:
                    return new SyncSessionStore(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // The sync notification channels come through syncNotificationChannelsProvider,
                // built by case 31.
                case 30:
                    return new SyncNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (SyncNotificationChannels) singletonComponent.syncNotificationChannelsProvider.get());
                // Depends only on the application context.
                case 31:
                    return new SyncNotificationChannels(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // Builds a fresh ICloudQuirks inline, then asks for the two credential providers.
                // Both of those depend on the credential manager and the account repository.
                case 32:
                    return new ProviderRegistry(new ICloudQuirks(), (ICloudCredentialProvider) singletonComponent.iCloudCredentialProvider.get(), (CalDavCredentialProvider) singletonComponent.calDavCredentialProvider.get());
                // Takes the same two dependencies in the same order as case 34, the credential
                // manager first and the account repository second.
                case 33:
                    return new ICloudCredentialProvider((CredentialManager) singletonComponent.unifiedCredentialManagerProvider.get(), (AccountRepository) singletonComponent.accountRepositoryImplProvider.get());
                // Mirrors case 33 with the CalDav credential provider type.
                case 34:
                    return new CalDavCredentialProvider((CredentialManager) singletonComponent.unifiedCredentialManagerProvider.get(), (AccountRepository) singletonComponent.accountRepositoryImplProvider.get());
                // Built with no arguments. Cases 92, 93 and 94 read it through
                // okHttpCalDavClientFactoryProvider as CalDavClientFactory.
                case 35:
                    return new OkHttpCalDavClientFactory();
                // Pairs the context with the change notification channels, which case 41 also
                // uses.
                case 36:
                    return new SyncScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (ChangeNotificationChannels) singletonComponent.changeNotificationChannelsProvider.get());
                // Depends only on the application context.
                case 37:
                    return new ChangeNotificationChannels(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // Depends only on the application context. Cases 46, 73 and 78 obtain it through
                // widgetUpdateManagerProvider.
                case 38:
                    return new WidgetUpdateManager(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // Takes the database and the data store, resolved in that order.
                case 39:
                    return new ICloudUrlMigration((KashCalDatabase) singletonComponent.provideDatabaseProvider.get(), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get());
                // Built from the database alone.
                case 40:
                    return new RecentChangesRecorder((KashCalDatabase) singletonComponent.provideDatabaseProvider.get());
                // The invite notifier argument itself pulls attendees, calendars and the invite
                // notification manager, so this case can trigger a deep chain on first use.
                case 41:
                    return new ChangeNotifier(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (ChangeNotificationChannels) singletonComponent.changeNotificationChannelsProvider.get(), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get(), (EventReader) singletonComponent.eventReaderProvider.get(), (InviteNotifier) singletonComponent.inviteNotifierProvider.get());
                // Worker factory for calendar backup. Like case 0, it receives this provider
                // instance.
                case 42:
                    return new CalendarBackupWorkerFactory(this);
                // Shares the store, folder, offline calendar source and notifier with case 100.
                // The argument order differs: here the source comes before the notifier.
                case 43:
                    return new CalendarBackupRunner((CalendarBackupStore) singletonComponent.calendarBackupStoreProvider.get(), (BackupFolder) singletonComponent.provideBackupFolderProvider.get(), singletonComponent.eventCoordinatorOfflineCalendarSource(), (CalendarBackupNotifier) singletonComponent.calendarBackupNotificationsProvider.get());
                // Depends only on the application context.
                case 44:
                    return new CalendarBackupStore(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // The folder comes from a companion module method that takes the context and the
                // IO dispatcher.
                case 45:
                    return CalendarBackupModule_Companion_ProvideBackupFolderFactory.provideBackupFolder(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());
                // Fourteen dependencies resolve in the order written, from the event writer
                // through to the data store. A failure in any one of them stops the coordinator
                // from being built.
                case 46:
                    return new EventCoordinator((EventWriter) singletonComponent.eventWriterProvider.get(), (EventReader) singletonComponent.eventReaderProvider.get(), (OccurrenceGenerator) singletonComponent.occurrenceGeneratorProvider.get(), (LocalCalendarInitializer) singletonComponent.localCalendarInitializerProvider.get(), (IcsSubscriptionRepository) singletonComponent.icsSubscriptionRepositoryProvider.get(), (ContactBirthdayRepository) singletonComponent.contactBirthdayRepositoryProvider.get(), (ContactAnniversaryRepository) singletonComponent.contactAnniversaryRepositoryProvider.get(), (AccountRepository) singletonComponent.accountRepositoryImplProvider.get(), (SyncScheduler) singletonComponent.syncSchedulerProvider.get(), (ReminderScheduler) singletonComponent.reminderSchedulerProvider.get(), (WidgetUpdateManager) singletonComponent.widgetUpdateManagerProvider.get(), (InviteNotifier) singletonComponent.inviteNotifierProvider.get(), (IcsRefreshScheduleReconciler) singletonComponent.icsRefreshScheduleReconcilerProvider.get(), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get());
                // Takes the database and the occurrence generator. The generator itself needs the
                // database again.
                case 47:
                    return new EventWriter((KashCalDatabase) singletonComponent.provideDatabaseProvider.get(), (OccurrenceGenerator) singletonComponent.occurrenceGeneratorProvider.get());
                // Built from the database alone.
                case 48:
                    return new LocalCalendarInitializer((KashCalDatabase) singletonComponent.provideDatabaseProvider.get());
                // Nine provider results come first, then the context. The fetcher arrives through
                // okHttpIcsFetcherProvider, typed as IcsFetcher.
                case 49:
                    return new IcsSubscriptionRepository((KashCalDatabase) singletonComponent.provideDatabaseProvider.get(), (IcsSubscriptionsDao) singletonComponent.provideIcsSubscriptionsDaoProvider.get(), (AccountRepository) singletonComponent.accountRepositoryImplProvider.get(), (CalendarsDao) singletonComponent.provideCalendarsDaoProvider.get(), (EventsDao) singletonComponent.provideEventsDaoProvider.get(), (OccurrenceGenerator) singletonComponent.occurrenceGeneratorProvider.get(), (IcsFetcher) singletonComponent.okHttpIcsFetcherProvider.get(), (ReminderScheduler) singletonComponent.reminderSchedulerProvider.get(), (EventReader) singletonComponent.eventReaderProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // Same DAO pattern, for ICS subscriptions.
                case 50:
                    return DatabaseModule_ProvideIcsSubscriptionsDaoFactory.provideIcsSubscriptionsDao((KashCalDatabase) singletonComponent.provideDatabaseProvider.get());
                // Built with no arguments.
                case 51:
                    return new OkHttpIcsFetcher();
                // Takes the same nine-argument list, in the same order, as case 53.
                case 52:
                    return new ContactBirthdayRepository((AccountRepository) singletonComponent.accountRepositoryImplProvider.get(), (CalendarsDao) singletonComponent.provideCalendarsDaoProvider.get(), (EventsDao) singletonComponent.provideEventsDaoProvider.get(), (OccurrenceGenerator) singletonComponent.occurrenceGeneratorProvider.get(), (ReminderScheduler) singletonComponent.reminderSchedulerProvider.get(), (EventReader) singletonComponent.eventReaderProvider.get(), (ContentResolver) singletonComponent.provideContentResolverProvider.get(), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // Identical in shape to case 52, producing the anniversary repository.
                case 53:
                    return new ContactAnniversaryRepository((AccountRepository) singletonComponent.accountRepositoryImplProvider.get(), (CalendarsDao) singletonComponent.provideCalendarsDaoProvider.get(), (EventsDao) singletonComponent.provideEventsDaoProvider.get(), (OccurrenceGenerator) singletonComponent.occurrenceGeneratorProvider.get(), (ReminderScheduler) singletonComponent.reminderSchedulerProvider.get(), (EventReader) singletonComponent.eventReaderProvider.get(), (ContentResolver) singletonComponent.provideContentResolverProvider.get(), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // Combines the ICS subscriptions DAO with the scheduler from
                // workManagerIcsSchedulerProvider, typed as IcsScheduler.
                case 54:
                    return new IcsRefreshScheduleReconciler((IcsSubscriptionsDao) singletonComponent.provideIcsSubscriptionsDaoProvider.get(), (IcsScheduler) singletonComponent.workManagerIcsSchedulerProvider.get());
                // Depends only on the application context.
                case 55:
                    return new WorkManagerIcsScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // Built with no arguments.
                case 56:
                    return new IcsExporter();
                // Depends only on the application context. Cases 43 and 100 read it as a
                // CalendarBackupNotifier.
                case 57:
                    return new CalendarBackupNotifications(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // Worker factory handed this provider instance.
                case 58:
                    return new ContactEventSyncWorkerFactory(this);
                // Worker factory handed this provider instance.
                case 59:
                    return new ContactSyncWorkerFactory(this);
                // Built with no arguments.
                case 60:
                    return new OkHttpCardDavClientFactory();
                // The host resolver is assembled from an SRV resolver and a TXT resolver,
                // requested in that order.
                case 61:
                    return DnsModule_ProvideCardDavHostResolverFactory.provideCardDavHostResolver((SrvResolver) singletonComponent.provideSrvResolverProvider.get(), (TxtResolver) singletonComponent.provideTxtResolverProvider.get());
                // The SRV resolver is built on the shared raw DNS channel from
                // provideRawDnsChannelProvider.
                case 62:
                    return DnsModule_ProvideSrvResolverFactory.provideSrvResolver((RawDnsChannel) singletonComponent.provideRawDnsChannelProvider.get());
                // The module method takes no arguments.
                case 63:
                    return DnsModule_ProvideRawDnsChannelFactory.provideRawDnsChannel();
                // Reads the same provideRawDnsChannelProvider as case 62, so both resolvers get
                // whatever that provider returns.
                case 64:
                    return DnsModule_ProvideTxtResolverFactory.provideTxtResolver((RawDnsChannel) singletonComponent.provideRawDnsChannelProvider.get());
                // Depends only on the application context.
                case 65:
                    return new AndroidPermissionChecker(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // Worker factory handed this provider instance.
                case 66:
                    return new IcsRefreshWorkerFactory(this);
                // Worker factory handed this provider instance.
                case 67:
                    return new ReminderRefreshWorkerFactory(this);
                // Takes the context, the calendar-provider repository typed as
                // RecurringEventSplitter, and the data store.
                case 68:
                    return new DeviceCalendarReminderScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (RecurringEventSplitter) singletonComponent.androidCalendarProviderRepositoryProvider.get(), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get());
                // Built from the ContentResolver alone.
                case 69:
                    return new AndroidCalendarProviderRepository((ContentResolver) singletonComponent.provideContentResolverProvider.get());
                // Depends only on the application context.
                case 70:
                    return new NetworkMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // Depends only on the application context.
                case 71:
                    return new ForegroundActivityTracker(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // Calls eventCoordinatorProvider.get() immediately, so building this manager also
                // builds the coordinator and its fourteen dependencies. Case 79 avoids that by
                // taking the provider itself.
                case 72:
                    return new ContactEventManager(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get(), (EventCoordinator) singletonComponent.eventCoordinatorProvider.get());
                // The device reminder scheduler, widget update manager and change watcher are
                // resolved in that order, after the context and the data store.
                case 73:
                    return new CalendarProviderManager(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get(), (DeviceCalendarReminderScheduler) singletonComponent.deviceCalendarReminderSchedulerProvider.get(), (WidgetUpdateManager) singletonComponent.widgetUpdateManagerProvider.get(), (DeviceCalendarChangeWatcher) singletonComponent.deviceCalendarChangeWatcherProvider.get());
                // Takes the context and the data store.
                case 74:
                    return new DeviceCalendarChangeWatcher(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get());
                // Combines the accounts DAO, the credential manager and the data store with the
                // context.
                case 75:
                    return new CredentialMigration(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (AccountsDao) singletonComponent.provideAccountsDaoProvider.get(), (CredentialManager) singletonComponent.unifiedCredentialManagerProvider.get(), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get());
                // Takes the account repository, user preferences and the sync scheduler, resolved
                // in that order.
                case 76:
                    return new ContactSyncScheduleReconciler((AccountRepository) singletonComponent.accountRepositoryImplProvider.get(), (UserPreferencesRepository) singletonComponent.userPreferencesRepositoryProvider.get(), (SyncScheduler) singletonComponent.syncSchedulerProvider.get());
                // Wraps only the data store.
                case 77:
                    return new UserPreferencesRepository((KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get());
                // Eight providers resolve left to right. They include the occurrence generator,
                // reminder scheduler and event reader, so a first call can build much of the event
                // stack.
                case 78:
                    return new UtcSeriesZoneRepair((KashCalDatabase) singletonComponent.provideDatabaseProvider.get(), (EventsDao) singletonComponent.provideEventsDaoProvider.get(), (IcsSubscriptionsDao) singletonComponent.provideIcsSubscriptionsDaoProvider.get(), (OccurrenceGenerator) singletonComponent.occurrenceGeneratorProvider.get(), (ReminderScheduler) singletonComponent.reminderSchedulerProvider.get(), (EventReader) singletonComponent.eventReaderProvider.get(), (WidgetUpdateManager) singletonComponent.widgetUpdateManagerProvider.get(), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get());
                case 79: {
                    // Reuse the provider if it is already lazy, otherwise wrap it
                    BindingFactory eventCoordinatorProvider = singletonComponent.eventCoordinatorProvider;
                    // eventCoordinatorProvider.get() is not called here, so constructing
                    // OccurrenceHorizonInitializer does not construct an EventCoordinator.
                    // Objects.requireNonNull throws NullPointerException if that field is null.
                    return new OccurrenceHorizonInitializer(eventCoordinatorProvider instanceof LazyProvider ? (LazyProvider) eventCoordinatorProvider : new ProviderAdapter(Objects.requireNonNull(eventCoordinatorProvider)));
                }
                // Takes the backup store and the scheduler from
                // workManagerCalendarBackupSchedulerProvider, typed as CalendarBackupScheduler.
                case 80:
                    return new CalendarBackupReconciler((CalendarBackupStore) singletonComponent.calendarBackupStoreProvider.get(), (CalendarBackupScheduler) singletonComponent.workManagerCalendarBackupSchedulerProvider.get());
                // Depends only on the application context.
                case 81:
                    return new WorkManagerCalendarBackupScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
                // Static module method with no arguments. It does not touch the component.
                case 82:
                    return DispatcherModule_ProvideApplicationScopeFactory.provideApplicationScope();
                // Takes the same three arguments, in the same order, as case 84.
                case 83:
                    return new DeviceCalendarReminderNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (ReminderNotificationChannels) singletonComponent.reminderNotificationChannelsProvider.get(), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get());
                // Identical in shape to case 83, for the app's own reminders.
                case 84:
                    return new ReminderNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (ReminderNotificationChannels) singletonComponent.reminderNotificationChannelsProvider.get(), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get());
                // Needs the context and displayEventRepositoryProvider's result. That display
                // repository in turn pulls seven dependencies (case 86).
                case 85:
                    return new WidgetDataRepository(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (DisplayEventRepository) singletonComponent.displayEventRepositoryProvider.get());
                // Seven dependencies resolve left to right. The calendar-provider repository is
                // typed as RecurringEventSplitter, and calendarProviderManagerProvider also brings
                // the device reminder scheduler and change watcher along.
                case 86:
                    return new DisplayEventRepository((EventReader) singletonComponent.eventReaderProvider.get(), (RecurringEventSplitter) singletonComponent.androidCalendarProviderRepositoryProvider.get(), (CalendarProviderManager) singletonComponent.calendarProviderManagerProvider.get(), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get(), (AttendeesDao) singletonComponent.provideAttendeesDaoProvider.get(), (AccountsDao) singletonComponent.provideAccountsDaoProvider.get(), (OccurrenceGenerator) singletonComponent.occurrenceGeneratorProvider.get());
                // Built with no arguments.
                case 87:
                    return new ZoneSource();
                // Built from the calendar-provider repository alone, typed as
                // RecurringEventSplitter.
                case 88:
                    return new DeviceEventReader((RecurringEventSplitter) singletonComponent.androidCalendarProviderRepositoryProvider.get());
                // Pairs the context with the IO dispatcher from the static module method.
                case 89:
                    return new LocationSuggestionService(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());
                // Pairs the context with the IO dispatcher from the static module method.
                case 90:
                    return new IcsFileReader(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());
                // Built with no arguments.
                case 91:
                    return new ShareCardRenderer();
                // Like case 32, it creates its own ICloudQuirks inline rather than using case 10.
                // Its other four arguments come through provider fields.
                case 92:
                    return new ICloudAccountDiscoveryService((CalDavClientFactory) singletonComponent.okHttpCalDavClientFactoryProvider.get(), (ICloudCredentialProvider) singletonComponent.iCloudCredentialProvider.get(), new ICloudQuirks(), (AccountRepository) singletonComponent.accountRepositoryImplProvider.get(), (CalendarRepository) singletonComponent.calendarRepositoryImplProvider.get());
                // Same as case 92 without the credential provider and quirks.
                case 93:
                    return new CalDavAccountDiscoveryService((CalDavClientFactory) singletonComponent.okHttpCalDavClientFactoryProvider.get(), (AccountRepository) singletonComponent.accountRepositoryImplProvider.get(), (CalendarRepository) singletonComponent.calendarRepositoryImplProvider.get());
                // Takes the account repository, the provider registry and the CalDav client
                // factory, resolved in that order.
                case 94:
                    return new ServerCalendarFeeds((AccountRepository) singletonComponent.accountRepositoryImplProvider.get(), (ProviderRegistry) singletonComponent.providerRegistryProvider.get(), (CalDavClientFactory) singletonComponent.okHttpCalDavClientFactoryProvider.get());
                // Built from the database alone.
                case 95:
                    return new SyncLogReader((KashCalDatabase) singletonComponent.provideDatabaseProvider.get());
                // Takes the calendar-provider repository as RecurringEventSplitter, the calendar
                // provider manager and the data store.
                case 96:
                    return new DeviceEventWriter((RecurringEventSplitter) singletonComponent.androidCalendarProviderRepositoryProvider.get(), (CalendarProviderManager) singletonComponent.calendarProviderManagerProvider.get(), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get());
                // Reads the data store and the ICS subscriptions and category DAOs.
                case 97:
                    return new SettingsBackupExporter((KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get(), (IcsSubscriptionsDao) singletonComponent.provideIcsSubscriptionsDaoProvider.get(), (CategoryDao) singletonComponent.provideCategoryDaoProvider.get());
                // Same DAO pattern, for categories.
                case 98:
                    return DatabaseModule_ProvideCategoryDaoFactory.provideCategoryDao((KashCalDatabase) singletonComponent.provideDatabaseProvider.get());
                // Takes seven provider results and then the context. It includes
                // icsRefreshScheduleReconcilerProvider, which pulls the ICS subscriptions DAO and
                // the ICS scheduler.
                case 99:
                    return new SettingsBackupImporter((KashCalDatabase) singletonComponent.provideDatabaseProvider.get(), (KashCalDataStore) singletonComponent.provideKashCalDataStoreProvider.get(), (AccountRepository) singletonComponent.accountRepositoryImplProvider.get(), (CalendarRepository) singletonComponent.calendarRepositoryImplProvider.get(), (IcsSubscriptionsDao) singletonComponent.provideIcsSubscriptionsDaoProvider.get(), (CategoryDao) singletonComponent.provideCategoryDaoProvider.get(), (IcsRefreshScheduleReconciler) singletonComponent.icsRefreshScheduleReconcilerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
            }
        }
        // Reached for stored ids 108 to 127 and -1 to -99, which fall through a switch with no
        // matching case. It boxes the same byte as the local id.
        throw new AssertionError(this.bindingId);
    }
}
