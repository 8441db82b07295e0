/*
 * Turns each attendee list from the upstream flow into a pending-invitation list for the wrapped
 * collector, joining it with event, account and calendar lists that stay fixed from construction.
 */
package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.data.db.entity.EventWithNextOccurrence
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar

/**
 * Collector for pending invitations mapping
 */
internal class EventReaderPendingInvitationsCollector(
    private val downstream: FlowCollector<List<PendingInvitation>>,
    private val events: List<EventWithNextOccurrence>,
    private val accounts: List<Account>,
    private val calendars: List<Calendar>
) : FlowCollector<List<org.zenvira.kashcal.data.db.entity.Attendee>> {
    override suspend fun emit(value: List<org.zenvira.kashcal.data.db.entity.Attendee>) {
        // Both id maps are rebuilt on every emission; where ids repeat, associateBy keeps the last
        // entry.
        val accountMap = accounts.associateBy { it.id }
        val calendarMap = calendars.associateBy { it.id }
        downstream.emit(buildPendingInvitations(events, value, accountMap, calendarMap))
    }
}
