package org.zenvira.kashcal.domain.insights.generators

import android.content.Context
import android.text.format.DateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale
import org.zenvira.kashcal.domain.insights.InsightOccurrence
import org.zenvira.kashcal.domain.insights.InsightsRepository

/** Shared by the generators: day names, clock times and the timed occurrences of one day. */
internal fun dayName(dayCode: Int): String =
    InsightsRepository.dayOf(dayCode).dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())

internal fun clockTime(context: Context, millis: Long): String = DateFormat.getTimeFormat(context).format(java.util.Date(millis))

internal fun localDate(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()

internal fun startOf(day: LocalDate): Long = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

/** Timed occurrences that overlap [day], by start. */
internal fun List<InsightOccurrence>.timedOn(day: LocalDate): List<InsightOccurrence> {
    val from = startOf(day)
    val to = startOf(day.plusDays(1))
    return filter { !it.isAllDay && it.endTs > from && it.startTs < to }.sortedBy { it.startTs }
}

internal fun localDateOf(dayCode: Int): LocalDate = InsightsRepository.dayOf(dayCode)

internal fun dayCodeOf(day: LocalDate): Int = InsightsRepository.dayCode(day)

internal fun minuteOfDay(millis: Long): Int = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).let { it.hour * 60 + it.minute }

/** Two events are back to back when the second starts at most five minutes after the first ends. */
internal const val BACK_TO_BACK_GAP_MS = 5 * 60_000L

/** A calendar dominates with more than half of the timed minutes. */
internal const val DOMINANT_PERCENT = 50

/** The working hours the free-time insights look within. */
internal const val WORK_START_HOUR = 8
internal const val WORK_END_HOUR = 18

/** The shortest block the next-free insight reports. */
internal const val NEXT_FREE_MINUTES = 60

internal const val UPCOMING_DAYS = InsightsRepository.UPCOMING_DAYS
