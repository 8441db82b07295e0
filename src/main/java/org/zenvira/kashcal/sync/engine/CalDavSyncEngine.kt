/*
 * Runs one calendar's sync and records it. syncCalendar pushes (not for read-only calendars),
 * resolves each conflict the push reports, and pulls only when the push had no auth failure. It
 * builds a CalendarSyncResult, then record writes a SyncSession and a SyncLog row from it. The
 * first error and the stage it came from are carried from syncCalendar into record.
 */
package org.zenvira.kashcal.sync.engine

import java.util.UUID
import org.zenvira.kashcal.data.db.dao.EventsDao
import org.zenvira.kashcal.data.db.dao.PendingOperationsDao
import org.zenvira.kashcal.data.db.dao.SyncLogsDao
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.RecentChange
import org.zenvira.kashcal.data.db.entity.SyncLog
import org.zenvira.kashcal.data.repository.CalendarRepository
import org.zenvira.kashcal.sync.client.CalDavClient
import org.zenvira.kashcal.sync.client.model.CalDavResult
import org.zenvira.kashcal.sync.notification.SyncNotificationManager
import org.zenvira.kashcal.sync.session.ErrorType
import org.zenvira.kashcal.sync.session.SyncSession
import org.zenvira.kashcal.sync.session.SyncSessionStore
import org.zenvira.kashcal.sync.session.SyncStatus
import org.zenvira.kashcal.sync.session.SyncType
import org.zenvira.kashcal.sync.strategy.ConflictResolver
import org.zenvira.kashcal.sync.strategy.PullStrategy
import org.zenvira.kashcal.sync.strategy.PushStrategy

/**
 * One calendar's two-way sync: the queued local changes are pushed first, the conflicts they
 * meet are resolved, then the server's changes are pulled. Each run is logged as a sync session
 * and a sync log row.
 */
class CalDavSyncEngine(
    private val pullStrategy: PullStrategy,
    private val pushStrategy: PushStrategy,
    private val conflictResolver: ConflictResolver,
    private val calendarRepository: CalendarRepository,
    private val eventsDao: EventsDao,
    private val pendingOperationsDao: PendingOperationsDao,
    private val syncLogsDao: SyncLogsDao,
    private val syncSessionStore: SyncSessionStore,
    private val notificationManager: SyncNotificationManager,
) {
    /** What a calendar's sync did; [error] is the first failure, null when all went through. */
    data class CalendarSyncResult(
        val pushed: Int,
        val pulled: Int,
        val deleted: Int,
        val conflicts: Int,
        val changes: List<RecentChange>,
        val error: CalDavResult.Error?,
    ) {
        /**
         * This is derived from error alone, so a run with failed pushes but no error counts as
         * success here and in the sync log, while its session is PARTIAL.
         */
        val isSuccess: Boolean get() = error == null
    }

    suspend fun syncCalendar(accountId: Long, calendar: Calendar, client: CalDavClient, forceFull: Boolean = false): CalendarSyncResult {
        // One timestamp is handed to push and pull and reused as the session start and the log
        // time.
        val startedAt = System.currentTimeMillis()
        // A read-only calendar gets an empty push result: nothing pushed, failed or in conflict.
        val push = if (calendar.isReadOnly) PushStrategy.PushResult(0, 0, emptyList()) else pushStrategy.push(calendar, client, startedAt)
        // Each conflict is resolved separately against the server; the successful resolutions
        // count as pushed.
        val resolved = push.conflicts.map { conflictResolver.resolve(it.operation, client) }
        // Only an auth failure in the push sets an error and skips the pull. Other push failures
        // show up only as push.failed.
        var error: CalDavResult.Error? = if (push.authFailed) CalDavResult.authError("Authentication failed") else null
        var stage: String? = if (error != null) "push" else null
        val pull = if (error == null) pullStrategy.pull(calendar, client, forceFull, startedAt) else null
        // A pull error becomes the run's error, with stage "pull".
        if (pull is PullStrategy.PullResult.Error) {
            error = pull.error
            stage = "pull"
        }
        // With no pull, or a failed one, pulled, deleted and changes fall back to zero and empty.
        val success = pull as? PullStrategy.PullResult.Success
        // Two pushed plus three conflicts with two resolved give pushed 4 and conflicts 3.
        val result = CalendarSyncResult(
            pushed = push.pushed + resolved.count { it.isSuccess },
            pulled = success?.pulled ?: 0,
            deleted = success?.deleted ?: 0,
            conflicts = push.conflicts.size,
            changes = success?.changes.orEmpty(),
            error = error,
        )
        record(accountId, calendar, forceFull, startedAt, result, stage, push.failed)
        return result
    }

    private suspend fun record(accountId: Long, calendar: Calendar, full: Boolean, startedAt: Long, result: CalendarSyncResult, stage: String?, pushFailures: Int) {
        // An error wins: a run with both an error and push failures is FAILED, not PARTIAL.
        val status = when {
            result.error != null -> SyncStatus.FAILED
            pushFailures > 0 -> SyncStatus.PARTIAL
            else -> SyncStatus.SUCCESS
        }
        // The session is FULL when forced or when the calendar as passed in had not finished its
        // initial pull.
        syncSessionStore.add(
            SyncSession(
                id = UUID.randomUUID().toString(),
                calendarName = calendar.displayName,
                startedAt = startedAt,
                durationMs = System.currentTimeMillis() - startedAt,
                type = if (full || !calendar.initialPullDone) SyncType.FULL else SyncType.INCREMENTAL,
                status = status,
                eventsPushed = result.pushed,
                eventsPulled = result.pulled,
                eventsDeleted = result.deleted,
                conflicts = result.conflicts,
                errorType = result.error?.let(::errorTypeOf),
                errorStage = stage,
                errorMessage = result.error?.message,
                warnings = if (pushFailures > 0) listOf("$pushFailures change(s) could not be sent") else null,
            )
        )
        // On success the log message holds the counts, e.g. "pushed 4, pulled 10, deleted 1";
        // otherwise it holds the error message.
        syncLogsDao.insert(
            SyncLog(
                timestamp = startedAt, accountId = accountId, calendarId = calendar.id, success = result.isSuccess,
                message = result.error?.message ?: "pushed ${result.pushed}, pulled ${result.pulled}, deleted ${result.deleted}",
            )
        )
    }

    /**
     * Network, SSL and refused-transport kinds share NETWORK. Every kind not listed, including any
     * added later, counts as SERVER.
     */
    private fun errorTypeOf(error: CalDavResult.Error): ErrorType = when (error.kind) {
        CalDavResult.ErrorKind.AUTH -> ErrorType.AUTH
        CalDavResult.ErrorKind.TIMEOUT -> ErrorType.TIMEOUT
        CalDavResult.ErrorKind.NETWORK, CalDavResult.ErrorKind.SSL, CalDavResult.ErrorKind.TRANSPORT_REFUSED -> ErrorType.NETWORK
        else -> ErrorType.SERVER
    }
}
