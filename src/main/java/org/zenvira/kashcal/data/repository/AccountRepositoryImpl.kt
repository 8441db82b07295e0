/*
 * Implements AccountRepository over the Room DAOs, and keeps credentials in CredentialManager.
 * Reads and single-field updates pass straight to AccountsDao, and accountsWithCounts joins the
 * account and calendar flows in memory. createAccount with credentials inserts the row first,
 * because the new id is the key the credentials are saved under, and it removes the row again if
 * saving fails. deleteAccount works in dependent order: sync work, then reminders and queued
 * operations for each event, then events, calendars, contacts and address books, credentials, and
 * last the account row.
 */
package org.zenvira.kashcal.data.repository

import android.util.Log
import androidx.work.WorkManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.zenvira.kashcal.data.credential.CredentialManager
import org.zenvira.kashcal.data.db.dao.AccountsDao
import org.zenvira.kashcal.data.db.dao.AddressBookDao
import org.zenvira.kashcal.data.db.dao.CalendarsDao
import org.zenvira.kashcal.data.db.dao.EventsDao
import org.zenvira.kashcal.data.db.dao.PendingOperationsDao
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import org.zenvira.kashcal.sync.adapter.ContactSystemAccountRegistrar
import org.zenvira.kashcal.sync.auth.Credentials
import org.zenvira.kashcal.sync.contacts.ContactsProviderRepository
import org.zenvira.kashcal.sync.scheduler.SyncScheduler

/**
 * Passwords go to the [CredentialManager], never to the database.
 */
@Singleton
class AccountRepositoryImpl @Inject constructor(
    private val accountsDao: AccountsDao,
    private val addressBookDao: AddressBookDao,
    private val calendarsDao: CalendarsDao,
    private val eventsDao: EventsDao,
    private val pendingOperationsDao: PendingOperationsDao,
    private val credentialManager: CredentialManager,
    private val reminderScheduler: ReminderScheduler,
    private val workManager: WorkManager,
    private val contactSystemAccountRegistrar: ContactSystemAccountRegistrar,
    private val contactsProviderRepository: ContactsProviderRepository,
) : AccountRepository {

    override suspend fun getAccountById(id: Long): Account? = accountsDao.getById(id)

    override suspend fun getAccountByProviderAndEmail(provider: AccountProvider, email: String): Account? =
        accountsDao.getByProviderAndEmail(provider, email)

    override suspend fun getAllAccounts(): List<Account> = accountsDao.getAllOnce()

    override fun getAllAccountsFlow(): Flow<List<Account>> = accountsDao.getAll()

    override suspend fun getAllEnabledAccounts(): List<Account> = accountsDao.getEnabledAccounts()

    override suspend fun setAccountEnabled(id: Long, enabled: Boolean) = accountsDao.setEnabled(id, enabled)

    override suspend fun renameAccount(id: Long, displayName: String) {
        // Reads the row and writes back a copy with the new name. An unknown id does nothing.
        accountsDao.getById(id)?.let { accountsDao.update(it.copy(displayName = displayName)) }
    }

    override suspend fun setContactSyncEnabled(id: Long, enabled: Boolean) = accountsDao.setContactSyncEnabled(id, enabled)

    /**
     * Emits again whenever either source flow emits. Calendars are grouped by accountId once, so
     * each account only looks up its own list. An account with no calendars gets 0 and 0, and
     * calendars whose accountId matches no account are ignored. Example: account 1 with three
     * calendars, two of them visible, gives AccountWithCounts(account1, 3, 2).
     */
    override val accountsWithCounts: Flow<List<AccountWithCounts>> =
        combine(accountsDao.getAll(), calendarsDao.getAll()) { accounts, calendars ->
            val byAccount = calendars.groupBy { it.accountId }
            accounts.map { account ->
                val own = byAccount[account.id].orEmpty()
                AccountWithCounts(account, own.size, own.count { it.isVisible })
            }
        }

    override suspend fun createAccount(account: Account): Long = accountsDao.insert(account)

    override suspend fun createAccount(account: Account, credentials: Credentials): Long {
        // The insert has to come first, because the id it returns is the key the credentials are
        // saved under.
        val id = accountsDao.insert(account)
        if (!credentialManager.saveCredentials(id, credentials)) {
            // An account whose password could not be kept cannot sync: it is not left behind.
            accountsDao.deleteById(id)
            throw IllegalStateException("Credentials could not be stored")
        }
        return id
    }

    override suspend fun getCredentials(accountId: Long): Credentials? = credentialManager.getCredentials(accountId)

    override suspend fun saveCredentials(accountId: Long, credentials: Credentials): Boolean =
        credentialManager.saveCredentials(accountId, credentials)

    /**
     * Any count above zero means the name is taken.
     */
    override suspend fun isDisplayNameTaken(displayName: String, excludeAccountId: Long?): Boolean =
        accountsDao.countByDisplayName(displayName, excludeAccountId) > 0

    override suspend fun recordSyncSuccess(accountId: Long, timestamp: Long) =
        accountsDao.recordSyncSuccess(accountId, timestamp)

    override suspend fun recordSyncFailure(accountId: Long, timestamp: Long) =
        accountsDao.recordSyncFailure(accountId, timestamp)

    /**
     * Stops the account's sync work, cancels the reminders of its events, removes its queued
     * operations, events, calendars, address books and synced contacts, its credentials and the
     * account row.
     */
    override suspend fun deleteAccount(id: Long) {
        // An unknown id returns at once, before any work, reminder or credential is touched.
        val account = accountsDao.getById(id) ?: return
        // Both unique sync works for the account are cancelled before any of its rows are removed.
        workManager.cancelUniqueWork(SyncScheduler.accountWorkName(id))
        workManager.cancelUniqueWork(SyncScheduler.contactWorkName(id))
        for (calendar in calendarsDao.getByAccountIdOnce(id)) {
            // Reminders and queued operations are cleared for each master event while the event
            // rows still exist. The cancel call takes the event, and the delete takes its id.
            for (event in eventsDao.getAllMasterEventsForCalendar(calendar.id)) {
                reminderScheduler.cancelRemindersForEvent(event)
                pendingOperationsDao.deleteForEvent(event.id)
            }
            eventsDao.deleteByCalendarId(calendar.id)
        }
        // Calendars go only after the loop above has deleted all their events.
        calendarsDao.deleteByAccountId(id)
        // Either sign of synced contacts, stored address books or contact sync being on, triggers
        // the purge. The address book rows are then removed whatever the purge outcome is.
        if (addressBookDao.getByAccountId(id).isNotEmpty() || account.contactSyncEnabled) {
            purgeContacts(account.email)
            addressBookDao.deleteByAccountId(id)
        }
        // Credentials are deleted just before the account row, which is the last step.
        credentialManager.deleteCredentials(id)
        accountsDao.deleteById(id)
    }

    /** Removes the login's synced contacts and its system account. */
    private suspend fun purgeContacts(accountName: String): ContactPurgeOutcome {
        // The purge is keyed by the account's email. On failure the method logs a warning, returns
        // INCOMPLETE and leaves the system account registered.
        val purged = contactsProviderRepository.purgeAccount(accountName)
        if (purged.isFailure) {
            Log.w(TAG, "Contact purge incomplete", purged.exceptionOrNull())
            return ContactPurgeOutcome.INCOMPLETE
        }
        // The system account is unregistered only after the purge has succeeded.
        contactSystemAccountRegistrar.unregister(accountName)
        return ContactPurgeOutcome.PURGED
    }

    private companion object {
        const val TAG = "AccountRepository"
    }
}
