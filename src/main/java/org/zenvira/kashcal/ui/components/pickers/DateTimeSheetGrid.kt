/*
 * Draws a date picker's month view: a header row, then either a six-week day grid or a month/year
 * wheel, crossfaded on isWheelMode. DateTimeSheetGrid works out today and whether the month can
 * move back or forward, then passes those values to the header arrows, the swipe modifier and the
 * grid so they all agree. No selection state is held here: taps, swipes and wheel moves are only
 * reported through onDateSelected, onWheelChanged and onMonthSelected, so the caller must pass the
 * new month or date back in. Each day cell's look comes from the pure functions rangePart,
 * sheetDayLook, sheetDayTextIsWeekend and bandSpan, which stay apart from the drawing code.
 */
package org.zenvira.kashcal.ui.components.pickers

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLocale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import org.zenvira.kashcal.R
import org.zenvira.kashcal.util.DateTimeUtils
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle

/** Month grid of the sheet with swipe navigation between months and a month/year wheel. */
@Composable
fun DateTimeSheetGrid(
    date: LocalDate,
    month: YearMonth,
    range: ClosedRange<LocalDate>?,
    width: Dp,
    firstDayOfWeek: Int,
    isWheelMode: Boolean,
    onMonthSelected: (Boolean) -> Unit,
    onDateSelected: (LocalDate) -> Unit,
    onWheelChanged: (YearMonth) -> Unit
) {
    // Bumped on every resume so that today is recomputed when the app comes back.
    var resumeCount by remember { mutableIntStateOf(0) }
    // With key1 null the effect is never restarted by recomposition, so the block runs once per
    // resume; the empty onPauseOrDispose is the result the effect block has to return.
    LifecycleResumeEffect(key1 = null) {
        resumeCount++
        onPauseOrDispose { }
    }
    // Keyed on resumeCount, so LocalDate.now() is read on first composition and after each resume
    // only, not on every recomposition; a sheet left open past midnight in the background shows
    // the new today on return.
    val today = remember(resumeCount) { LocalDate.now() }
    // Worked out once and shared by the header arrows and the swipe modifier, so a month the
    // arrows cannot reach cannot be swiped to either.
    val canPrev = canShiftMonth(month, -1, today)
    val canNext = canShiftMonth(month, 1, today)
    // Swiping is off in wheel mode, and the swipe delta is added to the shown month and reported
    // through onWheelChanged, the same path the arrows use; a delta of -1 on March 2024 reports
    // February 2024.
    Column(
        Modifier.fillMaxWidth()
            .padding(horizontal = 4.dp)
            .monthSwipe(!isWheelMode, canPrev, canNext) { delta -> onWheelChanged(month.plusMonths(delta.toLong())) }
    ) {
        SheetMonthHeader(month, isWheelMode, canPrev, canNext, onMonthSelected, onWheelChanged)
        // The fixed height equals the grid's own height: a weekday row of height width plus six
        // 48dp weeks, 6 × 48 = 288dp, so the grid and the wheel share one box and the sheet does
        // not change size when the crossfade switches.
        Box(Modifier.height(width + 288.dp)) {
            // The lambda's wheel value, not isWheelMode, chooses the content, so the outgoing view
            // keeps drawing its own state while it fades out.
            Crossfade(isWheelMode, animationSpec = tween(200), label = "sheet-calendar-wheel-crossfade") { wheel ->
                if (wheel) {
                    // Only the years of these dates reach the wheel, giving today's year ±150; in
                    // 2025 that is 1875..2175.
                    val minDate = LocalDate.of(today.year - 150, 1, 1)
                    val maxDate = LocalDate.of(today.year + 150, 12, 31)
                    // The wheel takes a zero-based month index, so monthValue - 1 is passed in and
                    // monthIndex + 1 is added back; index 0 maps to January.
                    MonthYearWheelPicker(
                        month.year,
                        month.monthValue - 1,
                        { year, monthIndex -> onWheelChanged(YearMonth.of(year, monthIndex + 1)) },
                        Modifier.fillMaxWidth(),
                        minDate.year..maxDate.year
                    )
                } else {
                    SheetDays(date, month, range, today, width, firstDayOfWeek, onDateSelected)
                }
            }
        }
    }
}
/**
 * Steps the month through onWheelChanged and toggles wheel mode through onMonthSelected; it holds
 * no state of its own.
 */
