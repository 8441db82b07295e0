package org.zenvira.kashcal.sync.scheduler

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import org.zenvira.kashcal.data.preferences.UserPreferencesRepository
import org.zenvira.kashcal.data.repository.AccountRepository

/**
 * Keeps a periodic contact sync queued for each enabled account with "Sync contacts" on, at the
 * sync interval of the preferences, and none for the others.
 */
@Singleton
class ContactSyncScheduleReconciler @Inject constructor(
    private val accountRepository: AccountRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val syncScheduler: SyncScheduler,
) {
    suspend fun reconcile() {
        val intervalMinutes = userPreferencesRepository.syncIntervalMs.first() / 60_000L
        for (account in accountRepository.getAllAccounts()) {
            if (account.isEnabled && account.contactSyncEnabled) syncScheduler.scheduleContactSync(account.id, intervalMinutes)
            else syncScheduler.cancelContactSync(account.id)
        }
    }
}
