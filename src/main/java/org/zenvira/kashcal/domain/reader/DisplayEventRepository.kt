package org.zenvira.kashcal.domain.reader

import android.util.Log
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager
import org.zenvira.kashcal.data.db.dao.AccountsDao
import org.zenvira.kashcal.data.db.dao.AttendeesDao
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.search.SearchHit
import org.zenvira.kashcal.domain.search.SearchMatchExplainer
import org.zenvira.kashcal.domain.search.SearchOutcome
import org.zenvira.kashcal.domain.search.SearchQuery
import unnamed.AccountSettingsAdapter
import unnamed.CalendarSettings
import unnamed.DateCodec
import unnamed.DeviceEvent
import unnamed.OccurrenceRange
import unnamed.TimeRange
import unnamed.RecurringEventSplitter

/**
 * The events the views show: the app's own occurrences (through [EventReader], expanded on demand
 * by [OccurrenceGenerator]) merged with the instances of the enabled device calendars, in start
 * order. Device events are re-read whenever the device calendars change
 * ([CalendarProviderManager.changeCounter]) or their settings do.
 */
@Singleton
class DisplayEventRepository @Inject constructor(
    private val eventReader: EventReader,
    private val calendarProviderRepository: RecurringEventSplitter,
    private val calendarProviderManager: CalendarProviderManager,
    internal val dataStore: KashCalDataStore,
    private val attendeesDao: AttendeesDao,
    private val accountsDao: AccountsDao,
    internal val occurrenceGenerator: OccurrenceGenerator,
) {
    /** The series a search covers: whole series by id, and series covered forward only. */
    data class SeriesToCover(val fromStart: Set<Long>, val forwardOnly: Set<Long>)

    /**
     * What the device-calendar search found: [all] its matches, [inRange] those in the date
     * filter's range (null when no range is set), [ms] how long it took and [lookbackDays] the
     * look-back window it searched.
     */
    data class DeviceSearch(
        val all: List<DeviceEvent>,
        val inRange: List<DeviceEvent>?,
        val ms: Long,
        val lookbackDays: Int,
    )

    /**
     * [outcome] with each hit's [SearchHit.reason]: the location, notes or guest holding a query
     * word of [words] that the title lacks. Guests are the app events' attendees.
     */
    internal suspend fun withReasons(outcome: SearchOutcome, words: List<String>): SearchOutcome {
        val lists = listOfNotNull(
            outcome.upcoming, outcome.past, outcome.hiddenUpcoming, outcome.hiddenPast,
            outcome.range, outcome.hiddenRange,
        )
        val eventIds = lists.flatten().mapNotNull { (it.displayEvent as? DisplayEvent.Room)?.event?.id }.distinct()
        val guests = if (eventIds.isEmpty()) emptyMap() else attendeesDao.getForEventsOnce(eventIds)
            .groupBy({ it.eventId }) { SearchMatchExplainer.Guest(it.displayName, it.address) }
        fun explained(hits: List<SearchHit>) = hits.map { hit ->
            val event = hit.displayEvent
            val eventGuests = (event as? DisplayEvent.Room)?.let { guests[it.event.id] }.orEmpty()
            hit.copy(reason = SearchMatchExplainer.explain(words, event.title, event.location, event.description, eventGuests))
        }.toImmutableList()
        return outcome.copy(
            upcoming = explained(outcome.upcoming),
            past = explained(outcome.past),
            hiddenUpcoming = explained(outcome.hiddenUpcoming),
            hiddenPast = explained(outcome.hiddenPast),
            range = outcome.range?.let { explained(it) },
            hiddenRange = outcome.hiddenRange?.let { explained(it) },
        )
    }

    /** Milliseconds since [t0] (a [System.nanoTime] value). */
    internal fun elapsedMs(t0: Long): Long = (System.nanoTime() - t0) / 1_000_000L

    /**
     * The visible app occurrences and the instances of enabled device calendars not hidden, overlapping `[startMs, endMs]`;
     * those the user declined only under the "Show declined events" setting.
     */
    fun getDisplayEventsForRange(startMs: Long, endMs: Long): Flow<List<DisplayEvent>> =
        combine(roomEvents(startMs, endMs), deviceEvents(startMs, endMs), dataStore.showDeclinedEvents) { room, device, showDeclined ->
            val hideDeclined = PrintDeclinedFilter(showDeclined)()
            (room + device).filterNot { hideDeclined && it.isDeclinedByMe }.sortedWith(MergeStartTsComparator())
        }

    /** The events covering any day from [startDayCode] to [endDayCode] (yyyyMMdd, both included). */
    fun getDisplayEventsForDateRange(startDayCode: Int, endDayCode: Int): Flow<List<DisplayEvent>> {
        val (startMs, endMs) = msWindow(startDayCode, endDayCode)
        return getDisplayEventsForRange(startMs, endMs).map { events ->
            events.filter { it.endDay >= startDayCode && it.startDay <= endDayCode }
        }
    }

    /**
     * One read of the days from [startDayCode] to [endDayCode]: each day code maps to the events
     * covering it (an event of several days is listed under each); days without events are absent.
     */
    suspend fun getDisplayEventsGroupedByDayOnce(startDayCode: Int, endDayCode: Int): Map<Int, List<DisplayEvent>> {
        val (startMs, endMs) = msWindow(startDayCode, endDayCode)
        occurrenceGenerator.ensureCovered(startMs, endMs)
        val events = getDisplayEventsForDateRange(startDayCode, endDayCode).first()
        val byDay = LinkedHashMap<Int, MutableList<DisplayEvent>>()
        for (event in events) {
            var day = toDate(maxOf(event.startDay, startDayCode))
            val last = toDate(minOf(event.endDay, endDayCode))
            while (!day.isAfter(last)) {
                byDay.getOrPut(toCode(day)) { ArrayList() }.add(event)
                day = day.plusDays(1)
            }
        }
        return byDay
    }

    /**
     * The print window's events: app occurrences of [roomCalendarIds] and instances of those of
     * [deviceCalendarIds] that are enabled, in start order.
     */
    suspend fun getDisplayEventsForPrint(
        startMs: Long,
        endMs: Long,
        roomCalendarIds: Set<Long>,
        deviceCalendarIds: Set<Long>,
    ): List<DisplayEvent> {
        occurrenceGenerator.ensureCovered(startMs, endMs)
        val room = eventReader.getOccurrencesWithEventsInRange(startMs, endMs).first()
            .filter { it.calendar?.id in roomCalendarIds }
        // Requested device calendars count only while device calendars are on and they are enabled.
        val deviceIds = if (deviceCalendarIds.isNotEmpty() && dataStore.getDeviceCalendarsEnabled()) {
            deviceCalendarIds intersect dataStore.getEnabledDeviceCalendarIds()
        } else {
            emptySet()
        }
        val device = if (deviceIds.isEmpty()) emptyList() else readDevice(startMs, endMs, deviceIds)
        return (toDisplay(room) + device).sortedWith(PrintStartTsComparator())
    }

    /**
     * The search page's outcome for [query]: the app's events matching every word, each with
     * its next and last occurrence (and the first in [range] when the date filter sets one), split
     * into upcoming, past and hidden hits by [ObserveSearchCombiner], re-emitted as events change.
     * The device calendars' instances are not searched yet (their search reads the provider's
     * search URI through members of another version of the provider repository).
     */
    fun observeSearch(query: SearchQuery, range: TimeRange?, zone: ZoneId): Flow<SearchOutcome> {
        val started = System.nanoTime()
        val now = System.currentTimeMillis()
        val todayCode = toCode(LocalDate.now(zone))
        val combiner = ObserveSearchCombiner(now, todayCode, zone, range, this, started, query)
        val noDevice = DeviceSearch(emptyList(), if (range == null) null else emptyList(), 0, Int.MAX_VALUE)
        return combine(
            eventReader.observeSearchMatches(query, now, todayCode, range?.let { OccurrenceRange(it.start, it.end) }),
            eventReader.calendarsDao.getAll(),
        ) { matches, calendars -> combiner(matches to elapsedMs(started), noDevice, calendars, emptySet(), null) }
    }

    private fun roomEvents(startMs: Long, endMs: Long): Flow<List<DisplayEvent>> = channelFlow {
        // Occurrences missing from the range are generated meanwhile and arrive on a later page.
        launch { CoveredRoomRangeCoverage(this@DisplayEventRepository, startMs, endMs)() }
        eventReader.getVisibleOccurrencesWithEventsInRange(startMs, endMs).collect { send(toDisplay(it)) }
    }

    private fun deviceEvents(startMs: Long, endMs: Long): Flow<List<DisplayEvent>> =
        combine(
            dataStore.deviceCalendarsEnabled,
            dataStore.enabledDeviceCalendarIds,
            dataStore.hiddenDeviceCalendarIds,
            calendarProviderManager.changeCounter,
        ) { enabled, ids, hidden, _ -> if (enabled) ids - hidden else emptySet() }
            .map { ids -> if (ids.isEmpty()) emptyList() else readDevice(startMs, endMs, ids) }

    /** The instances of [calendarIds] in the range; none when the provider can't be read. */
    private suspend fun readDevice(startMs: Long, endMs: Long, calendarIds: Set<Long>): List<DisplayEvent> {
        val provider = calendarProviderRepository as? AndroidCalendarProviderRepository ?: return emptyList()
        val instances = provider.queryInstances(startMs, endMs, true).getOrElse {
            Log.w(TAG, "Device calendar events could not be read", it)
            return emptyList()
        }
        val names = runCatching { provider.getDeviceCalendars() }.getOrDefault(emptyList())
            .associate { it.calendarId to it.displayName }
        return instances
            .filter { (event, _) -> event.calendarId in calendarIds }
            .map { (event, declined) -> DisplayEvent.Device(event, names[event.calendarId].orEmpty(), declined) }
    }

    /**
     * App occurrences as display events, each marked when the account's own user declined it; an
     * event of a contacts calendar is titled "Ann's birthday (36 years)" (or anniversary) for its occurrence.
     */
    private suspend fun toDisplay(rows: List<EventReader.OccurrenceWithEvent>): List<DisplayEvent> {
        if (rows.isEmpty()) return emptyList()
        val accounts = accountsDao.getAllOnce().associateBy { it.id }
        val declined = declinedByMe(rows, accounts)
        val labels = (0..1).map { AccountSettingsAdapter(4, DateCodec, DateCodec::class.java, "contactTitle",
            "contactTitle(Ljava/lang/String;Ljava/lang/Integer;JLandroid/content/res/Resources;)Ljava/lang/String;", 0, it.toByte()) }
        return rows.map { row ->
            val account = row.calendar?.let { accounts[it.accountId] }?.takeIf { it.provider == AccountProvider.CONTACTS }
            val event = if (account == null) row.event else {
                val label = labels[if (account.email == CalendarSettings.BIRTHDAYS.email()) 0 else 1]
                val year = row.event.description?.substringAfter("birthYear:", "")?.toIntOrNull()
                row.event.copy(title = label.invoke(row.event.title, year, row.occurrence.startTs, dataStore.context.resources) as String)
            }
            DisplayEvent.Room(event, row.occurrence, row.calendar, isDeclinedByMe = row.event.id in declined)
        }
    }

    /** The events among [rows] whose attendee for the calendar's account has declined. */
    private suspend fun declinedByMe(rows: List<EventReader.OccurrenceWithEvent>, accounts: Map<Long, Account>): Set<Long> {
        val declined = attendeesDao.getDeclinedAttendeesForEvents(rows.map { it.event.id }.distinct())
        if (declined.isEmpty()) return emptySet()
        val selfByEvent = rows.associate { row ->
            val account = row.calendar?.let { accounts[it.accountId] }
            row.event.id to (listOfNotNull(account?.email) + account?.calendarUserAddresses.orEmpty())
                .map { it.removePrefix("mailto:").lowercase() }.toSet()
        }
        return declined
            .filter { it.address.removePrefix("mailto:").lowercase() in selfByEvent[it.eventId].orEmpty() }
            .map { it.eventId }
            .toSet()
    }

    /** Millisecond bounds wide enough for both local (timed) and UTC (all-day) days of the range. */
    private fun msWindow(startDayCode: Int, endDayCode: Int): Pair<Long, Long> {
        val zone = ZoneId.systemDefault()
        val start = toDate(startDayCode).minusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
        val end = toDate(endDayCode).plusDays(2).atStartOfDay(zone).toInstant().toEpochMilli()
        return start to end
    }

    private fun toDate(code: Int): LocalDate = LocalDate.of(code / 10000, code % 10000 / 100, code % 100)

    private fun toCode(date: LocalDate): Int = date.year * 10000 + date.monthValue * 100 + date.dayOfMonth

    private companion object {
        const val TAG = "DisplayEventRepository"
    }
}
