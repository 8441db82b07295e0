/*
 * Captures the settings screen's state holders, view models, launchers, callbacks and providers in
 * one Function4, so the destination switch can render a section with a single object. The
 * constructor captures everything once. Each invoke passes the captured values, in fixed order, to
 * AccountSettingsScreenKt.renderSettingsSection, followed by the switch's scope, the destination
 * and the composer. The MutableState holders are shared, so changes to them reach later
 * invocations without a rebuild. The plain boolean, String, Pair and view model references stay as
 * captured. No captured value is read or called here.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;
import org.zenvira.kashcal.ui.viewmodels.CalendarExportViewModel;

/**
 * The content of the settings screen's destination switch
 * (AccountSettingsScreenKt.AccountSettingsSections hands it to TransitionContent.Switch,
 * AnimatedContent). It holds every value the sections' body needs, in renderSettingsSection's order, and
 * runs renderSettingsSection for the destination the switch shows, with the switch's scope.
 */
public final class SettingsDestinationLambda implements Function4 {
    /**
     * Each field is handed to renderSettingsSection by position, in declaration order. A new value
     * must be added at the same spot in three places: this list, the constructor's parameters and
     * assignments, and the call in invoke.
     */
    public final ICloudAccountRef pendingSyncSearchResult;
    /**
     * The MutableState fields hold shared holders, not values, and only the reference is fixed. A
     * write the section makes through one is seen by every other reader of that holder, and later
     * invocations see it without a rebuilt lambda.
     */
    public final MutableState pendingWriteAfterLocalNetworkPermission;
    /**
     * Held by reference only; the same view model instance reaches every destination the switch
     * renders until a new lambda is built.
     */
    public final AccountSettingsViewModel viewModel;
    public final vy1 onICloudSignInSheetVisibilityChanged;
    /**
     * NullaryFunction fields are no-argument callbacks; this class never invokes them, it only
     * forwards them.
     */
    public final NullaryFunction launchDeviceCalendarPermissionRequest;
    /**
     * ValueProvider fields are forwarded unread; this class never reads them, so nothing they
     * supply is captured at construction.
     */
    public final ValueProvider hasContactsPermission;
    /**
     * PermissionLauncher fields are forwarded as they are; no launch happens in this class.
     */
    public final PermissionLauncher launchNotificationPermissionRequest;
    /**
     * This holder is created outside and passed in, and the lambda only keeps a reference.
     * Replacing the holder itself, rather than its value, needs a new instance.
     */
    public final MutableState syncHistorySheetOpen;
    public final MutableState pendingBirthdaysPermissionRequest;
    /**
     * Kept as the raw three-argument lambda type and passed on uncalled.
     */
    public final ThreeArgLambda showSubscriptionImportedUndoSnackbar;
    public final Callback showSubscriptionRemovedUndoSnackbar;
    public final NullaryFunction launchDeviceCalendarReadPermissionRequest;
    public final NullaryFunction toggleDeviceCalendarSync;
    public final NullaryFunction onTagsEntryActiveChanged;
    /**
     * Forwarded unchanged; this class launches nothing on it.
     */
    public final nv0 coroutineScope;
    public final NullaryFunction onDeviceCalendarEntryActiveChanged;
    public final ValueProvider hasReadCalendarPermission;
    public final ValueProvider hasWriteCalendarPermission;
    public final NullaryFunction launchDeviceCalendarPermissionAfterNotificationsRequest;
    public final MutableState subscriptionFilePickerLaunched;
    /**
     * A second view model, kept apart from viewModel; both are forwarded in their own fixed slots.
     */
    public final CalendarExportViewModel exportViewModel;
    /**
     * The Pair reference is fixed at construction. Kotlin's Pair has no setters, so a new pair
     * reaches the section only through a newly built lambda.
     */
    public final Pair backupRowState;
    /**
     * A plain boolean, copied when the lambda is built. If the source flag goes from false to true
     * afterwards, this object still passes false, so a new instance is needed for the section to
     * see the change.
     */
    public final boolean showSyncLookbackDialog;
    public final NullaryFunction onNavigateToDayWithCalendar;
    public final NullaryFunction onUnsubscribed;
    public final PermissionLauncher icsFilePickerLauncher;
    public final MutableState pendingAnniversariesPermissionRequest;
    public final MutableState pendingImportCalendarId;
    /**
     * Two PermissionLauncher fields with a String between them; swapping the writer and the reader
     * would still compile.
     */
    public final PermissionLauncher backupFileWriter;
    /**
     * A String captured once and forwarded as is; a different text needs a newly built lambda.
     */
    public final String backupErrorBuildFailed;
    public final PermissionLauncher backupFileReader;
    public final MutableState deviceCalendarEntryActiveAfterBackupRestore;
    public final NullaryFunction launchAnniversariesPermissionRequest;
    public final Callback launchBirthdaysPermissionRequest;
    public final MutableState uiState;
    /**
     * From here to searchQuery the fields are mostly ValueProviders in a long run of one type,
     * which is where an order slip is hardest to spot.
     */
    public final ValueProvider contactSyncPermissionNeeded;
    public final ValueProvider contactBirthdaysEnabled;
    public final ValueProvider contactBirthdaysColor;
    public final ValueProvider contactBirthdaysReminder;
    public final ValueProvider birthdayCount;
    public final ValueProvider contactAnniversariesEnabled;
    public final ValueProvider contactAnniversariesColor;
    public final ValueProvider contactAnniversariesReminder;
    public final ValueProvider anniversaryCount;
    public final ValueProvider timeFormat;
    /**
     * A MutableState in the middle of the ValueProvider run; moving it changes which slot of
     * renderSettingsSection receives it.
     */
    public final MutableState pendingHideAccountIds;
    public final ValueProvider subscriptions;
    public final ValueProvider localNetworkPermissionState;
    public final ValueProvider hasFeedAccounts;
    public final ValueProvider accountFeedsSheet;
    /**
     * The ThemeProvider wraps one SnackbarHostState; forwarding the same holder for every
     * destination keeps all snackbars in a single host.
     */
    public final ThemeProvider themeProvider;
    public final ValueProvider deviceCalendarsEnabled;
    public final ValueProvider deviceCalendars;
    public final ValueProvider enabledDeviceCalendarIds;
    public final ValueProvider offlineCalendars;
    public final ValueProvider calendars;
    public final ValueProvider calendarGroups;
    public final ValueProvider syncIntervalMs;
    public final ValueProvider syncLookbackDays;
    public final ValueProvider defaultCalendar;
    public final ValueProvider writableDeviceCalendarGroups;
    public final ValueProvider subscriptionSyncing;
    public final ValueProvider defaultReminderTimed;
    public final ValueProvider defaultReminderAllDay;
    public final ValueProvider defaultEventDuration;
    public final ValueProvider showDeclinedEvents;
    public final ValueProvider deviceCalendarRemindersEnabled;
    public final ValueProvider hiddenDeviceCalendarIds;
    public final ValueProvider mutedDeviceCalendarIds;
    public final ValueProvider calendarNotificationsBlockedBy;
    public final ValueProvider showEventEmojis;
    public final ValueProvider quickAddEnabled;
    public final ValueProvider changeNotificationsOn;
    public final ValueProvider titleSuggestionsEnabled;
    public final ValueProvider firstDayOfWeek;
    public final ValueProvider showWeekNumbers;
    public final ValueProvider showMultiDayTimedInAllDayStrip;
    public final ValueProvider widgetMaxEventsPerDay;
    public final ValueProvider widgetDetailedRows;
    public final ValueProvider searchActive;
    public final ValueProvider searchQuery;
    /**
     * The last captured value. In the call it is followed directly by the scope, destination and
     * composer, so a field added after it must still go before those three arguments.
     */
    public final MutableState pendingExportCalendarId;

