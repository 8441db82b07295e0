package org.zenvira.kashcal.widget

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.produceState
import androidx.datastore.preferences.core.intPreferencesKey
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
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.first
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.util.DateTimeUtils

/** The month widget's state: how many months from the current one it shows. */
object MonthWidgetStateKeys {
    val MONTH_OFFSET = intPreferencesKey("month_offset")
}

/** One week row of the grid: its seven days, from the first day of the week. */
internal data class MonthWidgetWeekRender(val days: List<LocalDate>)

/**
 * The month widget: a mini month grid (days with events in bold, today marked), its weeks from the
 * user's first day of the week, with previous and next buttons ([MonthNavPreviousAction], [MonthNavNextAction]) that move the offset kept in the
 * widget's state.
 */
class MonthWidget : GlanceAppWidget() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface MonthWidgetEntryPoint {
        fun widgetDataRepository(): WidgetDataRepository
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val repository = EntryPointAccessors.fromApplication(context, MonthWidgetEntryPoint::class.java).widgetDataRepository()
        val store = KashCalDataStore(context)
        val firstDay = store.firstDayOfWeek.first()
        val colors = widgetColors(context)
        provideContent {
            // As the agenda widget: today, the first day of the week and the colours read here.
            val update = currentState(WIDGET_UPDATES)
            val firstDayOfWeek = DateTimeUtils.resolveFirstDayOfWeekAsDow(store.firstDayOfWeek.collectAsState(firstDay).value)
            val offset = currentState(MonthWidgetStateKeys.MONTH_OFFSET) ?: 0
            val month = YearMonth.now().plusMonths(offset.toLong())
            val rows = monthRows(month, firstDayOfWeek)
            val eventDays by produceState(emptySet<Int>(), rows) {
                val first = rows.weekRenders.first().days.first()
                repository.observeEventsByDay(first, rows.rows * 7).collect { days -> value = days.filterValues { it.isNotEmpty() }.keys }
            }
            val shownColors = rememberWidgetColors(context, update, colors)
            key(update) { GlanceTheme(shownColors ?: GlanceTheme.colors) { MonthWidgetContent(month, rows, eventDays) } }
        }
    }

    companion object {
        /** The weeks that hold [month]'s days (four to six), each from [firstDayOfWeek]. */
        internal fun monthRows(month: YearMonth, firstDayOfWeek: DayOfWeek): MonthWidgetRowChoice {
            val lead = (month.atDay(1).dayOfWeek.value - firstDayOfWeek.value + 7) % 7
            val start = month.atDay(1).minusDays(lead.toLong())
            val rows = (lead + month.lengthOfMonth() + 6) / 7
            return MonthWidgetRowChoice(rows, List(rows) { w -> MonthWidgetWeekRender(List(7) { start.plusDays(w * 7L + it) }) })
        }
    }
}

/** The month widget's receiver: the system routes its updates to [MonthWidget]. */
class MonthWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = MonthWidget()
}
