package unnamed

import androidx.compose.runtime.MutableState

import org.zenvira.kashcal.domain.model.LocalCalendarSummary

/**
 * Clear the open calendar id when it matches no calendar and the calendar list is not empty.
 */
private fun ClearOpenCalendarContinuation(
    openCalendar: LocalCalendarSummary?,
    calendars: List<LocalCalendarSummary>,
    openCalendarId: MutableState<Long?>
) {
    // With an empty calendar list the id is kept, even though nothing matches it.
    if (openCalendarId.value != null && openCalendar == null && calendars.isNotEmpty()) {
        openCalendarId.value = null
    }
}
