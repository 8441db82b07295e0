package org.zenvira.kashcal.ui.screens.insights

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.EventAvailable
import androidx.compose.material.icons.filled.FreeBreakfast
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.PieChart
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Today
import androidx.compose.material.icons.filled.TrendingDown
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.insights.AnalysisPeriod
import org.zenvira.kashcal.domain.insights.CalendarHours
import org.zenvira.kashcal.domain.insights.DayHours
import org.zenvira.kashcal.domain.insights.Insight
import org.zenvira.kashcal.domain.insights.InsightIcon
import org.zenvira.kashcal.domain.insights.InsightsRepository
import org.zenvira.kashcal.domain.insights.PeriodStats

/**
 * Written here (the first commit's InsightsContentKt.java holds this screen in the compiled form, which
 * waits for its Compose names and R8 lambda classes; home's InsightsScreenUi.render shows this meanwhile):
 * the period selector, the period's total and change, the calendars' totals and bar, the daily chart and
 * the generated insights, in InsightsContent's order, sizes and strings.
 */
@Composable
fun InsightsScreen(model: InsightsViewModel, modifier: Modifier) {
    val state by model.uiState.collectAsState()
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        Spacer(Modifier.height(8.dp))
        PeriodSelector(state.period, model::onPeriodChange)
        Spacer(Modifier.height(16.dp))
        // The empty state needs no minutes, no all-day events and no events at all.
        if (state.stats.totalMinutes == 0L && state.stats.allDayCount == 0 && !state.hasEvents) {
            Text(
                stringResource(R.string.insights_empty_state),
                Modifier.fillMaxWidth().padding(vertical = 8.dp),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        } else {
            PeriodSummary(state.stats, state.change)
            if (state.stats.calendarBreakdown.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
                CalendarTotals(state.stats.calendarBreakdown)
                Spacer(Modifier.height(8.dp))
                CalendarBar(state.stats.calendarBreakdown)
            }
            if (state.stats.dailyBreakdown.isNotEmpty()) {
                Spacer(Modifier.height(20.dp))
                DailyChart(state.stats.dailyBreakdown)
            }
            if (state.insights.isNotEmpty()) {
                Spacer(Modifier.height(20.dp))
                state.insights.forEach {
                    InsightCard(it)
                    Spacer(Modifier.height(6.dp))
                }
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}

@Composable
private fun PeriodSelector(period: AnalysisPeriod, onPeriodChange: (AnalysisPeriod) -> Unit) {
    val options = listOf(
        AnalysisPeriod.THIS_WEEK to stringResource(R.string.insights_period_this_week),
        AnalysisPeriod.LAST_WEEK to stringResource(R.string.insights_period_last_week),
        AnalysisPeriod.THIS_MONTH to stringResource(R.string.insights_period_this_month),
    )
    SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
        options.forEachIndexed { index, (value, label) ->
            SegmentedButton(
                selected = value == period,
                onClick = { onPeriodChange(value) },
                shape = SegmentedButtonDefaults.itemShape(index, options.size),
            ) { Text(label) }
        }
    }
}

@Composable
private fun PeriodSummary(stats: PeriodStats, change: String) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            InsightsRepository.formatMinutesShort(stats.totalMinutes),
            style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.Bold,
        )
        if (stats.allDayCount > 0) {
            Text(
                pluralStringResource(R.plurals.insights_all_day_count, stats.allDayCount, stats.allDayCount),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        if (change.isNotEmpty()) {
            // Anything not marked as an increase takes the error colour.
            Text(
                change,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Medium,
                color = if (change.startsWith("+")) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
            )
        }
    }
}

@Composable
private fun CalendarTotals(calendars: List<CalendarHours>) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        calendars.filter { it.minutes > 0 }.forEach { calendar ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(10.dp).background(Color(calendar.color), CircleShape))
                Spacer(Modifier.width(8.dp))
                Text(calendar.name, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                Text(InsightsRepository.formatMinutesShort(calendar.minutes), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** One bar split among the calendars by their minutes. */
@Composable
private fun CalendarBar(calendars: List<CalendarHours>) {
    val shown = calendars.filter { it.minutes > 0 }
    if (shown.isEmpty()) return
    Row(Modifier.fillMaxWidth().height(12.dp)) {
        shown.forEach { Box(Modifier.weight(it.minutes.toFloat()).height(12.dp).background(Color(it.color))) }
    }
}

/**
 * One row per day: a 36-wide weekday label, a 16-tall track filling the remaining width with the day's
 * calendars, an 8 gap and a 40-wide duration.
 */
@Composable
private fun DailyChart(days: List<DayHours>) {
    val max = days.maxOf { it.minutes }.coerceAtLeast(1L)
    val busiest = days.maxByOrNull { it.minutes }
    val description = stringResource(R.string.insights_cd_daily_chart, busiest?.let { formatDayOfWeek(it.dayCode) } ?: "")
    val track = MaterialTheme.colorScheme.surfaceVariant
    Column(Modifier.fillMaxWidth().semantics { contentDescription = description }, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        days.forEach { day ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(formatDayOfWeek(day.dayCode), Modifier.width(36.dp), style = MaterialTheme.typography.labelSmall)
                Row(Modifier.weight(1f).height(16.dp).background(track, RoundedCornerShape(4.dp))) {
                    day.calendars.filter { it.minutes > 0 }.forEach {
                        Box(
                            Modifier.weight(it.minutes.toFloat() / max).height(16.dp).background(Color(it.color))
                                .testTag("insights_day_segment_${day.dayCode}_${it.calendarId}"),
                        )
                    }
                    val rest = (max - day.minutes).toFloat() / max
                    if (rest > 0f) Spacer(Modifier.weight(rest))
                }
                Spacer(Modifier.width(8.dp))
                Text(
                    if (day.minutes > 0) InsightsRepository.formatMinutesShort(day.minutes) else "",
                    Modifier.width(40.dp),
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/** An insight as a tinted, rounded row: a 20-size icon in the primary colour beside body text. */
@Composable
private fun InsightCard(insight: Insight) {
    Row(
        Modifier.fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f), RoundedCornerShape(12.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(iconOf(insight.icon), null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
        Text(insight.text, style = MaterialTheme.typography.bodyMedium)
    }
}

@Suppress("DEPRECATION")
private fun iconOf(icon: InsightIcon): ImageVector = when (icon) {
    InsightIcon.CHART_BAR -> Icons.Filled.BarChart
    InsightIcon.CHART_LOW -> Icons.Filled.TrendingDown
    InsightIcon.FREE_TIME -> Icons.Filled.FreeBreakfast
    InsightIcon.WEEKEND -> Icons.Filled.WbSunny
    InsightIcon.LINK -> Icons.Filled.Link
    InsightIcon.DOMINANT -> Icons.Filled.PieChart
    InsightIcon.SCHEDULE_BOUNDS -> Icons.Filled.Schedule
    InsightIcon.FREE_DAY -> Icons.Filled.EventAvailable
    InsightIcon.TOMORROW -> Icons.Filled.Today
    InsightIcon.HEAVY -> Icons.Filled.TrendingUp
    InsightIcon.NEXT_FREE -> Icons.Filled.HourglassEmpty
}

/** The short weekday name of a yyyyMMdd day code, in the device's locale (InsightsContentKt.formatDayOfWeek). */
private fun formatDayOfWeek(dayCode: Int): String =
    LocalDate.of(dayCode / 10000, dayCode % 10000 / 100, dayCode % 100).dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
