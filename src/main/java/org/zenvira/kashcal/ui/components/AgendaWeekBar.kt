package org.zenvira.kashcal.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import org.zenvira.kashcal.R
import org.zenvira.kashcal.ui.components.pickers.DayCellStyle
import org.zenvira.kashcal.ui.components.pickers.dayCellStyle
import org.zenvira.kashcal.ui.components.weekview.WeekViewUtils
import org.zenvira.kashcal.ui.components.weekview.rememberWeekTimeColumnWidth

/** Gap between day letters and the first-row date numbers. */
val WEEK_STRIP_LETTER_GAP: Dp = 2.dp

/** Minimum space between the day number and the edge of its circle. */
private val WEEK_STRIP_CIRCLE_PADDING: Dp = 4.dp

/** Minimum diameter of the circle drawn around a date number. */
private val WEEK_STRIP_CIRCLE_SIZE: Dp = 34.dp

/** Vertical padding around the week-strip (day letters + date numbers). */
val WEEK_STRIP_VERTICAL_PADDING: Dp = 4.dp

/**
 * Week-strip: a row of single-letter weekday labels above a row of tappable
 * date cells for [weekDates]. Days are keyed as `year * 10000 + month * 100 + day`;
 * [todayDay] and [selectedDay] pick the cell styles and [onDaySelected] receives
 * the key of a tapped day. When the week changes the date row slides in the
 * direction of the change.
 */
@Composable
fun AgendaWeekBar(
    weekDates: List<LocalDate>,
    selectedDay: Int?,
    todayDay: Int,
    onDaySelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 8.dp
) {
    Column(
        modifier = modifier.padding(horizontal = horizontalPadding, vertical = WEEK_STRIP_VERTICAL_PADDING)
    ) {
        // Row 1: day letters, equal-weight columns.
        Row(
            modifier = Modifier
        ) {
            // Letters and date cells both use weight(1f) over the same dates, so each letter stays
            // above its number.
            weekDates.forEach { date ->
                WeekStripLetter(date, Modifier.weight(1f))
            }
        }

        // Row 2: date cells; a later week slides in from the right, an earlier one from the left.
        AnimatedContent(
            targetState = weekDates,
            transitionSpec = {
                val direction = if (targetState.first() >= initialState.first()) 1 else -1
                (slideInHorizontally { fullWidth -> direction * fullWidth } + fadeIn()) togetherWith
                    (slideOutHorizontally { fullWidth -> -direction * fullWidth } + fadeOut())
            },
            label = "agendaWeekBarWeek"
        ) { week ->
            Row(
                modifier = Modifier.padding(top = WEEK_STRIP_LETTER_GAP)
            ) {
                // The lambda's week is used, not weekDates, so the outgoing row keeps its own
                // dates while it slides out.
                week.forEach { date ->
                    val dayNum = date.year * 10000 + date.monthValue * 100 + date.dayOfMonth
                    DateCell(
                        date = date,
                        isToday = dayNum == todayDay,
                        isSelected = selectedDay == dayNum,
                        onClick = { onDaySelected(dayNum) },
                        modifier = Modifier
                            .weight(1f)
                    )
                }
            }
        }
    }
}

