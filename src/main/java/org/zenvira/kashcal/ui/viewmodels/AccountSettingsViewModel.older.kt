package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.coordinator.EventCoordinator
import org.zenvira.kashcal.sync.discovery.AccountDiscoveryService
import org.zenvira.kashcal.sync.discovery.DiscoveryResult
import org.zenvira.kashcal.sync.scheduler.SyncScheduler
import org.zenvira.kashcal.util.maskEmail

/**
 * ViewModel for Account Settings screen.
 *
 * Manages CalDAV account configuration including:
 * - iCloud authentication with AccountDiscoveryService
 * - Account listing and enable/disable toggle
 * - Calendar listing with visibility and color configuration
 * - Force sync and remove account operations
 */
@HiltViewModel
class AccountSettingsViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val calendarRepository: CalendarRepository,
    private val pendingOperationsDao: PendingOperationsDao,
    private val discoveryService: AccountDiscoveryService,
    private val syncScheduler: SyncScheduler,
    private val userPreferences: UserPreferences,
    private val icsSubscriptionFetcher: IcsSubscriptionFetcher,
    private val icsSubscriptionDao: org.zenvira.kashcal.data.db.dao.IcsSubscriptionDao,
    private val dataStore: KashCalDataStore,
    private val eventCoordinator: EventCoordinator
) : ViewModel() {

    /**
     * Single source for the screen. Every collector in init and every handler writes here through
     * update, so concurrent writers merge copies instead of overwriting each other.
     */
    private val _uiState = MutableStateFlow(AccountSettingsUiState())
    val uiState: StateFlow<AccountSettingsUiState> = _uiState.asStateFlow()

    // Contact birthdays state
    private val _contactBirthdaysEnabled = MutableStateFlow(false)
    val contactBirthdaysEnabled: StateFlow<Boolean> = _contactBirthdaysEnabled.asStateFlow()

    /**
     * Anniversaries start from the same default as birthdays. The DataStore observer in init
     * replaces both once all six settings have emitted.
     */
    private val _contactBirthdaysReminder = MutableStateFlow(DEFAULT_BIRTHDAY_REMINDER)
    val contactBirthdaysReminder: StateFlow<Int> = _contactBirthdaysReminder.asStateFlow()

    private val _contactBirthdaysColor = MutableStateFlow<Int?>(null)
    val contactBirthdaysColor: StateFlow<Int?> = _contactBirthdaysColor.asStateFlow()

    // Contact anniversaries state
    private val _contactAnniversariesEnabled = MutableStateFlow(false)
    val contactAnniversariesEnabled: StateFlow<Boolean> = _contactAnniversariesEnabled.asStateFlow()

    private val _contactAnniversariesReminder = MutableStateFlow(DEFAULT_BIRTHDAY_REMINDER)
    val contactAnniversariesReminder: StateFlow<Int> = _contactAnniversariesReminder.asStateFlow()

    private val _contactAnniversariesColor = MutableStateFlow<Int?>(null)
    val contactAnniversariesColor: StateFlow<Int?> = _contactAnniversariesColor.asStateFlow()

    // Contact sync scheduler
    private val contactSyncScheduler by lazy {
        // Built on first use, from the DataStore's context, so it is created only when a contacts
        // toggle actually needs it.
        ContactSyncScheduler(applicationContext)
    }

    // Application context for helper classes
    private val applicationContext: android.content.Context get() = dataStore.context

    // Sign-in form input
    private var appleIdInput: String = ""
    private var passwordInput: String = ""

    // Whether the screen is shown as part of onboarding
    private var onOnboardingRoute: Boolean = false

    /**
     * Every collector below runs in viewModelScope, so all of them stop when the ViewModel is
     * cleared.
     */
    init {
        // Observe accounts using accountsWithCounts Flow - auto-reacts to DB changes
        viewModelScope.launch {
            accountRepository.accountsWithCounts.collect { accountsWithCounts ->
                val icloudAccount = accountsWithCounts.find { it.account.provider == "icloud" }
                val summary = icloudAccount?.let {
                    AccountSummary(
                        id = it.account.id,
                        email = it.account.email,
                        isEnabled = it.account.isEnabled,
                        lastSyncAt = it.account.lastSyncAt,
                        calendarCount = it.calendarCount,
                        visibleCalendarCount = it.visibleCalendarCount,
                        lastError = it.account.lastError
                    )
                }
                _uiState.update { it.copy(icloudAccount = summary) }
            }
        }

        // Observe calendars using calendarsWithCounts Flow - auto-reacts to DB changes
        viewModelScope.launch {
            // Inbox sorts first because false orders before true in !isInbox. The rest are sorted
            // by lowercased name, so "apple" and "Banana" order case-insensitively.
            calendarRepository.calendarsWithCounts.collect { calendarsWithCounts ->
                // Convert to CalendarSummary
                val calendarSummaries = calendarsWithCounts.map { cwc ->
                    CalendarSummary(
                        id = cwc.calendar.id,
                        displayName = cwc.calendar.displayName,
                        color = cwc.calendar.calendarColor,
                        visible = cwc.calendar.visible,
                        eventCount = cwc.eventCount,
                        isInbox = cwc.calendar.isInbox
                    )
                }
                // Sort in memory: Inbox first, then alphabetical
                val sorted = calendarSummaries.sortedWith(
                    compareBy<CalendarSummary> { !it.isInbox }
                        .thenBy { it.displayName.lowercase() }
                )
                _uiState.update { it.copy(calendars = sorted) }
            }
        }

        // Observe contact birthdays and anniversaries settings from DataStore
        viewModelScope.launch {
            // Six flows exceed the typed combine overloads, so the vararg form delivers an
            // Array<Any?>. The casts depend on position, so the index order below must match the
            // argument order here. Nothing is emitted until every source has produced a value.
            combine(
                dataStore.contactsBirthdaysEnabled,
                dataStore.birthdayReminder,
                dataStore.contactsBirthdaysColor,
                dataStore.contactsAnniversariesEnabled,
                dataStore.anniversaryReminder,
                dataStore.contactsAnniversariesColor
            ) { values: Array<Any?> ->
                val enabled = values[0] as Boolean
                // Each transform run republishes all six values. A local change made in a handler
                // lasts only until the next emission from any of these sources.
                val reminder = values[1] as Int
                val color = values[2] as Int?
                val annEnabled = values[3] as Boolean
                val annReminder = values[4] as Int
                val annColor = values[5] as Int?
                _contactBirthdaysEnabled.value = enabled
                _contactBirthdaysReminder.value = reminder
                _contactBirthdaysColor.value = color
                _contactAnniversariesEnabled.value = annEnabled
                _contactAnniversariesReminder.value = annReminder
                _contactAnniversariesColor.value = annColor
            }.collect { /* state updated in the transform above */ }
        }

        // Observe sync status and sync interval
        viewModelScope.launch {
            // syncState is LiveData bridged with asFlow. The UI gets nothing until both the sync
            // state and the interval have emitted once.
            combine(
                syncScheduler.syncState.asFlow(),
                userPreferences.syncIntervalMs
            ) { state, interval -> state to interval }.collect { (syncState, interval) ->
                _uiState.update {
                    it.copy(
                        syncState = syncState,
                        syncIntervalMs = interval
                    )
                }
            }
        }

        // Observe ICS subscriptions
        viewModelScope.launch {
            // A subscription without a linked calendar reads as visible with 0 events.
            icsSubscriptionDao.getAllWithCalendars().collect { subscriptionsWithCalendars ->
                val summaries = subscriptionsWithCalendars.map { swc ->
                    IcsSubscriptionSummary(
                        id = swc.subscription.id,
                        name = swc.subscription.name,
                        url = swc.subscription.url,
                        color = swc.subscription.color,
                        visible = swc.subscription.calendar?.visible ?: true,
                        eventCount = swc.subscription.calendar?.sourceExcludedEventCount ?: 0,
                        lastRefreshAt = swc.subscription.lastRefreshAt,
                        lastError = swc.subscription.lastError,
                        isEnabled = swc.subscription.isEnabled
                    )
                }
                _uiState.update { it.copy(icsSubscriptions = summaries) }
            }
        }
    }

    /**
     * Called when user edits Apple ID.
     */
    fun onAppleIdChanged(value: String) {
        appleIdInput = value
        _uiState.update { it.copy(appleIdInput = value) }
    }

    /**
     * Called when user edits password.
     */
    fun onPasswordChanged(value: String) {
        passwordInput = value
        _uiState.update { it.copy(passwordInput = value) }
    }

    /**
     * Toggle help section visibility.
     */
    fun onToggleHelp() {
        _uiState.update { it.copy(showHelp = !it.showHelp) }
    }

    // ==================== iCloud Sign In ====================

    /**
     * Sign in to iCloud and discover account details.
     */
    fun onSignIn() {
        viewModelScope.launch {
            _uiState.update { it.copy(connectionState = ICloudConnectionState.Connecting) }

            // The typed input is captured when sign-in starts, so the error state restores what
            // the user had entered.
            val appleId = appleIdInput
            val password = passwordInput
            val showHelp = _uiState.value.showHelp
            // Builds the not-connected state that keeps the entered input alongside the error
            val errorState = { error: UiText ->
                ICloudConnectionState.NotConnected(appleId, password, showHelp, error)
            }

            // isBlank also rejects whitespace-only input. Discovery gets trimmed values, so a
            // passing value can't trim down to empty.
            if (appleIdInput.isBlank() || passwordInput.isBlank()) {
                _uiState.update {
                    it.copy(
                        connectionState = errorState(
                            UiText.StringResource(R.string.icloud_error_credentials_required)
                        )
                    )
                }
                return@launch
            }

            // The Apple ID is masked before it reaches the log.
            Log.i(TAG, "Starting iCloud discovery for: ${maskEmail(appleIdInput.trim())}")
            // A null result means every attempt timed out. A thrown error is not turned into null.
            val result = withRetryOnTimeout {
                discoveryService.discoverAndCreateAccount(appleIdInput.trim(), passwordInput.trim())
            }

            if (result == null) {
                // The attempt count in this message matches the default maxAttempts of
                // withRetryOnTimeout.
                Log.e(TAG, "Discovery timed out after 2 attempts")
                _uiState.update {
                    it.copy(
                        connectionState = errorState(
                            UiText.StringResource(R.string.icloud_error_connection_timeout)
                        )
                    )
                }
                return@launch
            }

            when (result) {
                is DiscoveryResult.Success -> {
                    Log.i(TAG, "Discovery successful: ${result.calendars.size} calendars")
                    // The held password is dropped once the account exists. It is not kept in
                    // memory after a successful sign-in.
                    passwordInput = ""
                    _uiState.update {
                        // During onboarding, the flow advances through onboardingSignInComplete
                        // and the success sheet stays hidden. Outside onboarding, the sheet is
                        // shown with the provider, email and calendar count.
                        it.copy(
                            connectionState = ICloudConnectionState.Connected(
                                result.calendars.size,
                                0,
                                result.account.id,
                                null,
                                result.account.email,
                                result.account.isEnabled
                            ),
                            showSignInSheet = false,
                            onboardingSignInComplete = onOnboardingRoute,
                            showSuccessSheet = !onOnboardingRoute,
                            successProviderName = if (!onOnboardingRoute) "iCloud" else "",
                            successEmail = if (!onOnboardingRoute) result.account.email else "",
                            successCalendarCount = if (!onOnboardingRoute) result.calendars.size else 0
                        )
                    }

                    // An expedited sync fills the new account right away. Periodic scheduling
                    // follows separately.
                    syncScheduler.syncAccount(result.account.id, expedited = true)

                    val intervalMs = userPreferences.syncIntervalMs.first()
                    val intervalMinutes = intervalMs / 60000L
                    // Long.MAX_VALUE ms acts as "no periodic sync". Intervals under 60000 ms round
                    // down to 0 minutes and are skipped too. For example, 86400000 ms gives 1440
                    // min, which is 24 h, logged as "1 day(s)". 3600000 ms gives 60 min, logged as
                    // "1 hour(s)".
                    if (intervalMinutes > 0 && intervalMinutes != Long.MAX_VALUE / 60000L) {
                        syncScheduler.schedulePeriodicSync(intervalMinutes)
                        val intervalHours = intervalMinutes / 60L
                        val intervalText = if (intervalHours >= 24L) {
                            "${intervalHours / 24L} day(s)"
                        } else {
                            "$intervalHours hour(s)"
                        }
                        Log.d(TAG, "Periodic background sync: every $intervalText")
                    }
                }
                is DiscoveryResult.AuthError -> {
                    Log.e(TAG, "Authentication failed: ${result.message}")
                    _uiState.update {
                        it.copy(connectionState = errorState(UiText.DynamicString(result.message)))
                    }
                }
                is DiscoveryResult.Error -> {
                    Log.e(TAG, "Discovery failed: ${result.message}")
                    _uiState.update {
                        it.copy(connectionState = errorState(discoveryErrorMessage(result)))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Message shown for a failed discovery.
     */
    private fun discoveryErrorMessage(error: DiscoveryResult.Error): UiText =
        UiText.DynamicString(error.message)

    // ==================== Account Actions ====================

    /**
     * Force sync for an account.
     */
    fun onForceSync(accountId: Long) {
        syncScheduler.syncAccount(accountId, expedited = true)
    }

    /**
     * Force sync for a single calendar.
     */
    fun onForceSyncCalendar(calendarId: Long) {
        viewModelScope.launch {
            Log.i(TAG, "Force sync calendar: $calendarId")
            // An unknown calendar id makes this a no-op.
            val calendar = calendarRepository.getCalendarById(calendarId)
            if (calendar != null) {
                // Clear caches
                syncScheduler.clearEtagCache(calendar.caldavUrl)
                syncScheduler.clearEventEtagCache(calendarId)

                // Reset sync token for full resync
                val account = accountRepository.getAccountById(calendar.accountId)
                if (account != null) {
                    // The sync token is reset only when the owning account still exists. The
                    // account sync below runs either way.
                    calendarRepository.resetForceResync(calendarId, account.email)
                }

                // Trigger sync for the entire account (other calendars will 304)
                syncScheduler.syncAccount(calendar.accountId, expedited = true)
            }
        }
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
                val intervalMinutes = intervalMs / 60000L
                // Skips 0 and the Long.MAX_VALUE "never" value, the same cases the sign-in path
                // skips.
                if (intervalMinutes > 0 && intervalMinutes != Long.MAX_VALUE / 60000L) {
                    syncScheduler.schedulePeriodicSync(intervalMinutes)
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

    /**
     * Remove an account and all its calendars/events.
     * Also clears any pending operations for the account and resets sync state.
     */
    fun onRemoveAccount(accountId: Long) {
        // Pending operations go first, then the account, then the in-memory sync state. The UI is
        // reset last, so it returns to the guidance screen with empty credentials.
        viewModelScope.launch {
            Log.i(TAG, "Removing account $accountId and clearing all related state")

            // 1. Delete pending operations for this account
            pendingOperationsDao.deleteByAccountId(accountId)

            // 2. Delete account (cascades events, calendars, ICS subscriptions)
            accountRepository.deleteAccount(accountId)

            // 3. Reset in-memory sync state
            syncScheduler.resetSyncState()

            // 4. Reset UI credential fields
            appleIdInput = ""
            passwordInput = ""
            _uiState.update {
                it.copy(
                    icloudAccount = null,
                    syncState = SyncState.Idle,
                    lastSyncResult = null,
                    appleIdInput = "",
                    passwordInput = "",
                    guidanceModel = GuidanceModel(GuidanceState.SHOW_GUIDANCE),
                    isFormValid = false
                )
            }

            Log.i(TAG, "Account $accountId removed successfully")
        }
    }

    /**
     * Update calendar visibility.
     */
    fun onSetCalendarVisible(calendarId: Long, visible: Boolean) {
        viewModelScope.launch {
            calendarRepository.setCalendarVisible(calendarId, visible)
        }
    }

    /**
     * Update calendar color.
     */
    fun onSetCalendarColor(calendarId: Long, color: String) {
        viewModelScope.launch {
            calendarRepository.updateCalendarColor(calendarId, color)
        }
    }

    /**
     * Dismiss sync result message.
     */
    fun onDismissSyncResult() {
        _uiState.update { it.copy(lastSyncResult = null) }
    }

    // ==================== Onboarding ====================

    /**
     * Reset guidance state to show guidance again.
     * Called from "View Setup Guide" link.
     */
    fun onViewSetupGuide() {
        _uiState.update { it.copy(guidanceModel = GuidanceModel(GuidanceState.SHOW_GUIDANCE)) }
    }

    /**
     * Check if we're in onboarding mode.
     */
    fun isOnboardingMode(): Boolean = onOnboardingRoute

    /**
     * Mark setup guide as seen and show sign-in form.
     * Called when user clicks "Got it, Let's Sign In".
     */
    fun onGotItSignIn() {
        _uiState.update { it.copy(guidanceModel = GuidanceModel(GuidanceState.SHOW_SIGN_IN)) }
    }

    // ==================== Contact Birthdays ====================

    /**
     * Toggle contact birthdays sync.
     * Updates DataStore, triggers EventCoordinator sync, and schedules/cancels periodic sync.
     */
    fun onContactBirthdaysEnabledChange(enabled: Boolean) {
        viewModelScope.launch {
            Log.i(TAG, "Contact birthdays enabled change: $enabled")
            // The preference is written before the coordinator runs.
            dataStore.setContactsBirthdaysEnabled(enabled)
            // Notify EventCoordinator to sync or delete
            if (enabled) {
                eventCoordinator.syncContactBirthdays()
                // Schedule periodic contact sync
                contactSyncScheduler.schedulePeriodicSync()
            } else {
                eventCoordinator.deleteContactBirthdays()
                // Cancel periodic contact sync if no contacts features enabled
                if (!_contactAnniversariesEnabled.value) {
                    contactSyncScheduler.cancelPeriodicSync()
                }
            }
        }
    }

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

    /**
     * Request birthdays sync.
     * For immediate permission requests, use RequestContactsPermission composable instead.
     * The composable uses rememberLauncherForActivityResult which works outside NavHost.
     */
    fun onRequestBirthdaysSync() {
        // The ContactsBirthdaysCard will use RequestContactsPermission composable
        // to handle permission requests properly
        Log.d(TAG, "Birthdays sync requested - permission handled by composable")
    }

    // ==================== Contact Anniversaries ====================

    /**
     * Toggle contact anniversaries sync.
     * Updates DataStore, triggers EventCoordinator sync, and schedules/cancels periodic sync.
     */
    fun onContactAnniversariesEnabledChange(enabled: Boolean) {
        viewModelScope.launch {
            Log.i(TAG, "Contact anniversaries enabled change: $enabled")
            dataStore.setContactsAnniversariesEnabled(enabled)
            // Notify EventCoordinator to sync or delete
            if (enabled) {
                eventCoordinator.syncContactAnniversaries()
                // Schedule periodic contact sync
                contactSyncScheduler.schedulePeriodicSync()
            } else {
                eventCoordinator.deleteContactAnniversaries()
                // Cancel periodic contact sync if no contacts features enabled
                if (!_contactBirthdaysEnabled.value) {
                    contactSyncScheduler.cancelPeriodicSync()
                }
            }
        }
    }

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

    /**
     * Update contact anniversaries color.
     * Updates UI state and notifies EventCoordinator to update all anniversary events.
     */
    fun onContactAnniversariesColorChange(color: Int) {
        viewModelScope.launch {
            Log.i(TAG, "Contact anniversaries color change: $color")
            // Shown at once. The DataStore observer overwrites it whenever
            // contactsAnniversariesColor emits.
            _contactAnniversariesColor.value = color
            // Update all existing anniversary events to the new color
            eventCoordinator.updateContactAnniversariesColor(color)
        }
    }

    // ==================== ICS Subscriptions ====================

    /**
     * Refresh a single ICS subscription.
     */
    fun onRefreshSubscription(subscriptionId: Long) {
        viewModelScope.launch {
            Log.i(TAG, "Refreshing subscription: $subscriptionId")
            eventCoordinator.refreshIcsSubscription(subscriptionId)
        }
    }
}

private const val TAG = "AccountSettingsVM"
/**
 * Limit for each single attempt. With two attempts, discovery can take about 12 s before giving
 * up.
 */
private const val DISCOVERY_TIMEOUT_MS = 6000L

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
