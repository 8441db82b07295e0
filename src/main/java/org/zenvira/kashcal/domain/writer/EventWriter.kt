package org.zenvira.kashcal.domain.writer

import java.util.UUID
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Category
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.PendingOperation
import org.zenvira.kashcal.data.db.entity.SyncStatus
import org.zenvira.kashcal.domain.generator.IcalDavRRuleEngine
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.util.RruleUtils

/**
 * Writes events to Room and keeps their occurrences and queued server operations in step.
 *
 * `isLocal` writes (local calendars) are stored as SYNCED and queue nothing; others are marked
 * pending and get a CREATE / UPDATE / DELETE operation for the sync part to push.
 */
class EventWriter(
    private val database: KashCalDatabase,
    internal val occurrenceGenerator: OccurrenceGenerator,
) {
    internal val eventsDao get() = database.eventsDao()
    internal val attendeesDao get() = database.attendeesDao()
    internal val recentChangesDao get() = database.recentChangesDao()
    private val occurrencesDao get() = database.occurrencesDao()
    private val pendingOperationsDao get() = database.pendingOperationsDao()
    private val categoryDao get() = database.categoryDao()

    internal fun generateUid(): String = "${UUID.randomUUID()}@kashcal"

    /** Adds new tag names to the registry and stamps the use of known ones, keeping their colour. */
    internal suspend fun recordCategoryUsage(categories: List<String>?, now: Long) {
        val names = categories.orEmpty().map { it.trim() }.filter { it.isNotEmpty() }.distinctBy { it.lowercase() }
        if (names.isEmpty()) return
        val known = categoryDao.getCategoriesOnce().associateBy { it.name.lowercase() }
        for (name in names) {
            val existing = known[name.lowercase()]
            categoryDao.insert(Category(name = existing?.name ?: name, color = existing?.color, lastUsedAt = now))
        }
    }

    internal suspend fun queueOperation(eventId: Long, operation: String, targetCalendarId: Long? = null, targetUrl: String? = null,
                                        sourceCalendarId: Long? = null) {
        val now = System.currentTimeMillis()
        pendingOperationsDao.insert(
            PendingOperation(eventId = eventId, operation = operation, nextRetryAt = now, createdAt = now, updatedAt = now,
                targetUrl = targetUrl, targetCalendarId = targetCalendarId, sourceCalendarId = sourceCalendarId)
        )
    }

    private fun pendingStatus(event: Event, isLocal: Boolean): SyncStatus = when {
        isLocal -> SyncStatus.SYNCED
        event.syncStatus == SyncStatus.PENDING_CREATE -> SyncStatus.PENDING_CREATE
        else -> SyncStatus.PENDING_UPDATE
    }

    /** Queues the change of a series (or of an exception, through its master) unless it is local. */
    private suspend fun queueUpdate(seriesId: Long, isLocal: Boolean) {
        if (isLocal) return
        val status = eventsDao.getSyncStatus(seriesId)
        if (status == SyncStatus.PENDING_CREATE) return // the CREATE still queued carries the change
        eventsDao.updateSyncStatus(seriesId, SyncStatus.PENDING_UPDATE, System.currentTimeMillis())
        queueOperation(seriesId, "UPDATE")
    }

    suspend fun getEventById(id: Long): Event? = eventsDao.getById(id)

    /**
     * Stores [event] and rewrites its occurrences. An exception row keeps its link on the master's
     * occurrence; the change is queued on the series.
     */
    suspend fun updateEvent(event: Event, isLocal: Boolean, attendees: List<Attendee>? = null): Event {
        val now = System.currentTimeMillis()
        val updated = event.copy(
            syncStatus = pendingStatus(event, isLocal),
            localModifiedAt = now,
            updatedAt = now,
            dtstamp = now,
        )
        eventsDao.update(updated)
        recordCategoryUsage(updated.categories, now)
        if (attendees != null) {
            attendeesDao.replaceForEvent(updated.id, attendees.map { it.copy(eventId = updated.id) })
        }
        val masterId = updated.originalEventId
        if (masterId != null) {
            occurrencesDao.updateOccurrenceForException(
                masterId, updated.originalInstanceTime ?: updated.startTs, updated.id,
                updated.startTs, updated.endTs,
                OccurrenceGenerator.dayCode(updated.startTs, updated.isAllDay, updated.timezone),
                OccurrenceGenerator.endDayCode(updated.startTs, updated.endTs, updated.isAllDay, updated.timezone),
            )
            queueUpdate(masterId, isLocal)
        } else {
            occurrenceGenerator.regenerateOccurrences(updated)
            relinkExceptions(updated.id)
            if (!isLocal && updated.syncStatus != SyncStatus.PENDING_CREATE) queueOperation(updated.id, "UPDATE")
        }
        return updated
    }

    /**
     * Points each exception of series [masterId] at its instance again after the rows were
     * rewritten (a moved instance's row carries the exception's times).
     */
    private suspend fun relinkExceptions(masterId: Long) {
        for (exception in eventsDao.getExceptionsForMaster(masterId)) {
            val key = exception.originalInstanceTime ?: continue
            occurrencesDao.updateOccurrenceForException(
                masterId, key, exception.id, exception.startTs, exception.endTs,
                OccurrenceGenerator.dayCode(exception.startTs, exception.isAllDay, exception.timezone),
                OccurrenceGenerator.endDayCode(exception.startTs, exception.endTs, exception.isAllDay, exception.timezone),
            )
        }
    }

    /**
     * Deletes an event with its exceptions and occurrences. A synced event stays as PENDING_DELETE
     * (without occurrences) until the sync part has removed it from the server.
     */
    suspend fun deleteEvent(eventId: Long, isLocal: Boolean) {
        val event = eventsDao.getById(eventId) ?: return
        val masterId = event.originalEventId
        if (masterId != null) {
            // An exception: cancel its instance of the series instead.
            deleteSingleOccurrence(masterId, event.originalInstanceTime ?: event.startTs, isLocal)
            return
        }
        val now = System.currentTimeMillis()
        val exceptions = eventsDao.getExceptionsForMaster(eventId)
        occurrencesDao.deleteForEvent(eventId)
        if (isLocal || event.syncStatus == SyncStatus.PENDING_CREATE || event.caldavUrl == null) {
            exceptions.forEach { eventsDao.deleteById(it.id) }
            eventsDao.deleteById(eventId)
        } else {
            exceptions.forEach { eventsDao.deleteById(it.id) }
            eventsDao.markForDeletion(eventId, now)
            queueOperation(eventId, "DELETE")
        }
    }

    /**
     * Cancels the instance of series [masterId] that starts at [occurrenceTs]: the time joins the
     * series' EXDATE, its occurrence is marked cancelled and an exception at that time is removed.
     */
    suspend fun deleteSingleOccurrence(masterId: Long, occurrenceTs: Long, isLocal: Boolean) {
        val master = eventsDao.getById(masterId) ?: return
        val now = System.currentTimeMillis()
        val exdate = listOfNotNull(master.exdate?.takeIf { it.isNotBlank() }, occurrenceTs.toString()).joinToString(",")
        eventsDao.updateExdate(masterId, exdate, now)
        // A moved instance's row sits at the exception's time, so it is found through the link.
        eventsDao.getExceptionForOccurrence(masterId, occurrenceTs)?.let { exception ->
            occurrencesDao.markCancelledByException(exception.id)
            occurrencesDao.unlinkException(exception.id)
            eventsDao.deleteById(exception.id)
        }
        occurrencesDao.markCancelled(masterId, occurrenceTs)
        queueUpdate(masterId, isLocal)
    }

    /**
     * Ends series [masterId] before [fromTs]: the rule gets an UNTIL (or a smaller COUNT), the
     * occurrences and exceptions from [fromTs] on are removed. From the first instance on, the
     * whole series is deleted.
     */
    suspend fun deleteThisAndFuture(masterId: Long, fromTs: Long, isLocal: Boolean) {
        val master = eventsDao.getById(masterId) ?: return
        val rule = master.rrule
        if (fromTs <= master.startTs || rule.isNullOrBlank()) {
            deleteEvent(masterId, isLocal)
            return
        }
        truncateSeries(master, rule, fromTs, rule)
        queueUpdate(masterId, isLocal)
    }

    /** Bounds [master] before [fromTs] and drops its rows from there. Returns the split rules. */
    private suspend fun truncateSeries(master: Event, rule: String, fromTs: Long, newRule: String?): Pair<String, String?> {
        val now = System.currentTimeMillis()
        val countBefore = if (RruleUtils.hasCount(rule)) {
            IcalDavRRuleEngine.expandToTimestamps(
                rule, master.startTs, master.startTs - 1000, fromTs - 1,
                master.timezone, master.isAllDay, null, master.rdate,
            ).size
        } else 0
        val split = RruleUtils.splitRruleAtTime(rule, newRule, fromTs - 1, countBefore, master.isAllDay)
        occurrenceGenerator.rowsRewritten(master.id)
        eventsDao.updateRrule(master.id, split.first, now)
        occurrencesDao.deleteForEventAfter(master.id, fromTs)
        eventsDao.getExceptionsForMaster(master.id)
            .filter { (it.originalInstanceTime ?: it.startTs) >= fromTs }
            .forEach {
                occurrencesDao.markCancelledByException(it.id)
                occurrencesDao.unlinkException(it.id)
                eventsDao.deleteById(it.id)
            }
        return split
    }

    /**
     * Writes the instance of series [masterId] at [occurrenceStartTs] as an exception row made by
     * [copyBlock] from the master (or from the exception already there), and points the series'
     * occurrence at it.
     */
    suspend fun editSingleOccurrence(
        masterId: Long,
        occurrenceStartTs: Long,
        isLocal: Boolean,
        attendees: List<Attendee>? = null,
        copyBlock: (Event) -> Event,
    ): Event {
        val master = requireNotNull(eventsDao.getById(masterId)) { "Series $masterId not found" }
        val existing = eventsDao.getExceptionForOccurrence(masterId, occurrenceStartTs)
        val now = System.currentTimeMillis()
        val exception = if (existing != null) {
            val edited = copyBlock(existing).copy(
                id = existing.id, uid = master.uid, calendarId = master.calendarId, rrule = null,
                originalEventId = masterId, originalInstanceTime = occurrenceStartTs,
            )
            updateEvent(edited, isLocal, attendees)
        } else {
            val edited = copyBlock(master).copy(
                id = 0, uid = master.uid, calendarId = master.calendarId, rrule = null, rdate = null, exdate = null,
                originalEventId = masterId, originalInstanceTime = occurrenceStartTs,
                syncStatus = if (isLocal) SyncStatus.SYNCED else SyncStatus.PENDING_UPDATE,
                caldavUrl = master.caldavUrl, etag = master.etag,
                localModifiedAt = now, createdAt = now, updatedAt = now, dtstamp = now,
            )
            val id = eventsDao.insert(edited)
            val inserted = edited.copy(id = id)
            if (attendees != null) attendeesDao.replaceForEvent(id, attendees.map { it.copy(eventId = id) })
            recordCategoryUsage(inserted.categories, now)
            occurrencesDao.updateOccurrenceForException(
                masterId, occurrenceStartTs, id, inserted.startTs, inserted.endTs,
                OccurrenceGenerator.dayCode(inserted.startTs, inserted.isAllDay, inserted.timezone),
                OccurrenceGenerator.endDayCode(inserted.startTs, inserted.endTs, inserted.isAllDay, inserted.timezone),
            )
            queueUpdate(masterId, isLocal)
            inserted
        }
        return exception
    }

    /**
     * Splits series [masterId] at [occurrenceTs]: the master keeps the instances before it and a
     * new series made by [copyBlock] takes the rest. From the first instance on, the whole series
     * is updated instead. Returns the new (or updated) series.
     */
    suspend fun editThisAndFuture(
        masterId: Long,
        occurrenceTs: Long,
        isLocal: Boolean,
        attendees: List<Attendee>? = null,
        copyBlock: (Event) -> Event,
    ): Event {
        val master = requireNotNull(eventsDao.getById(masterId)) { "Series $masterId not found" }
        val rule = master.rrule
        val edited = copyBlock(master)
        if (occurrenceTs <= master.startTs || rule.isNullOrBlank()) {
            return updateEvent(edited.copy(id = masterId), isLocal, attendees)
        }
        val split = truncateSeries(master, rule, occurrenceTs, edited.rrule)
        queueUpdate(masterId, isLocal)
        val continuation = edited.copy(
            id = 0, uid = "", rrule = split.second, exdate = edited.exdate?.split(',')
                ?.filter { (IcalDavRRuleEngine.storedMillis(it.trim()) ?: Long.MAX_VALUE) >= occurrenceTs }
                ?.joinToString(",")?.ifBlank { null },
            caldavUrl = null, etag = null, originalEventId = null, originalInstanceTime = null,
            syncStatus = SyncStatus.PENDING_CREATE, rawIcal = null,
        )
        return createEvent(continuation, isLocal, attendees)
    }
}
