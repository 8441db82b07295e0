package org.zenvira.kashcal.domain.search

import java.time.ZoneId
import kotlinx.collections.immutable.toImmutableList
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.Occurrence
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.util.DateTimeUtils
import unnamed.DeviceEvent
import unnamed.TimeRange

/**
 * Pure splitting core for search results. Classifies every match as upcoming or past against a
 * single [now] reference, keeps the nearest hit per series, and separates hidden from visible.
 */
internal object SearchSplitter {

    internal class Candidate(
        val seriesKey: String,
        val hit: SearchHit
    )

    /** One candidate hit; hidden when its calendar is known and not visible. */
    private fun candidate(
        seriesKey: String,
        event: Event,
        calendar: Calendar?,
        zone: ZoneId,
        occurrence: Occurrence
    ) = Candidate(
        seriesKey = seriesKey,
        hit = SearchHit(
            displayEvent = DisplayEvent.Room(event, occurrence, calendar, zone = zone),
            displayTs = occurrence.startTs,
            isSeries = !event.rrule.isNullOrBlank() || event.originalEventId != null,
            isHidden = calendar?.isVisible == false
        )
    )

    /**
     * A device-cache-only event as a candidate. Hidden when its calendar id is in [hidden].
     */
    private fun deviceCandidate(hidden: Set<Long>, e: DeviceEvent) = Candidate(
        seriesKey = "device:${e.originalEventId ?: e.id}",
        hit = SearchHit(
            displayEvent = DisplayEvent.Device(e),
            displayTs = e.startTs,
            isSeries = e.isRecurring || e.originalEventId != null,
            isHidden = e.calendarId in hidden
        )
    )

    /** Orders by start time (all-day events by local start of day in [zone]), then by title. */
    fun byDate(zone: ZoneId): Comparator<SearchHit> =
        compareBy<SearchHit> {
            /**
             * All-day timestamps are mapped to local start of day in zone, so they compare on the
             * same clock as timed events.
             */
            if (it.displayEvent.isAllDay) {
                DateTimeUtils.eventTsToLocalDate(it.displayTs, true, zone)
                    .atStartOfDay(zone).toInstant().toEpochMilli()
            } else {
                it.displayTs
            }
        }.thenBy { it.displayEvent.title }

    /** One nearest hit per series; results sorted by [order]. */
    private fun nearest(candidates: List<Candidate>, order: Comparator<SearchHit>): List<SearchHit> =
        candidates
            .groupBy { it.seriesKey }
            .values
            .map { series -> series.map { it.hit }.sortedWith(order).first() }
            .sortedWith(order)

    /**
     * Buckets room + device matches into visible/hidden upcoming+past (nearest per series).
     * When [range] is set, overlapping candidates also fill the in-range lists, independent of
     * the upcoming/past classification.
     */
    fun split(
        room: List<RoomSearchMatch>,
        calendars: Map<Long, Calendar>,
        device: List<DeviceEvent>,
        deviceInRange: List<DeviceEvent>?,
        hiddenDeviceCalendarIds: Set<Long>,
        now: Long,
        todayDayCode: Int,
        zone: ZoneId,
        range: TimeRange?,
        timing: SearchTiming = SearchTiming(0, 0, 0)
    ): SearchOutcome {
        val upcoming = ArrayList<Candidate>()
        val past = ArrayList<Candidate>()
        // Selected-date lane: overlapping, regardless of temporal side. Empty when range null.
        val inRange = ArrayList<Candidate>()
        for (match in room) {
            val event = match.event
            val calendar = calendars[event.calendarId]
            // Exceptions share their master's key through originalEventId, so they collapse into
            // one series. The "room:" prefix keeps room ids apart from device ids.
            val seriesKey = "room:${event.originalEventId ?: event.id}"
            if (match.hasOccurrences) {
                // Recurring: the matched next/last/in-range occurrences are used as they are.
                match.next?.let { upcoming.add(candidate(seriesKey, event, calendar, zone, it)) }
                // A recurring match can add to both lanes, so one series may appear once in
                // upcoming and once in past. Each lane keeps its own nearest hit.
                match.last?.let { past.add(candidate(seriesKey, event, calendar, zone, it)) }
                match.inRange?.let { inRange.add(candidate(seriesKey, event, calendar, zone, it)) }
            } else {
                // Non-recurring: the event row IS the occurrence.
                val occ = Occurrence(
                    eventId = event.id,
                    calendarId = event.calendarId,
                    startTs = event.startTs,
                    endTs = event.endTs,
                    startDay = DateTimeUtils.eventTsToDayCode(event.startTs, event.isAllDay, zone),
                    endDay = DateTimeUtils.eventTsToEndDayCode(event.endTs, event.startTs, event.isAllDay, zone)
                )
                // Past is judged by the end, so an event still in progress at now counts as
                // upcoming.
                val isPast = DateTimeUtils.isEventPast(
                    occ.endTs, occ.endDay, event.isAllDay, now, todayDayCode
                )
                (if (isPast) past else upcoming).add(candidate(seriesKey, event, calendar, zone, occ))
                // Overlap check: the event starts before the range ends and ends after it starts.
                if (range != null && occ.startTs <= range.end && occ.endTs >= range.start) {
                    // Both bounds are inclusive, so an event ending exactly at range.start still
                    // counts as in range.
                    inRange.add(candidate(seriesKey, event, calendar, zone, occ))
                }
            }
        }
        // Device-only events flow through the same split, classified against the identical [now].
        for (e in device) {
            // Uses the same now and todayDayCode as room events, so both sources share one
            // upcoming/past boundary.
            val isPast = DateTimeUtils.isEventPast(e.endTs, e.endDay, e.isAllDay, now, todayDayCode)
            (if (isPast) past else upcoming).add(deviceCandidate(hiddenDeviceCalendarIds, e))
        }
        // Device in-range hits join the in-range lane only.
        deviceInRange?.forEach { inRange.add(deviceCandidate(hiddenDeviceCalendarIds, it)) }
        val byDate = byDate(zone)
        val upcomingHits = nearest(upcoming, byDate)                      // soonest first
        // The reversed comparator makes nearest() keep the latest past hit per series and list the
        // most recent first; the title tiebreak is reversed too.
        val pastHits = nearest(past, byDate.reversed())       // most recent first
        // Null rather than empty when no range is set, so callers can tell "no range" from "no
        // hits in range".
        val inRangeHits = if (range != null) nearest(inRange, byDate) else null
        // Hidden and visible are split after dedup, so each list holds at most one hit per series.
        return SearchOutcome(
            upcoming = upcomingHits.filterNot { it.isHidden }.toImmutableList(),
            past = pastHits.filterNot { it.isHidden }.toImmutableList(),
            hiddenUpcoming = upcomingHits.filter { it.isHidden }.toImmutableList(),
            hiddenPast = pastHits.filter { it.isHidden }.toImmutableList(),
            range = inRangeHits?.filterNot { it.isHidden }?.toImmutableList(),
            hiddenRange = inRangeHits?.filter { it.isHidden }?.toImmutableList(),
            timing = timing
        )
    }
}
