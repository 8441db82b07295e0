/*
 * Runs one account's contact sync as a WorkManager job on ioDispatcher. It checks both contacts
 * permissions, loads the account from the input id, then gets its credentials and server URL. It
 * builds a CardDAV client for ContactPullStrategy.sync and maps that result to a WorkManager
 * Result. Setup problems end in failure or success, never retry; only a retryable sync error is
 * retried.
 */
package org.zenvira.kashcal.sync.contacts

import android.Manifest
import android.content.Context
import android.util.Log
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.sync.carddav.CardDavClientFactory
import org.zenvira.kashcal.sync.carddav.CardDavHostResolver
import org.zenvira.kashcal.sync.carddav.DefaultCardDavQuirks
import org.zenvira.kashcal.sync.provider.ProviderRegistry
import org.zenvira.kashcal.sync.scheduler.SyncScheduler
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.PermissionChecker

/**
 * The contact sync run of the account of [SyncScheduler.KEY_ACCOUNT_ID] with "Sync contacts" on:
 * its address books through [ContactPullStrategy] into the account's Contacts system account. The
 * server is the account's own host, or the one DNS names for the e-mail's domain. Without the
 * contacts permissions nothing runs; a network or server failure is retried by WorkManager.
 */
class ContactSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val accountRepository: AccountRepository,
    private val providerRegistry: ProviderRegistry,
    private val cardDavClientFactory: CardDavClientFactory,
    private val cardDavHostResolver: CardDavHostResolver,
    private val contactPullStrategy: ContactPullStrategy,
    private val permissionChecker: PermissionChecker,
    private val dataStore: KashCalDataStore,
    private val ioDispatcher: CoroutineDispatcher,
) : unnamed.WorkerDelegate(context, params) {

    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        // A missing permission gives failure rather than retry, so this run is not rescheduled.
        if (!permissionChecker.isGranted(Manifest.permission.READ_CONTACTS) || !permissionChecker.isGranted(Manifest.permission.WRITE_CONTACTS)) {
            return@withContext Result.failure()
        }
        // -1 is read when no id was given. An unknown account, a disabled one, or one with contact
        // sync off ends as success with nothing done.
        val account = accountRepository.getAccountById(inputData.getLong(SyncScheduler.KEY_ACCOUNT_ID, -1L))
            ?.takeIf { it.isEnabled && it.contactSyncEnabled } ?: return@withContext Result.success()
        val credentials = providerRegistry.getCredentialProvider(account.provider)?.getCredentials(account.id)
            ?: return@withContext Result.failure()
        val serverUrl = account.principalUrl?.toHttpUrl()?.resolve("/")?.toString()
            ?: cardDavHostResolver.resolve(account.email.substringAfter('@'))
            ?: return@withContext Result.failure()
        val client = cardDavClientFactory.createClient(credentials, DefaultCardDavQuirks(serverUrl))
        // The account's e-mail doubles as the Contacts account name.
        when (val result = contactPullStrategy.sync(client, account.id, account.email, serverUrl)) {
            is ContactPullResult.Success -> Result.success()
            is ContactPullResult.Error -> {
                Log.w(TAG, "Contact sync failed: ${result.code} ${result.message}")
                // runAttemptCount is 0 on the first run, so with the limit of 3 a retryable error
                // is retried after runs 0, 1 and 2 and fails on the fourth. A non-retryable error
                // fails at once.
                if (result.isRetryable && runAttemptCount < MAX_RETRY_ATTEMPTS) Result.retry() else Result.failure()
            }
        }
    }

    companion object {
        const val TAG = "ContactSyncWorker"
        private const val MAX_RETRY_ATTEMPTS = 3
    }
}
