/*
 * Builds a one-shot CalendarsSnapshot from state held by the wrapped HomeViewModel. It reads the
 * current calendars and accounts from eventCoordinator, the stored default from dataStore, and the
 * enabled device calendars from deviceEventReader. Each value is read once during the suspend
 * call.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.first
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.preferences.DefaultCalendar

/**
 * Helper class for loading a consistent calendar data snapshot.
 */
internal class CalendarsSnapshotLoader(private val viewModel: HomeViewModel) {

    /**
     * Load a consistent calendar data snapshot:
     * - All calendars
     * - Effective default calendar (a Room default only if its calendar still exists; else null)
     * - Calendars grouped by account
     * - Enabled device calendars
     */
    suspend fun load(): CalendarsSnapshot {
        // first() takes only the current emission, so later calendar or account changes never
        // reach this snapshot.
        val allCalendars = viewModel.eventCoordinator.getAllCalendars().first()
        val allAccounts = viewModel.eventCoordinator.getAllAccounts().first()
        val storedDefault = viewModel.dataStore.getDefaultCalendar()
        // A Room default whose calendarId matches no loaded calendar becomes null; for example, a
        // stored id 5 with calendars 1 and 2 loaded gives null. Device defaults pass through
        // unchecked.
        val effectiveDefault = when (storedDefault) {
            is DefaultCalendar.Room -> storedDefault.takeIf { ref -> allCalendars.any { it.id == ref.calendarId } }
            is DefaultCalendar.Device -> storedDefault
            null -> null
        }
        // Labels and display names are resolved from resources here, so the grouping receives
        // plain strings and a name lookup.
        val groupedByAccount = groupCalendarsByAccount(
            calendars = allCalendars,
            accounts = allAccounts,
            offlineLabel = viewModel.context.getString(R.string.drawer_account_offline),
            subscriptionsName = viewModel.context.getString(R.string.subscriptions_title),
            getDisplayName = { calendar -> getCalendarDisplayName(viewModel, calendar) }
        )
        // The device-calendar permission flag and the enabled ids both come from the data store
        // and decide which device calendars are included.
        val deviceGroups = localGroups(
            calendars = viewModel.deviceEventReader.getEnabledDeviceCalendars(
                hasPermission = viewModel.dataStore.getDeviceCalendarsEnabled(),
                enabledIds = viewModel.dataStore.getEnabledDeviceCalendarIds()
            )
        )
        return CalendarsSnapshot(allCalendars, groupedByAccount, effectiveDefault, deviceGroups)
    }

    private fun getCalendarDisplayName(viewModel: HomeViewModel, calendar: Calendar): String = calendar.displayName(viewModel.context.resources)
}
