/*
 * Builds one CalendarsSnapshot from the database calendars and accounts, the stored default
 * calendar, and the device calendar settings. The default is checked against the current
 * calendars, the calendars are grouped by account using localized fallback titles, and the enabled
 * device calendars are grouped as well.
 */
package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.preferences.DefaultCalendar
import unnamed.ArrangementStyle

/**
 * Combine database calendars with validated default calendar.
 *
 * Validates default calendar against current state:
 * - Device -> always valid
 * - Room with valid calendarId -> valid
 * - Room with stale calendarId -> null (cleared)
 * - null -> null
 */
private suspend fun HomeViewModel.combineCalendars(
    dbCalendars: List<Calendar>,
    dbAccounts: List<Account>,
    defaultCal: DefaultCalendar?,
    showHidden: Boolean,
    disabledUids: Set<Long>
): CalendarsSnapshot {
    // Example: a Room default with calendarId 5 stays only if some calendar in dbCalendars has id
    // 5. Otherwise, or if the list is empty, the next branch returns null.
    val validatedDefault = when {
        defaultCal is DefaultCalendar.Device -> defaultCal
        defaultCal is DefaultCalendar.Room && !dbCalendars.isNullOrEmpty() &&
            dbCalendars.any { cal -> cal.id == defaultCal.calendarId } -> defaultCal
        defaultCal is DefaultCalendar.Room -> null
        else -> defaultCal
    }
    // Each calendar's display label comes from calendarLabel, which resolves it through the
    // context resources.
    val grouped = ArrangementStyle.groupCalendarsByAccount(
        dbCalendars, dbAccounts,
        context.getString(R.string.drawer_account_offline),
        context.getString(R.string.subscriptions_title)
    ) { cal -> calendarLabel(cal) }
    val deviceGroups = ArrangementStyle.localGroups(
        deviceEventReader.getEnabledDeviceCalendars(showHidden, disabledUids)
    )
    return CalendarsSnapshot(
        calendars = dbCalendars,
        groups = grouped,
        validatedDefault = validatedDefault,
        deviceGroups = deviceGroups,
    )
}
