/*
 * Fetches the server's current copy of the event, picks a side by the strategy, then uploads the
 * local series over it, deletes it on the server, or takes the server copy in. Each settled
 * outcome goes through done, which clears every queued operation of the event. Server errors are
 * returned without clearing, so the operation stays queued. MANUAL only marks the operation and
 * the event failed and leaves both in place.
 */
package org.zenvira.kashcal.sync.strategy

import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.dao.AttendeesDao
import org.zenvira.kashcal.data.db.dao.EventsDao
import org.zenvira.kashcal.data.db.dao.PendingOperationsDao
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.PendingOperation
import org.zenvira.kashcal.data.repository.CalendarRepository
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.model.EventExport
import org.zenvira.kashcal.sync.client.CalDavClient
import org.zenvira.kashcal.sync.client.model.CalDavResult
import org.zenvira.kashcal.util.IcsExporter
import unnamed.IcsParseBlock

/**
 * Settles a queued change that the server refused because its copy changed meanwhile, by the
 * [ConflictStrategy] given ([ConflictStrategy.SERVER_WINS] unless told otherwise). A copy deleted
 * on the server deletes the local event.
 */
class ConflictResolver(
    private val calendarRepository: CalendarRepository,
    private val eventsDao: EventsDao,
    private val attendeesDao: AttendeesDao,
    private val pendingOperationsDao: PendingOperationsDao,
    private val occurrenceGenerator: OccurrenceGenerator,
    private val database: KashCalDatabase,
) {
    suspend fun resolve(
        operation: PendingOperation,
        client: CalDavClient,
        strategy: ConflictStrategy = ConflictStrategy.SERVER_WINS,
        now: Long = System.currentTimeMillis(),
    ): ConflictResult {
        // A missing event, calendar or server address settles the operation at once, since there
        // is nothing left to compare.
        val event = eventsDao.getById(operation.eventId) ?: return done(operation, ConflictResult.EventNotFound)
        val calendar = calendarRepository.getCalendarById(event.calendarId) ?: return done(operation, ConflictResult.CalendarMismatch)
        val url = event.caldavUrl ?: return done(operation, ConflictResult.Error("No server copy to compare"))
        // A copy gone from the server (NOT_FOUND) deletes the local series whatever the strategy.
        // Any other fetch error returns without settling.
        val server = when (val r = client.fetchEvent(url)) {
            is CalDavResult.Success -> r.data
            is CalDavResult.Error -> return if (r.kind == CalDavResult.ErrorKind.NOT_FOUND) {
                deleteLocal(event)
                done(operation, ConflictResult.LocalDeleted)
            } else ConflictResult.Error(r.message)
        }
        val localWins = when (strategy) {
            ConflictStrategy.SERVER_WINS -> false
            ConflictStrategy.LOCAL_WINS -> true
            // Ties go to the server (strict greater-than): local 1,000 against server 1,000 keeps
            // the server copy. A server copy the parser can't read counts as 0, so any positive
            // local time wins.
            ConflictStrategy.NEWEST_WINS -> (event.localModifiedAt ?: event.updatedAt) > serverModifiedAt(server.icalData)
            ConflictStrategy.MANUAL -> {
                // The operation is marked failed rather than deleted, so it stays until it is
                // settled by hand.
                pendingOperationsDao.markFailed(operation.id, CONFLICT_MESSAGE, now)
                eventsDao.recordSyncError(event.id, CONFLICT_MESSAGE, now)
                return ConflictResult.MarkedForManualResolution
            }
        }
        if (localWins && operation.operation != PushStrategy.OP_DELETE) {
            val exceptions = eventsDao.getExceptionsForMaster(event.id)
            val attendees = (listOf(event) + exceptions).associate { it.id to attendeesDao.getForEventOnce(it.id) }
            val ics = IcsExporter().buildCalendarText(listOf(EventExport(event, exceptions, attendees)))
            // The etag just fetched is sent, so the upload replaces exactly the copy that was
            // read. The stored copy then takes the new etag and the text sent.
            return when (val r = client.updateEvent(url, ics, server.etag)) {
                is CalDavResult.Success -> {
                    eventsDao.markSyncedWithCopy(event.id, r.data.etag, ics, now)
                    done(operation, ConflictResult.LocalVersionPushed)
                }
                is CalDavResult.Error -> ConflictResult.Error(r.message)
            }
        }
        if (localWins) {
            // A local delete that wins removes the newer server copy too.
            return when (val r = client.deleteEvent(url, server.etag)) {
                is CalDavResult.Success -> {
                    deleteLocal(event)
                    done(operation, ConflictResult.LocalDeleted)
                }
                is CalDavResult.Error -> ConflictResult.Error(r.message)
            }
        }
        // Reached when the server wins: a null result means the server copy was not taken in, and
        // the operation stays queued.
        storeServerEvent(database, occurrenceGenerator, calendar.id, server, event.id)
            ?: return ConflictResult.Error("Server copy could not be read")
        return done(operation, ConflictResult.ServerVersionKept)
    }

    /** The server copy's LAST-MODIFIED (else DTSTAMP) as the parser reads it. */
    private fun serverModifiedAt(icalData: String): Long =
        IcsParseBlock(icalData, null)?.events?.firstOrNull()?.dtstamp ?: 0L

    private suspend fun deleteLocal(event: Event) = database.runInTransaction {
        // Exceptions go first, then the master's occurrences and the master row, all in one
        // transaction.
        eventsDao.getExceptionsForMaster(event.id).forEach { eventsDao.deleteById(it.id) }
        database.occurrencesDao().deleteForEvent(event.id)
        eventsDao.deleteById(event.id)
    }

    /** The operation is settled: every queued operation of its event goes. */
    private suspend fun done(operation: PendingOperation, result: ConflictResult): ConflictResult {
        // Clears every queued operation of the event, not just this one, so another change queued
        // for the same event is dropped too.
        pendingOperationsDao.deleteForEvent(operation.eventId)
        return result
    }

    private companion object {
        const val CONFLICT_MESSAGE = "Changed on the server and here"
    }
}
