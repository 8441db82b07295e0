package org.zenvira.kashcal.domain.writer

import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.SyncStatus

/**
 * Body of [EventWriter.createEvent]: inserts the event, records its categories and attendees,
 * generates its occurrences and queues a CREATE operation unless the event is local.
 */
suspend fun EventWriter.createEvent(
    event: Event,
    isLocal: Boolean,
    attendees: List<Attendee>?
): Event {
    // Generate UID if blank
    val eventWithUid = if (event.uid.isBlank()) {
        event.copy(uid = generateUid())
    } else {
        event
    }

    val now = System.currentTimeMillis()
    val timestampedEvent = eventWithUid.copy(
        // Stamp creation metadata with the local time and set the initial sync state.
        dtstamp = now,
        syncStatus = if (isLocal) SyncStatus.SYNCED else SyncStatus.PENDING_CREATE,
        localModifiedAt = now,
        createdAt = now,
        updatedAt = now
    )

    // Insert event and get ID
    val eventId = eventsDao.insert(timestampedEvent)
    val insertedEvent = timestampedEvent.copy(id = eventId)

    // Keep the category registry and usage counts current for the new event's categories.
    recordCategoryUsage(insertedEvent.categories, now)

    // Save attendees if provided
    if (attendees != null) {
        // Attendees are stamped with the newly assigned id, replacing whatever eventId they
        // carried.
        val attendeesWithEventId = attendees.map { attendee ->
            attendee.copy(eventId = eventId)
        }
        attendeesDao.replaceForEvent(eventId, attendeesWithEventId)
    }

    // Generate synthetic occurrences for the new event
    val rangeStart = insertedEvent.startTs / 1000 - 1 // -1 second for boundary inclusion
    // Range starts one second before the start, truncated to whole seconds (start 10_500 ms gives
    // 9_000 ms), and ends 730 days (63_072_000_000 ms) after now.
    occurrenceGenerator.generateOccurrences(insertedEvent, rangeStart = rangeStart * 1000, rangeEnd = now + (730 * 24 * 60 * 60 * 1000L))

    // Queue for sync if not local
    if (!isLocal) {
        // Queued only after the insert, because the operation refers to the assigned id.
        queueOperation(eventId, "CREATE")
    }

    return insertedEvent
}
