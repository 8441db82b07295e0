/*
 * Builds the agenda home-screen widget. provideGlance fetches the repository through a Hilt entry
 * point and reads a first snapshot of events, strings, colours and settings. It then passes these
 * to provideContent as the starting values of the flows collected there. After that, the widget
 * redraws whenever the repository's day map, a stored setting or the WIDGET_UPDATES state changes.
 * AgendaWidgetReceiver gives the system one AgendaWidget to route updates to.
 */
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
import kotlinx.coroutines.flow.first
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.preferences.KashCalDataStore

/**
 * The agenda widget: the coming days' events grouped by day, with "+" and search in its header.
 */
class AgendaWidget : GlanceAppWidget() {

    /**
     * The widget instance is created by the receiver, not by Hilt, so the repository is taken from
     * the singleton component through this entry point.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AgendaWidgetEntryPoint {
        fun widgetDataRepository(): WidgetDataRepository
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val repository = EntryPointAccessors.fromApplication(context, AgendaWidgetEntryPoint::class.java).widgetDataRepository()
        val store = KashCalDataStore(context)
        val timePattern = widgetTimePattern(context, store)
        // This one-off load is the initial value of the collected flow below, so the first frame
        // already shows events instead of an empty map.
        val first = repository.getEventsByDay(LocalDate.now(), AGENDA_DAYS)
        val title = context.getString(R.string.app_name)
        val allDay = context.getString(R.string.label_all_day)
        val empty = context.getString(R.string.empty_no_upcoming_events)
        val colors = widgetColors(context)
        val detailedRows = widgetDetailedRows(context)
        // This is the first value stored for the setting, used in the same way as the initial
        // value for the flow read inside provideContent.
        val perDay = store.widgetMaxEventsPerDay.first()
        provideContent {
            // Today, the zone (under WIDGET_UPDATES) and the settings are read here, so the widget on show follows them.
            val update = currentState(WIDGET_UPDATES)
            val today = LocalDate.now()
            // remember is keyed on the date, so a new flow is created only when the day changes
            // and not on every recomposition. Days without events are dropped, so an empty map
            // here means the empty message is shown.
            val days = remember(today) { repository.observeEventsByDay(today, AGENDA_DAYS) }.collectAsState(first).value.filterValues { it.isNotEmpty() }
            val detailed = store.widgetDetailedRows.collectAsState(detailedRows).value
            val maxPerDay = store.widgetMaxEventsPerDay.collectAsState(perDay).value
            val pattern = rememberWidgetTimePattern(context, store, timePattern)
            val shownColors = rememberWidgetColors(context, update, colors)
            // key(update) makes the content a new group whenever WIDGET_UPDATES changes, so state
            // remembered inside it starts fresh on each update.
            key(update) { GlanceTheme(shownColors ?: GlanceTheme.colors) { AgendaWidgetContent(title, days, pattern, allDay, empty, detailed, maxPerDay) } }
        }
    }

    companion object {
        /** How far ahead the agenda reads. */
        const val AGENDA_DAYS = 14
    }
}

/** The agenda widget's receiver: the system routes its updates to [AgendaWidget]. */
class AgendaWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = AgendaWidget()
}
