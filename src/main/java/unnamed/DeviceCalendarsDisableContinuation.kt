/*
 * Turns device calendars off by writing false to the data store.
 */
package unnamed

import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager

suspend fun CalendarProviderManager.deviceCalendarsDisableContinuation() {
    dataStore.setDeviceCalendarsEnabled(false)
}
