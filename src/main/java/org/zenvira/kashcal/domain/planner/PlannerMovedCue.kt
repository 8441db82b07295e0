package org.zenvira.kashcal.domain.planner

import java.time.ZoneId
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.util.DateTimeUtils

/**
 * `true` when the occurrence is a changed (modified/exception) rather than a
 * normal series instance.
 */
fun isChangedOccurrence(event: DisplayEvent): Boolean = when (event) {
    is DisplayEvent.Room -> event.event.isException || event.occurrence.exceptionEventId != null
    is DisplayEvent.Device -> event.instance.originalId != null || event.instance.originalTime != null
}

/**
 * Derives the "moved" cue locally from the original instance time of a Room
 * event or a device instance. `roomSeriesAllDayById` supplies the series'
 * all-day flag for Room events. Only changed occurrences are inspected;
 * returns `null` if no cue is needed.
 */
fun movedCue(
    event: DisplayEvent,
    roomSeriesAllDayById: Map<Long, Boolean>,
    weekDayCodes: List<Int>,
    zone: ZoneId = ZoneId.systemDefault()
): MovedCue? {
    if (!isChangedOccurrence(event)) return null
    val (original, actual, allDay) = when (event) {
        is DisplayEvent.Room -> {
            // Without an original time the move cannot be placed, so no cue.
            val orig = event.event.originalInstanceTime ?: return null
            Triple(
                orig,
                event.occurrence.startTs,
                roomSeriesAllDayById[event.occurrence.eventId]
            )
        }
        is DisplayEvent.Device -> {
            val orig = event.instance.originalTime ?: return null
            Triple(
                orig,
                event.instance.startTs,
                event.instance.allDay
            )
        }
    }
    // A changed occurrence whose start equals its original start gets no cue.
    if (original == actual) return null
    val origNorm = DateTimeUtils.normalizeToUtcMidnight(original)
    // An original at exactly UTC midnight suggests an all-day value; this is used only when no
    // all-day flag is known.
    val isUtcNorm = (original == origNorm)
    // If the event's all-day state and the timestamp's shape disagree, the case is ambiguous and
    // no cue is returned.
    val resolvedAllDay = when {
        allDay != null -> allDay
        (event.isAllDay && isUtcNorm) -> true
        (!event.isAllDay && !isUtcNorm) -> false
        else -> return null
    }
    val originalDay = DateTimeUtils.eventTsToDayCode(original, resolvedAllDay, zone)
    return when {
        // An all-day event still on its original day gets no Time cue.
        originalDay == event.startDay -> if (resolvedAllDay == true) null else MovedCue.Time(original)
        originalDay in weekDayCodes  -> MovedCue.Day(originalDay)
        else                          -> MovedCue.Date(originalDay)
    }
}
