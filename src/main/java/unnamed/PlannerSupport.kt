package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.planner.MovedCue
import org.zenvira.kashcal.domain.planner.PlannerSummaryItem
import org.zenvira.kashcal.domain.planner.PlannerWeekState
import org.zenvira.kashcal.domain.planner.clampPlannerZoom
import org.zenvira.kashcal.domain.planner.movedCue
import org.zenvira.kashcal.ui.components.weekview.WeekViewUtils
import org.zenvira.kashcal.util.DateTimeUtils

/*
 * The planner's read model, formatters, pager geometry, text zoom and strip styles.
 */

/** The app's locale as the screens read it. */
data class AppLocale(val locale: Locale)

val LocalAppLocale = staticCompositionLocalOf { AppLocale(Locale.getDefault()) }

/** The zone the screens show times in. */
val LocalZoneId = compositionLocalOf<ZoneId> { ZoneId.systemDefault() }

/** Pages of the planner's week pager; the middle page shows the anchor's week. */
const val PLANNER_PAGE_COUNT = WeekViewUtils.PAGE_COUNT

/** The planner's anchor: [anchorDayCode] (yyyyMMdd) once set, else the first day of the week of [todayCode]. */
fun plannerAnchor(anchorDayCode: Int?, todayCode: Int, firstDayOfWeek: Int): LocalDate {
    fun date(code: Int) = LocalDate.of(code / 10000, code % 10000 / 100, code % 100)
    return anchorDayCode?.let(::date) ?: WeekViewUtils.getWeekStart(date(todayCode), firstDayOfWeek)
}

/** The first day of [page]'s week: the anchor day ([anchorDate], [anchorDayCode]) moved by whole weeks. */
fun plannerPageWeekStart(anchorDate: LocalDate, anchorDayCode: Int, page: Int): LocalDate =
    anchorDate.plusWeeks((page - WeekViewUtils.CENTER_PAGE).toLong())

/** The start (epoch millis, system zone) of [dayCode] (yyyyMMdd), where a new event or the day's list opens. */
fun plannerDayStartMillis(dayCode: Int, nowMillis: Long): Long =
    LocalDate.of(dayCode / 10000, dayCode % 10000 / 100, dayCode % 100)
        .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

/** Cells of the week grid: [groups] columns in [overflowWidth] rows. */
data class FirstPagerConfig(val groups: Int, val overflowWidth: Int)

/** The planner's formatters for [locale]: day headers and summary dates, and moved-cue dates. */
class PlannerFormatters(val locale: Locale) {
    val dateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(DateTimeUtils.localizedPattern("EEEd", locale), locale)
    val timeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(DateTimeUtils.localizedPattern("MMMd", locale), locale)
}

/** One week of the planner: its day codes, whether its data is loaded, what differs this week, and moved cues. */
data class PlannerWeekReadModel(
    val dayCodes: List<Int>,
    val hasData: Boolean,
    val summaryItems: List<PlannerSummaryItem>,
    val movedCues: Map<DisplayEvent, MovedCue>,
)

/** [event] with its moved cue for the week of [dayCodes], or null when it has none. */
fun movedCueEntry(state: PlannerWeekState, dayCodes: List<Int>, event: DisplayEvent): Pair<DisplayEvent, MovedCue>? =
    movedCue(event, state.roomSeriesAllDayById, dayCodes)?.let { event to it }

/** [ts] as a time of day with the [timeFormat] pattern (the printed week's [formatHourLabel]). */
fun formatPlannerTime(ts: Long, timeFormat: String, locale: Locale, zone: ZoneId): String =
    formatHourLabel(ts, timeFormat, locale, zone)

/** A start and end time joined by [range]. */
fun formatPlannerTimeRange(
    startTs: Long,
    endTs: Long,
    timeFormat: String,
    range: (String, String) -> String,
    locale: Locale,
    zone: ZoneId,
): String = range(formatPlannerTime(startTs, timeFormat, locale, zone), formatPlannerTime(endTs, timeFormat, locale, zone))

/** Text drawn at the planner's zoom: the font scale times [textScale]. */
@Composable
fun ProvidePlannerTextScale(textScale: Float, content: @Composable () -> Unit) {
    val density = LocalDensity.current
    CompositionLocalProvider(LocalDensity provides Density(density.density, density.fontScale * textScale), content = content)
}

/**
 * Pinching with two fingers changes the planner's text zoom: the zoom read by [scale], times the
 * pinch, through [transform], kept in the planner's range and reported to [onScaleChange]. One
 * finger is left to the pager and the scrolling below.
 */
fun Modifier.plannerTextZoom(scale: () -> Float, transform: (Float) -> Float, onScaleChange: (Float) -> Unit): Modifier =
    pointerInput(Unit) {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false)
            do {
                val event = awaitPointerEvent()
                if (event.changes.count { it.pressed } >= 2) {
                    val zoom = event.calculateZoom()
                    if (zoom != 1f) {
                        onScaleChange(clampPlannerZoom(transform(scale() * zoom)))
                        event.changes.forEach { it.consume() }
                    }
                }
            } while (event.changes.any { it.pressed })
        }
    }

/** An event title on one line, ellipsized. */
@Composable
fun EventTitle(title: String, style: TextStyle, color: Color, decoration: TextDecoration?, modifier: Modifier = Modifier) {
    Text(title, modifier, color = color, textDecoration = decoration, maxLines = 1, overflow = TextOverflow.Ellipsis, style = style)
}

/** How an all-day or multi-day strip item is drawn, in the event's [color] (ARGB). */
sealed interface StripStyle {
    val color: Int
}

/** Filled with the event colour, its text in [contentColor]. */
data class SolidStrip(override val color: Int, val contentColor: Color) : StripStyle

/** A light [background] with a border in the event colour. */
data class OutlinedStrip(override val color: Int, val background: Color) : StripStyle

/** A light [background] with an accent bar on the first day. */
data class TintedStrip(override val color: Int, val background: Color) : StripStyle

/**
 * The strip style of [event]: declined or cancelled events are outlined, other all-day events
 * filled, and timed events that span days tinted.
 */
fun stripStyleFor(event: DisplayEvent): StripStyle {
    val argb = event.eventColor ?: event.calendarColor
    val color = Color(argb)
    return when {
        event.isDeclinedByMe || event.isCancelled -> OutlinedStrip(argb, color.copy(alpha = 0.08f))
        event.isAllDay -> SolidStrip(argb, if (color.luminance() > 0.5f) Color.Black else Color.White)
        else -> TintedStrip(argb, color.copy(alpha = 0.18f))
    }
}
