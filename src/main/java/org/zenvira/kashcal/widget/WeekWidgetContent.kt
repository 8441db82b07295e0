/*
 * Draws the rows that WeekWidget.weekItems built, under the shared header titled with the app
 * name. Each item kind maps to one composable: a day header, an event row, the no-events text or
 * the "+N more" overflow text. The last two share the secondary style and the row padding defined
 * here.
 */
package org.zenvira.kashcal.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import org.zenvira.kashcal.R

/** The week list: one row per [WeekWidgetItem], keyed by its stable id. */
@Composable
internal fun WeekWidgetContent(
    title: String,
    items: List<WeekWidgetItem>,
    timePattern: String,
    allDayText: String,
    noEventsText: String,
    detailed: Boolean,
) {
    val context = LocalContext.current
    val secondary = TextStyle(color = GlanceTheme.colors.onSurfaceVariant)
    val rowPadding = GlanceModifier.padding(horizontal = WIDGET_HORIZONTAL_MARGIN_DP.dp, vertical = 2.dp)
    Column(GlanceModifier.fillMaxSize().background(GlanceTheme.colors.widgetBackground)) {
        WidgetHeader(title)
        LazyColumn {
            // Rows are identified by each item's itemId rather than by position in the list.
            items(items, itemId = { it.itemId }) { item ->
                when (item) {
                    is WeekWidgetItem.Header -> DayHeaderText(item.dayCode)
                    is WeekWidgetItem.Event -> WidgetEventRow(item.event, item.dayCode, timePattern, allDayText, detailed)
                    is WeekWidgetItem.Empty -> Text(noEventsText, modifier = rowPadding, style = secondary)
                    is WeekWidgetItem.Overflow -> Text(context.getString(R.string.status_more_events, item.count), modifier = rowPadding, style = secondary)
                }
            }
        }
    }
}
