package org.zenvira.kashcal.sync.notification

import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.data.db.dao.AttendeesDao
import org.zenvira.kashcal.data.db.dao.CalendarsDao
import org.zenvira.kashcal.reminder.notification.InviteNotificationManager

/**
 * The class the first commit lacks, written from its factory (attendees DAO, the
 * invite notification manager, calendars DAO) and its one caller yet, [ChangeNotifier]. Posting
 * invites (the pull strategy's part) comes with the sync core.
 */
@Singleton
class InviteNotifier @Inject constructor(
    private val attendeesDao: AttendeesDao,
    private val notificationManager: InviteNotificationManager,
    private val calendarsDao: CalendarsDao,
) {
    /** Those of [eventIds] whose invite was notified at or after [since]. */
    suspend fun eventsNotifiedSince(eventIds: List<Long>, since: Long): Set<Long> {
        if (eventIds.isEmpty()) return emptySet()
        return attendeesDao.getEventIdsNotifiedSince(since).filterTo(HashSet()) { it in eventIds }
    }
}
