/*
 * Pulls one CalDAV calendar into the local database and records what changed. The pull first
 * compares the ctag, then tries an incremental sync-collection with the stored token, and
 * otherwise falls back to a full windowed fetch. Both paths feed applyChanges, which writes each
 * changed resource through storeServerEvent and deletes the rows the server dropped.
 * storeServerEvent replaces a resource's master, exceptions, attendees and occurrences in one
 * transaction. When a resource holds only exceptions, it makes a cancelled master marked by an
 * extra property. The calendar's ctag, sync token and initial-pull flag are updated through
 * CalendarRepository only after the changes are applied.
 */
package org.zenvira.kashcal.sync.strategy

import kotlinx.coroutines.flow.first
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.dao.AttendeesDao
import org.zenvira.kashcal.data.db.dao.EventsDao
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.RecentChange
import org.zenvira.kashcal.data.db.entity.SyncStatus
import org.zenvira.kashcal.data.ics.ImportedAttendee
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.data.repository.CalendarRepository
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import org.zenvira.kashcal.sync.client.CalDavClient
import org.zenvira.kashcal.sync.client.CalDavEvent
import org.zenvira.kashcal.sync.client.model.CalDavResult
import org.zenvira.kashcal.sync.model.ChangeType
import org.zenvira.kashcal.sync.notification.InviteNotifier
import org.zenvira.kashcal.sync.quirks.CalDavQuirks
import org.zenvira.kashcal.sync.util.CaldavUrlNormalizer
import unnamed.IcsParseBlock

/**
 * Extra-property key that marks a master built by synthesizeMasterForOrphanException.
 */
const val PULL_SYNTHETIC_MASTER_EXTRA_KEY = "X-KASHCAL-SYNTHETIC-MASTER"

/**
 * Returns false when extraProperties is null or the key's value is anything but the exact string
 * "true".
 */
fun Event.isPullSyntheticMaster(): Boolean =
    extraProperties?.get(PULL_SYNTHETIC_MASTER_EXTRA_KEY) == "true"

/**
 * Gives exceptions without a master a row to link to through originalEventId. It is cancelled,
 * zero-length at the recurrence id and already SYNCED.
 */
internal fun synthesizeMasterForOrphanException(
    uid: String,
    calendarId: Long,
    recurrenceIdMs: Long,
    placeholderTitle: String
): Event {
    val now = System.currentTimeMillis()
    // storeServerEvent overwrites caldavUrl, etag and syncStatus in its copy of this event.
    return Event(
        uid = uid,
        caldavUrl = uid,
        calendarId = calendarId,
        title = placeholderTitle,
        startTs = recurrenceIdMs,
        endTs = recurrenceIdMs,
        status = "CANCELLED",
        syncStatus = SyncStatus.SYNCED,
        extraProperties = mapOf(PULL_SYNTHETIC_MASTER_EXTRA_KEY to "true"),
        createdAt = now
    )
}

/**
 * Brings one calendar's server events into Room: skipped while the ctag is unchanged, the changes
 * since the sync token when there is one, otherwise every event of the sync window
 * ([KashCalDataStore.syncPastDays] back, [FUTURE_WINDOW_MS] ahead) compared by ETag. Events with
 * a local change still queued are left for the push and the conflict resolver.
 */
