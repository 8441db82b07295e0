package org.zenvira.kashcal.widget

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.provideContent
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
 *
 * The class the first commit lacks, written from the component (which implements
 * [AgendaWidgetEntryPoint]) and the widget pieces beside it.
 */
class AgendaWidget : GlanceAppWidget() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AgendaWidgetEntryPoint {
        fun widgetDataRepository(): WidgetDataRepository
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val repository = EntryPointAccessors.fromApplication(context, AgendaWidgetEntryPoint::class.java).widgetDataRepository()
        val timePattern = widgetTimePattern(context, KashCalDataStore(context))
        val events = repository.observeEventsByDay(LocalDate.now(), AGENDA_DAYS)
        val first = events.first()
        val title = context.getString(R.string.app_name)
        val allDay = context.getString(R.string.label_all_day)
        val empty = context.getString(R.string.empty_no_upcoming_events)
        val colors = widgetColors(context)
        val detailed = widgetDetailedRows(context)
        val maxPerDay = KashCalDataStore(context).widgetMaxEventsPerDay.first()
        provideContent {
            val days = events.collectAsState(first).value.filterValues { it.isNotEmpty() }
            GlanceTheme(colors ?: GlanceTheme.colors) { AgendaWidgetContent(title, days, timePattern, allDay, empty, detailed, maxPerDay) }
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