    /**
     * Stores each argument without checks or copies. Neighbouring parameters often share a type,
     * so swapping two ValueProvider or two MutableState arguments still compiles and silently
     * feeds a section the other's value. Keep the order aligned with renderSettingsSection.
     */
    public SettingsDestinationLambda(ICloudAccountRef pendingSyncSearchResult,
            MutableState pendingWriteAfterLocalNetworkPermission,
            AccountSettingsViewModel viewModel,
            vy1 onICloudSignInSheetVisibilityChanged,
            NullaryFunction launchDeviceCalendarPermissionRequest,
            ValueProvider hasContactsPermission,
            PermissionLauncher launchNotificationPermissionRequest,
            MutableState syncHistorySheetOpen,
            MutableState pendingBirthdaysPermissionRequest,
            ThreeArgLambda showSubscriptionImportedUndoSnackbar,
            Callback showSubscriptionRemovedUndoSnackbar,
            NullaryFunction launchDeviceCalendarReadPermissionRequest,
            NullaryFunction toggleDeviceCalendarSync,
            NullaryFunction onTagsEntryActiveChanged,
            nv0 coroutineScope,
            NullaryFunction onDeviceCalendarEntryActiveChanged,
            ValueProvider hasReadCalendarPermission,
            ValueProvider hasWriteCalendarPermission,
            NullaryFunction launchDeviceCalendarPermissionAfterNotificationsRequest,
            MutableState subscriptionFilePickerLaunched,
            CalendarExportViewModel exportViewModel,
            Pair backupRowState,
            boolean showSyncLookbackDialog,
            NullaryFunction onNavigateToDayWithCalendar,
            NullaryFunction onUnsubscribed,
            PermissionLauncher icsFilePickerLauncher,
            MutableState pendingAnniversariesPermissionRequest,
            MutableState pendingImportCalendarId,
            PermissionLauncher backupFileWriter,
            String backupErrorBuildFailed,
            PermissionLauncher backupFileReader,
            MutableState deviceCalendarEntryActiveAfterBackupRestore,
            NullaryFunction launchAnniversariesPermissionRequest,
            Callback launchBirthdaysPermissionRequest,
            MutableState uiState,
            ValueProvider contactSyncPermissionNeeded,
            ValueProvider contactBirthdaysEnabled,
            ValueProvider contactBirthdaysColor,
            ValueProvider contactBirthdaysReminder,
            ValueProvider birthdayCount,
            ValueProvider contactAnniversariesEnabled,
            ValueProvider contactAnniversariesColor,
            ValueProvider contactAnniversariesReminder,
            ValueProvider anniversaryCount,
            ValueProvider timeFormat,
            MutableState pendingHideAccountIds,
            ValueProvider subscriptions,
            ValueProvider localNetworkPermissionState,
            ValueProvider hasFeedAccounts,
            ValueProvider accountFeedsSheet,
            ThemeProvider themeProvider,
            ValueProvider deviceCalendarsEnabled,
            ValueProvider deviceCalendars,
            ValueProvider enabledDeviceCalendarIds,
            ValueProvider offlineCalendars,
            ValueProvider calendars,
            ValueProvider calendarGroups,
            ValueProvider syncIntervalMs,
            ValueProvider syncLookbackDays,
            ValueProvider defaultCalendar,
            ValueProvider writableDeviceCalendarGroups,
            ValueProvider subscriptionSyncing,
            ValueProvider defaultReminderTimed,
            ValueProvider defaultReminderAllDay,
            ValueProvider defaultEventDuration,
            ValueProvider showDeclinedEvents,
            ValueProvider deviceCalendarRemindersEnabled,
            ValueProvider hiddenDeviceCalendarIds,
            ValueProvider mutedDeviceCalendarIds,
            ValueProvider calendarNotificationsBlockedBy,
            ValueProvider showEventEmojis,
            ValueProvider quickAddEnabled,
            ValueProvider changeNotificationsOn,
            ValueProvider titleSuggestionsEnabled,
            ValueProvider firstDayOfWeek,
            ValueProvider showWeekNumbers,
            ValueProvider showMultiDayTimedInAllDayStrip,
            ValueProvider widgetMaxEventsPerDay,
            ValueProvider widgetDetailedRows,
            ValueProvider searchActive,
            ValueProvider searchQuery,
            MutableState pendingExportCalendarId) {
        // No argument is checked, so a null is stored as null and reaches renderSettingsSection
        // unchanged.
        this.pendingSyncSearchResult = pendingSyncSearchResult;
        this.pendingWriteAfterLocalNetworkPermission = pendingWriteAfterLocalNetworkPermission;
        this.viewModel = viewModel;
        this.onICloudSignInSheetVisibilityChanged = onICloudSignInSheetVisibilityChanged;
        this.launchDeviceCalendarPermissionRequest = launchDeviceCalendarPermissionRequest;
        this.hasContactsPermission = hasContactsPermission;
        this.launchNotificationPermissionRequest = launchNotificationPermissionRequest;
        this.syncHistorySheetOpen = syncHistorySheetOpen;
        this.pendingBirthdaysPermissionRequest = pendingBirthdaysPermissionRequest;
        this.showSubscriptionImportedUndoSnackbar = showSubscriptionImportedUndoSnackbar;
        this.showSubscriptionRemovedUndoSnackbar = showSubscriptionRemovedUndoSnackbar;
        this.launchDeviceCalendarReadPermissionRequest = launchDeviceCalendarReadPermissionRequest;
        this.toggleDeviceCalendarSync = toggleDeviceCalendarSync;
        this.onTagsEntryActiveChanged = onTagsEntryActiveChanged;
        this.coroutineScope = coroutineScope;
        this.onDeviceCalendarEntryActiveChanged = onDeviceCalendarEntryActiveChanged;
        this.hasReadCalendarPermission = hasReadCalendarPermission;
        this.hasWriteCalendarPermission = hasWriteCalendarPermission;
        this.launchDeviceCalendarPermissionAfterNotificationsRequest = launchDeviceCalendarPermissionAfterNotificationsRequest;
        this.subscriptionFilePickerLaunched = subscriptionFilePickerLaunched;
        this.exportViewModel = exportViewModel;
        this.backupRowState = backupRowState;
        this.showSyncLookbackDialog = showSyncLookbackDialog;
        this.onNavigateToDayWithCalendar = onNavigateToDayWithCalendar;
        this.onUnsubscribed = onUnsubscribed;
        this.icsFilePickerLauncher = icsFilePickerLauncher;
        this.pendingAnniversariesPermissionRequest = pendingAnniversariesPermissionRequest;
        this.pendingImportCalendarId = pendingImportCalendarId;
        this.backupFileWriter = backupFileWriter;
        this.backupErrorBuildFailed = backupErrorBuildFailed;
        this.backupFileReader = backupFileReader;
        this.deviceCalendarEntryActiveAfterBackupRestore = deviceCalendarEntryActiveAfterBackupRestore;
        this.launchAnniversariesPermissionRequest = launchAnniversariesPermissionRequest;
        this.launchBirthdaysPermissionRequest = launchBirthdaysPermissionRequest;
        this.uiState = uiState;
        this.contactSyncPermissionNeeded = contactSyncPermissionNeeded;
        this.contactBirthdaysEnabled = contactBirthdaysEnabled;
        this.contactBirthdaysColor = contactBirthdaysColor;
        this.contactBirthdaysReminder = contactBirthdaysReminder;
        this.birthdayCount = birthdayCount;
        this.contactAnniversariesEnabled = contactAnniversariesEnabled;
        this.contactAnniversariesColor = contactAnniversariesColor;
        this.contactAnniversariesReminder = contactAnniversariesReminder;
        this.anniversaryCount = anniversaryCount;
        this.timeFormat = timeFormat;
        this.pendingHideAccountIds = pendingHideAccountIds;
        this.subscriptions = subscriptions;
        this.localNetworkPermissionState = localNetworkPermissionState;
        this.hasFeedAccounts = hasFeedAccounts;
        this.accountFeedsSheet = accountFeedsSheet;
        this.themeProvider = themeProvider;
        this.deviceCalendarsEnabled = deviceCalendarsEnabled;
        this.deviceCalendars = deviceCalendars;
        this.enabledDeviceCalendarIds = enabledDeviceCalendarIds;
        this.offlineCalendars = offlineCalendars;
        this.calendars = calendars;
        this.calendarGroups = calendarGroups;
        this.syncIntervalMs = syncIntervalMs;
        this.syncLookbackDays = syncLookbackDays;
        this.defaultCalendar = defaultCalendar;
        this.writableDeviceCalendarGroups = writableDeviceCalendarGroups;
        this.subscriptionSyncing = subscriptionSyncing;
        this.defaultReminderTimed = defaultReminderTimed;
        this.defaultReminderAllDay = defaultReminderAllDay;
        this.defaultEventDuration = defaultEventDuration;
        this.showDeclinedEvents = showDeclinedEvents;
        this.deviceCalendarRemindersEnabled = deviceCalendarRemindersEnabled;
        this.hiddenDeviceCalendarIds = hiddenDeviceCalendarIds;
        this.mutedDeviceCalendarIds = mutedDeviceCalendarIds;
        this.calendarNotificationsBlockedBy = calendarNotificationsBlockedBy;
        this.showEventEmojis = showEventEmojis;
        this.quickAddEnabled = quickAddEnabled;
        this.changeNotificationsOn = changeNotificationsOn;
        this.titleSuggestionsEnabled = titleSuggestionsEnabled;
        this.firstDayOfWeek = firstDayOfWeek;
        this.showWeekNumbers = showWeekNumbers;
        this.showMultiDayTimedInAllDayStrip = showMultiDayTimedInAllDayStrip;
        this.widgetMaxEventsPerDay = widgetMaxEventsPerDay;
        this.widgetDetailedRows = widgetDetailedRows;
        this.searchActive = searchActive;
        this.searchQuery = searchQuery;
        // With this last assignment every field is set; all are final, so no reference can change
        // for the lambda's lifetime.
        this.pendingExportCalendarId = pendingExportCalendarId;
    }

