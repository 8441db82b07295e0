package org.zenvira.kashcal.sync.worker

import android.content.Context
import android.util.Log
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.zenvira.kashcal.data.db.dao.EventsDao
import org.zenvira.kashcal.data.db.dao.PendingOperationsDao
import org.zenvira.kashcal.data.db.dao.SyncLogsDao
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.RecentChange
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.data.repository.CalendarRepository
import org.zenvira.kashcal.domain.changes.RecentChangesRecorder
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import org.zenvira.kashcal.sync.client.CalDavClientFactory
import org.zenvira.kashcal.sync.client.model.CalDavResult
import org.zenvira.kashcal.sync.engine.CalDavSyncEngine
import org.zenvira.kashcal.sync.notification.ChangeNotifier
import org.zenvira.kashcal.sync.notification.SyncNotificationManager
import org.zenvira.kashcal.sync.provider.ProviderRegistry
import org.zenvira.kashcal.sync.provider.icloud.ICloudUrlMigration
import org.zenvira.kashcal.sync.scheduler.SyncScheduler
import org.zenvira.kashcal.sync.session.SyncSessionStore
import org.zenvira.kashcal.widget.WidgetUpdateManager

private const val MAX_RETRY_ATTEMPTS = 3

/**
 * The CalDAV sync run: the account of [SyncScheduler.KEY_ACCOUNT_ID] (every enabled server account
 * when absent), each calendar through [CalDavSyncEngine] (in full with [SyncScheduler.KEY_FULL_SYNC]). Afterwards the account's sync result is
 * recorded (an error notification on failure), the changes pulled are recorded and notified, and
 * reminders and widgets are refreshed. A network or server failure is retried by WorkManager up to
 * [MAX_RETRY_ATTEMPTS] runs.
 */
class CalDavSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val syncEngine: CalDavSyncEngine,
    private val accountRepository: AccountRepository,
    private val calendarRepository: CalendarRepository,
    private val notificationManager: SyncNotificationManager,
    private val providerRegistry: ProviderRegistry,
    private val calDavClientFactory: CalDavClientFactory,
    private val syncScheduler: SyncScheduler,
    private val widgetUpdateManager: WidgetUpdateManager,
    private val reminderScheduler: ReminderScheduler,
    private val eventReader: EventReader,
    private val pendingOperationsDao: PendingOperationsDao,
    private val syncSessionStore: SyncSessionStore,
    private val syncLogsDao: SyncLogsDao,
    private val iCloudUrlMigration: ICloudUrlMigration,
    private val eventsDao: EventsDao,
    private val dataStore: KashCalDataStore,
    private val recentChangesRecorder: RecentChangesRecorder,
    private val changeNotifier: ChangeNotifier,
) : unnamed.WorkerDelegate(context, params) {

    override suspend fun doWork(): Result = try {
        val startedAt = System.currentTimeMillis()
        iCloudUrlMigration.migrateIfNeeded()
        // Operations left in progress by a run that was killed are sent again.
        pendingOperationsDao.resetStaleInProgress(startedAt - STALE_IN_PROGRESS_MS, startedAt)
        val accountId = inputData.getLong(SyncScheduler.KEY_ACCOUNT_ID, -1L)
        val accounts = if (accountId >= 0) listOfNotNull(accountRepository.getAccountById(accountId))
        else accountRepository.getAllEnabledAccounts()
        val fullSync = inputData.getBoolean(SyncScheduler.KEY_FULL_SYNC, false)
        var retry = false
        var changed = 0
        var error: String? = null
        val runChanges = ArrayList<RecentChange>()
        // One run at a time: the sign-in's sync and the periodic sync's first run would both insert the new events.
        running.withLock {
            for (account in accounts.filter { it.isEnabled }) {
                val outcome = syncAccount(account, startedAt, fullSync, runChanges)
                retry = retry || outcome.retry
                changed += outcome.changes
                error = error ?: outcome.error
            }
        }
        syncLogsDao.pruneOld(startedAt - LOG_RETENTION_MS)
        // The run's changes go to the home snackbar at once: it shows one message a hand-over.
        if (runChanges.isNotEmpty()) syncScheduler.addSyncChanges(runChanges)
        if (changed > 0) {
            reminderScheduler.refreshReminders()
            widgetUpdateManager.updateAllWidgets("sync")
            changeNotifier.notify(startedAt, startedAt)
        }
        if (retry && runAttemptCount + 1 < MAX_RETRY_ATTEMPTS) Result.retry()
        else Result.success(workDataOf(SyncScheduler.KEY_ERROR to error, SyncScheduler.KEY_FINISHED_AT to System.currentTimeMillis()))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e(TAG, "Sync run failed: ${e.javaClass.simpleName}: ${e.message}")
        if (runAttemptCount + 1 < MAX_RETRY_ATTEMPTS) Result.retry() else Result.failure(workDataOf(SyncScheduler.KEY_ERROR to e.message, SyncScheduler.KEY_FINISHED_AT to System.currentTimeMillis()))
    }

    private class Outcome(val retry: Boolean, val changes: Int, val error: String? = null)

    private suspend fun syncAccount(account: Account, startedAt: Long, fullSync: Boolean, runChanges: MutableList<RecentChange>): Outcome {
        val name = account.displayName ?: account.email
        val credentials = providerRegistry.getCredentialProvider(account.provider)?.getCredentials(account.id)
        val quirks = providerRegistry.getQuirksForAccount(account)
        if (credentials == null || quirks == null) {
            // Not a server account, or one that has lost its password: nothing to sync with.
            if (credentials == null && quirks != null) fail(account, name, startedAt, CalDavResult.authError("No credentials stored"))
            return Outcome(false, 0)
        }
        val client = calDavClientFactory.createClient(credentials, quirks)
        var error: CalDavResult.Error? = null
        var changes = 0
        for (calendar in calendarRepository.getCalendarsForAccountOnce(account.id)) {
            val result = syncEngine.syncCalendar(account.id, calendar, client, fullSync)
            // Every change of this run is stamped with the run's start: the notification picks its batch by it.
            if (result.changes.isNotEmpty()) {
                recentChangesRecorder.record(result.changes.map { it.copy(detectedAt = startedAt) }, startedAt)
                runChanges += result.changes
            }
            changes += result.pulled + result.deleted + result.pushed
            if (result.error != null && error == null) error = result.error
            if (result.error?.kind == CalDavResult.ErrorKind.AUTH) break
        }
        if (error == null) {
            accountRepository.recordSyncSuccess(account.id, startedAt)
            notificationManager.cancelSyncError(account.id)
            return Outcome(false, changes)
        }
        fail(account, name, startedAt, error)
        return Outcome(error.isRetryable, changes, error.message)
    }

    private suspend fun fail(account: Account, name: String, startedAt: Long, error: CalDavResult.Error) {
        accountRepository.recordSyncFailure(account.id, startedAt)
        // Transient failures that WorkManager retries notify only on the last run.
        if (!error.isRetryable || runAttemptCount + 1 >= MAX_RETRY_ATTEMPTS) {
            notificationManager.showSyncError(account.id, name, error.message, authFailed = error.kind == CalDavResult.ErrorKind.AUTH)
        }
    }

    private companion object {
        const val TAG = "CalDavSyncWorker"
        const val STALE_IN_PROGRESS_MS = 10 * 60_000L
        const val LOG_RETENTION_MS = 30L * 24 * 60 * 60 * 1000
        val running = Mutex()
    }
}
