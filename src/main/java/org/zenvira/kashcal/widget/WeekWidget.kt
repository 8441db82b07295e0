/*
 * Builds the week widget. provideGlance reads starting values before composition: seven days of
 * events from today, the per-day limit, strings, colours and the detailed-rows setting.
 * provideContent then follows the live flows from those values. weekItems flattens the per-day map
 * into the rows that WeekWidgetContent draws.
 */
package org.zenvira.kashcal.widget

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.preferences.KashCalDataStore

/**
 * The week widget: a scrolling list of the seven days from today, each day's header, its events
 * (at most [MAX_EVENTS_PER_DAY], then an overflow row) or an empty row. Its receiver is
 * [WeekWidgetReceiver].
 */
class WeekWidget : GlanceAppWidget() {

    /**
     * The widget is not injected, so it fetches the repository from the application's singleton
     * component through this entry point.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WeekWidgetEntryPoint {
        fun widgetDataRepository(): WidgetDataRepository
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val repository = EntryPointAccessors.fromApplication(context, WeekWidgetEntryPoint::class.java).widgetDataRepository()
        val store = KashCalDataStore(context)
        val timePattern = widgetTimePattern(context, store)
        // Loaded before composition so the first frame shows events; collectAsState starts from
        // this map rather than an empty one.
        val first = repository.getEventsByDay(LocalDate.now(), 7)
        // Likewise the first value for the per-day limit, so composition starts from the stored
        // setting.
        val perDay = store.widgetMaxEventsPerDay.first()
        val title = context.getString(R.string.app_name)
        val allDay = context.getString(R.string.label_all_day)
        val noEvents = context.getString(R.string.day_events_no_events)
        val colors = widgetColors(context)
        val detailedRows = widgetDetailedRows(context)
        provideContent {
            // As the agenda widget: today, the zone and the settings read here.
            val update = currentState(WIDGET_UPDATES)
            // remember is keyed on today: when the date differs at a later composition, a new
            // seven-day flow from the new date replaces the old one.
            val today = LocalDate.now()
            // A stored limit of zero or less falls back to MAX_EVENTS_PER_DAY, that is 4.
            val maxPerDay = store.widgetMaxEventsPerDay.collectAsState(perDay).value.takeIf { it > 0 } ?: MAX_EVENTS_PER_DAY
            val items = weekItems(remember(today) { repository.observeEventsByDay(today, 7) }.collectAsState(first).value, maxPerDay)
            val detailed = store.widgetDetailedRows.collectAsState(detailedRows).value
            val pattern = rememberWidgetTimePattern(context, store, timePattern)
            val shownColors = rememberWidgetColors(context, update, colors)
            // key(update) rebuilds the content on each WIDGET_UPDATES change; null colours keep
            // Glance's default theme.
            key(update) { GlanceTheme(shownColors ?: GlanceTheme.colors) { WeekWidgetContent(title, items, pattern, allDay, noEvents, detailed) } }
        }
    }

    companion object {
        const val MAX_EVENTS_PER_DAY = 4

        /** Per day: a header, then its first [maxPerDay] events and an overflow row, or an empty row. */
        internal fun weekItems(days: Map<Int, List<WidgetDataRepository.WidgetEvent>>, maxPerDay: Int): List<WeekWidgetItem> =
            days.flatMap { (dayCode, events) ->
                buildList {
                    // The header carries the day's full event count, including events past the
                    // limit.
                    add(WeekWidgetItem.Header(dayCode, events.size))
                    // An empty day gets only its header and this row, since take and the overflow
                    // check add nothing for it.
                    if (events.isEmpty()) add(WeekWidgetItem.Empty(dayCode))
                    events.take(maxPerDay).forEach { add(WeekWidgetItem.Event(dayCode, it)) }
                    // For 6 events and maxPerDay 4: Header(6), four Event rows, then Overflow(2).
                    // Days come in the map's iteration order.
                    if (events.size > maxPerDay) add(WeekWidgetItem.Overflow(dayCode, events.size - maxPerDay))
                }
            }
    }
}
