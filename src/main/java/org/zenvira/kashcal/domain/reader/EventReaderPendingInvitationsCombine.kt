/*
 * Packs the three lists into a Triple unchanged, in the same events, accounts, calendars order
 * that pendingInvitationsFlatMap destructures, as a suspend three-argument function object that
 * can be passed where such a function is expected.
 */
package org.zenvira.kashcal.domain.reader

import org.zenvira.kashcal.data.db.entity.EventWithNextOccurrence
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar

/**
 * Helper class for combine operator
 */
internal class EventReaderPendingInvitationsCombine : suspend (
    List<EventWithNextOccurrence>,
    List<Account>,
    List<Calendar>
) -> Triple<List<EventWithNextOccurrence>, List<Account>, List<Calendar>> {
    override suspend fun invoke(
        events: List<EventWithNextOccurrence>,
        accounts: List<Account>,
        calendars: List<Calendar>
    ): Triple<List<EventWithNextOccurrence>, List<Account>, List<Calendar>> =
        Triple(events, accounts, calendars)
}
