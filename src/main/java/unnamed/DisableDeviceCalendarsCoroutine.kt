/*
 * Turns device calendars off by storing false in the manager's data store.
 */
package unnamed

import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager

suspend fun disableDeviceCalendarsCoroutine(manager: CalendarProviderManager) {
    manager.dataStore.setDeviceCalendarsEnabled(false)
}
