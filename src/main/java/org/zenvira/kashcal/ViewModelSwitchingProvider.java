/*
 * Supplies the app's view models from one provider class, choosing one by the index fixed at
 * construction, from 0 for account settings up to 12 for tags. Each get call builds a new view
 * model. Its collaborators come from the singleton component's providers, and for account settings
 * only, the saved state handle comes from the ViewModel component. The application context and the
 * IO dispatcher come from module factory calls rather than stored providers. An index that matches
 * no case ends in an AssertionError.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import org.zenvira.kashcal.calendarbackup.CalendarBackupController;
import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager;
import org.zenvira.kashcal.data.contacts.ContactEmailReader;
import org.zenvira.kashcal.data.contacts.ContactEventManager;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.data.preferences.UserPreferencesRepository;
import org.zenvira.kashcal.data.repository.AccountRepository;
import org.zenvira.kashcal.data.repository.CategoryRepository;
import org.zenvira.kashcal.di.DispatcherModule_ProvideIoDispatcherFactory;
import org.zenvira.kashcal.domain.availability.AvailabilityFormatter;
import org.zenvira.kashcal.domain.availability.FreeBlockFinder;
import org.zenvira.kashcal.domain.backup.SettingsBackupExporter;
import org.zenvira.kashcal.domain.backup.SettingsBackupImporter;
import org.zenvira.kashcal.domain.coordinator.EventCoordinator;
import org.zenvira.kashcal.domain.diagnostics.DebugReportExporter;
import org.zenvira.kashcal.domain.feeds.ServerCalendarFeeds;
import org.zenvira.kashcal.domain.insights.InsightEngine;
import org.zenvira.kashcal.domain.insights.InsightsRepository;
import org.zenvira.kashcal.domain.reader.AttendeeBackfill;
import org.zenvira.kashcal.domain.reader.DeviceEventReader;
import org.zenvira.kashcal.domain.reader.DisplayEventRepository;
import org.zenvira.kashcal.domain.reader.EventReader;
import org.zenvira.kashcal.domain.reader.SyncLogReader;
import org.zenvira.kashcal.domain.writer.DeviceEventWriter;
import org.zenvira.kashcal.network.NetworkMonitor;
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler;
import org.zenvira.kashcal.reminder.notification.ReminderNotificationChannels;
import org.zenvira.kashcal.sync.discovery.AccountDiscoveryService;
import org.zenvira.kashcal.sync.notification.ChangeNotificationChannels;
import org.zenvira.kashcal.sync.provider.caldav.CalDavAccountDiscoveryService;
import org.zenvira.kashcal.sync.scheduler.SyncScheduler;
import org.zenvira.kashcal.ui.screens.insights.InsightsViewModel;
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;
import org.zenvira.kashcal.ui.viewmodels.AppLockViewModel;
import org.zenvira.kashcal.ui.viewmodels.AppearanceViewModel;
import org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel;
import org.zenvira.kashcal.ui.viewmodels.CalendarExportViewModel;
import org.zenvira.kashcal.ui.viewmodels.DebugReportViewModel;
import org.zenvira.kashcal.ui.viewmodels.HomeViewModel;
import org.zenvira.kashcal.ui.viewmodels.PrintWeekViewModel;
import org.zenvira.kashcal.ui.viewmodels.QuickAddViewModel;
import org.zenvira.kashcal.ui.viewmodels.ShareAvailabilityViewModel;
import org.zenvira.kashcal.ui.viewmodels.ShareCardViewModel;
import org.zenvira.kashcal.ui.viewmodels.TagsViewModel;
import org.zenvira.kashcal.util.IcsExporter;
import org.zenvira.kashcal.util.ZoneSource;
import org.zenvira.kashcal.widget.WidgetUpdateManager;

import unnamed.AndroidPermissionChecker;
import unnamed.ApplicationScope;
import unnamed.InstanceProvider;

public final class ViewModelSwitchingProvider implements dagger.internal.Provider {
    /**
     * Stored as a byte, so only indexes 0 through 127 survive unchanged; for example, 200 becomes
     * -56, which matches no case and reaches the default branch.
     */
    public final byte tryGetIndex;
    public final DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    /**
     * Read only by case 0, which takes its saved state handle from it; the other view models
     * ignore it.
     */
    public final DaggerKashCalApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl;

    /**
     * The int index is narrowed to byte here, and only the values 0 to 12 reach a view model.
     */
    public ViewModelSwitchingProvider(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonC, DaggerKashCalApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelC, int index) {
        this.singletonCImpl = singletonC;
        this.viewModelCImpl = viewModelC;
        this.tryGetIndex = (byte) index;
    }

    /**
     * Each call reads the index and builds the matching view model, and nothing is cached in this
     * class.
     */
    @Override
    public Object get() {
        DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singleton = this.singletonCImpl;
        DaggerKashCalApplication_HiltComponents_SingletonC$ViewModelCImpl viewModel = this.viewModelCImpl;
        // Every branch returns a fresh object made with new, so two get calls with the same index
        // give two view models; whether their dependencies are shared depends on the singleton
        // providers.
        switch (this.tryGetIndex) {
            case 0:
                // Account settings takes the largest set, 23 arguments: repositories; sync,
                // discovery, calendar, contact, widget, reminder and backup services; the
                // permission checker; both notification channel groups; the application context;
                // the application scope; and last, the saved state handle. The
                // AccountDiscoveryService argument comes from a different provider than the
                // CalDavAccountDiscoveryService one. Each provider's Object result is cast to its
                // parameter type, so a binding of the wrong type fails with ClassCastException
                // here.
                return new AccountSettingsViewModel((AccountRepository) singleton.accountRepositoryImplProvider.get(), (UserPreferencesRepository) singleton.userPreferencesRepositoryProvider.get(), (SyncScheduler) singleton.syncSchedulerProvider.get(), (AccountDiscoveryService) singleton.iCloudAccountDiscoveryServiceProvider.get(), (CalDavAccountDiscoveryService) singleton.calDavAccountDiscoveryServiceProvider.get(), (EventCoordinator) singleton.eventCoordinatorProvider.get(), (ServerCalendarFeeds) singleton.serverCalendarFeedsProvider.get(), (SyncLogReader) singleton.syncLogReaderProvider.get(), (ContactEventManager) singleton.contactEventManagerProvider.get(), (CalendarProviderManager) singleton.calendarProviderManagerProvider.get(), (DeviceEventReader) singleton.deviceEventReaderProvider.get(), (DeviceEventWriter) singleton.deviceEventWriterProvider.get(), (KashCalDataStore) singleton.provideKashCalDataStoreProvider.get(), (WidgetUpdateManager) singleton.widgetUpdateManagerProvider.get(), (DeviceCalendarReminderScheduler) singleton.deviceCalendarReminderSchedulerProvider.get(), (SettingsBackupExporter) singleton.settingsBackupExporterProvider.get(), (SettingsBackupImporter) singleton.settingsBackupImporterProvider.get(), (AndroidPermissionChecker) singleton.androidPermissionCheckerProvider.get(), (ChangeNotificationChannels) singleton.changeNotificationChannelsProvider.get(), (ReminderNotificationChannels) singleton.reminderNotificationChannelsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singleton)), (ApplicationScope) singleton.provideApplicationScopeProvider.get(), DaggerKashCalApplication_HiltComponents_SingletonC$ViewModelCImpl.getSavedStateHandle(viewModel));
            case 1:
                // App lock needs only the data store.
                return new AppLockViewModel((KashCalDataStore) singleton.provideKashCalDataStoreProvider.get());
            case 2:
                // Shares the data store and preferences providers with account settings.
                return new AppearanceViewModel((KashCalDataStore) singleton.provideKashCalDataStoreProvider.get(), (UserPreferencesRepository) singleton.userPreferencesRepositoryProvider.get(), (WidgetUpdateManager) singleton.widgetUpdateManagerProvider.get());
            case 3:
                return new CalendarBackupViewModel((CalendarBackupController) singleton.calendarBackupControllerProvider.get());
            case 4:
                // The application context is rebuilt from the singleton's context module on each
                // call, as in cases 0, 6, 7, 8 and 10. The IO dispatcher comes from a static call
                // that takes no component argument.
                return new CalendarExportViewModel((EventCoordinator) singleton.eventCoordinatorProvider.get(), (IcsExporter) singleton.icsExporterProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singleton)), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());
            case 5:
                return new DebugReportViewModel((DebugReportExporter) singleton.debugReportExporterProvider.get());
            case 6:
                // Home takes 15 arguments, mixing singleton providers with the application
                // context, the IO dispatcher and the application scope, and ending with the zone
                // source.
                return new HomeViewModel((EventCoordinator) singleton.eventCoordinatorProvider.get(), (EventReader) singleton.eventReaderProvider.get(), (DisplayEventRepository) singleton.displayEventRepositoryProvider.get(), (KashCalDataStore) singleton.provideKashCalDataStoreProvider.get(), (AccountRepository) singleton.accountRepositoryImplProvider.get(), (SyncScheduler) singleton.syncSchedulerProvider.get(), (NetworkMonitor) singleton.networkMonitorProvider.get(), (DeviceEventReader) singleton.deviceEventReaderProvider.get(), (DeviceEventWriter) singleton.deviceEventWriterProvider.get(), (AttendeeBackfill) singleton.attendeeBackfillProvider.get(), (ContactEmailReader) singleton.contactEmailReaderProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singleton)), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(), (ApplicationScope) singleton.provideApplicationScopeProvider.get(), (ZoneSource) singleton.zoneSourceProvider.get());
            case 7:
                // Insights reads from the insights repository and the engine, and also needs the
                // application context.
                return new InsightsViewModel((InsightsRepository) singleton.insightsRepositoryProvider.get(), (InsightEngine) singleton.insightEngineProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singleton)));
            case 8:
                // Print week draws on display events, the event reader and the data store, plus
                // the application context.
                return new PrintWeekViewModel((DisplayEventRepository) singleton.displayEventRepositoryProvider.get(), (EventReader) singleton.eventReaderProvider.get(), (KashCalDataStore) singleton.provideKashCalDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singleton)));
            case 9:
                // Quick add uses the same static IO dispatcher call as export and home.
                return new QuickAddViewModel((EventCoordinator) singleton.eventCoordinatorProvider.get(), (KashCalDataStore) singleton.provideKashCalDataStoreProvider.get(), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());
            case 10:
                // FreeBlockFinder and AvailabilityFormatter are built with new right here, so each
                // availability view model gets its own pair instead of a provider-managed
                // instance.
                return new ShareAvailabilityViewModel((KashCalDataStore) singleton.provideKashCalDataStoreProvider.get(), (InsightsRepository) singleton.insightsRepositoryProvider.get(), new FreeBlockFinder(), new AvailabilityFormatter(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singleton)));
            case 11:
                // Share card has no constructor dependencies.
                return new ShareCardViewModel();
            case 12:
                // Tags combine the category repository with the event coordinator that several
                // other cases also use.
                return new TagsViewModel((CategoryRepository) singleton.categoryRepositoryProvider.get(), (EventCoordinator) singleton.eventCoordinatorProvider.get());
            default:
                // Reached for any index above 12 or below 0, including wrapped byte values; the
                // error's message is that index.
                throw new AssertionError(this.tryGetIndex);
        }
    }
}
