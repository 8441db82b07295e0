/*
 * Ensures a local calendar exists, then refreshes the view model's calendars.
 */
package unnamed

import org.zenvira.kashcal.MainActivity

suspend fun MainActivity.ensureLocalCalendar() {
    eventCoordinator.ensureLocalCalendarExists()
    homeViewModel.refreshCalendars()
}
