package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Insights
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import org.zenvira.kashcal.R
import org.zenvira.kashcal.ui.components.weekview.WeekViewUtils
import org.zenvira.kashcal.util.DateTimeUtils

/*
 * The year view, a pager of years, each the twelve months as small grids with the month grid's
 * event dots.
 */

/** Year pages either side of this year's. */
private const val YEAR_PAGES_EACH_SIDE = 100

/** The weeks of [year]'s zero-based [month] from [firstDayOfWeek], each seven dates (the days outside the month included). */
fun yearMonthWeeks(year: Int, month: Int, firstDayOfWeek: Int): List<List<LocalDate>> {
    val first = LocalDate.of(year, month + 1, 1)
    val start = WeekViewUtils.getWeekStart(first, firstDayOfWeek)
    val last = first.withDayOfMonth(first.lengthOfMonth())
    return generateSequence(start) { it.plusWeeks(1) }.takeWhile { !it.isAfter(last) }
        .map { weekStart -> (0L until 7L).map { weekStart.plusDays(it) } }.toList()
}

/** The home screen's handler of the year on view (the view model's year dots), given by the home drawer. */
val LocalYearPageChange = staticCompositionLocalOf<(Int) -> Unit> { {} }

/**
 * The year view: this year's page first, the others a swipe away; each month's name opens it
 * ([onMonthClick]: year, zero-based month), a day selects it ([onDaySelect]); a day with events
 * ([eventDots]: "yyyy-MM" -> day -> colours, as the view model loads them) shows a dot. A pending
 * move to today ([pendingNavigateToToday]) turns to this year's page and then calls [onTodayShown].
 * The header's insights button calls [onOpenInsights].
 */
@Composable
fun YearView(
    eventDots: Map<String, Map<Int, List<Int>>>,
    firstDayOfWeek: Int,
    pendingNavigateToToday: Boolean,
    onTodayShown: () -> Unit,
    onMonthClick: (Int, Int) -> Unit,
    onDaySelect: (LocalDate) -> Unit,
    onOpenInsights: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val today = remember { LocalDate.now() }
    val pagerState = rememberPagerState(initialPage = YEAR_PAGES_EACH_SIDE) { 2 * YEAR_PAGES_EACH_SIDE + 1 }
    val onYearPageChange = LocalYearPageChange.current
    // Each settled page reports its year, whose dots the view model loads.
    LaunchedEffect(pagerState.settledPage) { onYearPageChange(today.year + pagerState.settledPage - YEAR_PAGES_EACH_SIDE) }
    LaunchedEffect(pendingNavigateToToday) {
        if (pendingNavigateToToday) {
            pagerState.animateScrollToPage(YEAR_PAGES_EACH_SIDE)
            onTodayShown()
        }
    }
    HorizontalPager(pagerState, modifier.fillMaxSize(), verticalAlignment = Alignment.Top) { page ->
        val year = today.year + page - YEAR_PAGES_EACH_SIDE
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    year.toString(),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.headlineSmall,
                    color = if (year == today.year) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                )
                IconButton(onClick = onOpenInsights) {
                    Icon(Icons.Outlined.Insights, stringResource(R.string.cd_open_insights))
                }
            }
            LazyVerticalGrid(
                GridCells.Fixed(3),
                Modifier.fillMaxSize().padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(12) { month ->
                    YearMonth(year, month, firstDayOfWeek, today, eventDots, onMonthClick, onDaySelect)
                }
            }
        }
    }
}

/** One month of the year view: its name, the weekday initials and the days. */
@Composable
private fun YearMonth(
    year: Int,
    month: Int,
    firstDayOfWeek: Int,
    today: LocalDate,
    eventDots: Map<String, Map<Int, List<Int>>>,
    onMonthClick: (Int, Int) -> Unit,
    onDaySelect: (LocalDate) -> Unit,
) {
    val locale = Locale.getDefault()
    val weeks = remember(year, month, firstDayOfWeek) { yearMonthWeeks(year, month, firstDayOfWeek) }
    val days = remember(firstDayOfWeek) { DateTimeUtils.getOrderedDaysOfWeek(firstDayOfWeek) }
    val dots = eventDots[String.format(Locale.ROOT, "%04d-%02d", year, month + 1)]
    val isThisMonth = today.year == year && today.monthValue == month + 1
    Column {
        Text(
            java.time.Month.of(month + 1).getDisplayName(TextStyle.FULL_STANDALONE, locale),
            modifier = Modifier.fillMaxWidth().clickable { onMonthClick(year, month) }.padding(vertical = 2.dp),
            style = MaterialTheme.typography.titleSmall,
            color = if (isThisMonth) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
        )
        Row(Modifier.fillMaxWidth()) {
            days.forEach { day ->
                Text(
                    day.getDisplayName(TextStyle.NARROW, locale),
                    modifier = Modifier.weight(1f),
                    fontSize = 8.sp,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        weeks.forEach { week ->
            Row(Modifier.fillMaxWidth()) {
                week.forEach { date ->
                    if (date.monthValue != month + 1) {
                        Spacer(Modifier.weight(1f))
                    } else {
                        YearDay(date, date == today, dots?.get(date.dayOfMonth)?.firstOrNull(), Modifier.weight(1f)) { onDaySelect(date) }
                    }
                }
            }
        }
    }
}

/** A day of the year view: its number, today's on a filled circle, a dot under a day with events (its first colour). */
@Composable
private fun YearDay(date: LocalDate, isToday: Boolean, dotColor: Int?, modifier: Modifier, onClick: () -> Unit) {
    Column(modifier.aspectRatio(0.8f).clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            Modifier.size(14.dp).then(if (isToday) Modifier.clip(CircleShape).background(MaterialTheme.colorScheme.primary) else Modifier),
            contentAlignment = Alignment.Center
        ) {
            Text(
                date.dayOfMonth.toString(),
                fontSize = 8.sp,
                fontWeight = if (isToday) FontWeight.Bold else FontWeight.Normal,
                color = if (isToday) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface
            )
        }
        if (dotColor != null) Box(Modifier.size(3.dp).clip(CircleShape).background(Color(dotColor)))
    }
}
