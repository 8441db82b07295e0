/*
 * Combines calendars and accounts into groups built by groupCalendarsByAccount and returns them
 * paired with the calendars. Two localized strings are read from the context on each call and
 * passed in, and each calendar's label comes from CalendarLabels using the context's resources.
 */
package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar
import unnamed.CalendarLabels

internal class ObserveCalendarsLambda(
    private val viewModel: AccountSettingsViewModel
) : suspend (List<Calendar>, List<Account>) -> Pair<List<Calendar>, List<CalendarGroup>> {

    override suspend fun invoke(calendars: List<Calendar>, accounts: List<Account>): Pair<List<Calendar>, List<CalendarGroup>> {
        val string = viewModel.context.getString(R.string.drawer_account_offline)
        val string2 = viewModel.context.getString(R.string.subscriptions_title)
        val groups = groupCalendarsByAccount(calendars, accounts, string, string2) { calendar ->
            val resources = viewModel.context.resources
            CalendarLabels.label(calendar, resources)
        }
        // The calendar list is returned unchanged alongside the groups.
        return Pair(calendars, groups)
    }
}
