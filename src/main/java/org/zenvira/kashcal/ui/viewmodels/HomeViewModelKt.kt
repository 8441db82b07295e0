package org.zenvira.kashcal.ui.viewmodels

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.ui.components.attendees.AttendeeUiModel
import org.zenvira.kashcal.ui.components.weekview.WeekViewUtils
import org.zenvira.kashcal.util.AddressNormalizer
import unnamed.DeviceAttendee

private const val SAVED_MOVE_REFRESH_TIMEOUT_MS = 2_000L
private const val SEARCH_TYPING_DELAY_MS = 300L
private const val TAG = "HomeViewModel"

/** Maps device attendees into the attendee UI state, noting whether the owner is among them. */
fun deviceAttendeeUiState(
    attendees: List<DeviceAttendee>,
    ownerEmail: String?
): EventAttendeeUiState {
    val uiAttendees = AttendeeUiModel.fromDevice(attendees, ownerEmail)
    return EventAttendeeUiState(uiAttendees, uiAttendees.any { it.isYou })
}

// The device edit sheet represents non-organizer attendees as picker seed rows; the organizer is
// left out.
fun deviceGuestsToPickerSeed(guests: List<AttendeeUiModel>): List<Attendee> =
    guests.filterNot { it.isOrganizer }.map { guest ->
        Attendee(
            eventId = 0L,
            address = guest.bareAddress,
            displayName = guest.displayName
        )
    }

/**
 * 90 days in ms: 90 × 86,400,000 = 7,776,000,000. Every factor is Long, so the product cannot
 * overflow Int.
 */
private const val AGENDA_WINDOW_MS = 90L * 24L * 60L * 60L * 1000L // ~3 months

/**
 * The `[startDay, endDay]` day-code range (yyyyMMdd) fetched for a month grid: from six days
 * before the first day of the previous month to thirteen days after the last day of the next month.
 * [month] is zero-based.
 */
internal fun monthGridDayCodeRange(year: Int, month: Int): Pair<Int, Int> {
    // LocalDate months are 1–12, so the zero-based [month] is shifted by one.
    val firstOfMonth = LocalDate.of(year, month + 1, 1)
    // For month = 4 (May), the range starts six days before April 1, on March 26.
    val gridStart = firstOfMonth.minusMonths(1).withDayOfMonth(1).minusDays(6)
    // For month = 4 (May), the range ends thirteen days after June 30, on July 13.
    val gridEnd = LocalDate.of(year, month + 1, 1).plusMonths(1)
        .let { it.withDayOfMonth(it.lengthOfMonth()) }
        .plusDays(13)
    // Packed as yyyyMMdd: year × 10000 + month × 100 + day, so the codes sort in date order as
    // plain Ints.
    return Pair(
        gridStart.year * 10000 + gridStart.monthValue * 100 + gridStart.dayOfMonth,
        gridEnd.year * 10000 + gridEnd.monthValue * 100 + gridEnd.dayOfMonth
    )
}

/**
 * Converts picker attendees to device attendees, keeping only those whose address (without a
 * `mailto:` prefix) is email-shaped.
 */
fun pickerAttendeesToDevice(attendees: List<Attendee>): List<DeviceAttendee> =
    attendees.mapNotNull { attendee ->
        val email = AddressNormalizer.stripMailto(attendee.address)
        // The check runs on the address with `mailto:` stripped, and that stripped form is what
        // gets stored.
        if (AddressNormalizer.isEmailShaped(email)) {
            DeviceAttendee(0L, attendee.displayName, email, 1, 0)
        } else {
            null
        }
    }

/**
 * Re-expresses [ms] as midnight on [newZone] of the date it falls on in [oldZone].
 * `ms == 0L` means "unset" and is passed through.
 */
fun rezoneMidnight(ms: Long, oldZone: ZoneId, newZone: ZoneId): Long {
    if (ms == 0L) return 0L
    // Only the calendar date in [oldZone] is kept, and the time of day is dropped.
    val wallDate = Instant.ofEpochMilli(ms).atZone(oldZone).toLocalDate()
    // atStartOfDay gives the earliest valid time on that date when midnight falls in a DST gap in
    // [newZone].
    return wallDate.atStartOfDay(newZone).toInstant().toEpochMilli()
}

/**
 * Re-expresses [ms] as the same wall date and time on [newZone] that it shows on [oldZone].
 * `ms == 0L` means "unset" and is passed through.
 */
fun rezoneLocalDateTime(ms: Long, oldZone: ZoneId, newZone: ZoneId): Long {
    if (ms == 0L) return 0L
    val wallDateTime = java.time.Instant.ofEpochMilli(ms).atZone(oldZone).toLocalDateTime()
    // java.time moves a wall time that falls in a DST gap forward by the gap's length. In an
    // overlap it takes the earlier offset.
    return wallDateTime.atZone(newZone).toInstant().toEpochMilli()
}

/**
 * Carries a pager position across a change of "today": a settled day page keeps its date, a week
 * page keeps its week start, and other positions stay as they are.
 */
fun rezonePagerPosition(
    position: Int,
    mode: ViewMode,
    firstDayOfWeek: Int,
    oldToday: LocalDate,
    newToday: LocalDate
): Int {
    if (oldToday.equals(newToday)) return position
    return when {
        // A settled day page is checked first, so it keeps its date even in WEEK mode.
        WeekViewUtils.isSettledDayPage(position) ->
            WeekViewUtils.dateToPage(WeekViewUtils.pageToDate(position, oldToday), newToday)
        mode == ViewMode.WEEK ->
            WeekViewUtils.dateToWeekPage(
                WeekViewUtils.weekPageToStartDate(position, firstDayOfWeek, oldToday),
                firstDayOfWeek,
                newToday
            )
        // Month and other modes keep their position.
        else -> position
    }
}

/**
 * Maps a `DateFilter` across a zone change:
 *  - `SingleDay` → [rezoneMidnight].
 *  - `CustomRange` → [rezoneMidnight] on both ends.
 *  - anything else → unchanged.
 */
fun rezoneDateFilter(filter: DateFilter, oldZone: ZoneId, newZone: ZoneId): DateFilter = when (filter) {
    is DateFilter.SingleDay -> DateFilter.SingleDay(rezoneMidnight(filter.dateMs, oldZone, newZone))
    is DateFilter.CustomRange -> DateFilter.CustomRange(
        rezoneMidnight(filter.startMs, oldZone, newZone),
        rezoneMidnight(filter.endMs, oldZone, newZone)
    )
    else -> filter
}
