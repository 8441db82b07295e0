package org.zenvira.kashcal.ui.viewmodels

import unnamed.AccountDetailUiModel
import unnamed.CalDavAccountItem

/**
 * Written here (the first commit lacks it), from the fields the account settings view model's
 * collectors and actions copy: the connected iCloud account, the CalDAV accounts, the open account
 * detail, the snackbar, and the CalDAV sign-in form (OnCalDavDiscover).
 */
data class AccountSettingsUiState(
    val connection: AccountSettingsConnection? = null,
    val caldavAccounts: List<CalDavAccountItem> = emptyList(),
    val caldavAccountCount: Int = 0,
    val accountDetail: AccountDetailUiModel? = null,
    val snackbarMessage: String? = null,
    val calDavFieldErrors: CalDavFieldErrors = FieldErrorState(),
    val calDavEditMode: Boolean = false,
    val calDavEditAccountId: Long? = null,
    val calDavSignInSuccess: Boolean = false,
    val calDavSignInDisplayName: String = "",
    val calDavSignInUsername: String = "",
    val calDavSignInCalendarCount: Int = 0,
)

/** The iCloud connection shown on the account settings screen. */
sealed interface AccountSettingsConnection {
    data class ICloudConnection(
        val accountId: Long,
        val email: String,
        val calendarCount: Int,
        val enabled: Boolean,
    ) : AccountSettingsConnection
}
