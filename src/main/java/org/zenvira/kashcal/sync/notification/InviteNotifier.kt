package org.zenvira.kashcal.sync.notification

import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.data.db.dao.AttendeesDao
import org.zenvira.kashcal.data.db.dao.CalendarsDao
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.reminder.notification.InviteNotificationManager
import org.zenvira.kashcal.util.AddressNormalizer

@Singleton
class InviteNotifier @Inject constructor(
    private val attendeesDao: AttendeesDao,
    private val notificationManager: InviteNotificationManager,
    private val calendarsDao: CalendarsDao,
) {
    /**
     * Posts the invite notification of a newly pulled [event] when [account]'s user is among its
     * attendees with a reply still owed (NEEDS-ACTION) and is not its organizer; the attendee row is
     * stamped as notified. Returns whether it was posted.
     */
    suspend fun notifyIfInvited(event: Event, account: Account, now: Long): Boolean {
        val own = (account.calendarUserAddresses + account.email).mapTo(HashSet()) { AddressNormalizer.canonical(it) }
        if (event.organizerEmail?.let { AddressNormalizer.canonical(it) } in own) return false
        val me = attendeesDao.getForEventOnce(event.id).firstOrNull {
            AddressNormalizer.canonical(it.address) in own && (it.partstat ?: "NEEDS-ACTION").equals("NEEDS-ACTION", ignoreCase = true)
        } ?: return false
        if (me.notifiedAt != null || !notificationManager.isEnabled()) return false
        notificationManager.showInviteNotification(event, event.organizerName ?: event.organizerEmail.orEmpty(), event.id)
        attendeesDao.markNotified(me.id, now)
        return true
    }

    /** Those of [eventIds] whose invite was notified at or after [since]. */
    suspend fun eventsNotifiedSince(eventIds: List<Long>, since: Long): Set<Long> {
        if (eventIds.isEmpty()) return emptySet()
        return attendeesDao.getEventIdsNotifiedSince(since).filterTo(HashSet()) { it in eventIds }
    }
}
