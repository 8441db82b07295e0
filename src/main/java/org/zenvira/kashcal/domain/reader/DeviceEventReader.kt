package org.zenvira.kashcal.domain.reader

import javax.inject.Inject
import javax.inject.Singleton
import unnamed.DeviceCalendar
import unnamed.RecurringEventSplitter

/**
 * Read side of the device (Android) calendars for the view models.
 */
@Singleton
class DeviceEventReader @Inject constructor(
    private val repository: RecurringEventSplitter
) {
    /** The device calendars among [enabledIds]; none without the calendar permission. */
    suspend fun getEnabledDeviceCalendars(hasPermission: Boolean, enabledIds: Set<Long>): List<DeviceCalendar> {
        if (!hasPermission || enabledIds.isEmpty()) return emptyList()
        return repository.getDeviceCalendars().filter { it.calendarId in enabledIds }
    }
}
