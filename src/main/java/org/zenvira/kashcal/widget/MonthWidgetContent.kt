/*
 * Draws the month widget from what MonthWidget computes: the month, its week rows from monthRows
 * and the set of day codes that have events. A header row puts two fixed-size arrow boxes around
 * the centred month name. Their taps run MonthNavPreviousAction and MonthNavNextAction, which
 * change the stored month offset. Below the header, each week becomes a row of seven equally
 * weighted day cells. A cell's colour, background and weight depend only on today's date, whether
 * the day falls in the shown month and whether its code is in eventDays.
 */
package org.zenvira.kashcal.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/** Header "‹ Month Year ›", then the grid; other months' days are dimmed. */
@Composable
internal fun MonthWidgetContent(month: YearMonth, rows: MonthWidgetRowChoice, eventDays: Set<Int>) {
    // Shared by both arrows so they match; the month title uses its own smaller, medium-weight
    // style.
    val onHeader = TextStyle(color = GlanceTheme.colors.onSecondaryContainer, fontSize = 22.sp)
    Column(GlanceModifier.fillMaxSize().background(GlanceTheme.colors.widgetBackground)) {
        Row(
            GlanceModifier.fillMaxWidth().background(GlanceTheme.colors.secondaryContainer),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A tap only runs the callback; the grid shows another month once MonthWidget composes
            // again with the new offset from the widget's state.
            Box(GlanceModifier.size(WIDGET_ADD_BUTTON_TOUCH_TARGET_DP.dp).clickable(actionRunCallback<MonthNavPreviousAction>()), contentAlignment = Alignment.Center) {
                Text("‹", style = onHeader)
            }
            // "LLLL" is the standalone full month name in the default locale; defaultWeight gives
            // the title all the width left between the two fixed-size arrow boxes.
            Text(
                month.format(DateTimeFormatter.ofPattern("LLLL yyyy")),
                modifier = GlanceModifier.defaultWeight(),
                style = TextStyle(color = GlanceTheme.colors.onSecondaryContainer, fontSize = 16.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center),
            )
            Box(GlanceModifier.size(WIDGET_ADD_BUTTON_TOUCH_TARGET_DP.dp).clickable(actionRunCallback<MonthNavNextAction>()), contentAlignment = Alignment.Center) {
                Text("›", style = onHeader)
            }
        }
        // Read once per composition, so the today marker moves to a new day only when the widget
        // is composed again.
        val today = LocalDate.now()
        for (week in rows.weekRenders) {
            Row(GlanceModifier.fillMaxWidth().padding(vertical = 1.dp)) {
                for (day in week.days) {
                    val isToday = day == today
                    // Today is checked first, so it wins over dimming: with February shown and
                    // today being 1 March in its trailing row, that cell is drawn in onPrimary on
                    // the primary disc, not in outline.
                    val color = when {
                        isToday -> GlanceTheme.colors.onPrimary
                        YearMonth.from(day) != month -> GlanceTheme.colors.outline
                        else -> GlanceTheme.colors.onSurface
                    }
                    // eventDays holds only days whose event lists were non-empty, so a day is bold
                    // when it has at least one event; the lookup must use the same day code the
                    // set was built from.
                    val bold = WidgetDataRepository.dayCode(day) in eventDays
                    Box(GlanceModifier.defaultWeight(), contentAlignment = Alignment.Center) {
                        Text(
                            day.dayOfMonth.toString(),
                            modifier = if (isToday) GlanceModifier.size(24.dp).cornerRadius(12.dp).background(GlanceTheme.colors.primary) else GlanceModifier,
                            style = TextStyle(color = color, fontSize = 14.sp, textAlign = TextAlign.Center,
                                fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal),
                        )
                    }
                }
            }
        }
    }
}
