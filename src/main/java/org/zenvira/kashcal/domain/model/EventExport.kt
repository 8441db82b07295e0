package org.zenvira.kashcal.domain.model

import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Event

/**
 * Complete event data for export - includes event, exceptions, and attendees.
 *
 * This type holds:
 * - The parent event record
 * - Its exception events
 * - Attendees keyed by event id
 */
data class EventExport(
    val event: Event,
    val exceptions: List<Event>,
    val attendeesByEventId: Map<Long, List<Attendee>>
)