class PullStrategy(
    private val database: KashCalDatabase,
    private val calendarRepository: CalendarRepository,
    private val eventsDao: EventsDao,
    private val attendeesDao: AttendeesDao,
    private val occurrenceGenerator: OccurrenceGenerator,
    private val defaultQuirks: CalDavQuirks,
    private val dataStore: KashCalDataStore,
    private val inviteNotifier: InviteNotifier,
    private val accountRepository: AccountRepository,
    private val reminderScheduler: ReminderScheduler,
) {
    /** What one pull did; [changes] are the recent-change rows of the events it changed. */
    sealed class PullResult {
        /**
         * Returned only when the ctag shortcut applies.
         */
        data object NoChanges : PullResult()
        /**
         * Deletions are always recorded in changes, but stored events are recorded only once the
         * initial pull is done.
         */
        data class Success(val pulled: Int, val deleted: Int, val changes: List<RecentChange>) : PullResult()
        data class Error(val error: CalDavResult.Error) : PullResult()
    }

    /**
     * forceFull bypasses both the ctag shortcut and the token path. now sets the sync window and
     * the detectedAt of every recorded change.
     */
    suspend fun pull(calendar: Calendar, client: CalDavClient, forceFull: Boolean = false, now: Long = System.currentTimeMillis()): PullResult {
        // A failed ctag request ends the pull before anything local is touched.
        val ctag = when (val r = client.getCtag(calendar.caldavUrl)) {
            is CalDavResult.Success -> r.data
            is CalDavResult.Error -> return PullResult.Error(r)
        }
        // A null ctag never matches, so the pull continues.
        if (!forceFull && calendar.initialPullDone && ctag != null && ctag == calendar.ctag) return PullResult.NoChanges

        val token = calendar.syncToken
        // Incremental path. If the server sends no new token, the old one is kept. An AUTH error
        // ends the pull; any other error yields null and leads to the full pull.
        val result = if (!forceFull && calendar.initialPullDone && token != null) {
            when (val r = client.syncCollection(calendar.caldavUrl, token)) {
                is CalDavResult.Success -> applyChanges(calendar, r.data.changed, r.data.deletedHrefs, now)
                    .also { calendarRepository.updateSyncToken(calendar.id, r.data.newSyncToken ?: token, ctag.orEmpty()) }
                // An expired token (or a server without sync-collection) falls back to a full pull.
                is CalDavResult.Error -> if (r.kind == CalDavResult.ErrorKind.AUTH) return PullResult.Error(r) else null
            }
        } else null
        // The full pull runs on the first pull, when forced, when no token is stored, or after a
        // non-auth sync-collection error.
        return result ?: fullPull(calendar, client, ctag, now)
    }

    private suspend fun fullPull(calendar: Calendar, client: CalDavClient, ctag: String?, now: Long): PullResult {
        val pastDays = dataStore.syncPastDays.first()
        // For example, pastDays = 30 gives now − 30 × 86,400,000 = now − 2,592,000,000 ms. A value
        // of 0, a negative value or Int.MAX_VALUE removes the lower bound. Int × Long is computed
        // as Long, so the product cannot overflow Int.
        val windowStart = if (pastDays in 1 until Int.MAX_VALUE) now - pastDays * DAY_MS else Long.MIN_VALUE // All: no lower bound
        val events = when (val r = client.fetchEventsInRange(calendar.caldavUrl, windowStart, now + FUTURE_WINDOW_MS)) {
            is CalDavResult.Success -> r.data
            is CalDavResult.Error -> return PullResult.Error(r)
        }
        // Canonical URLs are used so they match the canonical caldavUrl stored by
        // storeServerEvent. Rows are treated as gone only if they are masters (exceptions have
        // originalEventId), have no pending local change, and either recur or end inside the
        // window, since the server was not asked about earlier one-off events.
        val serverUrls = events.mapTo(HashSet()) { canonicalUrl(it.url) }
        // Synced events of the window that the server no longer has were deleted there.
        val gone = eventsDao.getEventsWithCaldavUrl(calendar.id).filter { local ->
            local.originalEventId == null && local.caldavUrl !in serverUrls && local.syncStatus == SyncStatus.SYNCED &&
                (local.rrule != null || local.endTs >= windowStart)
        }.mapNotNull { it.caldavUrl }
        // Gone rows are reported as deleted URLs, in the same list shape sync-collection gives.
        val result = applyChanges(calendar, events, gone, now)
        // The token is requested after applying changes. If the request fails, only the ctag is
        // saved.
        val token = client.getSyncToken(calendar.caldavUrl).getOrNull()?.syncToken
        if (token != null) calendarRepository.updateSyncToken(calendar.id, token, ctag.orEmpty())
        else if (ctag != null) calendarRepository.updateCtag(calendar.id, ctag)
        // From the next pull on, the ctag shortcut and token path can apply and stored events are
        // recorded as changes.
        if (!calendar.initialPullDone) calendarRepository.markInitialPullDone(calendar.id)
        return result
    }

    /** Stores [changed] and removes the events at [deleted] (hrefs or URLs). */
    private suspend fun applyChanges(calendar: Calendar, changed: List<CalDavEvent>, deleted: List<String>, now: Long): PullResult {
        val changes = ArrayList<RecentChange>()
        var pulled = 0
        for (server in changed) {
            // Lookup is by canonical URL, whatever form the server used.
            val local = eventsDao.getByCaldavUrl(canonicalUrl(server.url))
            // Rows with a queued local change are left for the push and conflict resolver. An
            // equal ETag means the server copy is unchanged.
            if (local != null && (local.syncStatus != SyncStatus.SYNCED || local.etag == server.etag)) continue
            // Reminders of the old version are cancelled before the row is replaced.
            local?.let { reminderScheduler.cancelRemindersForEvent(it) }
            // Unreadable iCalendar text returns null and the event is neither counted nor
            // recorded.
            val stored = storeServerEvent(database, occurrenceGenerator, calendar.id, server, local?.id) ?: continue
            pulled++
            if (calendar.initialPullDone) changes += recentChange(stored, if (local == null) ChangeType.NEW else ChangeType.MODIFIED, now, local)
            // Invite notifications go only to events first seen in an unmuted calendar, and only
            // when the account is found.
            if (local == null && !calendar.isNotificationMuted) {
                accountRepository.getAccountById(calendar.accountId)?.let { inviteNotifier.notifyIfInvited(stored, it, now) }
            }
        }
        var removed = 0
        for (href in deleted) {
            // Hrefs starting with "/" are resolved against the calendar URL through the quirks;
            // full URLs are used as they are.
            val url = defaultQuirks.buildEventUrl(href, calendar.caldavUrl).takeIf { href.startsWith("/") } ?: href
            val local = eventsDao.getByCaldavUrl(canonicalUrl(url)) ?: continue
            // A pending local edit survives a server delete.
            if (local.syncStatus != SyncStatus.SYNCED) continue
            reminderScheduler.cancelRemindersForEvent(local)
            // Exceptions, occurrences and master are removed together, so no exception or
            // occurrence is left pointing at a deleted master.
            database.runInTransaction {
                eventsDao.getExceptionsForMaster(local.id).forEach { eventsDao.deleteById(it.id) }
                database.occurrencesDao().deleteForEvent(local.id)
                eventsDao.deleteById(local.id)
            }
            removed++
            changes += recentChange(local, ChangeType.DELETED, now, null)
        }
        // pulled counts stored events; removed counts deleted masters, excluding their exceptions.
        return PullResult.Success(pulled, removed, changes)
    }

    /**
     * eventId is null for deletions because the row is gone. The previous* fields are set only
     * when the value changed; for example, moving from 09:00 to 10:00 sets previousStartTs to the
     * 09:00 timestamp, and an unchanged start leaves it null.
     */
    private fun recentChange(event: Event, type: ChangeType, now: Long, previous: Event?) = RecentChange(
        calendarId = event.calendarId, eventUid = event.uid, instanceTs = event.startTs,
        eventId = event.id.takeIf { type != ChangeType.DELETED }, changeType = type, title = event.title,
        startTs = event.startTs, endTs = event.endTs, isAllDay = event.isAllDay, isRecurring = event.rrule != null,
        detectedAt = now, previousStartTs = previous?.startTs?.takeIf { it != event.startTs },
        previousIsAllDay = previous?.isAllDay?.takeIf { it != event.isAllDay },
    )

    companion object {
        // 24 × 60 × 60 × 1000 ms.
        private const val DAY_MS = 86_400_000L
        /** Events are pulled up to ten years ahead. */
        const val FUTURE_WINDOW_MS = 3_650L * DAY_MS
    }
}

