package org.zenvira.kashcal.domain.reader

/** Resolve the device calendars whose events should be merged in: the requested ones that are
 *  also enabled. None when nothing was requested or device calendars are turned off. */
private class PrintDeviceEventsLoader(
    private val deviceCalendarIds: Set<Long>,
    private val repository: DisplayEventRepository,
) {
    suspend operator fun invoke(): Set<Long> {
        // Returns early, so neither data store setting is read when nothing was requested.
        if (deviceCalendarIds.isEmpty()) return emptySet()
        val dataStore = repository.dataStore
        return if (dataStore.getDeviceCalendarsEnabled()) {
            // Requested ids that are not enabled are dropped, and enabled ids that were never
            // requested are ignored.
            deviceCalendarIds intersect dataStore.getEnabledDeviceCalendarIds()
        } else {
            // Device calendars are turned off.
            emptySet()
        }
    }
}
