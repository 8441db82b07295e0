/*
 * Immutable internal value holding the calendar list, the account groups, the device account
 * groups and an optional validated default calendar.
 */
package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.preferences.DefaultCalendar

internal data class CalendarsSnapshot(
    val calendars: List<Calendar>,
    val groups: List<AccountModel>,
    val validatedDefault: DefaultCalendar?,
    val deviceGroups: List<AccountModel>
)