@Composable
/** Month header with prev/next arrows and tap-to-wheel title. */
private fun SheetMonthHeader(
    month: YearMonth,
    isWheelMode: Boolean,
    canPrev: Boolean,
    canNext: Boolean,
    onMonthSelected: (Boolean) -> Unit,
    onWheelChanged: (YearMonth) -> Unit
) {
    val locale = LocalLocale.current.platformLocale
    // The formatter is rebuilt only when the locale changes, not on each recomposition.
    val formatter = remember(locale) {
        DateTimeFormatter.ofPattern(DateTimeUtils.localizedPattern("yMMMM", locale), locale)
    }
    val monthName = month.format(formatter)
    val showCalendar = stringResource(R.string.cd_show_calendar)
    val pickMonthYear = stringResource(R.string.cd_pick_month_year)
    Row(Modifier.fillMaxWidth().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
        // In wheel mode the arrow gives way to a 48dp spacer, the same width as the icon button,
        // so the title stays centred in both modes.
        if (!isWheelMode) IconButton(onClick = { onWheelChanged(month.minusMonths(1)) }, enabled = canPrev) { Text("<") } else Spacer(Modifier.size(48.dp))
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // A tap sends the negation of the current mode, so the same title switches to the
            // wheel and back.
            Box(
                Modifier.height(48.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .clickable { onMonthSelected(!isWheelMode) }
                    .semantics(mergeDescendants = true) {
                        role = Role.Button
                        contentDescription = if (!isWheelMode) pickMonthYear else showCalendar
                        stateDescription = monthName
                    },
                contentAlignment = Alignment.Center
            ) {
                Row(
                    Modifier.padding(horizontal = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        monthName,
                        color = if (isWheelMode) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The arrow is decorative, with a null description, since the merged button
                    // semantics already describe the action.
                    Icon(
                        if (isWheelMode) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
        // Mirrors the previous arrow, stepping forward one month and gated by canNext.
        if (!isWheelMode) IconButton(onClick = { onWheelChanged(month.plusMonths(1)) }, enabled = canNext) { Text(">") } else Spacer(Modifier.size(48.dp))
    }
}
/** Alpha of the band drawn behind days inside a range. */
private const val SHEET_BAND_ALPHA = 0.45f

/** Alpha of today's cell fill. */
private const val SHEET_TODAY_FILL_ALPHA = 0.35f

/** SheetCellShape shared shape constant. */
private val SheetCellShape = RoundedCornerShape(8.dp)

/** Resolves the look of a day cell from selection, today and its place in the range. */
fun sheetDayLook(isSelected: Boolean, isToday: Boolean, part: RangePart): SheetDayLook = when {
    // Branch order sets priority: selection beats a range end, which beats today, which beats the
    // range middle; a today that starts the range shows as RANGE_END, and a today inside it shows
    // as TODAY.
    isSelected -> SheetDayLook.SELECTED
    part == RangePart.START || part == RangePart.END -> SheetDayLook.RANGE_END
    isToday -> SheetDayLook.TODAY
    part == RangePart.MIDDLE -> SheetDayLook.IN_RANGE
    else -> SheetDayLook.PLAIN
}

/** Returns whether a day text carries the weekend tint.
 * Only plain and in-range days keep the weekend text color. */
fun sheetDayTextIsWeekend(look: SheetDayLook, isWeekend: Boolean): Boolean =
    isWeekend && look in setOf(SheetDayLook.PLAIN, SheetDayLook.IN_RANGE)

/** Resolves ordered weekdays with weekend flags. */
fun sheetWeekdays(firstDayOfWeek: Int): List<Pair<DayOfWeek, Boolean>> =
    DateTimeUtils.getOrderedDaysOfWeek(firstDayOfWeek).map { Pair(it, it == DayOfWeek.SATURDAY || it == DayOfWeek.SUNDAY) }

/**
 * Always lays out six weeks of seven cells, which keeps the grid height fixed for the box above.
 */
@Composable
private fun SheetDays(
    date: LocalDate,
    month: YearMonth,
    range: ClosedRange<LocalDate>?,
    today: LocalDate,
    width: Dp,
    firstDayOfWeek: Int,
    onDateSelected: (LocalDate) -> Unit
) {
    val locale = LocalLocale.current.platformLocale
    // Recomputed only when the first day of the week changes; the weekend flags travel with each
    // column.
    val weekdays = remember(firstDayOfWeek) { sheetWeekdays(firstDayOfWeek) }
    val weekendColor = MaterialTheme.colorScheme.error
    Column {
        Row(
            Modifier.fillMaxWidth().height(width).padding(bottom = 4.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            weekdays.forEach { (day, isWeekend) ->
                Text(
                    day.getDisplayName(TextStyle.SHORT, locale),
                    Modifier.weight(1f),
                    color = if (isWeekend) weekendColor.copy(alpha = 0.7f) else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        // The column of the month's first day; with weeks starting Monday and a month starting
        // Wednesday it is 2, so week 0, column 2 gives day 2·0... day number 0·7 + 2 − 2 + 1 = 1.
        val firstOffset = weekdays.indexOfFirst { it.first == month.atDay(1).dayOfWeek }
        val lengthOfMonth = month.lengthOfMonth()
        val bandColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = SHEET_BAND_ALPHA)
        val layoutDirection = LocalLayoutDirection.current
        val startsLabel = stringResource(R.string.label_starts)
        val endsLabel = stringResource(R.string.label_ends)
        // Six weeks are enough for any month: at most 6 leading blanks + 31 days = 37 ≤ 42 cells.
        repeat(6) { week ->
            Row(Modifier.fillMaxWidth()) {
                repeat(7) { col ->
                    val dayNumber = week * 7 + col - firstOffset + 1
                    // Cells outside 1..lengthOfMonth fall into the spacer branch, so the month's
                    // edges show as blanks.
                    if (dayNumber in 1..lengthOfMonth) {
                        val day = month.atDay(dayNumber)
                        val part = rangePart(day, range)
                        val look = sheetDayLook(day == date, day == today, part)
                        // The weekend flag comes from the column's weekday, then
                        // sheetDayTextIsWeekend drops it for looks with their own text colour.
                        val weekend = sheetDayTextIsWeekend(look, weekdays[col].second)
                        // Null for days outside a range, which keeps their modifier chain free of
                        // the drawBehind.
                        val band = bandSpan(part, layoutDirection)
                        Box(
                            Modifier.weight(1f)
                                .height(48.dp)
                                .then(
                                    if (band == null) {
                                        Modifier
                                    } else {
                                        // Band covers a horizontal fraction of the cell, inset 2dp top and bottom.
                                        Modifier.drawBehind {
                                            // The band is drawn on the full-width outer cell, not
                                            // on the padded square, so bands on neighbouring days
                                            // touch and read as one strip; the 2dp inset matches
                                            // the square's 2dp padding.
                                            val inset = 2.dp.toPx()
                                            drawRect(
                                                color = bandColor,
                                                topLeft = Offset(band.first * size.width, inset),
                                                size = Size(band.second * size.width, size.height - 2f * inset)
                                            )
                                        }
                                    }
                                )
                                .semantics {
                                    // Range middle days get no state description; only the two
                                    // ends are announced, with the start and end labels.
                                    selected = look == SheetDayLook.SELECTED
                                    when (part) {
                                        RangePart.START -> stateDescription = startsLabel
                                        RangePart.END -> stateDescription = endsLabel
                                        else -> {}
                                    }
                                }
                                .clickable { onDateSelected(day) },
                            contentAlignment = Alignment.Center
                        ) {
                            // The day number is passed in as index, and the text shown is that
                            // number.
                            SheetDaySquare(dayNumber, look, weekend)
                        }
                    } else {
                        // Blank cells keep the same weight and height, so the days stay lined up
                        // with their weekday columns.
                        Spacer(Modifier.weight(1f).height(48.dp))
                    }
                }
            }
        }
    }
}

@Composable
/** One day cell in the sheet grid. */
private fun SheetDaySquare(index: Int, look: SheetDayLook, isWeekend: Boolean) {
    val colors = MaterialTheme.colorScheme
    // Range middle days stay transparent here so the band drawn behind them shows through.
    val fill = when (look) {
        SheetDayLook.SELECTED -> colors.inverseSurface
        SheetDayLook.RANGE_END -> colors.primaryContainer
        SheetDayLook.TODAY -> colors.primaryContainer.copy(alpha = SHEET_TODAY_FILL_ALPHA)
        SheetDayLook.IN_RANGE, SheetDayLook.PLAIN -> Color.Transparent
    }
    val outline = when (look) {
        SheetDayLook.RANGE_END -> Modifier.border(1.5.dp, colors.primary, SheetCellShape)
        SheetDayLook.TODAY -> Modifier.border(1.dp, colors.outlineVariant, SheetCellShape)
        else -> Modifier
    }
    // The 2dp padding comes before the clip and fill, leaving a gap between squares where the
    // outer cell's band stays visible.
    Box(
        Modifier.fillMaxSize().padding(2.dp).clip(SheetCellShape).background(fill).then(outline),
        contentAlignment = Alignment.Center
    ) {
        // Text colour follows the same priority as the look, and a weekend colour only reaches
        // plain and range middle days, as filtered by sheetDayTextIsWeekend.
        Text(
            index.toString(),
            color = if (look == SheetDayLook.SELECTED) colors.inverseOnSurface else if (look == SheetDayLook.RANGE_END) colors.onPrimaryContainer else if (isWeekend) colors.error.copy(alpha = 0.8f) else colors.onSurface,
            fontWeight = if (look != SheetDayLook.PLAIN && look != SheetDayLook.IN_RANGE) FontWeight.Bold else FontWeight.Normal,
            style = colors.let { MaterialTheme.typography.bodyMedium }
        )
    }
}
/** Returns where [date] sits in [range]; ranges that are missing or not increasing yield [RangePart.NONE]. */
fun rangePart(date: LocalDate, range: ClosedRange<LocalDate>?): RangePart {
    // A one-day range (start equal to end) or a reversed range gives NONE for every date, so no
    // band or end labels are drawn for it.
    if (range == null || range.start >= range.endInclusive) return RangePart.NONE
    return when {
        // Start is tested before end; with the check above, the two can never both match one date.
        date == range.start -> RangePart.START
        date == range.endInclusive -> RangePart.END
        date > range.start && date < range.endInclusive -> RangePart.MIDDLE
        else -> RangePart.NONE
    }
}
/** Returns the band's start offset and width as fractions of the cell width, or null when no band is drawn. */
fun bandSpan(part: RangePart, direction: LayoutDirection): Pair<Float, Float>? {
    val rtl = (direction == LayoutDirection.Rtl)
    // Fractions are of the cell width: in LTR a start covers the right half (offset 0.5) toward
    // the next day, and an end covers the left half; RTL swaps them because columns run the other
    // way. For a 40px cell, an LTR start draws from 20px with a width of 20px.
    return when (part) { RangePart.NONE -> null; RangePart.MIDDLE -> Pair(0f, 1f); RangePart.START -> Pair((if (rtl) 0f else 0.5f), 0.5f); RangePart.END -> Pair((if (rtl) 0.5f else 0f), 0.5f) }
}