/** Single-letter day-of-week label, colored differently on weekends. */
@Composable
fun WeekStripLetter(
    date: LocalDate,
    modifier: Modifier = Modifier
) {
    val letter = remember(date) { AgendaWeekBarLogic.narrowWeekdayLetter(date.dayOfWeek) }
    val colors = MaterialTheme.colorScheme
    val isWeekend = WeekViewUtils.isWeekend(date)
    Text(
        text = letter,
        modifier = modifier,
        color = if (isWeekend) colors.error else colors.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * A single date cell — the day number centered in a [WeekStripDayCircle].
 * Picks the SELECTED/TODAY/PLAIN style and handles the tap on the circle.
 * Cell sizing is the caller's [modifier].
 */
@Composable
private fun DateCell(
    date: LocalDate,
    isToday: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val cellStyle = dayCellStyle(isToday, isSelected)
    val todayText = stringResource(R.string.label_today)
    val selectedText = stringResource(R.string.cd_selected)
    val cellDesc = AgendaWeekBarLogic.cellContentDescription(
        date, isToday, isSelected,
        todayText, selectedText
    )

    val goToDate = stringResource(R.string.label_go_to_date)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        WeekStripDayCircle(
            date = date,
            style = cellStyle,
            circleModifier = Modifier
                .clickable(onClickLabel = goToDate, onClick = onClick)
                .semantics(mergeDescendants = true) {
                    // Merging descendants makes the cell read as one node with this description
                    // instead of the bare number.
                    contentDescription = cellDesc
                    selected = isSelected
                }
        )
    }
}

/**
 * The week-strip date number inside a circle. SELECTED and TODAY get a filled
 * circle, TODAY also an outline; PLAIN has no fill and shows weekend numbers in
 * a different color. [modifier] goes outside the circle, [circleModifier] on the
 * circle itself after the clip and fill.
 */
@Composable
fun WeekStripDayCircle(
    date: LocalDate,
    style: DayCellStyle,
    modifier: Modifier = Modifier,
    circleModifier: Modifier = Modifier
) {
    val scheme = MaterialTheme.colorScheme
    val circleColor = when (style) {
        DayCellStyle.SELECTED -> scheme.inverseSurface
        DayCellStyle.TODAY -> scheme.primaryContainer
        // PLAIN has no fill, so the background modifier is skipped entirely.
        DayCellStyle.PLAIN -> null
    }
    val textColor = when (style) {
        DayCellStyle.SELECTED -> scheme.inverseOnSurface
        DayCellStyle.TODAY -> scheme.onPrimaryContainer
        DayCellStyle.PLAIN -> if (WeekViewUtils.isWeekend(date)) scheme.error else scheme.onSurface
    }
    // Sizing comes before the clip so the clip and fill cover the whole square. circleModifier
    // comes after the clip, so the click area and ripple stay inside the circle.
    Box(
        modifier = modifier
            .circleAroundNumber()
            .clip(CircleShape)
            .then(if (circleColor != null) Modifier.background(circleColor, CircleShape) else Modifier)
            .then(if (style == DayCellStyle.TODAY) Modifier.border(1.dp, scheme.outline, CircleShape) else Modifier)
            .then(circleModifier),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = date.dayOfMonth.toString(),
            color = textColor,
            fontWeight = if (style != DayCellStyle.PLAIN) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Lays the content out in a square that fits the number plus
 * [WEEK_STRIP_CIRCLE_PADDING] on each side, at least [WEEK_STRIP_CIRCLE_SIZE]
 * wide and no wider than a bounded max width.
 */
private fun Modifier.circleAroundNumber(): Modifier = this.layout { measurable, constraints ->
    val glyph = measurable.maxIntrinsicWidth(Int.MAX_VALUE).let { w ->
        val h = measurable.maxIntrinsicHeight(w)
        // Taking the larger side keeps the shape square, so a glyph taller than it is wide still
        // fits inside the circle.
        maxOf(w, h)
    }
    // Example at density 2: the minimum is 68px and the padding adds 16px, so a 40px glyph gives
    // 68px and a 70px glyph gives 86px. The result is then capped at the cell's max width, e.g.
    // 60px in a narrow column.
    val size = maxOf(
        WEEK_STRIP_CIRCLE_SIZE.roundToPx(),
        glyph + WEEK_STRIP_CIRCLE_PADDING.roundToPx() * 2
    ).let { if (constraints.hasBoundedWidth) minOf(it, constraints.maxWidth) else it }
    // Fixed constraints make the content fill the whole square, so the parent Box's center
    // alignment centers the number in the circle.
    val placeable = measurable.measure(Constraints.fixed(size, size))
    layout(size, size) { placeable.place(0, 0) }
}

/**
 * Week-strip for Day View: the week of [selectedDate] starting on
 * [firstDayOfWeek], full width and indented at the start by the week view's
 * time column width.
 */
@Composable
fun DayViewWeekStrip(
    selectedDate: LocalDate,
    firstDayOfWeek: Int,
    todayDay: Int,
    amLabel: String,
    pmLabel: String,
    onDaySelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The key must use the same formula as AgendaWeekBar, or no cell will match and none will show
    // as selected.
    val selectedDay = remember(selectedDate) {
        selectedDate.year * 10000 + selectedDate.monthValue * 100 + selectedDate.dayOfMonth
    }
    // The week is keyed on both inputs, so changing the first day of the week rebuilds the dates
    // even on the same day.
    val weekDates = remember(selectedDate, firstDayOfWeek) {
        AgendaWeekBarLogic.weekDates(selectedDate, firstDayOfWeek)
    }

    // The outer horizontal padding is zero because the start indent already comes from the time
    // column width.
    AgendaWeekBar(
        weekDates = weekDates,
        selectedDay = selectedDay,
        todayDay = todayDay,
        onDaySelected = onDaySelected,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = rememberWeekTimeColumnWidth(amLabel, pmLabel)),
        horizontalPadding = 0.dp
    )
}
