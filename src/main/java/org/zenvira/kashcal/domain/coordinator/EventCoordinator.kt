package org.zenvira.kashcal.domain.coordinator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.zenvira.kashcal.data.contacts.ContactAnniversaryRepository
import org.zenvira.kashcal.data.contacts.ContactBirthdayRepository
import unnamed.removeAccount
import unnamed.BirthdayEventSync
import org.zenvira.kashcal.domain.reader.CalendarEventCountsFlow
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.IcsSubscription
import org.zenvira.kashcal.data.ics.IcsSubscriptionRepository
import org.zenvira.kashcal.error.CalendarError
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.initializer.LocalCalendarException
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer
import org.zenvira.kashcal.domain.initializer.LocalCalendarRefusal
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.data.db.entity.SyncStatus
import org.zenvira.kashcal.data.ics.IcsImportFile
import org.zenvira.kashcal.data.ics.ImportGroup
import org.zenvira.kashcal.domain.ics.GroupPlan
import org.zenvira.kashcal.domain.ics.IcsImportPlanner
import org.zenvira.kashcal.domain.ics.IcsImportResult
import org.zenvira.kashcal.domain.ics.ImportAction
import org.zenvira.kashcal.domain.ics.ImportPlanInput
import org.zenvira.kashcal.domain.ics.ImportTarget
import org.zenvira.kashcal.domain.ics.StoredComponent
import org.zenvira.kashcal.domain.ics.StoredUid
import org.zenvira.kashcal.domain.model.EventExport
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.domain.writer.EventWriter
import org.zenvira.kashcal.domain.writer.createEvent
import org.zenvira.kashcal.domain.writer.dismissRecentChanges
import org.zenvira.kashcal.domain.writer.restoreRecentChanges
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import org.zenvira.kashcal.sync.notification.InviteNotifier
import org.zenvira.kashcal.sync.scheduler.IcsRefreshScheduleReconciler
import org.zenvira.kashcal.sync.scheduler.SyncScheduler
import org.zenvira.kashcal.widget.WidgetUpdateManager
import org.zenvira.kashcal.util.AddressNormalizer

/**
 * The write path of the app: every event change the screens and workers make goes through here,
 * is written by [EventWriter], and is then handed on to reminders (re-armed), widgets (refreshed)
 * and sync (a server account is synced at once to push the queued operation).
 */
