package unnamed

import android.util.Log
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.domain.model.AccountProvider

/**
 * Brings the sync's contacts calendar in line with the device contacts: the contacts account and
 * its calendar are made when missing, one yearly all-day event is kept per contact date (matched by
 * import id), events of dates no longer in the contacts are removed, and reminders are armed.
 * Returns the number of contact events.
 */
suspend fun setUpAnniversaryAccount(sync: BirthdayEventSync): Int {
    val settings = sync.calendarSettings
    val calendarId = ContactsCalendarIdLoader(sync).load() ?: createCalendar(sync)
    val calendar = sync.calendarsDao.getById(calendarId)
    val reminderOffset = sync.fetchAnniversaryReminder()
    val contacts = sync.getContactEvents()
    val existing = sync.eventsDao.getAllMasterEventsForCalendar(calendarId).associateBy { it.importId }
    val kept = HashSet<String>()
    for (contact in contacts) {
        val importId = settings.buildImportId(contact.date.month, contact.date.day, contact.lookupKey)
        if (!kept.add(importId)) continue
        val old = existing[importId]
        val built = sync.buildEvent(contact, calendarId, old?.id ?: 0L, reminderOffset)
        val event = if (old == null) {
            built.copy(id = sync.eventsDao.insert(built))
        } else {
            built.copy(uid = old.uid).also { sync.eventsDao.update(it) }
        }
        if (old == null || old.startTs != event.startTs || old.title != event.title) {
            sync.occurrenceGenerator.regenerateOccurrences(event)
        }
        sync.scheduleRemindersForEvent(event, calendar?.color ?: 0, true)
    }
    for ((importId, event) in existing) {
        if (importId !in kept) sync.eventsDao.deleteById(event.id)
    }
    Log.i(settings.logTag(), "Synced ${kept.size} contact events")
    return kept.size
}

/** Re-arms the reminders of every event in the sync's contacts calendar. */
suspend fun rescheduleAnniversaryReminders(sync: BirthdayEventSync) {
    val calendarId = ContactsCalendarIdLoader(sync).load() ?: return
    val color = sync.calendarsDao.getById(calendarId)?.color ?: 0
    for (event in sync.eventsDao.getAllMasterEventsForCalendar(calendarId)) {
        sync.scheduleRemindersForEvent(event, color, true)
    }
}

private suspend fun createCalendar(sync: BirthdayEventSync): Long {
    val settings = sync.calendarSettings
    val accountId = sync.accountRepository.getAccountByProviderAndEmail(AccountProvider.CONTACTS, settings.email())?.id
        ?: sync.accountRepository.createAccount(
            Account(provider = AccountProvider.CONTACTS, email = settings.email(), displayName = settings.calendarName)
        )
    return sync.calendarsDao.insert(
        Calendar(
            accountId = accountId,
            caldavUrl = "contacts://${settings.name.lowercase()}",
            displayName = settings.calendarName,
            color = CONTACTS_CALENDAR_COLOR,
            isReadOnly = true,
            initialPullDone = true,
        )
    )
}

/** The contacts calendars' colour until one is chosen. */
const val CONTACTS_CALENDAR_COLOR = 0xFFE91E63.toInt()
