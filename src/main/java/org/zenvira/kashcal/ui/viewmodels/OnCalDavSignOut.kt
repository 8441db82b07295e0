package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import org.zenvira.kashcal.sync.notification.SyncNotificationChannels
import org.zenvira.kashcal.sync.notification.SyncNotificationManager
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel.Companion.TAG

/**
 * Signs out of a CalDAV account.
 */
internal class OnCalDavSignOut(
    private val model: AccountSettingsViewModel,
    private val accountId: Long
) {
    /**
     * Reminders are cancelled first, while the account still exists.
     */
    suspend fun run() {
        Log.i(TAG, "Signing out from CalDAV account: $accountId")
        val failed = (model.accountRepository.getAccountById(accountId)?.consecutiveSyncFailures ?: 0) > 0

        // Cancel reminders for this account before removing it
        model.eventCoordinator.cancelRemindersForCalDavAccount(accountId)

        // Removal comes last, after the reminders are gone.
        model.calDavDiscoveryService.removeAccount(accountId)
        Log.i(TAG, "CalDAV account $accountId removed")
        // The newest finished run (the home's sync banner) may still tell this account's error: a run over the accounts left replaces it.
        if (failed) model.syncScheduler.syncAllAccounts()
        // Its sync error notification (SyncNotificationManager's, one per account) goes with it.
        SyncNotificationManager(model.context, SyncNotificationChannels(model.context)).cancelSyncError(accountId)
    }
}
