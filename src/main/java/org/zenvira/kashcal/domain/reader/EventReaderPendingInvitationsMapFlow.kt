/*
 * Wraps an attendee-list flow so that collecting it yields pending-invitation lists, while the
 * event, account and calendar lists stay fixed for the life of this flow.
 */
package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.data.db.entity.EventWithNextOccurrence
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar

internal class PendingInvitationsMapFlow(
    private val source: Flow<List<org.zenvira.kashcal.data.db.entity.Attendee>>,
    private val events: List<EventWithNextOccurrence>,
    private val accounts: List<Account>,
    private val calendars: List<Calendar>
) : Flow<List<PendingInvitation>> {
    override suspend fun collect(collector: FlowCollector<List<PendingInvitation>>) {
        // Each collect starts a new collection of the source with a new adapter, so separate
        // collectors share nothing.
        source.collect(
            EventReaderPendingInvitationsCollector(collector, events, accounts, calendars)
        )
    }
}
