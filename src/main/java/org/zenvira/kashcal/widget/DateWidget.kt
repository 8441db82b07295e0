package org.zenvira.kashcal.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalSize
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import java.time.LocalDate
import java.time.format.TextStyle as DayTextStyle
import java.util.Locale
import org.zenvira.kashcal.MainActivity

/** Today's labels: the full form for a wide widget, the compact one otherwise. */
data class DateWidgetLabels(val dayOfWeek: String, val dayNumber: String, val month: String) {
    companion object {
        fun of(date: LocalDate, locale: Locale, full: Boolean): DateWidgetLabels {
            val style = if (full) DayTextStyle.FULL else DayTextStyle.SHORT
            return DateWidgetLabels(date.dayOfWeek.getDisplayName(style, locale), date.dayOfMonth.toString(), date.month.getDisplayName(style, locale))
        }
    }
}

/**
 * The date widget: today's weekday, day and month, with full labels when the widget is wide
 * enough. A tap opens the app. It is redrawn at midnight with the other widgets.
 *
 * It reads no events.
 */
class DateWidget : GlanceAppWidget() {

    override val sizeMode: SizeMode = SizeMode.Responsive(setOf(DpSize(110.dp, 110.dp), DpSize(FULL_LABELS_MIN_WIDTH, 110.dp)))

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val colors = widgetColors(context)
        provideContent {
            // Today (the zone's too) and the colours read anew at each update (WIDGET_UPDATES).
            val update = currentState(WIDGET_UPDATES)
            val shownColors = rememberWidgetColors(context, update, colors)
            key(update) { GlanceTheme(shownColors ?: GlanceTheme.colors) { DateWidgetContent(LocalDate.now(), Locale.getDefault()) } }
        }
    }

    companion object {
        /** From this width the labels are written out in full. */
        val FULL_LABELS_MIN_WIDTH = 180.dp
    }
}

@Composable
internal fun DateWidgetContent(date: LocalDate, locale: Locale) {
    val labels = DateWidgetLabels.of(date, locale, full = LocalSize.current.width >= DateWidget.FULL_LABELS_MIN_WIDTH)
    Column(
        GlanceModifier.fillMaxSize().background(GlanceTheme.colors.widgetBackground).clickable(actionStartActivity<MainActivity>()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(labels.dayOfWeek, style = TextStyle(color = GlanceTheme.colors.primary, fontSize = 14.sp, fontWeight = FontWeight.Medium))
        Text(labels.dayNumber, style = TextStyle(color = GlanceTheme.colors.onSurface, fontSize = 40.sp, fontWeight = FontWeight.Bold))
        Text(labels.month, style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant, fontSize = 14.sp))
    }
}

/** The date widget's receiver: the system routes its updates to [DateWidget]. */
class DateWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = DateWidget()
}
