package org.zenvira.kashcal.domain.planner

import java.time.ZoneId
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.model.isStripItem

/**
 * The week's events that the summary panel lists (`differentThisWeek`).
 *
 * When [todayDayCode] falls inside the week, only days from today on are scanned; otherwise the
 * whole week is.
 *
 * **Per-kind rules** (priority: cancelled > moved > strip):
 * - `cancelled` — every cancelled event.
 * - `moved`     — any event whose [movedCue] fires.
 * - `strip`     — an event carried by [isStripItem], EXCLUDING a changed room occurrence
 *   ([isChangedOccurrence]) and an event whose own rule is [isDailyOrWeekly].
 *
 * Declined events are skipped. Events matching none of these rules are not listed.
 *
 * **Identity.** Keyed on [DisplayEvent.stableKey]. A multi-day event appears ONCE, spanning
 * `firstDayCode`..`lastDayCode`. Items are sorted by first day, then kind, then start time.
 */
internal fun differentThisWeek(
    weekDayCodes: List<Int>,
    eventsByDayCode: Map<Int, List<DisplayEvent>>,
    todayDayCode: Int,
    showMultiDayTimedInAllDayStrip: Boolean,
    roomSeriesAllDayById: Map<Long, Boolean>,
    zone: ZoneId = ZoneId.systemDefault(),
): List<PlannerSummaryItem> {
    // With today inside the week, earlier days are dropped by numeric comparison, e.g. week 1..7
    // and today 4 scans 4..7. Otherwise all seven days are scanned.
    val activeDays = if (todayDayCode in weekDayCodes) {
        weekDayCodes.filter { it >= todayDayCode }
    } else {
        weekDayCodes
    }
    // Keyed by stableKey so an event repeated across days yields one item. Insertion order is
    // irrelevant because the result is sorted below.
    val byKey = LinkedHashMap<Any, PlannerSummaryItem>()
    for (dayCode in activeDays) {
        // A day absent from the map counts as having no events.
        val events = eventsByDayCode[dayCode] ?: emptyList()
        for (event in events) {
            // Excluding declined events also stops a declined multi-day from inflating lastDayCode.
            if (event.isDeclinedByMe) continue
            val existing = byKey[event.stableKey]
            if (existing != null) {
                // Later days only extend the span; kind is kept from the first classification. A
                // multi-day event begun before today gets today as firstDayCode.
                byKey[event.stableKey] = existing.copy(lastDayCode = dayCode)
                continue
            }
            // Events that classify as null are never stored, so they are reclassified on each
            // later day they appear.
            val kind = summaryKind(
                event = event,
                weekDayCodes = weekDayCodes,
                showStrip = showMultiDayTimedInAllDayStrip,
                roomSeriesAllDayById = roomSeriesAllDayById,
                zone = zone,
            ) ?: continue
            byKey[event.stableKey] = PlannerSummaryItem(
                event = event,
                firstDayCode = dayCode,
                lastDayCode = dayCode,
                kind = kind,
            )
        }
    }
    // Kind order follows enum declaration order, so same-day items group by kind before start
    // time.
    return byKey.values.sortedWith(
        compareBy<PlannerSummaryItem> { it.firstDayCode }
            .thenBy { it.kind.ordinal }
            .thenBy { it.event.startTs },
    )
}

/**
 * Classify one event into its summary kind, or null when it belongs to none of them.
 * Priority: cancelled > moved > strip.
 */
private fun summaryKind(
    event: DisplayEvent,
    weekDayCodes: List<Int>,
    showStrip: Boolean,
    roomSeriesAllDayById: Map<Long, Boolean>,
    zone: ZoneId,
): PlannerSummaryKind? = when {
    event.isCancelled -> PlannerSummaryKind.CANCELLED
    // Checked after isCancelled, so a cancelled event that also moved is listed only as CANCELLED.
    movedCue(event, roomSeriesAllDayById, weekDayCodes, zone) != null -> PlannerSummaryKind.MOVED
    // The strip gate: everything [isStripItem] carries EXCEPT (a) changed room occurrences and
    // (b) events whose OWN recurrence rule is Daily/Weekly.
    event.isStripItem(showStrip) &&
        !isChangedOccurrence(event) &&
        !isDailyOrWeekly(ownRrule(event)) -> PlannerSummaryKind.STRIP
    else -> null
}

/** The event's OWN rrule for the [isDailyOrWeekly] exemption. */
private fun ownRrule(event: DisplayEvent): String? = when (event) {
    is DisplayEvent.Room -> event.event.rrule
    is DisplayEvent.Device -> event.rrule
}
