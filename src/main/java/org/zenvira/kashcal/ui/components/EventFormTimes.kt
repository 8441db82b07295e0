package org.zenvira.kashcal.ui.components

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import org.zenvira.kashcal.util.TimezoneUtils

/*
 * The event form's times as the save path reads them (HomeViewModelSaveEvent, DeviceEventSaver).
 * The form's dates ([EventFormState.dateMillis], [EventFormState.endDateMillis]) are days picked
 * in the device's zone; its hours and minutes are wall-clock times in the event's zone (the form's
 * [EventFormState.timezone], else the device's). All-day events are stored as UTC midnights, the
 * end being the midnight after the last day.
 */

private fun formDate(millis: Long): LocalDate =
    Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()

/** The day a stored event time falls on: UTC for all-day values, the device's zone otherwise. */
private fun storedDate(ts: Long, isAllDay: Boolean): LocalDate =
    Instant.ofEpochMilli(ts).atZone(if (isAllDay) ZoneOffset.UTC else ZoneId.systemDefault()).toLocalDate()

private fun utcMidnight(date: LocalDate): Long = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

/** The form's start and end as stored: UTC midnights for all-day, instants in the event's zone otherwise. */
fun EventFormState.toStartEndTs(): Pair<Long, Long> {
    val startDate = formDate(dateMillis)
    val endDate = formDate(endDateMillis)
    if (isAllDay) return utcMidnight(startDate) to utcMidnight(endDate.plusDays(1))
    val zone = TimezoneUtils.resolveZone(timezone)
    return startDate.atTime(startHour, startMinute).atZone(zone).toInstant().toEpochMilli() to
        endDate.atTime(endHour, endMinute).atZone(zone).toInstant().toEpochMilli()
}

/** Whether the form's start day differs from the day of occurrence [occurrenceTs] (stored all-day when [isAllDay]). */
fun occurrenceDateChanged(form: EventFormState, occurrenceTs: Long, isAllDay: Boolean): Boolean =
    formDate(form.dateMillis) !=
        Instant.ofEpochMilli(occurrenceTs).atZone(if (isAllDay) ZoneOffset.UTC else TimezoneUtils.resolveZone(form.timezone)).toLocalDate()

/**
 * The form's start and end moved from the occurrence [seedDayMillis] back onto the series' first
 * day [masterStartTs], keeping the form's times of day and length: what an "all events" edit made
 * from a later occurrence writes to the series.
 */
fun EventFormState.startEndAnchoredToSeries(
    seedDayMillis: Long,
    masterStartTs: Long,
    masterIsAllDay: Boolean,
): Pair<Long, Long> {
    val days = ChronoUnit.DAYS.between(storedDate(seedDayMillis, masterIsAllDay), storedDate(masterStartTs, masterIsAllDay))
    val (startTs, endTs) = toStartEndTs()
    val zone = if (isAllDay) ZoneOffset.UTC else TimezoneUtils.resolveZone(timezone)
    fun shift(ts: Long) = Instant.ofEpochMilli(ts).atZone(zone).plusDays(days).toInstant().toEpochMilli()
    return shift(startTs) to shift(endTs)
}
