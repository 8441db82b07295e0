package org.zenvira.kashcal.ui.viewmodels

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import unnamed.CONTACTS_CALENDAR_COLOR
import unnamed.ErrorText
import org.zenvira.kashcal.domain.coordinator.KashCalResult
import unnamed.NotificationBlockers
import kotlinx.coroutines.flow.combine
import org.zenvira.kashcal.data.db.entity.Calendar
import unnamed.AccountModel
import unnamed.ICloudFormState
import unnamed.ICloudSigningInState
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager
import org.zenvira.kashcal.data.contacts.ContactEventManager
import org.zenvira.kashcal.data.db.entity.SyncLog
import org.zenvira.kashcal.data.preferences.DefaultCalendar
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.preferences.UserPreferencesRepository
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.domain.backup.BackupImportError
import org.zenvira.kashcal.domain.backup.BackupParseResult
import org.zenvira.kashcal.domain.backup.SettingsBackupExporter
import org.zenvira.kashcal.domain.backup.SettingsBackupImporter
import org.zenvira.kashcal.domain.coordinator.EventCoordinator
import org.zenvira.kashcal.domain.feeds.FeedListing
import org.zenvira.kashcal.data.ics.IcsImportFile
import org.zenvira.kashcal.data.ics.IcsSubscriptionRepository
import org.zenvira.kashcal.error.CalendarError
import org.zenvira.kashcal.domain.ics.GroupPlan
import org.zenvira.kashcal.domain.ics.IcsImportPlanner
import org.zenvira.kashcal.domain.ics.IcsImportResult
import org.zenvira.kashcal.util.AddressNormalizer
import org.zenvira.kashcal.util.DeviceImportContext
import org.zenvira.kashcal.domain.feeds.ServerCalendarFeeds
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.domain.reader.DeviceEventReader
import org.zenvira.kashcal.domain.reader.SyncLogReader
import org.zenvira.kashcal.domain.writer.DeviceEventWriter
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler
import org.zenvira.kashcal.sync.client.CalDavCalendar
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel.Companion.TAG
import org.zenvira.kashcal.reminder.notification.ReminderNotificationChannels
import org.zenvira.kashcal.sync.discovery.AccountDiscoveryService
import org.zenvira.kashcal.sync.discovery.DiscoveryResult
import org.zenvira.kashcal.sync.notification.ChangeNotificationChannels
import org.zenvira.kashcal.sync.provider.caldav.CalDavAccountDiscoveryService
import org.zenvira.kashcal.sync.scheduler.SyncScheduler
import org.zenvira.kashcal.widget.WidgetUpdateManager
import unnamed.BackupRestoreDone
import unnamed.BackupRestoreFailed
import unnamed.BackupRestoreIdle
import unnamed.BackupRestorePreview
import unnamed.BackupRestoreState
import unnamed.ColorSource
import unnamed.DeviceCalendar
import unnamed.FeedsSheetState
import unnamed.LocalNetworkDenied
import unnamed.LocalNetworkGranted
import unnamed.NetworkPermissionState
import unnamed.ThemeMode
import unnamed.lu3
import unnamed.nv0
import unnamed.tg4

/**
 * ViewModel for Account Settings screen.
 *
 * Manages CalDAV account configuration including:
 * - iCloud authentication with AccountDiscoveryService
 * - Account listing and enable/disable toggle
 * - Calendar listing with visibility and color configuration
 * - Force sync and remove account operations
 *
 * An older version of this class (ten constructor arguments) is kept in
 * AccountSettingsViewModel.older.kt; this one takes the 23 arguments its factory passes and carries the state its
 * collectors and actions in this package write. The older version's lines that fit it are kept.
 */
