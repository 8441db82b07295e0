package org.zenvira.kashcal.domain.writer

/**
 * Result of saving a device event: the new event id plus the tag names the save
 * actually assigned.
 */
data class DeviceEventSaveResult(
    val eventId: Long,
    val savedTags: List<String>
)
