/*
 * Turns all-day events into a fixed-size slot grid for the week view's all-day strip.
 * computeAllDaySpans keeps multi-day events that touch the visible days, clamps them to visible
 * columns and passes them to ChangeCountUtil.placeInLanes. computeAllDayStripRender calls it with
 * maxRows as the lane cap and paints each lane's spans as bar segments. It then fills the empty
 * cells of each column with that day's events that were not placed in a lane. Events that still
 * find no free row become that column's overflow.
 */
package org.zenvira.kashcal.ui.components.weekview

import org.zenvira.kashcal.domain.model.DisplayEvent
import unnamed.ChangeCountUtil

/** Places the multi-day all-day events that overlap the visible days into at most maxLanes lanes. */
fun computeAllDaySpans(
    visibleDayCodes: List<Int>,
    allDayEvents: List<DisplayEvent>,
    maxLanes: Int
): AllDaySpanLayout {
    if (visibleDayCodes.isEmpty()) {
        return AllDaySpanLayout(lanes = emptyList(), placedEventKeys = emptySet())
    }
    val first = visibleDayCodes.first()
    val last = visibleDayCodes.last()
    val overlapping = LinkedHashMap<String, DisplayEvent>()
    for (e in allDayEvents) {
        // Single-day events are skipped here; they are drawn later as cell events.
        if (e.startDay == e.endDay) continue
        if (e.endDay < first || e.startDay > last) continue
        // Duplicates by stableKey keep the first occurrence, and insertion order is preserved.
        overlapping.putIfAbsent(e.stableKey, e)
    }
    val spans = overlapping.values.map { e ->
        val startsBefore = e.startDay < first
        // For example, with visible days 10..16, an event on days 8..12 gets startCol 0 with
        // leftFlush set, and endCol 2, the index of 12.
        val runsPast = e.endDay > last
        AllDaySpan(
            displayEvent = e,
            startCol = if (startsBefore) 0 else visibleDayCodes.indexOf(e.startDay),
            endCol = if (runsPast) visibleDayCodes.size - 1 else visibleDayCodes.indexOf(e.endDay),
            leftFlush = startsBefore,
            rightFlush = runsPast
        )
    }
    val lanes = ChangeCountUtil.placeInLanes(spans, maxLanes, { it.startCol }, { it.endCol })
    val placed = lanes.flatten().map { it.displayEvent.stableKey }.toSet()
    return AllDaySpanLayout(lanes = lanes, placedEventKeys = placed)
}

/** Flattened all-day render: the overlay slot grid plus, per column, the events that did not fit. */
fun computeAllDayStripRender(
    visibleDayCodes: List<Int>,
    allDayEvents: List<DisplayEvent>,
    maxRows: Int
): AllDayStripRender {
    val columns = visibleDayCodes.size
    if (columns == 0 || maxRows == 0) {
        return AllDayStripRender(slots = emptyList(), overflowByColumn = emptyList())
    }
    val layout = computeAllDaySpans(visibleDayCodes, allDayEvents, maxLanes = maxRows)
    val grid = Array(maxRows) { Array<AllDaySlot>(columns) { AllDaySlot.Empty } }
    for ((lane, spans) in layout.lanes.withIndex()) {
        for (span in spans) {
            // Spans whose start column lies after their end column are skipped.
            if (span.startCol > span.endCol) continue
            for (col in span.startCol..span.endCol) {
                grid[lane][col] = AllDaySlot.BarSegment(span)
            }
        }
    }
    val overflow = arrayOfNulls<ColumnOverflow>(columns)
    for (col in 0 until columns) {
        val dayCode = visibleDayCodes[col]
        val eventsForDay = allDayEvents
            .filter { it.startDay <= dayCode && it.endDay >= dayCode }
            .sortedBy { it.startTs }
        val glyphEvents = eventsForDay.filterNot { layout.placedEventKeys.contains(it.stableKey) }
        // Free rows are filled top-down in startTs order. For example, 3 leftover events and 2
        // free rows give an overflow count of 1.
        val freeRows = (0 until maxRows).filter { grid[it][col] is AllDaySlot.Empty }
        val used = minOf(glyphEvents.size, freeRows.size)
        for (i in 0 until used) {
            grid[freeRows[i]][col] = AllDaySlot.CellEvent(glyphEvents[i])
        }
        val extra = glyphEvents.drop(used)
        // Columns with nothing left over stay null in the overflow list.
        if (extra.isNotEmpty()) overflow[col] = ColumnOverflow(count = extra.size, events = extra)
    }
    return AllDayStripRender(
        slots = (0 until maxRows).map { grid[it].toList() },
        overflowByColumn = overflow.toList()
    )
}