@HiltViewModel
class AccountSettingsViewModel @Inject constructor(
    internal val accountRepository: AccountRepository,
    internal val userPreferences: UserPreferencesRepository,
    internal val syncScheduler: SyncScheduler,
    private val discoveryService: AccountDiscoveryService,
    internal val calDavDiscoveryService: CalDavAccountDiscoveryService,
    internal val eventCoordinator: EventCoordinator,
    private val serverCalendarFeeds: ServerCalendarFeeds,
    private val syncLogReader: SyncLogReader,
    internal val contactEventManager: ContactEventManager,
    internal val calendarProviderManager: CalendarProviderManager,
    private val deviceEventReader: DeviceEventReader,
    private val deviceEventWriter: DeviceEventWriter,
    internal val dataStore: KashCalDataStore,
    private val widgetUpdateManager: WidgetUpdateManager,
    private val deviceCalendarReminderScheduler: DeviceCalendarReminderScheduler,
    private val backupExporter: SettingsBackupExporter,
    private val backupImporter: SettingsBackupImporter,
    private val permissionChecker: lu3,
    private val changeNotificationChannels: ChangeNotificationChannels,
    private val reminderNotificationChannels: ReminderNotificationChannels,
    internal val context: Context,
    private val applicationScope: nv0,
    private val savedStateHandle: tg4
) : ViewModel() {

    /**
     * Single source for the screen. Every collector in init and every handler writes here through
     * update, so concurrent writers merge copies instead of overwriting each other.
     */
    internal val _uiState = MutableStateFlow(AccountSettingsUiState())
    val uiState: StateFlow<AccountSettingsUiState> = _uiState.asStateFlow()

    // Contact birthdays state
    internal val _contactBirthdaysEnabled = MutableStateFlow(false)
    val contactBirthdaysEnabled: StateFlow<Boolean> = _contactBirthdaysEnabled.asStateFlow()

    /**
     * Anniversaries start from the same default as birthdays. The DataStore observer in init
     * replaces both once all six settings have emitted.
     */
    internal val _contactBirthdaysReminder = MutableStateFlow(DEFAULT_BIRTHDAY_REMINDER)
    val contactBirthdaysReminder: StateFlow<Int> = _contactBirthdaysReminder.asStateFlow()

    internal val _contactBirthdaysColor = MutableStateFlow(CONTACTS_CALENDAR_COLOR)
    val contactBirthdaysColor: StateFlow<Int> = _contactBirthdaysColor.asStateFlow()

    // Contact anniversaries state
    internal val _contactAnniversariesEnabled = MutableStateFlow(false)
    val contactAnniversariesEnabled: StateFlow<Boolean> = _contactAnniversariesEnabled.asStateFlow()

    internal val _contactAnniversariesReminder = MutableStateFlow(DEFAULT_BIRTHDAY_REMINDER)
    val contactAnniversariesReminder: StateFlow<Int> = _contactAnniversariesReminder.asStateFlow()

    internal val _contactAnniversariesColor = MutableStateFlow(CONTACTS_CALENDAR_COLOR)
    val contactAnniversariesColor: StateFlow<Int> = _contactAnniversariesColor.asStateFlow()

    // Events in the birthday and anniversary calendars
    private val _birthdayCount = MutableStateFlow(0)
    val birthdayCount: StateFlow<Int> = _birthdayCount.asStateFlow()

    private val _anniversaryCount = MutableStateFlow(0)
    val anniversaryCount: StateFlow<Int> = _anniversaryCount.asStateFlow()

    // Display and event defaults
    internal val _firstDayOfWeek = MutableStateFlow(0)
    val firstDayOfWeek: StateFlow<Int> = _firstDayOfWeek.asStateFlow()

    internal val _timeFormat = MutableStateFlow("system")
    val timeFormat: StateFlow<String> = _timeFormat.asStateFlow()

    internal val _showWeekNumbers = MutableStateFlow(false)
    val showWeekNumbers: StateFlow<Boolean> = _showWeekNumbers.asStateFlow()

    internal val _showEventEmojis = MutableStateFlow(true)
    val showEventEmojis: StateFlow<Boolean> = _showEventEmojis.asStateFlow()

    internal val _showDeclinedEvents = MutableStateFlow(false)
    val showDeclinedEvents: StateFlow<Boolean> = _showDeclinedEvents.asStateFlow()

    internal val _showMultiDayTimedInAllDayStrip = MutableStateFlow(false)
    val showMultiDayTimedInAllDayStrip: StateFlow<Boolean> = _showMultiDayTimedInAllDayStrip.asStateFlow()

    internal val _quickAddEnabled = MutableStateFlow(true)
    val quickAddEnabled: StateFlow<Boolean> = _quickAddEnabled.asStateFlow()

    internal val _titleSuggestionsEnabled = MutableStateFlow(true)
    val titleSuggestionsEnabled: StateFlow<Boolean> = _titleSuggestionsEnabled.asStateFlow()

    internal val _widgetDetailedRows = MutableStateFlow(false)
    val widgetDetailedRows: StateFlow<Boolean> = _widgetDetailedRows.asStateFlow()

    internal val _widgetMaxEventsPerDay = MutableStateFlow(0)
    val widgetMaxEventsPerDay: StateFlow<Int> = _widgetMaxEventsPerDay.asStateFlow()

    // Theme; the screen collects these from the theme it was given
    val themeMode: Flow<ThemeMode> = dataStore.getTheme().map(ThemeMode::fromPrefValue)
    val accentSeed: Flow<Int> = dataStore.getAccentSeed()

    // Sync
    val syncIntervalMs: StateFlow<Long> = userPreferences.syncIntervalMs
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    val changeNotificationsOn: StateFlow<Boolean> = dataStore.changeNotificationsEnabled
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    internal val _syncLookbackDays = MutableStateFlow(0)
    val syncLookbackDays: StateFlow<Int> = _syncLookbackDays.asStateFlow()

    internal val _syncLogs = MutableStateFlow<List<SyncLog>>(emptyList())
    val syncLogs: StateFlow<List<SyncLog>> = _syncLogs.asStateFlow()

    // Device calendars
    internal val _deviceCalendarsEnabled = MutableStateFlow(false)
    val deviceCalendarsEnabled: StateFlow<Boolean> = _deviceCalendarsEnabled.asStateFlow()

    internal val _deviceCalendarRemindersEnabled = MutableStateFlow(false)
    val deviceCalendarRemindersEnabled: StateFlow<Boolean> = _deviceCalendarRemindersEnabled.asStateFlow()

    internal val _hasReadCalendarPermission = MutableStateFlow(false)
    val hasReadCalendarPermission: StateFlow<Boolean> = _hasReadCalendarPermission.asStateFlow()

    internal val _deviceCalendars = MutableStateFlow<List<DeviceCalendar>>(emptyList())
    val deviceCalendars: StateFlow<List<DeviceCalendar>> = _deviceCalendars.asStateFlow()

    internal val _enabledDeviceCalendarIds = MutableStateFlow<Set<Long>>(emptySet())
    val enabledDeviceCalendarIds: StateFlow<Set<Long>> = _enabledDeviceCalendarIds.asStateFlow()

    internal val _hiddenDeviceCalendarIds = MutableStateFlow<Set<Long>>(emptySet())
    val hiddenDeviceCalendarIds: StateFlow<Set<Long>> = _hiddenDeviceCalendarIds.asStateFlow()

    internal val _mutedDeviceCalendarIds = MutableStateFlow<Set<Long>>(emptySet())
    val mutedDeviceCalendarIds: StateFlow<Set<Long>> = _mutedDeviceCalendarIds.asStateFlow()

    // ICS subscriptions; a deleted one stays listed until the list no longer holds it
    internal val _subscriptionsRaw = MutableStateFlow<List<IcsSubscriptionItem>>(emptyList())
    val subscriptions: StateFlow<List<IcsSubscriptionItem>> = _subscriptionsRaw.asStateFlow()

    internal val _pendingSubscriptionDeletionId = MutableStateFlow<Long?>(null)

    // Settings backup restore: idle, preview, failed or done
    private val _backupRestoreState = MutableStateFlow<BackupRestoreState>(BackupRestoreIdle)
    val backupRestoreState: StateFlow<BackupRestoreState> = _backupRestoreState.asStateFlow()

    // CalDAV sign-in form input, and what discovery found for it
    internal var calDavServerUrl: String = ""
    internal var calDavDisplayName: String = ""
    internal var calDavUsername: String = ""
    internal var calDavPassword: String = ""
    internal var calDavTrustInsecure: Boolean = false
    internal var calDavDisplayNameManuallyEdited: Boolean = false
    internal var calDavDiscoveredPrincipalUrl: String? = null
    internal var calDavDiscoveredCalendarHomeUrl: String? = null
    internal var calDavDiscoveredCalendars: List<CalDavCalendar> = emptyList()

    /** True after a discovery failure that local network access may explain. */
    internal val _localNetworkHintActive = MutableStateFlow(false)
    val localNetworkHintActive: StateFlow<Boolean> = _localNetworkHintActive.asStateFlow()

    /**
     * Local network access, which a CalDAV server on the LAN needs: the screen's permission
     * request reports its answer here (updateLocalNetworkPermissionState). Android asks for it
     * from 16 (API 36) on; before that it is granted.
     */
    internal val _localNetworkPermissionState = MutableStateFlow<NetworkPermissionState>(
        if (Build.VERSION.SDK_INT < 36 || permissionChecker.hasPermission(LOCAL_NETWORK_PERMISSION)) LocalNetworkGranted
        else LocalNetworkDenied
    )
    val localNetworkPermissionState: StateFlow<NetworkPermissionState> = _localNetworkPermissionState.asStateFlow()

    // The app's colour source (the wallpaper's dynamic colours, or the accent seed)
    val colorSource: Flow<ColorSource> = dataStore.getColorSource()
        .map { if (it == "dynamic") ColorSource.DYNAMIC else ColorSource.SEED }

    // Permissions the contact and device-calendar rows check
    val hasContactsPermission: StateFlow<Boolean> =
        MutableStateFlow(permissionChecker.hasPermission(Manifest.permission.READ_CONTACTS))
    val hasWriteCalendarPermission: StateFlow<Boolean> =
        MutableStateFlow(permissionChecker.hasPermission(Manifest.permission.WRITE_CALENDAR)).asStateFlow()

    // Defaults for new events
    val defaultCalendar: StateFlow<DefaultCalendar?> = dataStore.defaultCalendar
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val defaultReminderTimed: StateFlow<Int> = dataStore.defaultReminderTimed
        .stateIn(viewModelScope, SharingStarted.Eagerly, KashCalDataStore.DEFAULT_TIMED_REMINDER_MINUTES)
    val defaultReminderAllDay: StateFlow<Int> = dataStore.defaultReminderAllDay
        .stateIn(viewModelScope, SharingStarted.Eagerly, KashCalDataStore.DEFAULT_ALL_DAY_REMINDER_MINUTES)
    val defaultEventDuration: StateFlow<Int> = dataStore.defaultEventDuration
        .stateIn(viewModelScope, SharingStarted.Eagerly, KashCalDataStore.DEFAULT_EVENT_DURATION_MINUTES)

    // ICS subscriptions being refreshed together (onSyncAllSubscriptions)
    private val _subscriptionSyncing = MutableStateFlow(false)
    val subscriptionSyncing: StateFlow<Boolean> = _subscriptionSyncing.asStateFlow()

    /** Whether an account can list server feeds (the subscriptions page offers them then). */
    val hasFeedAccounts: StateFlow<Boolean> by lazy {
        serverCalendarFeeds.observeFeedAccounts().map { it.isNotEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    // The feeds sheet of one account
    private val _accountFeedsSheet = MutableStateFlow<FeedsSheetState>(FeedsSheetState.Closed)
    val accountFeedsSheet: StateFlow<FeedsSheetState> = _accountFeedsSheet.asStateFlow()

    // The open account's detail follows its row while observed
    private var accountDetailJob: Job? = null

    // iCloud sign-in form input
    internal var appleIdInput: String = ""
    internal var passwordInput: String = ""

    // The settings search: open or closed, and its text
    private val _isSearchActive = MutableStateFlow(false)
    val isSearchActive: StateFlow<Boolean> = _isSearchActive.asStateFlow()
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    // ==================== The settings screen's calendar lists ====================

    /** Every app calendar, and (below) the same grouped by account: both set by ObserveCalendarsCollector. */
    internal val _calendars = MutableStateFlow<List<Calendar>>(emptyList())
    val calendars: StateFlow<List<Calendar>> = _calendars.asStateFlow()
    internal val _calendarGroups = MutableStateFlow<List<CalendarGroup>>(emptyList())

    /** The calendars of the offline (on-device) account. */
    val offlineCalendars: StateFlow<List<Calendar>> =
        combine(eventCoordinator.getAllCalendars(), eventCoordinator.getAllAccounts()) { calendars, accounts ->
            val local = accounts.filter { it.provider == AccountProvider.LOCAL }.map { it.id }.toSet()
            calendars.filter { it.accountId in local }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The app calendars grouped by account, as the export and import sheets list them. */
    val calendarGroups: StateFlow<List<AccountModel>> = _calendarGroups.asStateFlow()

    /** The writable device calendars by account (a default calendar may be one of them). */
    val writableDeviceCalendarGroups: StateFlow<List<AccountModel>> =
        combine(deviceCalendars, enabledDeviceCalendarIds) { calendars, ids -> localGroups(calendars.filter { it.calendarId in ids }) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The offline calendar new events go to by default, if the default is one. */
    val offlineDefaultCalendarId: StateFlow<Long?> =
        combine(dataStore.defaultCalendar, offlineCalendars) { default, offline ->
            (default as? DefaultCalendar.Room)?.calendarId?.takeIf { id -> offline.any { it.id == id } }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _contactSyncConfirmationCleared = MutableStateFlow(false)

    /** Contact sync is on for an account while the contacts permission is missing (until put away). */
    val contactSyncPermissionNeeded: StateFlow<Boolean> =
        combine(eventCoordinator.getAllAccounts(), hasContactsPermission, _contactSyncConfirmationCleared) { accounts, granted, cleared ->
            !cleared && !granted && accounts.any { it.contactSyncEnabled }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** What keeps reminders from showing: the app's notifications turned off. */
    val calendarNotificationsBlockedBy: StateFlow<NotificationBlockers> = MutableStateFlow(
        NotificationBlockers(!androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled())
    ).asStateFlow()

    /** The look-back sheet asked for (SyncLookbackOpener); the page opens it while true. */
    internal val _syncLookbackSheetRequested = MutableStateFlow(false)
    val syncLookbackSheetRequested: StateFlow<Boolean> = _syncLookbackSheetRequested.asStateFlow()

    /** Shows or hides the iCloud sign-in sheet. */
    fun setICloudSheetVisible(visible: Boolean) {
        _uiState.update { it.copy(showICloudSheet = visible) }
    }

    /** The five preference values the settings header reads together. */
    data class Preferences(
        val edgeId: Long?,
        val lastSync: Long,
        val quickAddEnabled: Int,
        val syncLookbackDays: Int,
        val deletedCount: Int
    )

    /**
     * Every collector below runs in viewModelScope, so all of them stop when the ViewModel is
     * cleared.
     */
    init {
        _hasReadCalendarPermission.value = permissionChecker.hasPermission(Manifest.permission.READ_CALENDAR)
        viewModelScope.launch { dataStore.contactsBirthdaysEnabled.collect(ObserveContactBirthdaysCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { dataStore.birthdayReminder.collect(ContactBirthdaysReminderCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { dataStore.contactsBirthdaysColor.collect { _contactBirthdaysColor.value = it ?: CONTACTS_CALENDAR_COLOR } }
        viewModelScope.launch { dataStore.contactsAnniversariesEnabled.collect(ObserveContactAnniversariesCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { dataStore.anniversaryReminder.collect(ObserveContactAnniversariesReminderCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { dataStore.contactsAnniversariesColor.collect { _contactAnniversariesColor.value = it ?: CONTACTS_CALENDAR_COLOR } }
        viewModelScope.launch { dataStore.timeFormat.collect(TimeFormatCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { dataStore.showEventEmojis.collect(ShowEventEmojisCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { dataStore.showMultiDayTimedInAllDayStrip.collect(ShowMultiDayTimedInAllDayStripCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { dataStore.firstDayOfWeek.collect(FirstDayOfWeekCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { dataStore.showWeekNumbers.collect(ShowWeekNumbersCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { dataStore.showDeclinedEvents.collect(ShowDeclinedEventsCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { dataStore.quickAddEnabled.collect(QuickAddEnabledCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { dataStore.titleSuggestionsEnabled.collect(TitleSuggestionsCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { dataStore.widgetDetailedRows.collect(WidgetDetailedRowsCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { dataStore.widgetMaxEventsPerDay.collect(WidgetMaxEventsPerDayCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { dataStore.syncPastDays.collect(SyncLookbackDaysCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch {
            combine(eventCoordinator.getAllCalendars(), eventCoordinator.getAllAccounts(), ObserveCalendarsLambda(this@AccountSettingsViewModel))
                .collect(ObserveCalendarsCollector(this@AccountSettingsViewModel))
        }
        viewModelScope.launch { dataStore.hiddenDeviceCalendarIds.collect(HiddenDeviceCalendarIdsCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { dataStore.enabledDeviceCalendarIds.collect(EnabledDeviceCalendarIdsCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { dataStore.deviceCalendarsEnabled.collect(DeviceCalendarsEnabledCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { dataStore.deviceCalendarRemindersEnabled.collect { _deviceCalendarRemindersEnabled.value = it } }
        viewModelScope.launch { SyncLogReader.readLog(syncLogReader).collect(LoadSyncLogsCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { eventCoordinator.getAllIcsSubscriptions().collect(IcsSubscriptionsCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch {
            eventCoordinator.getAllAccounts().map { all -> all.filter { it.provider == AccountProvider.CALDAV } }
                .collect(ObserveCalDavAccountsCollector(this@AccountSettingsViewModel))
        }
        viewModelScope.launch {
            eventCoordinator.getAllAccounts().map { all -> all.count { it.provider == AccountProvider.CALDAV } }
                .collect(ObserveCalDavAccountCountCollector(this@AccountSettingsViewModel))
        }
        // The iCloud account, when there is one, is the screen's iCloud connection (the accounts page's iCloud row).
        viewModelScope.launch {
            eventCoordinator.getAllAccounts().map { all -> all.firstOrNull { it.provider == AccountProvider.APPLE } }.collect { account ->
                val connection = account?.let {
                    AccountSettingsConnection.ICloudConnection(it.id, it.email, eventCoordinator.getCalendarCountForAccount(it.id), it.isEnabled)
                }
                _uiState.update { it.copy(connection = connection) }
            }
        }
        viewModelScope.launch { eventCoordinator.getAllAccounts().collect(ICloudAccountEnabledCollector(this@AccountSettingsViewModel)) }
        viewModelScope.launch { refreshContactEventCounts() }
        viewModelScope.launch { offlineCalendars.collect { list -> _uiState.update { it.copy(offlineCalendarCount = list.size) } } }
    }

    /** Recounts the events of the birthday and anniversary calendars. */
    internal suspend fun refreshContactEventCounts() {
        _birthdayCount.value = eventCoordinator.getContactBirthdayCount()
        _anniversaryCount.value = eventCoordinator.getContactAnniversaryCount()
    }

    /** Reads the device's calendars from the provider (the screen ticks the enabled ones among them). */
    internal suspend fun loadDeviceCalendars() {
        _deviceCalendars.value = deviceEventReader.getDeviceCalendars(_hasReadCalendarPermission.value)
    }

    fun onDefaultCalendarSelect(calendar: DefaultCalendar) {
        viewModelScope.launch { dataStore.setDefaultCalendar(calendar) }
    }

    fun onDefaultReminderTimedChange(minutes: Int) {
        viewModelScope.launch { dataStore.setDefaultReminderTimed(minutes) }
    }

    fun onDefaultReminderAllDayChange(minutes: Int) {
        viewModelScope.launch { dataStore.setDefaultReminderAllDay(minutes) }
    }

    fun onDefaultEventDurationChange(minutes: Int) {
        viewModelScope.launch { dataStore.setDefaultEventDuration(minutes) }
    }

    /** Lists [accountId]'s server feeds again after a failure. */
    fun onRetryAccountFeeds(accountId: Long) {
        _accountFeedsSheet.value = FeedsSheetState.Loading(accountId)
        viewModelScope.launch {
            _accountFeedsSheet.value = when (val listing = serverCalendarFeeds.listFeeds(accountId)) {
                is FeedListing.Feeds -> FeedsSheetState.Loaded(accountId, listing.feeds)
                FeedListing.Failed -> FeedsSheetState.Failed(accountId)
            }
        }
    }

    /** Shows [accountId]'s detail, following its row until cleared or another is observed. */
    fun observeAccountDetail(accountId: Long) {
        accountDetailJob?.cancel()
        accountDetailJob = viewModelScope.launch {
            eventCoordinator.getAllAccounts().map { all -> all.firstOrNull { it.id == accountId } }
                .collect(ObserveAccountDetailCollector(this@AccountSettingsViewModel, accountId))
        }
    }

    fun clearAccountDetail() {
        accountDetailJob?.cancel()
        accountDetailJob = null
        _uiState.update { it.copy(accountDetail = null) }
    }

    /**
     * Opens the CalDAV form for [accountId] again (new credentials): its server and name filled
     * in, the password empty; discovery then leaves this account out of the name check.
     */
    fun startCalDavSignInAgain(accountId: Long) {
        viewModelScope.launch {
            val account = accountRepository.getAccountById(accountId) ?: return@launch
            calDavServerUrl = account.principalUrl.orEmpty()
            calDavDisplayName = account.displayName.orEmpty()
            calDavDisplayNameManuallyEdited = true
            calDavUsername = account.email
            calDavPassword = ""
            _uiState.update {
                it.copy(
                    showCalDavSheet = true,
                    calDavEditMode = true,
                    calDavEditAccountId = accountId,
                    calDavFieldErrors = FieldErrorState(calDavServerUrl, calDavDisplayName, calDavUsername, "", calDavTrustInsecure),
                )
            }
        }
    }

    /** Adds the calendars the account's server has gained, and syncs them in. */
    fun discoverNewCalendars(accountId: Long) {
        viewModelScope.launch {
            val added = calDavDiscoveryService.discoverNewCalendars(accountId)
            Log.i(TAG, "New calendars for account $accountId: $added")
            if (added != null && added > 0) syncScheduler.syncAccount(accountId, true)
        }
    }

    fun onAppleIdChange(value: String) {
        appleIdInput = value
    }

    fun onPasswordChange(value: String) {
        passwordInput = value
    }

    fun onRefreshSubscription(subscriptionId: Long) {
        viewModelScope.launch {
            Log.i(TAG, "Refreshing subscription: $subscriptionId")
            eventCoordinator.refreshIcsSubscription(subscriptionId)
        }
    }

    /** Reads the calendar permission again and the device calendars with it. */
    fun refreshDeviceCalendars() {
        _hasReadCalendarPermission.value = permissionChecker.hasPermission(Manifest.permission.READ_CALENDAR)
        viewModelScope.launch { loadDeviceCalendars() }
    }

    /** Reminders for the device calendars' events: stored, and armed again or cancelled. */
    fun onToggleDeviceCalendarReminders(enabled: Boolean) {
        _deviceCalendarRemindersEnabled.value = enabled
        viewModelScope.launch {
            dataStore.setDeviceCalendarRemindersEnabled(enabled)
            if (enabled) deviceCalendarReminderScheduler.rescheduleAll() else deviceCalendarReminderScheduler.cancelAll()
        }
    }

    /** Fetches every enabled ICS subscription now, one after another. */
    fun onSyncAllSubscriptions() {
        if (_subscriptionSyncing.value) return
        _subscriptionSyncing.value = true
        viewModelScope.launch {
            try {
                _subscriptionsRaw.value.filter { it.enabled }.forEach { eventCoordinator.refreshIcsSubscription(it.id) }
            } finally {
                _subscriptionSyncing.value = false
            }
        }
    }

    /** The answer of the local network permission request. */
    fun updateLocalNetworkPermissionState(state: NetworkPermissionState) {
        _localNetworkPermissionState.value = state
    }

    fun onSearchOpen() {
        _isSearchActive.value = true
    }

    /** Closing the search clears its text. */
    fun onSearchClose() {
        _isSearchActive.value = false
        _searchQuery.value = ""
    }

    fun onSearchQueryChange(query: String) {
        _searchQuery.value = query
    }

    /** Clears the snackbar message. */
    fun clearSnackbar() {
        _uiState.update { it.copy(snackbarMessage = null, snackbarDetail = null) }
    }

    /** Shows [message] in the snackbar. */
    fun showSnackbar(message: String) {
        _uiState.update { it.copy(snackbarMessage = message) }
    }

    // ==================== Sync settings ====================

    /**
     * Stores the periodic sync interval and applies it: 0 or Long.MAX_VALUE ("never") cancels the
     * periodic sync, any other interval reschedules it while an account is enabled.
     */
    fun onSyncIntervalChange(intervalMs: Long) {
        viewModelScope.launch {
            dataStore.setSyncIntervalMs(intervalMs)
            if (intervalMs <= 0 || intervalMs == Long.MAX_VALUE) {
                syncScheduler.cancelPeriodicSync()
            } else if (accountRepository.getAllEnabledAccounts().isNotEmpty()) {
                syncScheduler.schedulePeriodicSync(intervalMs / 60000L)
            }
        }
    }

    /** Stores how many days back a sync reads. */
    fun onSyncLookbackChange(days: Int) {
        viewModelScope.launch { dataStore.setSyncPastDays(days) }
    }

    /** Syncs the account now. */
    fun syncAccountNow(accountId: Long) {
        syncScheduler.syncAccount(accountId, expedited = true)
    }

    /** Syncs every enabled account again from scratch: each calendar's events are all read anew. */
    fun forceFullSync() {
        syncScheduler.syncAllAccounts(fullSync = true)
    }

    // ==================== ICS import ====================

    /** What importing [file] into device calendar [calendarId] would do: one plan per UID. */
    suspend fun previewIcsImportOnDevice(file: IcsImportFile, calendarId: Long): List<GroupPlan> {
        val importContext = deviceImportContext(calendarId)
        return file.groups.map { IcsImportPlanner.plan(importContext.planInput(file, it, deviceEventWriter.repository).first) }
    }

    /** Imports [file] into device calendar [calendarId] as planned; what was done, counted. */
    suspend fun importIcsToDeviceCalendar(file: IcsImportFile, calendarId: Long): IcsImportResult {
        val importContext = deviceImportContext(calendarId)
        var result = IcsImportResult()
        for (group in file.groups) {
            val plan = IcsImportPlanner.plan(importContext.planInput(file, group, deviceEventWriter.repository).first)
            for (action in plan.actions) result += deviceEventWriter.applyImport(action, calendarId)
        }
        return result
    }

    /**
     * The device side of an import into [calendarId]: the calendar, its owner's addresses (the
     * user's) and the other calendars of its account.
     */
    private suspend fun deviceImportContext(calendarId: Long): DeviceImportContext {
        val calendars = deviceEventWriter.repository.getDeviceCalendars()
        val calendar = calendars.firstOrNull { it.calendarId == calendarId }
        val siblings = calendars.filter {
            calendar != null && it.calendarId != calendarId && it.accountName == calendar.accountName && it.accountType == calendar.accountType
        }.map { it.calendarId }
        val addresses = listOfNotNull(calendar?.ownerAccount, calendar?.accountName)
            .filter { AddressNormalizer.isEmailShaped(it) }.map(AddressNormalizer::canonical).toSet()
        return DeviceImportContext(calendarId, calendar, addresses, siblings)
    }

    // ==================== Settings backup ====================

    /** Writes the settings backup (JSON) to [uri]; false when it could not be built or written. */
    suspend fun writeSettingsBackup(uri: Uri): Boolean = try {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        val json = backupExporter.exportJson(version)
        context.contentResolver.openOutputStream(uri, "wt")!!.use { it.write(json.encodeToByteArray()) }
        true
    } catch (e: Exception) {
        Log.e(TAG, "Settings backup failed: ${e.javaClass.simpleName}")
        false
    }

    /** Reads the backup at [uri] and shows its preview, or the reason it can't be restored. */
    suspend fun readSettingsBackup(uri: Uri) {
        val bytes = try {
            context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        } catch (e: Exception) {
            _backupRestoreState.value = BackupRestoreFailed(BackupImportError.MalformedJson(e.message))
            return
        }
        _backupRestoreState.value = when (val parsed = backupImporter.parse(bytes)) {
            is BackupParseResult.Ok -> BackupRestorePreview(backupImporter.summarize(parsed.envelope), parsed.envelope)
            is BackupParseResult.Error -> BackupRestoreFailed(parsed.error)
        }
    }

    /** Applies the previewed backup. */
    fun confirmRestore() {
        val preview = _backupRestoreState.value as? BackupRestorePreview ?: return
        viewModelScope.launch {
            _backupRestoreState.value = backupImporter.apply(preview.envelope).fold(
                { BackupRestoreDone(it) },
                { BackupRestoreFailed(BackupImportError.ApplyFailed(it.message)) }
            )
        }
    }

    /** Closes the restore preview, error or result. */
    fun dismissDialog() {
        _backupRestoreState.value = BackupRestoreIdle
    }

    // ==================== Sheets (the settings screen's dialogs) ====================

    /** Signs in to iCloud with the entered Apple ID and app password; the form shows the attempt and its error. */
    fun onSignIn() {
        val appleId = appleIdInput.trim()
        val password = passwordInput.trim()
        if (appleId.isEmpty() || password.isEmpty()) {
            _uiState.update { it.copy(iCloudForm = ICloudFormState(appleId, password, false, ErrorText(context.getString(R.string.icloud_error_credentials_required)))) }
            return
        }
        _uiState.update { it.copy(iCloudForm = ICloudSigningInState) }
        viewModelScope.launch {
            // A null result means every attempt timed out.
            when (val result = withRetryOnTimeout { discoveryService.discoverAndCreateAccount(appleId, password) }) {
                null -> _uiState.update {
                    it.copy(iCloudForm = ICloudFormState(appleId, password, false, ErrorText(context.getString(R.string.icloud_error_connection_timeout))))
                }
                is DiscoveryResult.Success -> {
                    appleIdInput = ""
                    passwordInput = ""
                    // The Connected sheet names the provider, the Apple ID and the calendars found.
                    _uiState.update {
                        it.copy(iCloudForm = ICloudFormState(), showICloudSheet = false, calDavSignInSuccess = true,
                            calDavSignInDisplayName = "iCloud", calDavSignInUsername = result.account.email,
                            calDavSignInCalendarCount = result.calendars.size)
                    }
                    syncScheduler.syncAccount(result.account.id, true)
                }
                is DiscoveryResult.AuthError -> _uiState.update { it.copy(iCloudForm = ICloudFormState(appleId, password, false, ErrorText(result.message))) }
                is DiscoveryResult.Error -> _uiState.update { it.copy(iCloudForm = ICloudFormState(appleId, password, false, ErrorText(result.message))) }
                else -> _uiState.update { it.copy(iCloudForm = ICloudFormState(), showICloudSheet = false) }
            }
        }
    }

    /** Signs out of iCloud: the connected account is removed. */
    fun onSignOut() {
        val connection = _uiState.value.connection as? AccountSettingsConnection.ICloudConnection ?: return
        viewModelScope.launch { OnCalDavSignOut(this@AccountSettingsViewModel, connection.accountId).run() }
    }

    fun showCalDavSignInSheet() {
        _uiState.update { it.copy(showCalDavSheet = true) }
    }

    /** Closes the CalDAV form and forgets what was typed. */
    fun hideCalDavSignInSheet() {
        calDavServerUrl = ""
        calDavDisplayName = ""
        calDavUsername = ""
        calDavPassword = ""
        calDavTrustInsecure = false
        calDavDisplayNameManuallyEdited = false
        _uiState.update {
            it.copy(showCalDavSheet = false, calDavFieldErrors = FieldErrorState(), calDavEditMode = false, calDavEditAccountId = null)
        }
    }

    /** The add-subscription dialog closes: the feeds sheet goes back to closed. */
    fun hideAddSubscriptionDialog() {
        _accountFeedsSheet.value = FeedsSheetState.Closed
    }

    /** Closes the Connected sheet shown after a CalDAV sign-in. */
    fun hideAccountConnectedSheet() {
        _uiState.update { it.copy(calDavSignInSuccess = false) }
    }

    /** The Connected sheet's Done: the sheet and the CalDAV form close. */
    fun onAccountConnectedDone() {
        hideAccountConnectedSheet()
        hideCalDavSignInSheet()
    }

    /** The iCloud sheet's help (how to make an app-specific password) shown or hidden. */
    fun onToggleHelp() {
        _uiState.update { it.copy(iCloudHelpShown = !it.iCloudHelpShown) }
    }

    fun showICloudSignInSheet() {
        _uiState.update { it.copy(showICloudSheet = true) }
    }

    /** Closes the iCloud sheet and forgets what was typed. */
    fun hideICloudSignInSheet() {
        appleIdInput = ""
        passwordInput = ""
        _uiState.update { it.copy(showICloudSheet = false, iCloudForm = ICloudFormState(), iCloudHelpShown = false) }
    }

    /** The "contacts permission needed" notice is put away. */
    fun clearContactSyncConfirmation() {
        _contactSyncConfirmationCleared.value = true
    }

    /** The feeds sheet opens on the first account whose server lists feeds. */
    fun onOpenAccountFeeds() {
        viewModelScope.launch {
            serverCalendarFeeds.observeFeedAccounts().first().firstOrNull()?.let { onRetryAccountFeeds(it.id) }
        }
    }

    fun onCloseAccountFeeds() {
        _accountFeedsSheet.value = FeedsSheetState.Closed
    }

    fun consumeSyncLookbackSheetRequest() {
        _syncLookbackSheetRequested.value = false
    }

    // ==================== The settings screen's two- and three-argument actions ====================

    fun renameAccount(accountId: Long, name: String) {
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return
        viewModelScope.launch { accountRepository.renameAccount(accountId, trimmed) }
    }

    fun toggleAccountEnabled(accountId: Long, enabled: Boolean) = onSetAccountEnabled(accountId, enabled)

    /** An account's contact sync (CardDAV) turned on or off: its sync job is queued (it runs at once) or cancelled. */
    fun setContactSyncEnabled(accountId: Long, enabled: Boolean) {
        viewModelScope.launch {
            accountRepository.setContactSyncEnabled(accountId, enabled)
            if (enabled) syncScheduler.scheduleContactSync(accountId, userPreferences.syncIntervalMs.first() / 60_000L)
            else syncScheduler.cancelContactSync(accountId)
        }
    }

    /** A device calendar shown in the app or not. */
    fun onToggleDeviceCalendar(calendarId: Long, enabled: Boolean) {
        val ids = if (enabled) _enabledDeviceCalendarIds.value + calendarId else _enabledDeviceCalendarIds.value - calendarId
        _enabledDeviceCalendarIds.value = ids
        viewModelScope.launch { dataStore.setEnabledDeviceCalendarIds(ids) }
    }

    /** A device calendar's reminders muted or not. */
    fun onToggleDeviceCalendarMuted(calendarId: Long, muted: Boolean) {
        val ids = if (muted) _mutedDeviceCalendarIds.value + calendarId else _mutedDeviceCalendarIds.value - calendarId
        _mutedDeviceCalendarIds.value = ids
        viewModelScope.launch { dataStore.setMutedDeviceCalendarIds(ids) }
    }

    /** An app calendar's notifications muted or not. */
    fun onToggleCalendarMuted(calendarId: Long, muted: Boolean) {
        viewModelScope.launch { eventCoordinator.setCalendarNotificationMuted(calendarId, muted) }
    }

    /** Deletes an added offline calendar with its events; the count of events it held, or why not. */
    suspend fun deleteOfflineCalendar(calendarId: Long): Result<Int> =
        when (val result = eventCoordinator.deleteOfflineCalendar(calendarId)) {
            is KashCalResult.Success -> Result.success(result.data)
            is KashCalResult.Error -> Result.failure(IllegalStateException(result.error.toString()))
        }

    /** A new offline calendar (NewOfflineCalendarSheet's create): its id, or why its name was refused. */
    suspend fun createOfflineCalendar(name: String, color: Int): Result<Long> =
        runCatching { eventCoordinator.createOfflineCalendar(name.trim(), color) { unnamed.getCalendarLabel(it, context.resources) } }

    fun updateOfflineCalendar(calendarId: Long, name: String, color: Int) {
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return
        viewModelScope.launch { eventCoordinator.updateCalendar(calendarId, trimmed, color) }
    }

    /** An offline calendar made the default for new events (or the default given back to the local calendar). */
    fun onSetOfflineDefault(calendarId: Long, isDefault: Boolean) {
        viewModelScope.launch {
            val id = if (isDefault) calendarId else eventCoordinator.getLocalCalendarId()
            dataStore.setDefaultCalendar(DefaultCalendar.Room(id))
        }
    }

    /** A calendar shown or hidden from its account's page. */
    fun onSetCalendarVisible(calendarId: Long, visible: Boolean) {
        viewModelScope.launch { eventCoordinator.setCalendarVisible(calendarId, visible) }
    }

    /** A calendar's name and colour changed from its account's page. */
    fun onUpdateCalendar(calendarId: Long, name: String, color: Int) = updateOfflineCalendar(calendarId, name, color)

    /** A feed the account's server publishes added as a subscription. */
    fun onSubscribeToFeed(accountId: Long, url: String, name: String) {
        viewModelScope.launch {
            (eventCoordinator.addIcsSubscription(url, name, DEFAULT_FEED_COLOR) as? KashCalResult.Error)?.let { showSnackbar((it.error as? CalendarError.Unknown)?.message ?: return@let) }
            _accountFeedsSheet.value = FeedsSheetState.Closed
            Log.i(TAG, "Subscribed to a feed of account $accountId")
        }
    }

    /** A subscription added from the add dialog; an address already subscribed shows [existsMessage], a feed not read its error. */
    fun onAddSubscription(url: String, name: String, color: Int, existsMessage: String) {
        viewModelScope.launch {
            val error = (eventCoordinator.addIcsSubscription(url, name, color) as? KashCalResult.Error)?.error as? CalendarError.Unknown
            if (error != null) showSnackbar(if (error.message == IcsSubscriptionRepository.ALREADY_EXISTS) existsMessage else error.message)
        }
    }

    private var removedSubscription: IcsSubscriptionItem? = null

    /**
     * A subscription removed; once the list no longer holds it, the snackbar says [message] with the action
     * [actionLabel] (the screen's "Undo", [undoDeleteSubscription]).
     */
    fun onDeleteSubscription(subscriptionId: Long, message: String, actionLabel: String) {
        removedSubscription = _subscriptionsRaw.value.firstOrNull { it.id == subscriptionId }
        _pendingSubscriptionDeletionId.value = subscriptionId
        viewModelScope.launch {
            eventCoordinator.deleteIcsSubscription(subscriptionId)
            _pendingSubscriptionDeletionId.first { it != subscriptionId }
            yield() // the collector that let it go clears the snackbar next: the message follows that
            _uiState.update { it.copy(snackbarMessage = message, snackbarDetail = actionLabel) }
        }
    }

    /** The snackbar's Undo: the removed subscription is followed again as it was (name, colour, interval, on or off). */
    fun undoDeleteSubscription() {
        val removed = removedSubscription ?: return
        removedSubscription = null
        viewModelScope.launch {
            val result = eventCoordinator.addIcsSubscription(removed.url, removed.name, removed.color, removed.syncIntervalHours)
            (result as? KashCalResult.Error)?.let { showSnackbar((it.error as? CalendarError.Unknown)?.message ?: return@let) }
            if (result is KashCalResult.Success && !removed.enabled) eventCoordinator.setIcsSubscriptionEnabled(result.data.id, false)
        }
    }

    /** The calendar permission asked again: the device calendar rows follow the answer. */
    fun refreshCalendarPermission() {
        _hasReadCalendarPermission.value = permissionChecker.hasPermission(Manifest.permission.READ_CALENDAR)
    }

    /** The contacts permission asked again. */
    fun refreshContactsPermission() {
        (hasContactsPermission as? MutableStateFlow<Boolean>)?.value = permissionChecker.hasPermission(Manifest.permission.READ_CONTACTS)
    }

    /**
     * "Notify me about changes from sync" turned on or off: on without the notification permission
     * asks for it first (the permission action), else the setting is stored and turned on or off.
     */
    fun onChangeNotificationsToggle(enabled: Boolean): unnamed.SettingsAction {
        if (enabled && android.os.Build.VERSION.SDK_INT >= 33 && !permissionChecker.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
            return unnamed.SettingsAction.RequestPermission
        }
        viewModelScope.launch { dataStore.setChangeNotificationsEnabled(enabled) }
        return if (enabled) unnamed.SettingsAction.TurnOn else unnamed.SettingsAction.TurnOff
    }

    /** An import into a calendar finished: the snackbar counts what came in. */
    fun onIcsImported(result: Any?) {
        showSnackbar(org.zenvira.kashcal.ui.components.importSummary(result as IcsImportResult, context.resources))
    }

    /** The backup can be built (the exporter runs) before a file is picked for it. */
    suspend fun canBuildSettingsBackup(): Boolean = runCatching { backupExporter.exportJson("") }.isSuccess

    /** The backup file's suggested name, e.g. "kashcal-settings-2026-12-15.json". */
    fun settingsBackupFileName(): String = "kashcal-settings-${java.time.LocalDate.now()}.json"

    // ==================== CalDAV sign-in ====================

    /** Until the name is typed, it follows the server and username. */
    fun onCalDavServerUrlChange(value: String) {
        calDavServerUrl = value
        if (!calDavDisplayNameManuallyEdited) calDavDisplayName = generateDefaultDisplayName(value, calDavUsername)
    }

    fun onCalDavDisplayNameChange(value: String) {
        calDavDisplayName = value
        calDavDisplayNameManuallyEdited = true
    }

    fun onCalDavUsernameChange(value: String) {
        calDavUsername = value
        if (!calDavDisplayNameManuallyEdited) calDavDisplayName = generateDefaultDisplayName(calDavServerUrl, value)
    }

    fun onCalDavPasswordChange(value: String) {
        calDavPassword = value
    }

    fun onCalDavTrustInsecureChange(value: Boolean) {
        calDavTrustInsecure = value
    }

    /** Discovers the server of the form and creates the account. */
    fun onCalDavDiscover() {
        viewModelScope.launch { OnCalDavDiscover(this@AccountSettingsViewModel).run() }
    }

    /** Signs out of a CalDAV account, removing it. */
    fun onCalDavSignOut(accountId: Long) {
        viewModelScope.launch { OnCalDavSignOut(this@AccountSettingsViewModel, accountId).run() }
    }

    internal suspend fun discoverCalDav(serverUrl: String, username: String, password: String, trustInsecure: Boolean) =
        calDavDiscoveryService.discoverCalendars(serverUrl, username, password, trustInsecure)

    /** The server's host, e.g. "dav.example.com"; blank when the URL has none. */
    internal fun generateDefaultDisplayName(serverUrl: String, username: String): String =
        Uri.parse(CalDavAccountDiscoveryService.normalizeServerUrl(serverUrl.trim())).host.orEmpty()

    /** Message shown for a failed discovery. */
    internal fun discoveryErrorMessage(error: DiscoveryResult.Error): ErrorMessage = withLanHintIfBlocked(error.message)

    internal fun withLanHintIfBlocked(message: String): ErrorMessage =
        if (isDiscoveryFailureBlockedLan()) ErrorMessage.Resource(R.string.caldav_error_with_lan_hint, listOf(message))
        else ErrorMessage.Text(message)

    /**
     * The server is on the local network (private, loopback or link-local address, or a .local
     * name) and the app lacks the local network permission that Android asks for from API 37.
     */
    internal fun isDiscoveryFailureBlockedLan(): Boolean {
        if (android.os.Build.VERSION.SDK_INT < 37 || permissionChecker.hasPermission("android.permission.ACCESS_LOCAL_NETWORK")) return false
        val host = Uri.parse(CalDavAccountDiscoveryService.normalizeServerUrl(calDavServerUrl.trim())).host ?: return false
        if (host.endsWith(".local", ignoreCase = true)) return true
        if (!host.matches(Regex("[0-9.]+|\\[?[0-9a-fA-F:]+]?"))) return false
        val address = runCatching { java.net.InetAddress.getByName(host) }.getOrNull() ?: return false
        return address.isSiteLocalAddress || address.isLoopbackAddress || address.isLinkLocalAddress
    }

    // ==================== Display ====================

    fun setTimeFormat(format: String) {
        viewModelScope.launch { dataStore.setTimeFormat(format) }
    }

    fun setShowEventEmojis(show: Boolean) {
        viewModelScope.launch { dataStore.setShowEventEmojis(show) }
    }

    fun setShowMultiDayTimedInAllDayStrip(show: Boolean) {
        viewModelScope.launch { dataStore.setShowMultiDayTimedInAllDayStrip(show) }
    }

    fun setFirstDayOfWeek(day: Int) {
        viewModelScope.launch { dataStore.setFirstDayOfWeek(day); widgetUpdateManager.updateAllWidgets("settings") }
    }

    // Theme and accent: the settings' Theme row and the accent sheet (AccentColorSheet's onColorPicked and
    // onDynamicSelected); the widgets that follow the app re-theme
    fun setThemeMode(mode: ThemeMode) {
        viewModelScope.launch { dataStore.setTheme(mode.prefValue); widgetUpdateManager.updateAllWidgets("settings") }
    }

    fun setAccentColor(argb: Int) {
        viewModelScope.launch { dataStore.setAccentSeed(argb); dataStore.setColorSource("seed"); widgetUpdateManager.updateAllWidgets("settings") }
    }

    fun selectDynamicColor() {
        viewModelScope.launch { dataStore.setColorSource("dynamic"); widgetUpdateManager.updateAllWidgets("settings") }
    }

    fun setShowWeekNumbers(show: Boolean) {
        viewModelScope.launch { dataStore.setShowWeekNumbers(show) }
    }

    fun onToggleShowDeclinedEvents(show: Boolean) {
        viewModelScope.launch { dataStore.setShowDeclinedEvents(show) }
    }

    fun setQuickAddEnabled(enabled: Boolean) {
        viewModelScope.launch { dataStore.setQuickAddEnabled(enabled) }
    }

    fun setTitleSuggestionsEnabled(enabled: Boolean) {
        viewModelScope.launch { dataStore.setTitleSuggestionsEnabled(enabled) }
    }

    fun setWidgetDetailedRows(detailed: Boolean) {
        viewModelScope.launch { dataStore.setWidgetDetailedRows(detailed); widgetUpdateManager.updateAllWidgets("settings") }
    }

    /** The widgets' colour: following the app, the wallpaper's, or [argb]; the widgets update. */
    val widgetColorSource: Flow<String> = dataStore.getWidgetColorSource()
    val widgetAccentSeed: Flow<Int> = dataStore.getWidgetAccentSeed()

    fun setWidgetColor(source: String, argb: Int?) {
        viewModelScope.launch {
            argb?.let { dataStore.setWidgetAccentSeed(it) }
            dataStore.setWidgetColorSource(source)
            widgetUpdateManager.updateAllWidgets("settings")
        }
    }

    fun setWidgetMaxEventsPerDay(count: Int) {
        viewModelScope.launch { dataStore.setWidgetMaxEventsPerDay(count); widgetUpdateManager.updateAllWidgets("settings") }
    }

    // ==================== Contact birthdays ====================

    /**
     * Update contact birthdays reminder setting.
     * Updates DataStore and, if birthdays are enabled, resyncs birthday events.
     */
    fun onContactBirthdaysReminderChange(minutes: Int) {
        viewModelScope.launch {
            Log.i(TAG, "Birthday reminder change: $minutes minutes")
            dataStore.setBirthdayReminder(minutes)
            // Trigger reminder update for existing birthday events
            if (_contactBirthdaysEnabled.value) {
                eventCoordinator.syncContactBirthdays()
            }
        }
    }

    /**
     * Update contact birthdays color.
     * Updates UI state and notifies EventCoordinator to update all birthday events.
     */
    fun onContactBirthdaysColorChange(color: Int) {
        viewModelScope.launch {
            Log.i(TAG, "Contact birthdays color change: $color")
            // The new color is shown at once. The DataStore observer overwrites it whenever
            // contactsBirthdaysColor emits.
            _contactBirthdaysColor.value = color
            // Update all existing birthday events to the new color
            eventCoordinator.updateContactBirthdaysColor(color)
        }
    }

    // ==================== Contact anniversaries ====================

    /**
     * Update contact anniversaries reminder setting.
     * Updates DataStore and, if anniversaries are enabled, resyncs anniversary events.
     */
    fun onContactAnniversariesReminderChange(minutes: Int) {
        viewModelScope.launch {
            Log.i(TAG, "Anniversary reminder change: $minutes minutes")
            dataStore.setAnniversaryReminder(minutes)
            // Trigger reminder update for existing anniversary events
            if (_contactAnniversariesEnabled.value) {
                eventCoordinator.syncContactAnniversaries()
            }
        }
    }

    /** Shows the new color at once and repaints the anniversary events. */
    fun onContactAnniversariesColorChange(color: Int) {
        viewModelScope.launch { OnContactAnniversariesColorChange(this@AccountSettingsViewModel, color).run() }
    }

    // ==================== Account Actions ====================

    /**
     * Force sync for an account.
     */
    fun onForceSync(accountId: Long) {
        syncScheduler.syncAccount(accountId, expedited = true)
    }

    /**
     * Toggle account enabled/disabled state.
     * When enabling, triggers an immediate sync.
     * When disabling, cancels periodic sync if no other accounts are enabled.
     */
    fun onSetAccountEnabled(accountId: Long, enabled: Boolean) {
        viewModelScope.launch {
            Log.i(TAG, "Setting account $accountId enabled=$enabled")
            // The flag is persisted before the enabled accounts are queried, so an account that
            // was just disabled is no longer counted among them.
            accountRepository.setAccountEnabled(accountId, enabled)

            if (enabled) {
                // Immediate sync when enabling
                syncScheduler.syncAccount(accountId, expedited = true)
                // Ensure periodic sync is scheduled
                val intervalMs = userPreferences.syncIntervalMs.first()
                // Skips 0 and the Long.MAX_VALUE "never" value, the same cases the sign-in path
                // skips.
                if (intervalMs > 0 && intervalMs != Long.MAX_VALUE) {
                    syncScheduler.schedulePeriodicSync(intervalMs / 60000L)
                }
            } else {
                // Check if any accounts are still enabled
                val remainingEnabled = accountRepository.getAllEnabledAccounts()
                // Periodic sync stops only when no enabled account is left. Manual syncs still
                // work.
                if (remainingEnabled.isEmpty()) {
                    syncScheduler.cancelPeriodicSync()
                    Log.i(TAG, "Cancelled periodic sync - one-time only mode")
                }
            }
        }
    }

    companion object {
        /** The log tag of this view model and of its collectors and actions in this package. */
        internal const val TAG = "AccountSettingsVM"
    }
}


/** The reminder offset (minutes) contact birthdays and anniversaries start with. */
private const val DEFAULT_BIRTHDAY_REMINDER = KashCalDataStore.DEFAULT_CONTACT_REMINDER

/**
 * Limit for each single attempt. With two attempts, discovery can take about 12 s before giving
 * up.
 */
private const val DISCOVERY_TIMEOUT_MS = 6000L

/** The colour of a subscription added from a server's feed list. */
private const val DEFAULT_FEED_COLOR = 0xFF1E88E5.toInt()

private const val LOCAL_NETWORK_PERMISSION = "android.permission.ACCESS_LOCAL_NETWORK"

/**
 * Execute discovery, retrying when an attempt times out.
 * Returns null if every attempt times out.
 */
internal suspend fun withRetryOnTimeout(
    maxAttempts: Int = 2,
    timeoutMs: Long = DISCOVERY_TIMEOUT_MS,
    retryTimeoutMs: Long = DISCOVERY_TIMEOUT_MS,
    operation: suspend () -> DiscoveryResult
): DiscoveryResult? {
    // If maxAttempts is below 1, the range is empty and null comes back without calling operation.
    for (attempt in 1..maxAttempts) {
        // The first attempt and any retries get separate limits, so a retry can be given more or
        // less time.
        val attemptTimeoutMs = if (attempt == 1) timeoutMs else retryTimeoutMs
        try {
            // Any result, including AuthError or Error, returns at once. Only a timeout leads to
            // another attempt.
            return kotlinx.coroutines.withTimeout(attemptTimeoutMs) {
                Log.d(TAG, "Discovery attempt $attempt/$maxAttempts")
                operation()
            }
        } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
            // Only TimeoutCancellationException is caught. Other exceptions, including
            // cancellation of the calling coroutine, propagate out of the loop.
            Log.w(TAG, "Discovery attempt $attempt timed out")
        }
    }
    // Reached only when every attempt timed out.
    return null
}
