package org.zenvira.kashcal.domain.generator

import android.util.Log
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.coroutines.sync.Mutex
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.dao.EventsDao
import org.zenvira.kashcal.data.db.dao.OccurrencesDao
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.Occurrence
import org.zenvira.kashcal.data.preferences.KashCalDataStore

/**
 * Keeps the `occurrences` table in step with the events: one row per non-recurring event, and the
 * expanded instances of each recurring series inside the window that has been asked for.
 */
class OccurrenceGenerator(
    private val database: KashCalDatabase,
    internal val occurrencesDao: OccurrencesDao,
    private val eventsDao: EventsDao,
    private val dataStore: KashCalDataStore,
) {
    /** An exception link kept across a regeneration: the exception row and whether it cancels. */
    data class ExceptionLinkData(val exceptionEventId: Long, val isCancelled: Boolean)

    /** What one extension step of one series did. */
    data class StepResult(
        val added: Int,
        val coveredTo: Long?,
        val coveredFrom: Long?,
        val complete: Boolean,
    )

    internal val coverageMutex = Mutex()
    internal val coverageLock = Any()

    /** Bumped whenever a series' rows are rewritten; coverage is recorded only if it held still. */
    @Volatile
    internal var rowsVersion = 0L
        private set

    internal fun rowsVersion(): Long = rowsVersion

    /** Series (by id) known to be expanded out to the given time, both ways or forward only. */
    internal val wholeSeriesCoveredTo = HashMap<Long, Long>()
    internal val forwardOnlyCoveredTo = HashMap<Long, Long>()

    internal fun rowsRewritten(eventId: Long) {
        synchronized(coverageLock) {
            rowsVersion++
            wholeSeriesCoveredTo.remove(eventId)
            forwardOnlyCoveredTo.remove(eventId)
        }
    }

    suspend fun generateOccurrences(event: Event, rangeStart: Long, rangeEnd: Long): Int =
        generateOccurrencesBody(event, rangeStart, rangeEnd)

    /** Rewrites the rows of [event] over the default horizon (from its start to two years ahead). */
    suspend fun regenerateOccurrences(event: Event): Int =
        generateOccurrences(event, event.startTs - 1000, System.currentTimeMillis() + HORIZON_MS)

    /**
     * Makes sure every recurring series has rows for `[startMs, endMs]`: series that end before
     * [endMs] are extended forward, series whose rows start after [startMs] are extended back, and
     * series without any rows are expanded. Returns how many series were touched.
     */
    suspend fun ensureCovered(startMs: Long, endMs: Long): Int {
        val selection = selectCoverPass(startMs, endMs)
        val whole = (selection.past + selection.noRows).toSet()
        val forward = selection.forward.toSet() - whole
        if (whole.isEmpty() && forward.isEmpty()) return 0
        return ensureCoveredFor(whole, endMs, forward, fromMs = startMs)
    }

    /**
     * Extends the series in [wholeIds] both ways and those in [forwardIds] forward, out to [toMs].
     */
    suspend fun ensureCoveredFor(wholeIds: Set<Long>, toMs: Long, forwardIds: Set<Long>): Int =
        ensureCoveredFor(wholeIds, toMs, forwardIds, Long.MIN_VALUE)

    private suspend fun ensureCoveredFor(wholeIds: Set<Long>, toMs: Long, forwardIds: Set<Long>, fromMs: Long): Int {
        backFloor = fromMs
        return ensureCoveredForBody(wholeIds, forwardIds, toMs)
    }

    @Volatile
    private var backFloor = Long.MIN_VALUE

    internal suspend fun selectCoverPass(startMs: Long, endMs: Long): CoverPassSelection {
        val version = rowsVersion()
        return CoverPassSelection(
            forward = occurrencesDao.getRecurringEventsNeedingExtension(endMs),
            noRows = occurrencesDao.getRecurringEventsWithNoOccurrences(),
            past = occurrencesDao.getRecurringEventsNeedingPastExtension(startMs),
            version = version,
        )
    }

    /** The ids still pending: those whose recorded coverage does not already reach [toMs]. */
    internal fun ensureCoveredForPending(
        wholeIds: Set<Long>,
        forwardIds: Set<Long>,
        toMs: Long,
    ): Pair<List<Long>, List<Long>> = synchronized(coverageLock) {
        val whole = wholeIds.filter { (wholeSeriesCoveredTo[it] ?: Long.MIN_VALUE) < toMs }
        val forward = (forwardIds - wholeIds).filter {
            maxOf(forwardOnlyCoveredTo[it] ?: Long.MIN_VALUE, wholeSeriesCoveredTo[it] ?: Long.MIN_VALUE) < toMs
        }
        whole to forward
    }

    /** Runs [step] for each id in turn; stops early when rows were rewritten meanwhile. */
    internal suspend fun inBatches(ids: List<Long>, version: Long, step: suspend (Long) -> StepResult?) {
        for (chunk in ids.chunked(BATCH)) {
            if (rowsVersion != version) return
            for (id in chunk) step(id)
        }
    }

    /** Adds the instances of series [id] after its last row, out to [toMs]. */
    internal suspend fun extendForward(id: Long, toMs: Long, fromMs: Long): StepResult? {
        val event = eventsDao.getById(id) ?: return null
        if (event.rrule.isNullOrBlank() || event.originalEventId != null) return null
        val last = occurrencesDao.getLatestRuleStartTs(id)
        val from = maxOf(fromMs, last?.plus(1) ?: (event.startTs - 1000))
        if (from > toMs) return StepResult(0, toMs, null, true)
        val rows = withoutExceptionKeys(id, expandRRule(event, from, toMs))
        occurrencesDao.insertAll(rows)
        return StepResult(rows.size, toMs, null, true)
    }

    /** Adds the instances of series [id] before its first row, back to its start. */
    internal suspend fun extendBack(id: Long, fromMs: Long): StepResult? {
        val event = eventsDao.getById(id) ?: return null
        if (event.rrule.isNullOrBlank() || event.originalEventId != null) return null
        val first = occurrencesDao.getEarliestRuleStartTs(id) ?: return null
        val from = maxOf(fromMs, backFloor, event.startTs - 1000)
        if (first <= from) return StepResult(0, null, first, true)
        val rows = withoutExceptionKeys(id, expandRRule(event, from, first - 1))
        occurrencesDao.insertAll(rows)
        return StepResult(rows.size, null, from, true)
    }

    /**
     * Drops the instances an exception of series [id] stands for: its row is already there, at
     * the exception's (maybe moved) time.
     */
    private suspend fun withoutExceptionKeys(id: Long, rows: List<Occurrence>): List<Occurrence> {
        if (rows.isEmpty()) return rows
        val keys = eventsDao.getExceptionsForMaster(id).mapNotNull { it.originalInstanceTime }
        if (keys.isEmpty()) return rows
        return rows.filter { row -> keys.none { Math.abs(it - row.startTs) < EXCEPTION_KEY_TOLERANCE_MS } }
    }

    internal fun expandRRule(event: Event, rangeStartMs: Long, rangeEndMs: Long): List<Occurrence> {
        val rule = event.rrule ?: return emptyList()
        val duration = event.endTs - event.startTs
        return try {
            IcalDavRRuleEngine.expandToTimestamps(
                rule, event.startTs, rangeStartMs, rangeEndMs,
                event.timezone, event.isAllDay, event.exdate, event.rdate,
            ).map { start -> occurrenceOf(event, start, start + duration) }
        } catch (e: Exception) {
            Log.w("OccurrenceGenerator", "RRULE expansion failed for event ${event.id}: ${e.message}")
            emptyList()
        }
    }

    internal fun createSingleOccurrence(event: Event): Occurrence =
        occurrenceOf(event, event.startTs, event.endTs)

    internal suspend fun restoreExceptionLink(eventId: Long, occurrenceTs: Long, link: ExceptionLinkData) {
        occurrencesDao.linkException(eventId, occurrenceTs, link.exceptionEventId)
        if (link.isCancelled) occurrencesDao.markCancelled(eventId, occurrenceTs)
    }

    private fun occurrenceOf(event: Event, start: Long, end: Long): Occurrence = Occurrence(
        eventId = event.id,
        calendarId = event.calendarId,
        startTs = start,
        endTs = end,
        startDay = dayCode(start, event.isAllDay, event.timezone),
        endDay = endDayCode(start, end, event.isAllDay, event.timezone),
    )

    companion object {
        /** Two years ahead, as [EventWriter.createEvent] generates. */
        const val HORIZON_MS = 730 * 24 * 60 * 60 * 1000L
        private const val BATCH = 50
        /** The distance within which an occurrence matches an exception's original time, as the DAO's links use. */
        private const val EXCEPTION_KEY_TOLERANCE_MS = 60_000L

        private fun zoneOf(isAllDay: Boolean, timezone: String?): ZoneId =
            if (isAllDay) ZoneOffset.UTC else ZoneId.systemDefault()

        /** yyyyMMdd of [ts]: all-day values are UTC midnights, timed ones are local. */
        internal fun dayCode(ts: Long, isAllDay: Boolean, timezone: String?): Int {
            val d = Instant.ofEpochMilli(ts).atZone(zoneOf(isAllDay, timezone)).toLocalDate()
            return d.year * 10000 + d.monthValue * 100 + d.dayOfMonth
        }

        /** The last day an event covers: an end at midnight (or an all-day end) closes the day before. */
        internal fun endDayCode(start: Long, end: Long, isAllDay: Boolean, timezone: String?): Int {
            if (end <= start) return dayCode(start, isAllDay, timezone)
            return dayCode(end - 1, isAllDay, timezone)
        }
    }
}
