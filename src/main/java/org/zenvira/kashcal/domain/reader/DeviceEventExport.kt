package org.zenvira.kashcal.domain.reader

import unnamed.DeviceEvent

/**
 * Export bundle: a master event with its exception occurrences and reminders.
 */
data class DeviceEventExport(
    /** Master row. */
    val master: DeviceEvent,
    /** Exception occurrences of the master. */
    val exceptions: List<DeviceEvent>,
    /** Reminder offsets keyed by event ID. */
    val remindersById: Map<Long, List<Int>>
)
