@file:JvmName("HomeScreenComponents")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.time.temporal.IsoFields
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import org.zenvira.kashcal.util.DateTimeUtils

/*
 * The home screen's composables that the lambdas call by
 * this class's name (MonthGridContent draws a month page through weekdayHeader and monthGridPage).
 * Only the members called by built files are here.
 */

/** The weekday initials above the month grid, from [firstDayOfWeek] (an ISO day, or the locale's). */
@Composable
fun weekdayHeader(firstDayOfWeek: Int, showWeekNumbers: Boolean) {
    val days = remember(firstDayOfWeek) { DateTimeUtils.getOrderedDaysOfWeek(firstDayOfWeek) }
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // The week-number column keeps its place so that the header lines up with the grid.
        if (showWeekNumbers) WeekNumberCell("")
        days.forEach { day ->
            Text(
                day.getDisplayName(TextStyle.NARROW, Locale.getDefault()),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * One month of the month pager: [year] and zero-based [month], weeks from [firstDayOfWeek], each
 * day with its event dots ("yyyy-MM" -> day of month -> colours, as the view model builds them),
 * the selected day ([selectedDate], epoch millis, 0 for none) and today ([todayDayCode], yyyyMMdd)
 * marked. A tap on a day of the month reports its date to [onDayClick]. [compact] gives the
 * shorter rows of the layout that shares the screen with the day sheet.
 */
@Composable
fun monthGridPage(
    year: Int,
    month: Int,
    selectedDate: Long,
    eventDots: ImmutableMap<String, ImmutableMap<Int, ImmutableList<Int>>>,
    onDayClick: Callback,
    firstDayOfWeek: Int,
    todayDayCode: Int,
    showWeekNumbers: Boolean,
    compact: Boolean
) {
    val first = LocalDate.of(year, month + 1, 1)
    val weeks = remember(year, month, firstDayOfWeek) {
        val start = first.with(TemporalAdjusters.previousOrSame(DateTimeUtils.resolveFirstDayOfWeekAsDow(firstDayOfWeek)))
        val end = first.withDayOfMonth(first.lengthOfMonth())
        generateSequence(start) { it.plusWeeks(1) }.takeWhile { !it.isAfter(end) }
            .map { weekStart -> (0L until 7L).map { weekStart.plusDays(it) } }.toList()
    }
    val selected = if (selectedDate != 0L) {
        java.time.Instant.ofEpochMilli(selectedDate).atZone(ZoneId.systemDefault()).toLocalDate()
    } else {
        null
    }
    val monthDots = eventDots[String.format(Locale.ROOT, "%04d-%02d", year, month + 1)]
    Column(Modifier.fillMaxWidth()) {
        weeks.forEach { week ->
            Row(Modifier.fillMaxWidth().height(if (compact) 48.dp else 64.dp)) {
                if (showWeekNumbers) WeekNumberCell(week[3].get(IsoFields.WEEK_OF_WEEK_BASED_YEAR).toString())
                week.forEach { date ->
                    val inMonth = date.monthValue == month + 1
                    DayCell(
                        date = date,
                        inMonth = inMonth,
                        isToday = date.year * 10000 + date.monthValue * 100 + date.dayOfMonth == todayDayCode,
                        isSelected = date == selected,
                        dots = if (inMonth) monthDots?.get(date.dayOfMonth) else null,
                        onClick = { onDayClick.invoke(date) }
                    )
                }
            }
        }
    }
}

@Composable
private fun RowScope.WeekNumberCell(text: String) {
    Text(
        text,
        modifier = Modifier.weight(0.6f).padding(top = 6.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelSmall,
        color = MaterialTheme.colorScheme.outline
    )
}

@Composable
private fun RowScope.DayCell(
    date: LocalDate,
    inMonth: Boolean,
    isToday: Boolean,
    isSelected: Boolean,
    dots: ImmutableList<Int>?,
    onClick: () -> Unit
) {
    val colors = MaterialTheme.colorScheme
    Column(
        Modifier.weight(1f)
            .semantics { selected = isSelected }
            .clickable(enabled = inMonth, onClick = onClick)
            .padding(top = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            Modifier.size(28.dp).clip(CircleShape).background(
                when {
                    isToday -> colors.primary
                    isSelected -> colors.secondaryContainer
                    else -> Color.Transparent
                }
            ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                date.dayOfMonth.toString(),
                style = MaterialTheme.typography.bodySmall,
                color = when {
                    isToday -> colors.onPrimary
                    inMonth -> colors.onSurface
                    else -> colors.outline
                }
            )
        }
        if (!dots.isNullOrEmpty()) {
            Row(Modifier.padding(top = 2.dp), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                // At most three dots fit under a day's number.
                dots.take(3).forEach { argb -> Box(Modifier.size(5.dp).clip(CircleShape).background(Color(argb))) }
            }
        }
    }
}
