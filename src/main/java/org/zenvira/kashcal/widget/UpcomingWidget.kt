package org.zenvira.kashcal.widget

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.time.LocalDate
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.preferences.KashCalDataStore

/**
 * The upcoming widget: the next few events, each with its day, and a footer counting the rest.
 */
class UpcomingWidget : GlanceAppWidget() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface UpcomingWidgetEntryPoint {
        fun widgetDataRepository(): WidgetDataRepository
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val repository = EntryPointAccessors.fromApplication(context, UpcomingWidgetEntryPoint::class.java).widgetDataRepository()
        val store = KashCalDataStore(context)
        val timePattern = widgetTimePattern(context, store)
        val first = repository.getEventsByDay(LocalDate.now(), UPCOMING_DAYS)
        val title = context.getString(R.string.search_tab_upcoming)
        val allDay = context.getString(R.string.label_all_day)
        val empty = context.getString(R.string.empty_no_upcoming_events)
        val colors = widgetColors(context)
        val detailedRows = widgetDetailedRows(context)
        provideContent {
            // As the agenda widget: today, the zone, the clock and the settings read here.
            val update = currentState(WIDGET_UPDATES)
            val today = LocalDate.now()
            val items = upcomingItems(remember(today) { repository.observeEventsByDay(today, UPCOMING_DAYS) }.collectAsState(first).value, System.currentTimeMillis(), MAX_EVENTS)
            val detailed = store.widgetDetailedRows.collectAsState(detailedRows).value
            val pattern = rememberWidgetTimePattern(context, store, timePattern)
            val shownColors = rememberWidgetColors(context, update, colors)
            key(update) { GlanceTheme(shownColors ?: GlanceTheme.colors) { UpcomingWidgetContent(title, items, pattern, allDay, empty, detailed) } }
        }
    }

    companion object {
        const val UPCOMING_DAYS = 30
        const val MAX_EVENTS = 5

        /**
         * The first [max] events that have not ended by [now], each once (on its first day in the
         * range), then a footer with the number left over.
         */
        internal fun upcomingItems(days: Map<Int, List<WidgetDataRepository.WidgetEvent>>, now: Long, max: Int): List<UpcomingWidgetItem> {
            val seen = HashSet<Pair<Long, Long>>()
            val all = days.flatMap { (day, events) ->
                events.filter { it.endTs > now && seen.add(it.eventId to it.startTs) }.map { UpcomingWidgetItem.Event(day, it) }
            }
            val shown: List<UpcomingWidgetItem> = all.take(max)
            return if (all.size > max) shown + UpcomingWidgetItem.Footer(all.size - max) else shown
        }
    }
}

/** A row of the upcoming widget. */
sealed class UpcomingWidgetItem {
    data class Event(val dayCode: Int, val event: WidgetDataRepository.WidgetEvent) : UpcomingWidgetItem()

    /** "+N more" after the shown events. */
    data class Footer(val moreCount: Int) : UpcomingWidgetItem()
}

/** The upcoming widget's receiver: the system routes its updates to [UpcomingWidget]. */
class UpcomingWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = UpcomingWidget()
}
