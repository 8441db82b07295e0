package org.zenvira.kashcal.util

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.WeekFields
import java.util.Locale

// The members that quick add, search and the planner call.

object DateTimeUtils {
    /** 1..7 is an ISO day (Monday = 1); any other value follows the device locale. */
    fun resolveFirstDayOfWeekAsDow(firstDayOfWeek: Int): DayOfWeek =
        if (firstDayOfWeek in 1..7) DayOfWeek.of(firstDayOfWeek) else WeekFields.of(Locale.getDefault()).firstDayOfWeek

    /** The seven days of the week, from the first day [firstDayOfWeek] gives (see above). */
    fun getOrderedDaysOfWeek(firstDayOfWeek: Int): List<DayOfWeek> =
        resolveFirstDayOfWeekAsDow(firstDayOfWeek).let { first -> (0L until 7L).map { first.plus(it) } }

    /** The locale's pattern for a date [skeleton] ("yMMMM" gives "MMMM y" in English). */
    fun localizedPattern(skeleton: String, locale: Locale = Locale.getDefault()): String =
        android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton)

    /** The end of an all-day event that starts at UTC midnight [startTs]: the next midnight. */
    fun utcMidnightToEndOfDay(startTs: Long): Long = startTs + 86_400_000L
    // The day helpers of search and the planner. All-day values are stored as UTC
    // midnights, so they are read in UTC; timed values in [zone].

    fun eventTsToLocalDate(ts: Long, isAllDay: Boolean, zone: ZoneId = ZoneId.systemDefault()): LocalDate =
        Instant.ofEpochMilli(ts).atZone(if (isAllDay) ZoneOffset.UTC else zone).toLocalDate()

    /** yyyyMMdd of the day [ts] falls on. */
    fun eventTsToDayCode(ts: Long, isAllDay: Boolean, zone: ZoneId = ZoneId.systemDefault()): Int =
        eventTsToLocalDate(ts, isAllDay, zone).let { it.year * 10000 + it.monthValue * 100 + it.dayOfMonth }

    /** The last day an event covers: an end at midnight (all-day ends always are) closes the day before. */
    fun eventTsToEndDayCode(endTs: Long, startTs: Long, isAllDay: Boolean, zone: ZoneId = ZoneId.systemDefault()): Int =
        if (endTs <= startTs) eventTsToDayCode(startTs, isAllDay, zone) else eventTsToDayCode(endTs - 1, isAllDay, zone)

    /** Whether the event from [startTs] to [endTs] covers more than one day (search result cards). */
    fun spansMultipleDays(startTs: Long, endTs: Long, isAllDay: Boolean, zone: ZoneId = ZoneId.systemDefault()): Boolean =
        eventTsToEndDayCode(endTs, startTs, isAllDay, zone) != eventTsToDayCode(startTs, isAllDay, zone)

    /** An all-day event is past once its last day is before today; a timed one once it has ended. */
    fun isEventPast(
        endTs: Long,
        endDay: Int,
        isAllDay: Boolean,
        now: Long = System.currentTimeMillis(),
        todayDayCode: Int = eventTsToDayCode(now, false),
    ): Boolean = if (isAllDay) endDay < todayDayCode else endTs <= now

    /** The device's midnight of the day that the UTC midnight [ts] stands for (an all-day value read as a local day). */
    fun utcMidnightToLocalDate(ts: Long): Long =
        Instant.ofEpochMilli(ts).atZone(ZoneOffset.UTC).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** The UTC midnight at or before [ts]. */
    fun normalizeToUtcMidnight(ts: Long): Long = ts - Math.floorMod(ts, DAY_MS)

    private const val DAY_MS = 24 * 60 * 60 * 1000L
    /**
     * The clock pattern for the app's time-format setting ("12h", "24h", or "system", which
     * follows [systemIs24Hour]).
     */
    fun getTimePattern(timeFormat: String, systemIs24Hour: Boolean): String = when (timeFormat) {
        "12h" -> "h:mm a"
        "24h" -> "HH:mm"
        else -> if (systemIs24Hour) "HH:mm" else "h:mm a"
    }

    /** [hour]:[minute] formatted with the clock pattern [timePattern] (see [getTimePattern]). */
    fun formatTime(hour: Int, minute: Int, timePattern: String): String =
        java.time.LocalTime.of(hour, minute).format(java.time.format.DateTimeFormatter.ofPattern(timePattern, Locale.getDefault()))

    /** The full date of an event time [ts] in [locale] (a weekday, a month's name); all-day times are UTC midnights. */
    fun formatEventDate(ts: Long, isAllDay: Boolean, locale: Locale = Locale.getDefault()): String =
        java.text.DateFormat.getDateInstance(java.text.DateFormat.FULL, locale)
            .apply { if (isAllDay) timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(ts))

    /** An event time [ts] on the clock, with [timePattern]; all-day times are UTC midnights. */
    fun formatEventTime(ts: Long, isAllDay: Boolean, timePattern: String): String =
        Instant.ofEpochMilli(ts).atZone(if (isAllDay) ZoneOffset.UTC else ZoneId.systemDefault())
            .format(java.time.format.DateTimeFormatter.ofPattern(timePattern, Locale.getDefault()))
}