    /**
     * This is Function4's raw entry point: all four arguments arrive as Object. The destination
     * and composer are cast in the call, so a value of another type throws ClassCastException
     * before any section is drawn. The fourth argument, the change flags, is never read.
     */
    @Override
    public final Object invoke(Object scope, Object destination, Object composer, Object changed) {
        // Each call wraps the scope in a new ContentScope. The wrapper casts to
        // AnimatedContentScope only when its animatedContentScope property is read, so a scope of
        // another type fails at that read, not here. Two invocations for the same destination
        // therefore pass two distinct wrappers around the same scope.
        AccountSettingsScreenKt.renderSettingsSection(this.pendingSyncSearchResult, this.pendingWriteAfterLocalNetworkPermission, this.viewModel, this.onICloudSignInSheetVisibilityChanged, this.launchDeviceCalendarPermissionRequest, this.hasContactsPermission, this.launchNotificationPermissionRequest, this.syncHistorySheetOpen, this.pendingBirthdaysPermissionRequest, this.showSubscriptionImportedUndoSnackbar, this.showSubscriptionRemovedUndoSnackbar, this.launchDeviceCalendarReadPermissionRequest, this.toggleDeviceCalendarSync, this.onTagsEntryActiveChanged, this.coroutineScope, this.onDeviceCalendarEntryActiveChanged, this.hasReadCalendarPermission, this.hasWriteCalendarPermission, this.launchDeviceCalendarPermissionAfterNotificationsRequest, this.subscriptionFilePickerLaunched, this.exportViewModel, this.backupRowState, this.showSyncLookbackDialog, this.onNavigateToDayWithCalendar, this.onUnsubscribed, this.icsFilePickerLauncher, this.pendingAnniversariesPermissionRequest, this.pendingImportCalendarId, this.backupFileWriter, this.backupErrorBuildFailed, this.backupFileReader, this.deviceCalendarEntryActiveAfterBackupRestore, this.launchAnniversariesPermissionRequest, this.launchBirthdaysPermissionRequest, this.uiState, this.contactSyncPermissionNeeded, this.contactBirthdaysEnabled, this.contactBirthdaysColor, this.contactBirthdaysReminder, this.birthdayCount, this.contactAnniversariesEnabled, this.contactAnniversariesColor, this.contactAnniversariesReminder, this.anniversaryCount, this.timeFormat, this.pendingHideAccountIds, this.subscriptions, this.localNetworkPermissionState, this.hasFeedAccounts, this.accountFeedsSheet, this.themeProvider, this.deviceCalendarsEnabled, this.deviceCalendars, this.enabledDeviceCalendarIds, this.offlineCalendars, this.calendars, this.calendarGroups, this.syncIntervalMs, this.syncLookbackDays, this.defaultCalendar, this.writableDeviceCalendarGroups, this.subscriptionSyncing, this.defaultReminderTimed, this.defaultReminderAllDay, this.defaultEventDuration, this.showDeclinedEvents, this.deviceCalendarRemindersEnabled, this.hiddenDeviceCalendarIds, this.mutedDeviceCalendarIds, this.calendarNotificationsBlockedBy, this.showEventEmojis, this.quickAddEnabled, this.changeNotificationsOn, this.titleSuggestionsEnabled, this.firstDayOfWeek, this.showWeekNumbers, this.showMultiDayTimedInAllDayStrip, this.widgetMaxEventsPerDay, this.widgetDetailedRows, this.searchActive, this.searchQuery, this.pendingExportCalendarId,
                new ContentScope(scope), (SettingsDestination) destination, (Composer) composer);
        // Function4 must return an Object; Unit.INSTANCE is Kotlin's single no-value result.
        return Unit.INSTANCE;
    }
}
