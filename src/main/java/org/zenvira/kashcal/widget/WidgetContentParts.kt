package org.zenvira.kashcal.widget

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.util.DateTimeUtils
import unnamed.UpdateWidgetAction

/*
 * The pieces the app's list widgets (agenda, upcoming, week) share: the header with its "+" and
 * search buttons and the event row.
 */

/** The "Detailed widget rows" setting, which the list widgets' rows follow. */
internal suspend fun widgetDetailedRows(context: Context): Boolean = KashCalDataStore(context).widgetDetailedRows.first()

/** The time-format setting as a java.time pattern ("h:mm a" or "HH:mm"). */
internal suspend fun widgetTimePattern(context: Context, dataStore: KashCalDataStore): String =
    DateTimeUtils.getTimePattern(dataStore.timeFormat.first(), DateFormat.is24HourFormat(context))

/** The same pattern read in a widget's composition, from [initial]: a widget on show follows a change of the setting. */
@Composable
internal fun rememberWidgetTimePattern(context: Context, dataStore: KashCalDataStore, initial: String): String =
    remember { dataStore.timeFormat.map { DateTimeUtils.getTimePattern(it, DateFormat.is24HourFormat(context)) } }.collectAsState(initial).value

/** The widgets' colours read anew at each [update] (WIDGET_UPDATES), from [initial]: the colour settings update the widgets. */
@Composable
internal fun rememberWidgetColors(context: Context, update: Int?, initial: androidx.glance.color.ColorProviders?) =
    produceState(initial, update) { value = widgetColors(context) }.value

/** Opens the app on the event's quick view; device events carry their own extras. */
internal fun openEventParameters(event: WidgetDataRepository.WidgetEvent): ActionParameters =
    if (event.isDeviceEvent) actionParametersOf(
        ActionParameters.Key<String>("widget_action") to "open_device_event",
        ActionParameters.Key<Long>("device_event_id") to event.eventId,
        ActionParameters.Key<Long>("device_occurrence_ts") to event.startTs,
    ) else actionParametersOf(
        ActionParameters.Key<String>("widget_action") to "open_event",
        ActionParameters.Key<Long>("reminder_event_id") to event.eventId,
        ActionParameters.Key<Long>("reminder_occurrence_ts") to event.startTs,
    )

/** Title bar: [title], then search and "+" (create event). */
@Composable
internal fun WidgetHeader(title: String) {
    Row(
        modifier = GlanceModifier.fillMaxWidth().background(GlanceTheme.colors.secondaryContainer)
            .padding(horizontal = WIDGET_HORIZONTAL_MARGIN_DP.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            title,
            modifier = GlanceModifier.defaultWeight(),
            style = TextStyle(color = GlanceTheme.colors.onSecondaryContainer, fontSize = 16.sp, fontWeight = FontWeight.Medium),
        )
        Box(
            modifier = GlanceModifier.size(WIDGET_ADD_BUTTON_TOUCH_TARGET_DP.dp).clickable(
                UpdateWidgetAction(actionParametersOf(ActionParameters.Key<String>("widget_action") to "open_search"))
            ),
            contentAlignment = Alignment.Center,
        ) {
            Text("⌕", style = TextStyle(color = GlanceTheme.colors.onSecondaryContainer, fontSize = WIDGET_HEADER_GLYPH_SIZE_DP.sp))
        }
        Box(contentAlignment = Alignment.Center) {
            WidgetAddButton()
            Text("+", style = TextStyle(color = GlanceTheme.colors.onSecondaryContainer, fontSize = WIDGET_HEADER_GLYPH_SIZE_DP.sp))
        }
    }
}

/**
 * One event: color bar, time (or all-day text) and title; a tap opens its quick view. A [detailed]
 * row (the "Detailed widget rows" setting) is taller, with the title over the time range and the
 * location.
 */
@Composable
internal fun WidgetEventRow(event: WidgetDataRepository.WidgetEvent, dayCode: Int, timePattern: String, allDayText: String, detailed: Boolean) {
    val secondary = TextStyle(color = GlanceTheme.colors.onSurfaceVariant, fontSize = 12.sp)
    val title = TextStyle(color = GlanceTheme.colors.onSurface, fontSize = 14.sp)
    Row(
        modifier = GlanceModifier.fillMaxWidth()
            .padding(horizontal = WIDGET_HORIZONTAL_MARGIN_DP.dp,
                vertical = (if (detailed) EVENT_ROW_VERTICAL_PADDING_DP else EVENT_ROW_VERTICAL_PADDING_COMPACT_DP).dp)
            .clickable(UpdateWidgetAction(openEventParameters(event))),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CalendarColorBar(event.color, if (detailed) COLOR_BAR_HEIGHT_DETAILED_DP else COLOR_BAR_HEIGHT_DP)
        Spacer(GlanceModifier.width(BAR_TO_TIME_GAP_DP.dp))
        if (detailed) Column(GlanceModifier.defaultWeight()) {
            Text(event.title, maxLines = 1, style = title)
            val time = formatWidgetEventTimeRange(LocalContext.current, event, dayCode, timePattern, allDayText)
            Text(listOfNotNull(time, event.location?.takeIf { it.isNotBlank() }).joinToString(" · "), maxLines = 1, style = secondary)
        } else {
            Text(
                formatWidgetEventTime(event, dayCode, timePattern, allDayText),
                modifier = GlanceModifier.width(timeColumnWidthDp(timePattern).dp),
                style = secondary,
            )
            Spacer(GlanceModifier.width(TIME_TO_TITLE_GAP_DP.dp))
            Text(event.title, maxLines = 1, style = title)
        }
    }
}
