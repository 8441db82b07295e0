/*
 * Lays out one day's timed events as blocks and handles taps and long-press drags on them.
 * DayColumn keeps the events covering its date, positions them through WeekViewUtils once per set
 * of events, date and hour height, and places each block by its minutes and by fractions of the
 * column width. The dragState it is given carries the held event and the finger's total offset:
 * the block's drag handler writes it, its graphics layer reads it, and at drag end dropTarget
 * turns the offset into a new date and start minute.
 */
package org.zenvira.kashcal.ui.components.weekview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import java.time.LocalDate
import kotlin.math.roundToInt
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.ui.components.formatDisplayEventTitle

/*
 * One day's column of timed events.
 */

/** A dropped event's start snaps to this many minutes; so does a tapped slot. */
private const val SNAP_MINUTES = 15

/**
 * Where a dragged block lands: the day [dx] pixels across (whole columns, within the visible days)
 * from column [dayIndex] of [date], and the start minute [dy] pixels down from [startMinutes],
 * snapped to [SNAP_MINUTES] and kept inside the day.
 */
internal fun dropTarget(
    date: LocalDate,
    dayIndex: Int,
    dayCount: Int,
    startMinutes: Int,
    dx: Float,
    dy: Float,
    columnWidthPx: Float,
    hourHeightPx: Float,
): Pair<LocalDate, Int> {
    // Whole columns crossed, rounded and clamped so the target stays among the visible days; e.g.
    // from dayIndex 1 of 7 with 100px columns, dx 260 gives 3 days on, while dx -250 rounds to -2
    // and clamps to -1. A zero width gives no shift.
    val shift = if (columnWidthPx <= 0f) 0 else (dx / columnWidthPx).roundToInt().coerceIn(-dayIndex, dayCount - 1 - dayIndex)
    // Pixels to minutes at the current hour height: dy 50 at 120px an hour adds 25 minutes.
    val moved = startMinutes + if (hourHeightPx <= 0f) 0f else dy / hourHeightPx * 60f
    // Snapped to the nearest 15 minutes, e.g. 540 + 25 = 565 gives 570, then clamped between 0 and
    // the start of the grid's last 15-minute slot.
    val minutes = ((moved / SNAP_MINUTES).roundToInt() * SNAP_MINUTES).coerceIn(0, GRID_HOURS * 60 - SNAP_MINUTES)
    return date.plusDays(shift.toLong()) to minutes
}

/**
 * One day of the grid: [date]'s timed events at their minutes, overlaps cascaded; a tap on an empty
 * slot reports its date, hour and minute (snapped), a long press lifts an event for a drag.
 */
@Composable
internal fun DayColumn(
    date: LocalDate,
    dayIndex: Int,
    dayCount: Int,
    timedEvents: List<DisplayEvent>,
    hourHeightDp: Dp,
    hourHeightPx: State<Float>,
    showEventEmojis: Boolean,
    dragState: MutableState<DragState>,
    onEventClick: (DisplayEvent) -> Unit,
    onTimeSlotClick: (LocalDate, Int, Int) -> Unit,
    onEventMoved: (DisplayEvent, LocalDate, Int) -> Unit,
    modifier: Modifier,
) {
    // The date as year*10000 + month*100 + day, compared with the events' startDay and endDay, so
    // those must use the same form for the filter to keep each event that covers this date.
    val dayCode = date.year * 10000 + date.monthValue * 100 + date.dayOfMonth
    val positioned = remember(timedEvents, date, hourHeightDp) {
        WeekViewUtils.positionEventsForDay(
            timedEvents.filter { it.startDay <= dayCode && it.endDay >= dayCode }, date, dayIndex, hourHeightDp,
            0, GRID_HOURS, 4, WeekViewUtils.OverlapLayout.Cascade(12.dp)
        )
    }
    // The gesture handlers outlive recompositions, so they read the newest callbacks through these
    // instead of restarting.
    val currentOnSlot by rememberUpdatedState(onTimeSlotClick)
    val currentOnMoved by rememberUpdatedState(onEventMoved)
    val resources = LocalContext.current.resources
    BoxWithConstraints(
        modifier.pointerInput(date) {
            // Minutes from the tap's height at the current hour height, rounded down to a
            // 15-minute slot: y 250 at 120px an hour is 125 minutes, reported as hour 2, minute 0.
            detectTapGestures { offset ->
                val minutes = (offset.y / hourHeightPx.value * 60f).toInt() / SNAP_MINUTES * SNAP_MINUTES
                currentOnSlot(date, minutes / 60, minutes % 60)
            }
        }
    ) {
        val columnWidth = maxWidth
        // The width in dp places the blocks; the same width in pixels feeds dropTarget.
        val columnWidthPx = constraints.maxWidth.toFloat()
        positioned.forEach { placed ->
            val event = placed.displayEvent
            // The block being dragged, matched by event equality.
            val held = dragState.value.event == event
            val top = hourHeightDp * (placed.startMinutes / 60f)
            // Blocks are at least 14dp tall, so a 10-minute event at 60dp an hour shows as 14dp,
            // not 10dp.
            val height = maxOf(hourHeightDp * ((placed.endMinutes - placed.startMinutes) / 60f), 14.dp)
            val title = formatDisplayEventTitle(event, showEventEmojis, resources)
            Box(
                Modifier
                    .offset(x = columnWidth * placed.leftFraction, y = top)
                    .width(columnWidth * placed.widthFraction)
                    .height(height)
                    .zIndex(if (held) 2f else placed.cascadeDepth.toFloat())
                    .graphicsLayer {
                        // Read inside the layer block, so the held block follows the finger by
                        // translation alone, at 80% alpha, without moving its place in the layout.
                        if (held) {
                            translationX = dragState.value.offset.x
                            translationY = dragState.value.offset.y
                            alpha = 0.8f
                        }
                    }
                    .padding(1.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color(event.eventColor ?: event.calendarColor))
                    .semantics { contentDescription = title }
                    .pointerInput(event, dayIndex, date, dayCount, columnWidthPx) {
                        // The drag end resets dragState before reporting, so the block returns to
                        // its laid-out place; only a changed date or start is reported, and a
                        // cancel moves nothing.
                        detectDragGesturesAfterLongPress(
                            onDragStart = { dragState.value = DragState(event) },
                            onDrag = { change, amount ->
                                change.consume()
                                dragState.value = dragState.value.copy(offset = dragState.value.offset + amount)
                            },
                            onDragEnd = {
                                val moved = dragState.value.offset
                                dragState.value = DragState()
                                val (newDate, minutes) = dropTarget(
                                    date, dayIndex, dayCount, placed.startMinutes, moved.x, moved.y, columnWidthPx, hourHeightPx.value
                                )
                                if (newDate != date || minutes != placed.startMinutes) currentOnMoved(event, newDate, minutes)
                            },
                            onDragCancel = { dragState.value = DragState() }
                        )
                    }
                    .clickable { onEventClick(event) }
                    .padding(horizontal = 4.dp, vertical = 2.dp)
            ) {
                Text(title, color = Color.White, style = MaterialTheme.typography.labelSmall, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
