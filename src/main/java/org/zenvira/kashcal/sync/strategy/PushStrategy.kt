/*
 * Walks every ready queued operation, keeps this calendar's, marks each in progress and hands it
 * to send. Send builds the request by operation type and writes the server's answer back to the
 * event only after a success. Successes delete the operation and conflicts are collected and left
 * queued. An auth error resets the operation to pending and ends the pass, and other errors retry
 * with backoff or fail.
 */
package org.zenvira.kashcal.sync.strategy

import org.zenvira.kashcal.data.db.dao.AttendeesDao
import org.zenvira.kashcal.data.db.dao.EventsDao
import org.zenvira.kashcal.data.db.dao.PendingCancelsDao
import org.zenvira.kashcal.data.db.dao.PendingOperationsDao
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.PendingOperation
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.data.repository.CalendarRepository
import org.zenvira.kashcal.domain.model.EventExport
import org.zenvira.kashcal.sync.client.CalDavClient
import org.zenvira.kashcal.sync.client.model.CalDavResult
import org.zenvira.kashcal.util.IcsExporter

/**
 * Sends one calendar's queued operations (CREATE, UPDATE, DELETE, MOVE) to the server. A
 * rejected version (HTTP 412) is handed back as a conflict; a retryable error reschedules the
 * operation with a growing delay until its retries run out, then it is marked failed.
 */
