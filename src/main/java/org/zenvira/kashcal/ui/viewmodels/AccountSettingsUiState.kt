package org.zenvira.kashcal.ui.viewmodels

import unnamed.AccountDetailUiModel
import unnamed.CalDavAccountItem
import unnamed.ICloudConnectedState
import unnamed.ICloudFormState
import unnamed.ICloudState
import unnamed.AccountSummary
import unnamed.LocalAccountSummary
import org.zenvira.kashcal.sync.session.SyncStatus

/**
 * The connected iCloud account, the CalDAV accounts, the open account
 * detail, the snackbar, and the CalDAV sign-in form (OnCalDavDiscover).
 */
data class AccountSettingsUiState(
    val connection: AccountSettingsConnection? = null,
    val caldavAccounts: List<CalDavAccountItem> = emptyList(),
    val caldavAccountCount: Int = 0,
    val accountDetail: AccountDetailUiModel? = null,
    @JvmField val snackbarMessage: String? = null,
    val calDavFieldErrors: CalDavFieldErrors = FieldErrorState(),
    val calDavEditMode: Boolean = false,
    val calDavEditAccountId: Long? = null,
    val calDavSignInSuccess: Boolean = false,
    val calDavSignInDisplayName: String = "",
    val calDavSignInUsername: String = "",
    val calDavSignInCalendarCount: Int = 0,
    /** The iCloud sign-in form (Apple ID, app password, a running sign-in, its error). */
    val iCloudForm: ICloudState = ICloudFormState(),
    @JvmField val showICloudSheet: Boolean = false,
    @JvmField val showCalDavSheet: Boolean = false,
    @JvmField val snackbarDetail: String? = null,
    @JvmField val navigateAfterBackup: Boolean? = null,
    /** The iCloud sheet's help (how to make an app-specific password) is open. */
    @JvmField val iCloudHelpShown: Boolean = false,
    /** How many offline (on-device) calendars there are. */
    val offlineCalendarCount: Int = 0,
) {
    /** The screen's names for the same state (AccountSettingsScreenKt reads them as fields). */
    @JvmField val accounts: List<CalDavAccountItem> = caldavAccounts
    @JvmField val calDavState: CalDavFieldErrors = calDavFieldErrors

    /** Connected when the iCloud account exists, else the sign-in form. */
    @JvmField val iCloudState: ICloudState =
        (connection as? AccountSettingsConnection.ICloudConnection)?.let(::ICloudConnectedState) ?: iCloudForm

    /** The account being signed in again (the CalDAV sheet's title says so), else null. */
    @JvmField val calDavReauth: Long? = if (calDavEditMode) calDavEditAccountId else null

    /** The accounts overview the accounts page heads with. */
    @JvmField val accountSummary: AccountSummary =
        AccountSummary(caldavAccountCount, connection is AccountSettingsConnection.ICloudConnection)

    /** The open account's detail (its page on the accounts page), else null. */
    @JvmField val calDavSummary: AccountDetailUiModel? = accountDetail

    /** The offline account: how many calendars it holds. */
    @JvmField val localSummary: LocalAccountSummary = LocalAccountSummary(offlineCalendarCount)

    /** How the CalDAV accounts' last syncs went: all well, some failing, or all failing. */
    @JvmField val syncStatus: SyncStatus = when (caldavAccounts.count { it.consecutiveSyncFailures > 0 }) {
        0 -> SyncStatus.SUCCESS
        caldavAccounts.size -> SyncStatus.FAILED
        else -> SyncStatus.PARTIAL
    }

    /** The Connected sheet after a CalDAV sign-in: the account's name, user and calendar count. */
    @JvmField val showInfoSheet: Boolean = calDavSignInSuccess
    @JvmField val infoTitle: String = calDavSignInDisplayName
    @JvmField val infoMessage: String = calDavSignInUsername
    @JvmField val infoCount: Int = calDavSignInCalendarCount
}

/** The iCloud connection shown on the account settings screen. */
sealed interface AccountSettingsConnection {
    data class ICloudConnection(
        val accountId: Long,
        val email: String,
        val calendarCount: Int,
        val enabled: Boolean,
    ) : AccountSettingsConnection
}
