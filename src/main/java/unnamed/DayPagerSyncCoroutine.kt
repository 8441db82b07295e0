/*
 * Scrolls the day pager to the page for the selected date, counting whole calendar days from today
 * in the system time zone.
 */
package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

import org.zenvira.kashcal.ui.viewmodels.HomeUiState

internal suspend fun syncDayPager(
    uiState: HomeUiState,
    todayMs: Long,
    dayPagerState: PagerState
) {
    // A selected date of zero means nothing is selected, so the pager stays where it is.
    if (uiState.selectedDate == 0L) return

    val selectedDate = uiState.selectedDate
    val zoneId = ZoneId.systemDefault()

    val today = Instant.ofEpochMilli(todayMs).atZone(zoneId).toLocalDate()
    val selected = Instant.ofEpochMilli(selectedDate).atZone(zoneId).toLocalDate()

    // Page 55266 shows today
    val correctPage = 55266 + ChronoUnit.DAYS.between(today, selected).toInt()

    // For example, a date two days before today gives page 55264; scrolling happens only when the
    // pages differ.
    if (correctPage != dayPagerState.currentPage) {
        dayPagerState.scrollToPage(correctPage)
    }
}
