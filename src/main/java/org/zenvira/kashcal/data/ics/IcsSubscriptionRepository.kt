/*
 * Manages subscribed ICS feeds, each tied to one read-only calendar under a single shared ICS
 * account that is created the first time it is needed. Adding a feed stores only the subscription
 * row and its calendar. A refresh fetches through IcsFetcher and parses with IcsParseBlock. On
 * success, storeEvents wipes and rewrites the calendar's events and occurrences in one
 * transaction, wrapped by ReminderScheduler.withRemindersCancelled. Each outcome is written to the
 * row's lastSync, ETag, Last-Modified and error message, and refreshDueSubscriptions compares
 * lastSync with each feed's interval to pick the enabled feeds to refresh.
 */
package org.zenvira.kashcal.data.ics

import android.content.Context
import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.dao.CalendarsDao
import org.zenvira.kashcal.data.db.dao.EventsDao
import org.zenvira.kashcal.data.db.dao.IcsSubscriptionsDao
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.IcsSubscription
import org.zenvira.kashcal.data.db.entity.SyncStatus
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.domain.coordinator.KashCalResult
import org.zenvira.kashcal.domain.feeds.CalendarFeedUrl
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.error.CalendarError
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import unnamed.IcsParseBlock

/**
 * Subscribed ICS feeds. Each feed fills one read-only calendar of the ICS account; a refresh
 * replaces that calendar's events with the feed's.
 */
