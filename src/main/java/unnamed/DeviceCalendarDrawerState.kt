package unnamed

/**
 * What the drawer's device
 * section follows, whether device calendars are shown and the ids of those switched off.
 */
data class DeviceCalendarDrawerState(val show: Boolean, val disabledUids: Set<Long>)
