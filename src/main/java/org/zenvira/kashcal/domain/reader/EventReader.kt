package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.dao.EventSearchSql
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.Occurrence
import org.zenvira.kashcal.data.db.entity.RecentChangeWithCalendar
import org.zenvira.kashcal.domain.changes.RecentChangeItem
import org.zenvira.kashcal.domain.search.RoomSearchMatch
import org.zenvira.kashcal.domain.search.SearchQuery
import unnamed.OccurrenceRange

/**
 * Reads events, occurrences and calendars from Room for the views, search, sync and reminders.
 */
class EventReader(private val database: KashCalDatabase) {

    internal val eventsDao get() = database.eventsDao()
    internal val occurrencesDao get() = database.occurrencesDao()
    internal val calendarsDao get() = database.calendarsDao()
    internal val attendeesDao get() = database.attendeesDao()
    internal val scheduledRemindersDao get() = database.scheduledRemindersDao()

    /** One occurrence as shown: the occurrence, the event behind it (its exception if moved) and its calendar. */
    data class OccurrenceWithEvent(
        val occurrence: Occurrence,
        val event: Event,
        val calendar: Calendar?,
    )

    suspend fun getEventById(id: Long): Event? = eventsDao.getById(id)

    fun getEventByIdFlow(id: Long): Flow<Event?> = eventsDao.getByIdFlow(id)

    /** The events of [ids] by id, as the callers (the planner's series lookup, the day attendees) read them. */
    suspend fun getEventsByIds(ids: List<Long>): Map<Long, Event> =
        ids.chunked(500).flatMap { eventsDao.getByIds(it) }.associateBy { it.id }

    suspend fun getCalendarById(id: Long): Calendar? = calendarsDao.getById(id)

    suspend fun getTotalEventCount(): Int = eventsDao.getTotalCount()

    suspend fun getNotificationMutedCalendarIds(): Set<Long> = calendarsDao.getNotificationMutedIds().toSet()

    fun getAttendeesForEvents(eventIds: List<Long>): Flow<List<Attendee>> = attendeesDao.getForEvents(eventIds)

    fun getVisibleCalendars(): Flow<List<Calendar>> = EventReaderVisibleCalendarsMapFlow(calendarsDao.getAll())

    /** Occurrences in `[startTs, endTs]` of the visible calendars. */
    fun getVisibleOccurrencesInRange(startTs: Long, endTs: Long): Flow<List<Occurrence>> =
        combine(getVisibleCalendars(), occurrencesDao.getInRange(startTs, endTs), EventReaderVisibleOccurrencesInRangeTransform())

    /** Occurrences covering day code [day] of the visible calendars. */
    fun getVisibleOccurrencesForDay(day: Int): Flow<List<Occurrence>> =
        combine(getVisibleCalendars(), occurrencesDao.getForDay(day), EventReaderVisibleOccurrencesForDayTransform())

    /** Occurrences in `[startTs, endTs]` with their events and calendars, every calendar. */
    fun getOccurrencesWithEventsInRange(startTs: Long, endTs: Long): Flow<List<OccurrenceWithEvent>> =
        OccurrencesWithEventsFlow(occurrencesDao.getOccurrencesWithEventsInRange(startTs, endTs), this)

    /** Occurrences in `[startTs, endTs]` with their events, of the visible calendars only. */
    fun getVisibleOccurrencesWithEventsInRange(startTs: Long, endTs: Long): Flow<List<OccurrenceWithEvent>> =
        combine(getVisibleCalendars(), occurrencesDao.getOccurrencesWithEventsInRange(startTs, endTs)) { calendars, rows ->
            visibleOccurrencesWithEvents(calendars, rows)
        }

    /** The visible occurrences covering day code [day], by start time. */
    fun getVisibleOccurrencesWithEventsForDay(day: Int): Flow<List<OccurrenceWithEvent>> =
        combine(getVisibleCalendars(), occurrencesDao.getOccurrencesWithEventsForDay(day)) { calendars, rows ->
            EventReaderVisibleOccurrencesWithEventsForDayTransform()(calendars, rows).sortedWith(EventsForDayComparator())
        }

    /**
     * Events matching every word of [query], each with its next and last occurrence around [now]
     * (and the first one in [range] when given), re-emitted when events or occurrences change.
     */
    fun observeSearchMatches(
        query: SearchQuery,
        now: Long,
        todayDayCode: Int,
        range: OccurrenceRange? = null,
    ): Flow<List<RoomSearchMatch>> =
        SearchMatchesFlow(eventsDao.observeSearchMatches(EventSearchSql.nextAndLast(query, now, todayDayCode, range)), this)

    /** The invitations still awaiting the user's reply whose event is not over at [now]. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observePendingInvitations(now: Long = System.currentTimeMillis()): Flow<List<PendingInvitation>> =
        combine(
            eventsDao.getMasterEventsWithFutureOccurrenceFlow(now),
            database.accountsDao().getAll(),
            calendarsDao.getAll(),
            EventReaderPendingInvitationsCombine(),
        ).flatMapLatest { triple -> flow { pendingInvitationsFlatMap(this, triple) } }

    /** The recent changes not dismissed, detected at or after [since], newest rows as the DAO orders them. */
    fun observeRecentChanges(since: Long = 0L): Flow<List<RecentChangeItem>> =
        RecentChangesFlow(database.recentChangesDao().getActiveWithCalendars(), this)
            .map { items -> items.filter { it.detectedAt >= since } }

    internal fun toItem(row: RecentChangeWithCalendar): RecentChangeItem = with(row.change) {
        RecentChangeItem(
            id, calendarId, eventUid, instanceTs, eventId, changeType, title, startTs, endTs,
            isAllDay, isRecurring, detectedAt, changedFields, previousStartTs, previousIsAllDay,
            row.calendarName, row.calendarColor,
        )
    }

    /**
     * The occurrences of [eventId] a reminder can still fire for: from [lookbackMs] before now to
     * [days] days ahead.
     */
    suspend fun getOccurrencesForEventInScheduleWindow(eventId: Long, days: Int, lookbackMs: Long): List<Occurrence> {
        val now = System.currentTimeMillis()
        val from = now - lookbackMs
        val to = now + days * 24L * 60 * 60 * 1000
        return occurrencesDao.getForEvent(eventId).filter { !it.isCancelled && it.startTs in from..to }
    }
}