/** Event URLs are stored and compared in [CaldavUrlNormalizer]'s canonical form. */
internal fun canonicalUrl(url: String): String = CaldavUrlNormalizer.canonicalize(url) ?: url

/**
 * Stores the server's version of one resource: its master (a placeholder master when the server
 * holds only exceptions) as row [existingId] or a new row, its exceptions linked to their
 * instances, and the master's occurrences. Returns the master, or null when the text cannot be
 * read.
 */
private fun attendeesOf(eventId: Long, imported: List<ImportedAttendee>) = imported.mapIndexed { index, a ->
    Attendee(
        eventId = eventId, address = a.address, displayName = a.displayName, role = a.role, partstat = a.partstat,
        cutype = a.cutype, rsvp = a.rsvp, delegatedFrom = a.delegatedFrom, delegatedTo = a.delegatedTo,
        member = a.member, sentBy = a.sentBy, sortOrder = index,
    )
}

/**
 * When existingId is given, the row keeps its id and is updated in place; otherwise a new row is
 * inserted.
 */
internal suspend fun storeServerEvent(
    database: KashCalDatabase,
    occurrenceGenerator: OccurrenceGenerator,
    calendarId: Long,
    server: CalDavEvent,
    existingId: Long?,
): Event? {
    // Only the first parsed group is stored. With no group, nothing is written.
    val group = IcsParseBlock(server.icalData, null)?.groups?.firstOrNull() ?: return null
    val eventsDao = database.eventsDao()
    val occurrencesDao = database.occurrencesDao()
    // One timestamp serves as both serverModifiedAt and updatedAt.
    val now = System.currentTimeMillis()
    // The master is synthesized from the first exception's original instance time, or 0 if it has
    // none, and that exception's title.
    val parsedMaster = group.masters.firstOrNull()?.event
        ?: synthesizeMasterForOrphanException(group.uid, calendarId, group.exceptions.first().event.originalInstanceTime ?: 0L, group.exceptions.first().event.title)
    return database.runInTransaction {
        // Old exceptions and occurrences are cleared so the server's set fully replaces them.
        if (existingId != null) {
            eventsDao.getExceptionsForMaster(existingId).forEach { eventsDao.deleteById(it.id) }
            occurrencesDao.deleteForEvent(existingId)
        }
        val master = parsedMaster.copy(
            id = existingId ?: 0, calendarId = calendarId, caldavUrl = canonicalUrl(server.url), etag = server.etag,
            rawIcal = server.icalData, syncStatus = SyncStatus.SYNCED, serverModifiedAt = now, updatedAt = now,
        )
        // update keeps the id given in the copy; insert returns the new row id.
        val id = if (existingId != null) master.also { eventsDao.update(it) }.id else eventsDao.insert(master)
        // Attendees are replaced only for a parsed master, so a synthesized master leaves existing
        // attendee rows as they are.
        group.masters.firstOrNull()?.let { database.attendeesDao().replaceForEvent(id, attendeesOf(id, it.attendees)) }
        // Occurrences are generated after the row has its id, so they point at it.
        occurrenceGenerator.regenerateOccurrences(master.copy(id = id))
        for (component in group.exceptions) {
            // Exceptions are always new rows tied to the master by originalEventId and carry no
            // caldavUrl.
            val exception = component.event.copy(id = 0, calendarId = calendarId, originalEventId = id, syncStatus = SyncStatus.SYNCED)
            val exceptionId = eventsDao.insert(exception)
            // An exception without an original instance time is stored but linked to no
            // occurrence.
            val instanceTime = exception.originalInstanceTime ?: continue
            occurrencesDao.linkException(id, instanceTime, exceptionId)
            // The linked occurrence is marked cancelled when the exception is.
            if (component.isCancelled) occurrencesDao.markCancelledByException(exceptionId)
        }
        // The real row id is returned so recentChange records it.
        master.copy(id = id)
    }
}
