package org.zenvira.kashcal.ui.viewmodels

import android.content.res.Resources
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.domain.model.DisplayEvent
import unnamed.CalendarItem
import unnamed.DeviceCalendar
import unnamed.getCalendarLabel

/**
 * The drawer's calendar groups and the day sheet's events. The grouping follows
 * the rules `ArrangementStyle.groupCalendarsByAccount`/`localGroups` state
 * (that grab-bag of library pieces is still out of the build).
 */
typealias AccountModel = unnamed.AccountModel

/** The same group under the name the settings view model's calendar collector (ObserveCalendarsCollector) gives it. */
typealias CalendarGroup = unnamed.CalendarGroup

/** The events of the day the sheet shows, in start order. */
typealias DayEvents = List<DisplayEvent>

/**
 * [calendars] grouped by their account, each named by [getDisplayName]: the offline account's group
 * is titled [offlineLabel], the subscriptions' [subscriptionsName], the others by the account's
 * name (else its kind's); calendars whose account is gone form a group "Unknown"; an account
 * without calendars has no group. Within a group, calendars follow their sort order, then name.
 */
internal fun groupCalendarsByAccount(
    calendars: List<Calendar>,
    accounts: List<Account>,
    offlineLabel: String,
    subscriptionsName: String,
    getDisplayName: (Calendar) -> String,
): List<AccountModel> {
    val accountById = accounts.associateBy { it.id }
    return calendars.groupBy { it.accountId }.map { (accountId, accountCalendars) ->
        val account = accountById[accountId]
        val name = when (account?.provider) {
            AccountProvider.LOCAL -> offlineLabel
            AccountProvider.ICS -> subscriptionsName
            else -> account?.displayName ?: account?.provider?.displayName ?: "Unknown"
        }
        val named = accountCalendars.map { calendar ->
            val shown = getDisplayName(calendar)
            if (shown != calendar.displayName) calendar.copy(displayName = shown) else calendar
        }.sortedWith(compareBy<Calendar> { it.sortOrder }.thenBy { it.displayName.lowercase() })
        AccountModel(name, accountId, named, named.map(::CalendarItem), accountProvider = account?.provider)
    }
}

/**
 * The device calendars grouped by their account's name ("Local" for none), writable ones only
 * (access level 500 and up); device groups have account id -1 and hold the device calendars.
 */
internal fun localGroups(calendars: List<DeviceCalendar>): List<AccountModel> =
    calendars.filter { it.accessLevel >= 500 }
        .groupBy { it.accountName }
        .map { (accountName, list) ->
            AccountModel(accountName.ifEmpty { "Local" }, -1L, emptyList(), list.sortedBy { it.displayName.lowercase() }, null)
        }
        .sortedBy { it.name.lowercase() }

/** The name this calendar is shown under ([getCalendarLabel]). */
internal fun Calendar.displayName(resources: Resources): String = getCalendarLabel(this, resources)
