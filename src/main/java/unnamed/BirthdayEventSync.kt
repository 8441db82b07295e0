/*
 * Turns device contact events of one configured type into yearly all-day calendar events and
 * schedules their reminders. getContactEvents reads the contacts provider into ContactAnniversary
 * values, and buildEvent maps one of those to a synced Event with a yearly rule. The two suspend
 * entry points switch to the IO dispatcher and pass this instance to setUpAnniversaryAccount or
 * rescheduleAnniversaryReminders. calendarSettings supplies the contact event type, log tag, uid
 * suffix and import id for every step.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import android.util.Log

import java.util.ArrayList
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.zenvira.kashcal.data.db.dao.CalendarsDao
import org.zenvira.kashcal.data.db.dao.EventsDao
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.SyncStatus
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import org.zenvira.kashcal.util.DateTimeUtils

abstract class BirthdayEventSync(
	val accountRepository: AccountRepository,
	val calendarsDao: CalendarsDao,
	val eventsDao: EventsDao,
	val occurrenceGenerator: OccurrenceGenerator,
	val reminderScheduler: ReminderScheduler,
	val eventReader: EventReader,
	val contentResolver: ContentResolver,
	val kashCalDataStore: KashCalDataStore,
	val calendarSettings: CalendarSettings,
	val context: Context
) {
	suspend fun scheduleAnniversaries() = withContext(Dispatchers.IO) {
		setUpAnniversaryAccount(this@BirthdayEventSync)
	}

	open suspend fun fetchAnniversaryReminder() = kashCalDataStore.getAnniversaryReminder()

	fun getLogTag() = calendarSettings.logTag()

	/** Reads contact events of the configured type from the device contacts. */
	fun getContactEvents(): ArrayList<ContactAnniversary> {
		val results = ArrayList<ContactAnniversary>()
		val projection = arrayOf(
			ContactsContract.Data.LOOKUP_KEY,
			ContactsContract.Data.DISPLAY_NAME_PRIMARY,
			ContactsContract.CommonDataKinds.Event.START_DATE,
			ContactsContract.CommonDataKinds.Event.TYPE
		)
		// Both values are bound as arguments, so only Event-kind data rows whose TYPE equals
		// calendarSettings.contactEventType() match, and the query orders them by display name.
		val selection = "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.CommonDataKinds.Event.TYPE} = ?"
		val selectionArgs = arrayOf(
			ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
			calendarSettings.contactEventType().toString()
		)
		var cursor: Cursor? = null
		try {
			cursor = contentResolver.query(
				ContactsContract.Data.CONTENT_URI,
				projection,
				selection,
				selectionArgs,
				ContactsContract.Data.DISPLAY_NAME_PRIMARY
			)
			if (cursor != null) {
				val lookupKeyCol = cursor.getColumnIndex(ContactsContract.Data.LOOKUP_KEY)
				val nameCol = cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME_PRIMARY)
				val dateCol = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE)
				while (cursor.moveToNext()) {
					// A row without a lookup key, a name or a parseable date is skipped instead of
					// failing the whole read, and the finally block closes the cursor even when a
					// read throws.
					val lookupKey = cursor.getString(lookupKeyCol) ?: continue
					val displayName = cursor.getString(nameCol) ?: continue
					val dateStr = cursor.getString(dateCol)
					val date = DateCodec.parseDate(dateStr) ?: continue
					results.add(ContactAnniversary(lookupKey, displayName, date))
				}
			}
		} finally {
			cursor?.close()
		}
		return results
	}

	suspend fun scheduleRemindersForEvent(event: Event, calendarColor: Int, canAccessExact: Boolean) {
		try {
			// Old reminders are cancelled only when exact access is granted; an event with no
			// reminders returns right after that, so its old alarms are cleared and none are
			// added.
			if (canAccessExact) reminderScheduler.cancelRemindersForEvent(event)
			val reminders = event.reminders
			if (reminders.isNullOrEmpty()) return
			// If no occurrence falls in the schedule window nothing is scheduled, and any
			// exception is logged with the event id and swallowed, so one failing event does not
			// reach the caller.
			val nextOccurrence = eventReader.getOccurrencesForEventInScheduleWindow(event.id, 37, 129600000L)
			if (nextOccurrence.isEmpty()) return
			reminderScheduler.scheduleReminders(event, nextOccurrence, calendarColor)
		} catch (e: Exception) {
			Log.e(getLogTag(), "Failed to schedule reminders for event ${event.id}: ${e.message}")
		}
	}

	suspend fun scheduleAnniversaryReminders() = withContext(Dispatchers.IO) {
		rescheduleAnniversaryReminders(this@BirthdayEventSync)
	}

	/**
	 * createEventStatic passes eventId 0, so events built through it always get a fresh random
	 * uid.
	 */
	companion object {
		/**
		 * Create a yearly anniversary Event from a ContactAnniversary.
		 */
		@JvmStatic
		fun createEventStatic(
			sync: BirthdayEventSync,
			contact: ContactAnniversary,
			calendarId: Long,
			reminderOffset: Int
		): Event = sync.buildEvent(contact, calendarId, 0L, reminderOffset)
	}

	/**
	 * The start is UTC midnight of the contact's month and day in its stored year, which may be
	 * null, and the yearly rule repeats that one-day span each year.
	 */
	fun buildEvent(
		contact: ContactAnniversary,
		calendarId: Long,
		eventId: Long,
		reminderOffset: Int
	): Event {
		val c = contact.date
		val month = c.month
		val day = c.day
		val birthYear = c.year
		val startTs = DateCodec.toUtcMidnight(month, day, birthYear)
		val endTs = DateTimeUtils.utcMidnightToEndOfDay(startTs)
		// A reminderOffset of -1 means no reminders and a null list; any other value becomes a
		// single formatted reminder.
		val reminders = if (reminderOffset != -1) listOf(DateCodec.formatReminder(reminderOffset)) else null
		// Only a new event (eventId 0) gets a random UUID plus the settings suffix; an existing id
		// gets an empty uid.
		val uid = if (eventId == 0L) {
			"${UUID.randomUUID()}${calendarSettings.uidSuffix()}"
		} else ""
		val title = contact.displayName
		// When the contact's date has a year, it is kept in the description as "birthYear:<year>";
		// otherwise the description is null.
		val infoUrl = if (birthYear != null) "birthYear:$birthYear" else null
		val importId = calendarSettings.buildImportId(month, day, contact.lookupKey)
		val syncStatus = SyncStatus.SYNCED
		val now = System.currentTimeMillis()
		return Event(
			id = eventId, uid = uid, calendarId = calendarId,
			title = title, description = infoUrl,
			startTs = startTs, endTs = endTs, timezone = "UTC",
			isAllDay = true, rrule = "FREQ=YEARLY;INTERVAL=1",
			reminders = reminders, dtstamp = now, importId = importId,
			syncStatus = syncStatus
		)
	}
}
