package org.zenvira.kashcal.domain.reader

import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.EventWithNextOccurrence
import org.zenvira.kashcal.data.db.entity.Event

/**
 * An invitation in the Inbox: an upcoming event in which the user's own attendee row still
 * says NEEDS-ACTION.
 */
data class PendingInvitation(
    val event: Event,
    /** Start of the next occurrence not yet over. */
    val nextOccurrenceTs: Long?,
    /** The user's own attendee row, the one a reply updates. */
    val attendee: Attendee,
    val calendar: Calendar,
    val account: Account,
)

/**
 * Pairs each NEEDS-ACTION attendee with its event, calendar and account, keeping only the rows
 * that are the account's own address (its e-mail or one of its calendar user addresses), and
 * orders them by next occurrence.
 */
internal fun buildPendingInvitations(
    events: List<EventWithNextOccurrence>,
    attendees: List<Attendee>,
    accounts: Map<Long, Account>,
    calendars: Map<Long, Calendar>,
): List<PendingInvitation> {
    val byId = events.associateBy { it.event.id }
    return attendees.mapNotNull { attendee ->
        val row = byId[attendee.eventId] ?: return@mapNotNull null
        val calendar = calendars[row.event.calendarId] ?: return@mapNotNull null
        val account = accounts[calendar.accountId] ?: return@mapNotNull null
        val own = (account.calendarUserAddresses + account.email).map(::bareAddress).toSet()
        if (bareAddress(attendee.address) !in own) return@mapNotNull null
        PendingInvitation(row.event, row.nextOccurrenceTs, attendee, calendar, account)
    }
        .distinctBy { it.event.id }
        .sortedBy { it.nextOccurrenceTs ?: Long.MAX_VALUE }
}

private fun bareAddress(address: String): String =
    address.trim().removePrefix("mailto:").removePrefix("MAILTO:").lowercase()