@Singleton
class IcsSubscriptionRepository @Inject constructor(
    private val database: KashCalDatabase,
    private val icsSubscriptionsDao: IcsSubscriptionsDao,
    private val accountRepository: AccountRepository,
    private val calendarsDao: CalendarsDao,
    private val eventsDao: EventsDao,
    private val occurrenceGenerator: OccurrenceGenerator,
    private val icsFetcher: IcsFetcher,
    private val reminderScheduler: ReminderScheduler,
    private val eventReader: EventReader,
    private val context: Context
) {

    /** Outcome of one refresh. */
    sealed class RefreshResult {
        /**
         * Number of events stored, counting masters and exceptions alike.
         */
        data class Success(val eventCount: Int) : RefreshResult()
        /**
         * The server reported the feed unchanged since the stored ETag or Last-Modified.
         */
        data object NotModified : RefreshResult()
        /**
         * Carries the message that is also written to the subscription row.
         */
        data class Error(val message: String) : RefreshResult()
    }

    fun getAllSubscriptions(): Flow<List<IcsSubscription>> = icsSubscriptionsDao.getAll()

    suspend fun getSubscription(id: Long): IcsSubscription? = icsSubscriptionsDao.getById(id)

    /**
     * Adds a feed and its calendar; the feed is not fetched here. A URL that is already
     * subscribed (after normalising) is rejected.
     */
    suspend fun addSubscription(
        url: String,
        name: String,
        color: Int,
        syncIntervalHours: Int = DEFAULT_INTERVAL_HOURS
    ): KashCalResult<IcsSubscription> {
        // A URL that cannot be normalised is rejected before anything is written.
        val normalized = CalendarFeedUrl.normalize(url)
            ?: return KashCalResult.Error(CalendarError.Unknown(IcsFeedErrors.INVALID_FORMAT))
        // Stored URLs are normalised too, falling back to the raw stored text, so two spellings of
        // one feed count as the same.
        if (icsSubscriptionsDao.getAllOnce().any { (CalendarFeedUrl.normalize(it.url) ?: it.url) == normalized }) {
            return KashCalResult.Error(CalendarError.Unknown(ALREADY_EXISTS))
        }
        // The calendar and subscription rows are inserted in one transaction, so a failure leaves
        // neither.
        val subscription = database.runInTransaction {
            // The calendar's URL is the prefix plus the normalised feed URL; it is marked
            // read-only and already pulled.
            val calendarId = calendarsDao.insert(
                Calendar(
                    accountId = icsAccountId(),
                    caldavUrl = CALENDAR_URL_PREFIX + normalized,
                    displayName = name,
                    color = color,
                    isReadOnly = true,
                    initialPullDone = true,
                )
            )
            val row = IcsSubscription(
                url = normalized, name = name, color = color,
                calendarId = calendarId, syncIntervalHours = syncIntervalHours
            )
            // Returns the row with the id Room generated, not the 0 it was built with.
            row.copy(id = icsSubscriptionsDao.insert(row))
        }
        return KashCalResult.Success(subscription)
    }

    /** Renames, recolours and re-times a feed; its calendar follows the name and colour. */
    suspend fun updateSubscriptionSettings(subscriptionId: Long, name: String, color: Int, syncIntervalHours: Int) {
        // An unknown id is ignored without an error.
        val subscription = icsSubscriptionsDao.getById(subscriptionId) ?: return
        icsSubscriptionsDao.update(subscription.copy(name = name, color = color, syncIntervalHours = syncIntervalHours))
        // The linked calendar, if any, takes the new colour and name.
        subscription.calendarId?.let { calendarsDao.updateMetadata(it, color, name, null) }
    }

    /** A disabled feed keeps its events but is left out of refreshes; its calendar is hidden. */
    suspend fun setSubscriptionEnabled(subscriptionId: Long, enabled: Boolean) {
        val subscription = icsSubscriptionsDao.getById(subscriptionId) ?: return
        icsSubscriptionsDao.update(subscription.copy(enabled = enabled))
        // The calendar's visibility follows the enabled flag.
        subscription.calendarId?.let { calendarsDao.setVisible(it, enabled) }
    }

    /** Removes a feed with its calendar, events, occurrences and reminders. */
    suspend fun deleteSubscription(subscriptionId: Long) {
        val subscription = icsSubscriptionsDao.getById(subscriptionId) ?: return
        val calendarId = subscription.calendarId
        // A row without a calendar has no events to clear, so only the row is removed.
        if (calendarId == null) {
            icsSubscriptionsDao.deleteById(subscriptionId)
            return
        }
        // Occurrences go before events, and the subscription row before its calendar, all in one
        // transaction while the calendar's reminders are cancelled.
        reminderScheduler.withRemindersCancelled(calendarId) {
            database.runInTransaction {
                database.occurrencesDao().deleteForCalendar(calendarId)
                eventsDao.deleteByCalendarId(calendarId)
                icsSubscriptionsDao.deleteById(subscriptionId)
                calendarsDao.deleteById(calendarId)
            }
        }
    }

    /**
     * Fetches the feed (conditionally on its ETag and Last-Modified) and stores its events. An
     * error is recorded on the row, and the events already stored stay.
     */
    suspend fun refreshSubscription(subscriptionId: Long): RefreshResult {
        // An unknown id returns an error without writing anything.
        val subscription = icsSubscriptionsDao.getById(subscriptionId)
            ?: return RefreshResult.Error(IcsFeedErrors.NOT_FOUND)
        val now = System.currentTimeMillis()
        // Fetch failures and not-modified responses pass straight through; only a successful fetch
        // is parsed.
        val result = when (val fetched = icsFetcher.fetch(subscription)) {
            is IcsFetcher.FetchResult.NotModified -> RefreshResult.NotModified
            is IcsFetcher.FetchResult.Error -> RefreshResult.Error(fetched.message)
            is IcsFetcher.FetchResult.Success -> {
                // A null parse result means the content is not a readable calendar file.
                val file = IcsParseBlock(fetched.content, null)
                when {
                    file == null -> RefreshResult.Error(IcsFeedErrors.INVALID_FORMAT)
                    // No parsed groups although the text contains a VEVENT marks a parse failure;
                    // a feed with no VEVENT at all goes on and empties the calendar.
                    file.groups.isEmpty() && fetched.content.contains("BEGIN:VEVENT", ignoreCase = true) ->
                        RefreshResult.Error(IcsFeedErrors.NO_EVENTS_PARSED)
                    else -> {
                        // The calendar is recreated if it has gone before events are stored.
                        val count = storeEvents(ensureCalendar(subscription), file)
                        icsSubscriptionsDao.updateSyncResult(subscriptionId, now, fetched.etag, fetched.lastModified, null)
                        // Success stores the fetch's new validators and returns early, skipping
                        // the bookkeeping below.
                        return RefreshResult.Success(count)
                    }
                }
            }
        }
        // On error, lastSync stays at its old value (0 if never synced), so the feed is due again
        // on the next run; not-modified moves lastSync to now and clears the error.
        when (result) {
            is RefreshResult.Error -> {
                Log.w(TAG, "Feed $subscriptionId: ${result.message}")
                icsSubscriptionsDao.updateSyncResult(
                    subscriptionId, subscription.lastSync ?: 0L, subscription.etag, subscription.lastModified, result.message
                )
            }
            else -> icsSubscriptionsDao.updateSyncResult(subscriptionId, now, subscription.etag, subscription.lastModified, null)
        }
        return result
    }

    /** Refreshes every enabled feed whose interval has passed; returns how many failed. */
    suspend fun refreshDueSubscriptions(now: Long = System.currentTimeMillis()): Int {
        // A refresh that throws ends the loop, and the exception reaches the caller.
        var failed = 0
        for (subscription in icsSubscriptionsDao.getEnabled()) {
            val last = subscription.lastSync ?: 0L
            // With a 24-hour interval the threshold is 86,400,000 − 300,000 = 86,100,000 ms, so a
            // feed last synced 23h56m ago is due; a feed never synced has last 0 and is always
            // due.
            if (now - last < subscription.syncIntervalHours * HOUR_MS - DUE_SLACK_MS) continue
            if (refreshSubscription(subscription.id) is RefreshResult.Error) failed++
        }
        return failed
    }

    /**
     * Finds the shared ICS account by provider and fixed email, inserting it on first use.
     */
    private suspend fun icsAccountId(): Long =
        accountRepository.getAccountByProviderAndEmail(AccountProvider.ICS, ICS_ACCOUNT_EMAIL)?.id
            ?: database.accountsDao().insert(
                Account(provider = AccountProvider.ICS, email = ICS_ACCOUNT_EMAIL, displayName = ICS_ACCOUNT_NAME)
            )

    /** The feed's calendar, made again when it is gone. */
    private suspend fun ensureCalendar(subscription: IcsSubscription): Long {
        // The stored calendar id is reused only while that calendar still exists.
        subscription.calendarId?.let { id -> if (eventReader.getCalendarById(id) != null) return id }
        val calendarId = calendarsDao.insert(
            Calendar(
                accountId = icsAccountId(),
                caldavUrl = CALENDAR_URL_PREFIX + subscription.url,
                displayName = subscription.name,
                color = subscription.color,
                isReadOnly = true,
                initialPullDone = true,
            )
        )
        // The new calendar id is written back onto the subscription row.
        icsSubscriptionsDao.update(subscription.copy(calendarId = calendarId))
        return calendarId
    }

    /** Replaces the calendar's events with the feed's; returns how many were stored. */
    private suspend fun storeEvents(calendarId: Long, file: IcsImportFile): Int =
        reminderScheduler.withRemindersCancelled(calendarId) {
            // All old occurrences and events of the calendar are deleted before the feed's are
            // inserted, so events dropped from the feed disappear.
            database.runInTransaction {
                val occurrencesDao = database.occurrencesDao()
                occurrencesDao.deleteForCalendar(calendarId)
                eventsDao.deleteByCalendarId(calendarId)
                var count = 0
                for (group in file.groups) {
                    // Exceptions link to the first master of their group; any further masters are
                    // stored but get no exceptions.
                    var masterId: Long? = null
                    for (component in group.masters) {
                        // Id 0 lets Room assign a new id; the calendar and sync status are
                        // overwritten whatever the parsed event held.
                        val event = component.event.copy(id = 0, calendarId = calendarId, syncStatus = SyncStatus.SYNCED)
                        val id = eventsDao.insert(event)
                        if (masterId == null) masterId = id
                        // Occurrences are generated with the inserted id, not the 0 the event was
                        // built with.
                        occurrenceGenerator.regenerateOccurrences(event.copy(id = id))
                        count++
                    }
                    for (component in group.exceptions) {
                        val event = component.event.copy(
                            id = 0, calendarId = calendarId, originalEventId = masterId, syncStatus = SyncStatus.SYNCED
                        )
                        val id = eventsDao.insert(event)
                        val instanceTime = event.originalInstanceTime
                        // An exception with a master and an original instance time replaces that
                        // occurrence of the master, or cancels it; without either, it becomes a
                        // standalone event with its own occurrences.
                        if (masterId != null && instanceTime != null) {
                            occurrencesDao.linkException(masterId, instanceTime, id)
                            if (component.isCancelled) occurrencesDao.markCancelledByException(id)
                        } else {
                            occurrenceGenerator.regenerateOccurrences(event.copy(id = id))
                        }
                        count++
                    }
                }
                // Total rows inserted, cancelled exceptions included.
                count
            }
        }

    companion object {
        private const val TAG = "IcsSubscriptionRepo"
        const val ALREADY_EXISTS = "Subscription already exists"
        /**
         * Interval used when the caller gives none.
         */
        const val DEFAULT_INTERVAL_HOURS = 24
        /** Calendars of feeds are stored under this prefix and the feed URL. */
        const val CALENDAR_URL_PREFIX = "ics-subscription:"
        /**
         * Fixed lookup key for the one shared ICS account.
         */
        private const val ICS_ACCOUNT_EMAIL = "subscriptions"
        private const val ICS_ACCOUNT_NAME = "Subscriptions"
        /**
         * One hour in milliseconds, used with syncIntervalHours.
         */
        private const val HOUR_MS = 3_600_000L
        /** A periodic run a few minutes early still counts as due. */
        private const val DUE_SLACK_MS = 5 * 60_000L
    }
}
