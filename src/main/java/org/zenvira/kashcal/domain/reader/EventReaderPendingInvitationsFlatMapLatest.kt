package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import org.zenvira.kashcal.data.db.entity.EventWithNextOccurrence

/**
 * Maps the latest events, accounts and calendars to the pending invitations flow
 * and forwards its values downstream.
 */
internal suspend fun EventReader.pendingInvitationsFlatMap(
    downstream: FlowCollector<List<PendingInvitation>>,
    quad: Triple<List<EventWithNextOccurrence>, List<org.zenvira.kashcal.data.db.entity.Account>, List<org.zenvira.kashcal.data.db.entity.Calendar>>
) {
    // Each collection rebuilds invitations from this one snapshot of events, accounts and
    // calendars. Only the attendee list changes with each emission.
    val (events, accounts, calendars) = quad
    val eventIds = events.map { it.event.id }
    // An empty id list still emits once, so downstream gets an empty invitation list rather than
    // nothing.
    val attendeesFlow = if (eventIds.isEmpty()) {
        // No events, so no attendees to query
        flow { emit(emptyList<org.zenvira.kashcal.data.db.entity.Attendee>()) }
    } else {
        attendeesDao.getNeedsActionAttendeesForEventsFlow(eventIds)
    }
    PendingInvitationsMapFlow(attendeesFlow, events, accounts, calendars).collect(downstream)
}