class PushStrategy(
    private val calendarRepository: CalendarRepository,
    private val eventsDao: EventsDao,
    private val pendingOperationsDao: PendingOperationsDao,
    private val accountRepository: AccountRepository,
    private val attendeesDao: AttendeesDao,
    private val pendingCancelsDao: PendingCancelsDao,
) {
    /** A queued change the server refused because its copy changed meanwhile. */
    data class Conflict(val operation: PendingOperation, val event: Event)

    /**
     * failed counts scheduled retries, final failures and the operation an auth error stopped on.
     * Conflicts are listed apart and not counted.
     */
    data class PushResult(val pushed: Int, val failed: Int, val conflicts: List<Conflict>, val authFailed: Boolean = false)

    suspend fun push(calendar: Calendar, client: CalDavClient, now: Long = System.currentTimeMillis()): PushResult {
        var pushed = 0
        var failed = 0
        val conflicts = ArrayList<Conflict>()
        /**
         * The ready list spans all calendars; now decides readiness and stamps every change this
         * pass makes.
         */
        for (operation in pendingOperationsDao.getReadyOperations(now)) {
            val event = eventsDao.getById(operation.eventId)
            if (event == null) {
                pendingOperationsDao.deleteById(operation.id)
                continue
            }
            // An operation is also kept when its source calendar is this one, so a delete or move
            // away from it goes out in this calendar's pass.
            if (event.calendarId != calendar.id && operation.sourceCalendarId != calendar.id) continue
            pendingOperationsDao.markInProgress(operation.id, now)
            when (val result = send(operation, event, calendar, client, now)) {
                is CalDavResult.Success -> {
                    pendingOperationsDao.deleteById(operation.id)
                    pushed++
                }
                is CalDavResult.Error -> when {
                    // The operation is not deleted or rescheduled here: the conflict is returned
                    // for the caller to settle.
                    result.kind == CalDavResult.ErrorKind.CONFLICT -> conflicts += Conflict(operation, event)
                    result.kind == CalDavResult.ErrorKind.AUTH -> {
                        pendingOperationsDao.resetToPending(operation.id, now)
                        // Stops the pass: operations after this one stay as they are for a later
                        // pass.
                        return PushResult(pushed, failed + 1, conflicts, authFailed = true)
                    }
                    // With maxRetries 3, retryCount 0 and 1 are retried (1 < 3, 2 < 3), and
                    // retryCount 2 is marked failed.
                    result.isRetryable && operation.retryCount + 1 < operation.maxRetries -> {
                        pendingOperationsDao.scheduleRetry(operation.id, now + backoffMs(operation.retryCount), result.message, now)
                        failed++
                    }
                    else -> {
                        pendingOperationsDao.markFailed(operation.id, result.message, now)
                        eventsDao.recordSyncError(event.id, result.message, now)
                        failed++
                    }
                }
            }
        }
        return PushResult(pushed, failed, conflicts)
    }

    private suspend fun send(operation: PendingOperation, event: Event, calendar: Calendar, client: CalDavClient, now: Long): CalDavResult<Unit> {
        val url = event.caldavUrl
        return when (operation.operation) {
            OP_CREATE -> create(event, calendar, client, now)
            // An update of an event with no server address yet is sent as a create.
            OP_UPDATE -> if (url == null) create(event, calendar, client, now) else {
                val ics = icsOf(event)
                // The stored etag goes with the update, so a server copy changed since is refused
                // and comes back as a conflict.
                client.updateEvent(url, ics, event.etag).map { eventsDao.markSyncedWithCopy(event.id, it.etag, ics, now) }
            }
            OP_DELETE -> {
                // With an old address: a move off the server (EventCoordinator.moveEventToCalendar); the copy there goes, the moved row stays.
                val old = operation.targetUrl
                suspend fun done() = CalDavResult.success(if (old == null) eventsDao.deleteById(event.id) else Unit)
                val address = old ?: url
                // No address means nothing is on the server, so only the local row goes. The etag
                // is sent only for a plain delete, and NOT_FOUND counts as done.
                if (address == null) done() else when (val r = client.deleteEvent(address, event.etag.takeIf { old == null })) {
                    // Already gone on the server: the delete is done.
                    is CalDavResult.Error -> if (r.kind == CalDavResult.ErrorKind.NOT_FOUND) done() else r
                    is CalDavResult.Success -> done()
                }
            }
            OP_MOVE -> {
                val target = operation.targetCalendarId?.let { calendarRepository.getCalendarById(it) }
                // The move starts from the stored old address when there is one, else the current
                // one. A missing target or address fails with code 0.
                val source = operation.targetUrl ?: url
                if (target == null || source == null) CalDavResult.error(0, "Move target missing")
                else client.moveEvent(source, target.caldavUrl, event.uid).map { moved ->
                    eventsDao.markCreatedOnServer(event.id, canonicalUrl(moved.url), moved.etag, now)
                }
            }
            else -> CalDavResult.error(0, "Unsupported operation ${operation.operation}")
        }
    }

    private suspend fun create(event: Event, calendar: Calendar, client: CalDavClient, now: Long): CalDavResult<Unit> {
        val ics = icsOf(event)
        // The new copy is created in the calendar's collection under the event's UID. The event
        // then stores the returned address, etag and the text sent.
        return client.createEvent(calendar.caldavUrl, event.uid, ics).map {
            eventsDao.markCreatedOnServerWithCopy(event.id, canonicalUrl(it.url), it.etag, ics, now)
        }
    }

    /** The series as the server stores it: the master with its exceptions and attendees. */
    internal suspend fun icsOf(event: Event): String {
        val exceptions = eventsDao.getExceptionsForMaster(event.id)
        val attendees = (listOf(event) + exceptions).associate { it.id to attendeesDao.getForEventOnce(it.id) }
        return IcsExporter().buildCalendarText(listOf(EventExport(event, exceptions, attendees)))
    }

    /**
     * Runs block only on success, so a database write never follows a failed request; errors pass
     * through unchanged.
     */
    private inline fun <T> CalDavResult<T>.map(block: (T) -> Unit): CalDavResult<Unit> = when (this) {
        is CalDavResult.Success -> CalDavResult.success(block(data))
        is CalDavResult.Error -> this
    }

    /**
     * Backoff by retryCount: 0 gives 30 s, 3 gives 240 s and 6 gives 1,920,000 ms (32 min). 7
     * would give 3,840,000 ms, capped to 3,600,000, and larger counts are clamped to 7.
     */
    companion object {
        const val OP_CREATE = "CREATE"
        const val OP_UPDATE = "UPDATE"
        const val OP_DELETE = "DELETE"
        const val OP_MOVE = "MOVE"

        /** 30 s, doubled each retry, at most an hour. */
        fun backoffMs(retryCount: Int): Long = (30_000L shl retryCount.coerceIn(0, 7)).coerceAtMost(3_600_000L)
    }
}
