/*
 * Lays out the agenda body: the header, then either the empty message or a lazy column. In that
 * column, each day adds a header item, its event rows and, when capped, an overflow line. Days are
 * keyed by yyyyMMdd codes and appear in the map's iteration order. Event and overflow item ids
 * come from WeekWidgetItem, and header ids come from the day code.
 */
package org.zenvira.kashcal.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.zenvira.kashcal.R

/**
 * The agenda: a day header (today's marked) and that day's events, for each day that has any; at
 * most [maxPerDay] of them (the "Widget events per day" setting, none when 0), then "+N more".
 */
@Composable
internal fun AgendaWidgetContent(
    title: String,
    days: Map<Int, List<WidgetDataRepository.WidgetEvent>>,
    timePattern: String,
    allDayText: String,
    emptyText: String,
    detailed: Boolean,
    maxPerDay: Int,
) {
    val context = LocalContext.current
    Column(GlanceModifier.fillMaxSize().background(GlanceTheme.colors.widgetBackground)) {
        WidgetHeader(title)
        if (days.isEmpty()) {
            Text(emptyText, modifier = GlanceModifier.padding(WIDGET_HORIZONTAL_MARGIN_DP.dp), style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant))
        } else LazyColumn {
            for ((dayCode, events) in days) {
                // The header's item id is the day code as a Long, for example 20250105L.
                item(dayCode.toLong()) { DayHeaderText(dayCode) }
                // With maxPerDay 3 and 5 events, 3 rows show and the overflow line reads +2. A
                // value of 0 or below shows every event and adds no overflow line.
                val shown = if (maxPerDay > 0) events.take(maxPerDay) else events
                items(shown, itemId = { WeekWidgetItem.Event(dayCode, it).itemId }) { WidgetEventRow(it, dayCode, timePattern, allDayText, detailed) }
                if (shown.size < events.size) item(WeekWidgetItem.Overflow(dayCode, events.size - shown.size).itemId) {
                    Text(context.getString(R.string.status_more_events, events.size - shown.size),
                        modifier = GlanceModifier.padding(horizontal = WIDGET_HORIZONTAL_MARGIN_DP.dp, vertical = 2.dp),
                        style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant))
                }
            }
        }
    }
}

/** "Mon, Jan 5" of a yyyyMMdd day code, in the accent color when it is today. */
@Composable
internal fun DayHeaderText(dayCode: Int) {
    // The day code is split arithmetically: for 20250105, dividing by 10000 gives 2025, then
    // dividing by 100 and taking the remainder by 100 gives 1, and the remainder by 100 gives 5. A
    // code that is not a real date makes LocalDate.of throw.
    val date = LocalDate.of(dayCode / 10_000, dayCode / 100 % 100, dayCode % 100)
    // Today is the device's date at the time of composition, so the accent moves only when the
    // widget is redrawn.
    val color = if (date == LocalDate.now()) GlanceTheme.colors.primary else GlanceTheme.colors.onSurface
    Text(
        date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
        modifier = GlanceModifier.padding(horizontal = WIDGET_HORIZONTAL_MARGIN_DP.dp, vertical = 4.dp),
        style = TextStyle(color = color, fontSize = 13.sp, fontWeight = FontWeight.Bold),
    )
}
