package unnamed

import android.content.Context
import android.text.format.DateUtils
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.planner.MovedCue

/*
 * The labels of the printed week. The HTML itself is `PrintHtml.renderHtml`'s.
 */

/** The week from [start] to six days later, e.g. "Mar 2 – 8, 2026". */
fun weekRangeLabel(context: Context, start: LocalDate): String {
    val from = start.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    val to = start.plusDays(7).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    return DateUtils.formatDateRange(
        context, java.util.Formatter(StringBuilder(), Locale.getDefault()), from, to,
        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH, "UTC",
    ).toString()
}

/** An hour's label: [ms] formatted with [timePattern] in [zone]. */
fun formatHourLabel(ms: Long, timePattern: String, locale: Locale, zone: ZoneId): String =
    DateTimeFormatter.ofPattern(timePattern, locale).format(Instant.ofEpochMilli(ms).atZone(zone))

/**
 * A timed event's time range: start and end times, each with its day's label from [dayLabels]
 * when the event does not start and end on the same day.
 */
fun formatEventTimeLabel(
    event: DisplayEvent,
    zone: ZoneId,
    formats: PrintFormats,
    dayLabels: (LocalDate, LocalDate) -> Pair<String, String>,
): String {
    val time = DateTimeFormatter.ofPattern(formats.timePattern, formats.locale)
    val start = Instant.ofEpochMilli(event.startTs).atZone(zone)
    val end = Instant.ofEpochMilli(event.endTs).atZone(zone)
    if (start.toLocalDate() == end.toLocalDate()) return formats.timeRange(time.format(start), time.format(end))
    val (fromDay, toDay) = dayLabels(start.toLocalDate(), end.toLocalDate())
    return formats.timeRange("$fromDay ${time.format(start)}", "$toDay ${time.format(end)}")
}

/**
 * Where a moved occurrence was: its original time ([MovedCue.Time]), weekday within the shown week
 * ([MovedCue.Day], with [dayFormatter]) or date ([MovedCue.Date], with [dateFormatter]).
 */
fun formatMovedCue(
    cue: MovedCue,
    timePattern: String,
    locale: Locale,
    dayFormatter: DateTimeFormatter,
    dateFormatter: DateTimeFormatter,
    zone: ZoneId,
): String {
    val dayOf = { code: Int -> LocalDate.of(code / 10000, code % 10000 / 100, code % 100) }
    return when (cue) {
        is MovedCue.Time -> DateTimeFormatter.ofPattern(timePattern, locale).format(Instant.ofEpochMilli(cue.originalMs).atZone(zone))
        is MovedCue.Day -> dayFormatter.format(dayOf(cue.originalDayCode))
        is MovedCue.Date -> dateFormatter.format(dayOf(cue.originalDayCode))
    }
}

/** The printable HTML document of the week (in [PrintHtml]). */
fun renderHtml(data: PrintData, labels: PrintLabels): String = PrintHtml.renderHtml(data, labels)

/** The printed week's title (the document's heading), as the What's New print art shows it. */
fun printWeekTitle(context: Context, weekStart: LocalDate): String = weekRangeLabel(context, weekStart)
