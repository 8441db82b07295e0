package org.zenvira.kashcal.ui.components.weekview

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.util.DateTimeUtils

/*
 * The week view's date, page and layout helpers.
 */
object WeekViewUtils {

    /** The pager page that shows today; day and week pages count from it in both directions. */
    const val CENTER_PAGE = 5000

    /** Day and week pagers have this many pages, with today's in the middle. */
    const val PAGE_COUNT = 2 * CENTER_PAGE + 1

    /** The first day of [date]'s week; [firstDayOfWeek] 1..7 is an ISO day, other values follow the locale. */
    fun getWeekStart(date: LocalDate, firstDayOfWeek: Int): LocalDate =
        date.with(TemporalAdjusters.previousOrSame(DateTimeUtils.resolveFirstDayOfWeekAsDow(firstDayOfWeek)))

    fun isWeekend(date: LocalDate): Boolean =
        date.dayOfWeek == DayOfWeek.SATURDAY || date.dayOfWeek == DayOfWeek.SUNDAY

    /** Local midnight of [date] in epoch milliseconds. */
    fun dateToEpochMs(date: LocalDate, zone: ZoneId = ZoneId.systemDefault()): Long =
        date.atStartOfDay(zone).toInstant().toEpochMilli()

    /** A position the day pager has settled on (inside its pages). */
    fun isSettledDayPage(position: Int): Boolean = position in 0 until PAGE_COUNT

    fun pageToDate(page: Int, today: LocalDate = LocalDate.now()): LocalDate =
        today.plusDays((page - CENTER_PAGE).toLong())

    fun dateToPage(date: LocalDate, today: LocalDate = LocalDate.now()): Int =
        CENTER_PAGE + ChronoUnit.DAYS.between(today, date).toInt()

    fun weekPageToStartDate(page: Int, firstDayOfWeek: Int, today: LocalDate = LocalDate.now()): LocalDate =
        getWeekStart(today, firstDayOfWeek).plusWeeks((page - CENTER_PAGE).toLong())

    fun dateToWeekPage(date: LocalDate, firstDayOfWeek: Int, today: LocalDate = LocalDate.now()): Int =
        CENTER_PAGE + ChronoUnit.WEEKS.between(getWeekStart(today, firstDayOfWeek), getWeekStart(date, firstDayOfWeek)).toInt()

    /** The time column's label of [hour] (0..23): "14:00" or "2 PM". */
    fun formatHourLabel(hour: Int, use24Hour: Boolean): String = when {
        use24Hour -> "%02d:00".format(hour)
        hour % 12 == 0 -> if (hour == 0) "12 AM" else "12 PM"
        else -> "${hour % 12} ${if (hour < 12) "AM" else "PM"}"
    }

    /** The minute of the day at scroll offset [pixels] of a grid [hourHeightPx] tall per hour. */
    fun pixelsToMinutesOfDay(pixels: Int, hourHeightPx: Float): Int =
        if (hourHeightPx <= 0f) 0 else (pixels / hourHeightPx * 60f).toInt().coerceIn(0, 24 * 60)

    /**
     * The scroll offset after a zoom from [oldHourHeightPx] to [newHourHeightPx] that keeps the time
     * under [focusY] (in the viewport) in place, within the grid's scroll range.
     */
    fun resolveZoomScrollPx(
        scrollPx: Float,
        viewportHeightPx: Float,
        oldHourHeightPx: Float,
        newHourHeightPx: Float,
        totalHours: Int,
        focusY: Float,
    ): Float {
        val focusHours = (scrollPx + focusY) / oldHourHeightPx
        val maxScroll = (newHourHeightPx * totalHours - viewportHeightPx).coerceAtLeast(0f)
        return (focusHours * newHourHeightPx - focusY).coerceIn(0f, maxScroll)
    }

    /** How overlapping events share a day column. */
    sealed class OverlapLayout {
        /**
         * Each event that starts while others still run is drawn over them, shifted by [indent]
         * per level of overlap and reaching the column's end.
         */
        data class Cascade(val indent: Dp) : OverlapLayout()
    }

    /** A day column's width as a fraction measure of the cascade's indent: a printed column is about 240 dp (38 mm). */
    private val CASCADE_COLUMN_WIDTH = 240.dp

    /** The smallest height a block shows its text in: one line. */
    private val MIN_TEXT_HEIGHT = 14.dp

    /** An event placed in its day column: minutes from the day's midnight and horizontal fractions. */
    data class PositionedEvent(
        val displayEvent: DisplayEvent,
        val dayIndex: Int,
        val startMinutes: Int,
        val endMinutes: Int,
        val textHeight: Dp,
        val leftFraction: Float,
        val widthFraction: Float,
        val cascadeDepth: Int,
    )

    /**
     * Places the timed [events] of [date] (column [dayIndex]) between [startHour] and [endHour]:
     * minutes are counted from the day's midnight (an event that started the day before starts at
     * 0; one that runs past midnight ends after 1440); overlaps are laid out by [layout], at most
     * [maxColumns] levels deep.
     */
    fun positionEventsForDay(
        events: List<DisplayEvent>,
        date: LocalDate,
        dayIndex: Int,
        hourHeight: Dp,
        startHour: Int,
        endHour: Int,
        maxColumns: Int,
        layout: OverlapLayout,
        zone: ZoneId = ZoneId.systemDefault(),
    ): List<PositionedEvent> {
        val dayStart = date.atStartOfDay(zone).toInstant().toEpochMilli()
        val minuteOf = { ts: Long ->
            if (ts <= dayStart) 0
            else {
                val t = Instant.ofEpochMilli(ts).atZone(zone)
                ChronoUnit.DAYS.between(date, t.toLocalDate()).toInt() * 1440 + t.hour * 60 + t.minute
            }
        }
        val spans = events.map { ev ->
            val start = minuteOf(ev.startTs).coerceIn(startHour * 60, endHour * 60)
            Triple(ev, start, maxOf(minuteOf(ev.endTs), start))
        }.sortedWith(compareBy<Triple<DisplayEvent, Int, Int>> { it.second }.thenByDescending { it.third })

        val cascade = layout as OverlapLayout.Cascade
        val step = cascade.indent / CASCADE_COLUMN_WIDTH
        // Ends of the events a new event is drawn over, innermost last; those that ended before it starts are dropped.
        val running = mutableListOf<Int>()
        return spans.map { (ev, start, end) ->
            while (running.isNotEmpty() && running.last() <= start) running.removeAt(running.lastIndex)
            var depth = running.size
            running += end
            depth = depth.coerceAtMost(maxColumns - 1)
            val left = (depth * step).coerceAtMost(0.5f)
            val blockHeight = hourHeight * ((end - start) / 60f)
            PositionedEvent(
                displayEvent = ev,
                dayIndex = dayIndex,
                startMinutes = start,
                endMinutes = end,
                textHeight = maxOf(blockHeight, MIN_TEXT_HEIGHT),
                leftFraction = left,
                widthFraction = 1f - left,
                cascadeDepth = depth,
            )
        }
    }
}
