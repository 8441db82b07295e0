/*
 * Collects calendar export events from the activity and hands each one to a
 * SettingsEventsCollector.
 */
package unnamed

import org.zenvira.kashcal.SettingsActivity

suspend fun CalendarEventsCollector(activity: SettingsActivity) {
        activity.calendarExportViewModel.events.collect(SettingsEventsCollector(activity, 1.toByte()))
    }
