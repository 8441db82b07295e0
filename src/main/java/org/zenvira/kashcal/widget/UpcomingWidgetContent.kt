/*
 * Renders the list that UpcomingWidget.upcomingItems builds, under the shared header. When the
 * list has items, a lazy column shows them, and each event gets a day header only when its day
 * differs from the item before it. The footer item reports how many events did not fit.
 */
package org.zenvira.kashcal.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.itemsIndexed
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import org.zenvira.kashcal.R

/** The next events, each under its day when the day changes, then the "+N more" footer. */
@Composable
internal fun UpcomingWidgetContent(
    title: String,
    items: List<UpcomingWidgetItem>,
    timePattern: String,
    allDayText: String,
    emptyText: String,
    detailed: Boolean,
) {
    val context = LocalContext.current
    Column(GlanceModifier.fillMaxSize().background(GlanceTheme.colors.widgetBackground)) {
        WidgetHeader(title)
        // An empty list shows only emptyText, with no lazy column.
        if (items.isEmpty()) {
            Text(emptyText, modifier = GlanceModifier.padding(WIDGET_HORIZONTAL_MARGIN_DP.dp), style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant))
        } else LazyColumn {
            itemsIndexed(items) { index, item ->
                when (item) {
                    is UpcomingWidgetItem.Event -> Column {
                        // The first item has no previous item, so null never equals its day code
                        // and it always gets a header; for events on days A, A, B, headers appear
                        // before the first and third rows.
                        val previous = items.getOrNull(index - 1) as? UpcomingWidgetItem.Event
                        if (previous?.dayCode != item.dayCode) DayHeaderText(item.dayCode)
                        WidgetEventRow(item.event, item.dayCode, timePattern, allDayText, detailed)
                    }
                    is UpcomingWidgetItem.Footer -> Text(
                        context.getString(R.string.status_more_events, item.moreCount),
                        modifier = GlanceModifier.padding(horizontal = WIDGET_HORIZONTAL_MARGIN_DP.dp, vertical = 4.dp),
                        style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant),
                    )
                }
            }
        }
    }
}