class EventCoordinator(
    private val eventWriter: EventWriter,
    private val eventReader: EventReader,
    private val occurrenceGenerator: OccurrenceGenerator,
    internal val localCalendarInitializer: LocalCalendarInitializer,
    private val icsSubscriptionRepository: IcsSubscriptionRepository,
    private val contactBirthdayRepository: ContactBirthdayRepository,
    private val contactAnniversaryRepository: ContactAnniversaryRepository,
    private val accountRepository: AccountRepository,
    private val syncScheduler: SyncScheduler,
    internal val reminderScheduler: ReminderScheduler,
    private val widgetUpdateManager: WidgetUpdateManager,
    private val inviteNotifier: InviteNotifier,
    private val icsRefreshScheduleReconciler: IcsRefreshScheduleReconciler,
    private val dataStore: KashCalDataStore,
) {
    // ==================== Reads ====================

    suspend fun getEventById(id: Long): Event? = eventReader.getEventById(id)

    suspend fun getCalendarById(id: Long): Calendar? = eventReader.getCalendarById(id)

    fun getAllCalendars(): Flow<List<Calendar>> = eventReader.calendarsDao.getAll()

    /**
     * Adds an offline (on-device) calendar under the local account; returns its id. A name another offline
     * calendar has (case aside) is refused, and so is one that differs from it only in spaces and signs
     * ([LocalCalendarException]); each is compared under the name it is shown by ([shownName]).
     */
    suspend fun createOfflineCalendar(name: String, color: Int, shownName: (Calendar) -> String = { it.displayName }): Long {
        val local = eventReader.getCalendarById(localCalendarInitializer.ensureLocalCalendarExists())!!
        val key = { text: String -> text.lowercase().filter { it.isLetterOrDigit() } }
        eventReader.calendarsDao.getByAccountIdOnce(local.accountId).map(shownName).forEach {
            if (it.equals(name, ignoreCase = true)) throw LocalCalendarException(LocalCalendarRefusal.DUPLICATE_NAME)
            if (key(it) == key(name)) throw LocalCalendarException(LocalCalendarRefusal.SIMILAR_NAME, it)
        }
        return eventReader.calendarsDao.insert(
            Calendar(accountId = local.accountId, caldavUrl = "local://" + java.util.UUID.randomUUID(), displayName = name, color = color)
        )
    }

    /** Renames and recolours a calendar. */
    suspend fun updateCalendar(calendarId: Long, name: String, color: Int) {
        eventReader.calendarsDao.updateDisplayName(calendarId, name)
        eventReader.calendarsDao.updateColor(calendarId, color)
    }

    /** Deletes an added offline calendar with its events (LocalCalendarInitializer.deleteCalendar). */
    suspend fun deleteOfflineCalendar(calendarId: Long): KashCalResult<Int> = localCalendarInitializer.deleteCalendar(calendarId)

    /** Removes an ICS subscription with its calendar; the refresh schedule follows the feeds left. */
    suspend fun deleteIcsSubscription(subscriptionId: Long) {
        icsSubscriptionRepository.deleteSubscription(subscriptionId)
        icsRefreshScheduleReconciler.reconcile()
    }

    /**
     * Subscribes to an ICS feed, fetches it at once and schedules its refresh. A feed whose first fetch fails (not a
     * calendar, or not reached) is not kept: the add dialog confirms only a feed that validated.
     */
    suspend fun addIcsSubscription(url: String, name: String, color: Int, syncIntervalHours: Int = IcsSubscriptionRepository.DEFAULT_INTERVAL_HOURS): KashCalResult<IcsSubscription> {
        val result = icsSubscriptionRepository.addSubscription(url, name, color, syncIntervalHours)
        val refresh = (result as? KashCalResult.Success)?.let { icsSubscriptionRepository.refreshSubscription(it.data.id) }
        val failed = (refresh as? IcsSubscriptionRepository.RefreshResult.Error)?.let {
            icsSubscriptionRepository.deleteSubscription((result as KashCalResult.Success).data.id)
            KashCalResult.Error(CalendarError.Unknown(it.message))
        }
        icsRefreshScheduleReconciler.reconcile()
        return failed ?: result
    }

    /** Shows or hides a calendar's events in the views. */
    suspend fun setCalendarVisible(calendarId: Long, visible: Boolean) = eventReader.calendarsDao.setVisible(calendarId, visible)

    /** Mutes or unmutes a calendar's reminder and change notifications. */
    suspend fun setCalendarNotificationMuted(calendarId: Long, muted: Boolean) =
        eventReader.calendarsDao.setNotificationMuted(calendarId, muted)

    fun getAllAccounts(): Flow<List<Account>> = accountRepository.getAllAccountsFlow()

    suspend fun getCalendarCountForAccount(accountId: Long): Int =
        eventReader.calendarsDao.getByAccountIdOnce(accountId).size

    /** Each calendar's event count by calendar id. */
    fun getCalendarEventCounts(): Flow<Map<Long, Int>> = CalendarEventCountsFlow(eventReader.calendarsDao.getAllEventCounts())

    /** The event with its exceptions and the attendees of each, or null when it is gone. */
    suspend fun getEventForExport(eventId: Long): EventExport? {
        val event = eventReader.getEventById(eventId) ?: return null
        val exceptions = eventReader.eventsDao.getExceptionsForMaster(eventId)
        val ids = listOf(event.id) + exceptions.map { it.id }
        val attendees = eventReader.attendeesDao.getForEventsOnce(ids).groupBy { it.eventId }
        return EventExport(event, exceptions, attendees)
    }

    /** Every series of [calendarId] (masters and single events) ready for export. */
    suspend fun getCalendarEventsForExport(calendarId: Long): List<EventExport> =
        eventReader.eventsDao.getAllMasterEventsForCalendar(calendarId).mapNotNull { getEventForExport(it.id) }

    // ==================== Local calendar ====================

    suspend fun ensureLocalCalendarExists(): Long = localCalendarInitializer.ensureLocalCalendarExists()

    suspend fun getLocalCalendarId(): Long = localCalendarInitializer.getLocalCalendarId()

    // ==================== ICS import into an app calendar ====================

    /** What importing [file] into app calendar [calendarId] would do: one plan per UID (the import sheet's preview). */
    suspend fun previewIcsImport(file: IcsImportFile, calendarId: Long): List<GroupPlan> =
        file.groups.map { IcsImportPlanner.plan(importPlanInput(file, it, calendarId)) }

    /** Imports [file] into app calendar [calendarId] as planned; what was done, counted (a failed write counts as failed). */
    suspend fun importIcs(file: IcsImportFile, calendarId: Long): IcsImportResult {
        var result = IcsImportResult()
        for (group in file.groups) {
            for (action in IcsImportPlanner.plan(importPlanInput(file, group, calendarId)).actions) {
                result += runCatching { applyImport(action, calendarId) }.getOrElse { IcsImportResult(failed = 1) }
            }
        }
        return result
    }

    /** The calendar's rows of the group's UID (master and exceptions); a row of the UID in another calendar of the account marks it as elsewhere. */
    private suspend fun importPlanInput(file: IcsImportFile, group: ImportGroup, calendarId: Long): ImportPlanInput {
        val target = accountOf(calendarId)
        val rows = eventReader.eventsDao.getByUid(group.uid)
        val own = rows.filter { it.calendarId == calendarId }.map {
            StoredComponent(it.id, it.originalInstanceTime, it.organizerEmail, it.sequence, it.itipDtstamp, it.status,
                it.syncStatus == SyncStatus.PENDING_DELETE) to it.isException
        }
        val elsewhere = rows.any { it.calendarId != calendarId && eventReader.getCalendarById(it.calendarId)?.accountId == target.calendar?.accountId }
        val addresses = target.account?.let { a -> (a.calendarUserAddresses + a.email).map { AddressNormalizer.canonical(it) }.toSet() }.orEmpty()
        return ImportPlanInput(
            group, file.method, StoredUid(own.firstOrNull { !it.second }?.first, own.filter { it.second }.map { it.first }).takeIf { !it.isEmpty },
            if (target.isLocal) ImportTarget.LOCAL else ImportTarget.CALDAV, addresses, elsewhere,
        )
    }

    private suspend fun applyImport(action: ImportAction, calendarId: Long): IcsImportResult = when (action) {
        is ImportAction.Create -> {
            val uid = if (action.freshUid) java.util.UUID.randomUUID().toString() else action.group.uid
            var masterId: Long? = null
            for (master in action.group.masters) {
                val id = createEvent(master.event.copy(id = 0, uid = uid), calendarId).id
                masterId = masterId ?: id
            }
            for (exception in action.group.exceptions) {
                val instanceTs = exception.event.originalInstanceTime!!
                when {
                    masterId == null -> createEvent(exception.event.copy(id = 0, uid = uid, originalEventId = null), calendarId)
                    exception.isCancelled -> deleteSingleOccurrence(masterId, instanceTs)
                    else -> editSingleOccurrence(masterId, instanceTs) { exception.event.asRow(it) }
                }
            }
            val created = action.group.masters.size + if (masterId == null) action.group.exceptions.size else 0
            IcsImportResult(created = created, firstStartTs = (action.group.masters + action.group.exceptions).firstOrNull()?.event?.startTs)
        }
        is ImportAction.UpdateSeries -> updated(action.stored, action.component.event)
        is ImportAction.UpdateInstance -> updated(action.stored, action.component.event)
        is ImportAction.CreateInstance -> {
            editSingleOccurrence(action.master.eventId, action.component.event.originalInstanceTime!!) { action.component.event.asRow(it) }
            IcsImportResult(updated = 1)
        }
        is ImportAction.CancelSeries -> { deleteEvent(action.master.eventId); IcsImportResult(cancelled = 1) }
        is ImportAction.CancelInstance -> {
            action.stored?.let { deleteEvent(it.eventId) }
            deleteSingleOccurrence(action.master.eventId, action.component.event.originalInstanceTime!!)
            IcsImportResult(cancelled = 1)
        }
        is ImportAction.UpToDate -> IcsImportResult(upToDate = 1)
        is ImportAction.Ignored -> IcsImportResult(ignored = listOf(action.reason))
    }

    private suspend fun updated(stored: StoredComponent, event: Event): IcsImportResult {
        val row = eventReader.getEventById(stored.eventId) ?: return IcsImportResult(failed = 1)
        updateEvent(event.asRow(row))
        return IcsImportResult(updated = 1)
    }

    /** The file's event data on stored row [row] (its id, UID, calendar, series link and sync state kept). */
    private fun Event.asRow(row: Event): Event = copy(id = row.id, uid = row.uid, calendarId = row.calendarId,
        originalEventId = row.originalEventId, originalInstanceTime = row.originalInstanceTime, syncStatus = row.syncStatus)

    // ==================== Event writes ====================

    suspend fun createEvent(event: Event, targetCalendarId: Long, editedAttendees: List<Attendee>? = null): Event {
        val target = accountOf(targetCalendarId)
        val created = eventWriter.createEvent(event.copy(calendarId = targetCalendarId).organizedIn(target, editedAttendees), target.isLocal, editedAttendees)
        afterWrite(created, target)
        return created
    }

    suspend fun updateEvent(event: Event, attendees: List<Attendee>? = null): Event {
        val target = accountOf(event.calendarId)
        val updated = eventWriter.updateEvent(event.organizedIn(target, attendees), target.isLocal, attendees)
        afterWrite(updated.originalEventId?.let { eventReader.getEventById(it) } ?: updated, target)
        return updated
    }

    /** A server calendar's event that gets guests is organized by the account, so that the server invites them. */
    private fun Event.organizedIn(target: Target, guests: List<Attendee>?): Event =
        copy(organizerEmail = organizerEmail ?: target.account?.email?.takeIf { !target.isLocal && !guests.isNullOrEmpty() })

    // ==================== Tags ====================

    /** The events that carry [tag] (in any case). */
    private suspend fun eventsTagged(tag: String): List<Event> =
        eventReader.eventsDao.getWithCategoriesLike(Json.encodeToString(String.serializer(), tag))
            .filter { event -> event.categories.orEmpty().any { it.equals(tag, ignoreCase = true) } }

    /** Renames [from] to [to] on every event that carries it (a saved edit each). */
    suspend fun renameTag(from: String, to: String) {
        for (event in eventsTagged(from)) {
            val renamed = event.categories.orEmpty().map { if (it.equals(from, ignoreCase = true)) to else it }
            updateEvent(event.copy(categories = renamed.distinctBy { it.lowercase() }))
        }
    }

    /** Takes [tag] off every event that carries it; returns their ids, for an undo. */
    suspend fun removeTag(tag: String): List<Long> = eventsTagged(tag).map { event ->
        updateEvent(event.copy(categories = event.categories.orEmpty().filterNot { it.equals(tag, ignoreCase = true) })).id
    }

    /** Puts [tag] back on the events [eventIds] (an undone [removeTag]). */
    suspend fun addTag(eventIds: List<Long>, tag: String) {
        for (id in eventIds) {
            val event = eventReader.getEventById(id) ?: continue
            if (event.categories.orEmpty().none { it.equals(tag, ignoreCase = true) }) {
                updateEvent(event.copy(categories = event.categories.orEmpty() + tag))
            }
        }
    }

    /** Writes the instance of series [masterId] at [occurrenceStartTs] as an exception made by [copyBlock]. */
    suspend fun editSingleOccurrence(
        masterId: Long,
        occurrenceStartTs: Long,
        editedAttendees: List<Attendee>? = null,
        copyBlock: (Event) -> Event,
    ): Event {
        val master = requireNotNull(eventReader.getEventById(masterId)) { "Series $masterId not found" }
        val target = accountOf(master.calendarId)
        val exception = eventWriter.editSingleOccurrence(masterId, occurrenceStartTs, target.isLocal, editedAttendees, copyBlock)
        afterWrite(eventReader.getEventById(masterId) ?: master, target)
        return exception
    }

    /** Splits series [masterId] at [occurrenceTs]; the part from there on is made by [copyBlock]. */
    suspend fun editThisAndFuture(
        masterId: Long,
        occurrenceTs: Long,
        editedAttendees: List<Attendee>? = null,
        copyBlock: (Event) -> Event,
    ): Event {
        val master = requireNotNull(eventReader.getEventById(masterId)) { "Series $masterId not found" }
        val target = accountOf(master.calendarId)
        val continuation = eventWriter.editThisAndFuture(masterId, occurrenceTs, target.isLocal, editedAttendees, copyBlock)
        eventReader.getEventById(masterId)?.let { afterWrite(it, target, syncAndWidgets = false) }
        afterWrite(continuation, target)
        return continuation
    }

    /**
     * Records the user's reply [partstat] to invitation [eventId] on their own attendee row (the
     * account's e-mail or one of its calendar user addresses); the event is then written as edited,
     * so that the reply syncs. Null when the event or the user's row is missing.
     */
    suspend fun replyRsvp(eventId: Long, partstat: String): Event? {
        val event = eventReader.getEventById(eventId) ?: return null
        val account = accountOf(event.calendarId).account ?: return null
        fun bare(address: String) = address.trim().removePrefix("mailto:").removePrefix("MAILTO:").lowercase()
        val own = (account.calendarUserAddresses + account.email).map(::bare).toSet()
        val attendees = eventReader.getAttendeesForEvents(listOf(eventId)).first()
        if (attendees.none { bare(it.address) in own }) return null
        val replied = attendees.map { if (bare(it.address) in own) it.copy(partstat = partstat) else it }
        return updateEvent(event.copy(updatedAt = System.currentTimeMillis()), attendees = replied)
    }

    suspend fun deleteEvent(eventId: Long) {
        val event = eventReader.getEventById(eventId) ?: return
        val target = accountOf(event.calendarId)
        reminderScheduler.cancelRemindersForEvent(event)
        eventWriter.deleteEvent(eventId, target.isLocal)
        afterDelete(target)
    }

    suspend fun deleteSingleOccurrence(masterEventId: Long, occurrenceTimeMs: Long) {
        val master = eventReader.getEventById(masterEventId) ?: return
        val target = accountOf(master.calendarId)
        eventWriter.deleteSingleOccurrence(masterEventId, occurrenceTimeMs, target.isLocal)
        afterWrite(eventReader.getEventById(masterEventId) ?: master, target)
    }

    suspend fun deleteThisAndFuture(masterEventId: Long, fromTimeMs: Long) {
        val master = eventReader.getEventById(masterEventId) ?: return
        val target = accountOf(master.calendarId)
        reminderScheduler.cancelRemindersForEvent(master)
        eventWriter.deleteThisAndFuture(masterEventId, fromTimeMs, target.isLocal)
        val left = eventReader.getEventById(masterEventId)
        if (left != null) afterWrite(left, target) else afterDelete(target)
    }

    /**
     * Moves an event (with its exceptions and occurrences) to another calendar: a CalDAV event is
     * deleted from its old collection and created in the new one by the queued MOVE.
     */
    suspend fun moveEventToCalendar(eventId: Long, targetCalendarId: Long) {
        val event = eventReader.getEventById(eventId) ?: return
        if (event.calendarId == targetCalendarId) return
        val target = accountOf(targetCalendarId)
        val source = accountOf(event.calendarId)
        // Into a calendar without a server, the server's copy is deleted at its old address and the moved event holds none.
        val leaves = target.isLocal && !source.isLocal && event.caldavUrl != null
        val now = System.currentTimeMillis()
        eventReader.eventsDao.updateCalendarIdForExceptions(eventId, targetCalendarId, now)
        eventReader.occurrencesDao.updateCalendarIdForEvent(eventId, targetCalendarId)
        val moved = eventWriter.updateEvent(event.copy(calendarId = targetCalendarId, caldavUrl = event.caldavUrl.takeUnless { leaves },
            etag = event.etag.takeUnless { leaves }), target.isLocal)
        if (!target.isLocal && event.caldavUrl != null) eventWriter.queueOperation(eventId, "MOVE", targetCalendarId, event.caldavUrl)
        if (leaves) eventWriter.queueOperation(eventId, "DELETE", targetUrl = event.caldavUrl, sourceCalendarId = event.calendarId)
        afterWrite(moved, target)
        if (leaves) afterDelete(source)
    }

    /** Records the tags saved on a device-calendar event in the tag registry. */
    suspend fun recordTagUsage(tags: List<String>) = eventWriter.recordCategoryUsage(tags, System.currentTimeMillis())

    /** Fills in the occurrences missing for any series over the default horizon (from a year back). */
    suspend fun repairMissingOccurrences(): Int {
        val now = System.currentTimeMillis()
        return occurrenceGenerator.ensureCovered(now - YEAR_MS, now + OccurrenceGenerator.HORIZON_MS)
    }

    // ==================== Hand-on to reminders, widgets and sync ====================

    private class Target(val calendar: Calendar?, val account: Account?) {
        /** Calendars without a server behind them: nothing is queued for them. */
        val isLocal: Boolean
            get() = account == null || account.provider == AccountProvider.LOCAL ||
                account.provider == AccountProvider.ICS || account.provider == AccountProvider.CONTACTS
    }

    private suspend fun accountOf(calendarId: Long): Target {
        val calendar = eventReader.getCalendarById(calendarId)
        val account = calendar?.let { accountRepository.getAccountById(it.accountId) }
        return Target(calendar, account)
    }

    /** Re-arms the reminders of [event], refreshes the widgets and syncs a server account. */
    private suspend fun afterWrite(event: Event, target: Target, syncAndWidgets: Boolean = true) {
        reminderScheduler.cancelRemindersForEvent(event)
        if (!event.reminders.isNullOrEmpty() && target.calendar != null) {
            val occurrences = eventReader.getOccurrencesForEventInScheduleWindow(event.id, REMINDER_DAYS, REMINDER_LOOKBACK_MS)
            reminderScheduler.scheduleReminders(event, occurrences, target.calendar.color)
        }
        if (syncAndWidgets) afterDelete(target)
    }

    private suspend fun afterDelete(target: Target) {
        widgetUpdateManager.updateAllWidgets()
        if (!target.isLocal && target.account != null) syncScheduler.syncAccount(target.account.id, expedited = true)
    }

    /** Removes the contact birthday calendar with its account and events. */
    suspend fun cleanupContactBirthdays() = contactBirthdayRepository.removeAccount()

    /** Removes the contact anniversary calendar with its account and events. */
    suspend fun cleanupContactAnniversaries() = contactAnniversaryRepository.removeAccount()

    // ==================== ICS subscriptions ====================

    fun getAllIcsSubscriptions(): Flow<List<IcsSubscription>> = icsSubscriptionRepository.getAllSubscriptions()

    suspend fun setIcsSubscriptionEnabled(subscriptionId: Long, enabled: Boolean) {
        icsSubscriptionRepository.setSubscriptionEnabled(subscriptionId, enabled)
        icsRefreshScheduleReconciler.reconcile()
    }

    suspend fun updateIcsSubscriptionSettings(subscriptionId: Long, name: String, color: Int, syncIntervalHours: Int) {
        icsSubscriptionRepository.updateSubscriptionSettings(subscriptionId, name, color, syncIntervalHours)
        icsRefreshScheduleReconciler.reconcile()
    }

    /** Fetches one subscription's feed now (the settings' refresh). */
    suspend fun refreshIcsSubscription(subscriptionId: Long) = icsSubscriptionRepository.refreshSubscription(subscriptionId)

    // ==================== Contact birthdays and anniversaries ====================

    /** Whether a contact sync may make the birthday (anniversary) calendar; set from the settings toggles. */
    @Volatile private var contactBirthdaysOn = false
    @Volatile private var contactAnniversariesOn = false

    /** Lets the next sync make the birthday calendar, in [color] when one is chosen. */
    suspend fun enableContactBirthdays(color: Int?) {
        color?.let { dataStore.setContactsBirthdaysColor(it) }
        contactBirthdaysOn = true
    }

    /** Stops birthday syncs from making the calendar again. */
    fun disableContactBirthdays() { contactBirthdaysOn = false }

    /** Reads the contacts' birthdays into the birthday calendar (made when missing) while birthdays are on (here or in the settings, after a new start). */
    suspend fun syncContactBirthdays() { if (contactBirthdaysOn || dataStore.contactsBirthdaysEnabled.first()) contactBirthdayRepository.scheduleAnniversaries() }

    suspend fun enableContactAnniversaries(color: Int?) {
        color?.let { dataStore.setContactsAnniversariesColor(it) }
        contactAnniversariesOn = true
    }

    fun disableContactAnniversaries() { contactAnniversariesOn = false }

    suspend fun syncContactAnniversaries() { if (contactAnniversariesOn || dataStore.contactsAnniversariesEnabled.first()) contactAnniversaryRepository.scheduleAnniversaries() }

    /** Stores the birthday color and paints the birthday calendar (when it exists) with it. */
    suspend fun updateContactBirthdaysColor(color: Int) {
        dataStore.setContactsBirthdaysColor(color)
        paintContactCalendar(contactBirthdayRepository, color)
    }

    /** Stores the anniversary color and paints the anniversary calendar (when it exists) with it. */
    suspend fun updateContactAnniversariesColor(color: Int) {
        dataStore.setContactsAnniversariesColor(color)
        paintContactCalendar(contactAnniversaryRepository, color)
    }

    private suspend fun paintContactCalendar(sync: BirthdayEventSync, color: Int) {
        val account = accountRepository.getAccountByProviderAndEmail(AccountProvider.CONTACTS, sync.calendarSettings.accountEmail())
            ?: return
        eventReader.calendarsDao.getByAccountIdOnce(account.id).forEach { eventReader.calendarsDao.updateColor(it.id, color) }
    }

    /** Cancels the reminders of every event in the CalDAV account's calendars (before it is removed). */
    suspend fun cancelRemindersForCalDavAccount(accountId: Long) {
        eventReader.calendarsDao.getByAccountIdOnce(accountId).forEach { calendar ->
            eventReader.eventsDao.getAllMasterEventsForCalendar(calendar.id).forEach { reminderScheduler.cancelRemindersForEvent(it) }
        }
    }

    /** Events in the birthday (anniversary) calendar; 0 while it does not exist. */
    suspend fun getContactBirthdayCount(): Int = contactEventCount(contactBirthdayRepository)

    suspend fun getContactAnniversaryCount(): Int = contactEventCount(contactAnniversaryRepository)

    private suspend fun contactEventCount(sync: BirthdayEventSync): Int {
        val account = accountRepository.getAccountByProviderAndEmail(AccountProvider.CONTACTS, sync.calendarSettings.accountEmail())
            ?: return 0
        return eventReader.calendarsDao.getByAccountIdOnce(account.id)
            .sumOf { eventReader.eventsDao.getAllMasterEventsForCalendar(it.id).size }
    }

    /** Clears [ids] from the recent changes (their sheet's Clear all); [restoreRecentChanges] brings them back (its Undo). */
    suspend fun dismissRecentChanges(ids: List<Long>) = eventWriter.dismissRecentChanges(ids, System.currentTimeMillis())

    suspend fun restoreRecentChanges(ids: List<Long>) = eventWriter.restoreRecentChanges(ids)

    private companion object {
        const val YEAR_MS = 365L * 24 * 60 * 60 * 1000
        /** The reminder window the other callers use (UtcSeriesZoneRepair, BirthdayEventSync). */
        const val REMINDER_DAYS = 37
        const val REMINDER_LOOKBACK_MS = 129_600_000L
    }
}
