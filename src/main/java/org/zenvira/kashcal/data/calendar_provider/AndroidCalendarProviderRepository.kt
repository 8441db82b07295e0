package org.zenvira.kashcal.data.calendar_provider

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.ContentUris
import android.database.Cursor
import android.provider.CalendarContract
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DeviceAttendee
import unnamed.DeviceCalendar
import unnamed.DeviceEvent
import unnamed.DeviceUidRow
import unnamed.RecurringEventSplitter
import unnamed.ReminderBatchQuery
import unnamed.UpcomingDeviceReminder
import unnamed.calendarQueryCoroutine
import unnamed.nextUpcomingReminder as nextReminderAfter
import unnamed.syncAdapterExtendedPropertiesUri

/**
 * Reads the device (Android CalendarContract) calendars, their event instances and reminders.
 */
@Singleton
class AndroidCalendarProviderRepository @Inject constructor(
    val contentResolver: ContentResolver
) : RecurringEventSplitter {

    companion object {
        /** Attendee columns read by [parseAttendee] (getAttendeesForEvents appends the event id as a sixth). */
        val ATTENDEE_PROJECTION = arrayOf(
            CalendarContract.Attendees._ID,
            CalendarContract.Attendees.ATTENDEE_NAME,
            CalendarContract.Attendees.ATTENDEE_EMAIL,
            CalendarContract.Attendees.ATTENDEE_RELATIONSHIP,
            CalendarContract.Attendees.ATTENDEE_STATUS
        )

        /** Column order read by [fromCursor]. */
        val calendarProjection = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.CALENDAR_COLOR,
            CalendarContract.Calendars.ACCOUNT_NAME,
            CalendarContract.Calendars.ACCOUNT_TYPE,
            CalendarContract.Calendars.VISIBLE,
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
            CalendarContract.Calendars.OWNER_ACCOUNT
        )

        /** Instance columns read by [getEventsBetween]. */
        val projection = arrayOf(
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.EVENT_LOCATION,
            CalendarContract.Instances.ALL_DAY,
            CalendarContract.Instances.CALENDAR_COLOR,
            CalendarContract.Instances.CALENDAR_ID
        )

        /** Instance columns read by [deviceEventFrom], in its order. */
        val instanceProjection = arrayOf(
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.CALENDAR_ID,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.DESCRIPTION,
            CalendarContract.Instances.EVENT_LOCATION,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.DURATION,
            CalendarContract.Instances.ALL_DAY,
            CalendarContract.Instances.RRULE,
            CalendarContract.Instances.RDATE,
            CalendarContract.Instances.EXDATE,
            CalendarContract.Instances.EXRULE,
            CalendarContract.Instances.EVENT_TIMEZONE,
            CalendarContract.Instances.ORIGINAL_ID,
            CalendarContract.Instances.ORIGINAL_INSTANCE_TIME,
            CalendarContract.Instances.STATUS,
            CalendarContract.Instances.AVAILABILITY,
            CalendarContract.Instances.ACCESS_LEVEL,
            CalendarContract.Instances.CALENDAR_COLOR,
            CalendarContract.Instances.EVENT_COLOR,
            CalendarContract.Instances.SELF_ATTENDEE_STATUS
        )

        /** One reminder row (an alert) per entry of [minutes]. */
        fun reminderValues(minutes: List<Int>): List<ContentValues> = minutes.map {
            ContentValues().apply {
                put(CalendarContract.Reminders.MINUTES, it)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
        }

        /** Inserts of [reminders] for the event inserted first in the same batch. */
        fun reminderInsertOps(reminders: List<ContentValues>): List<ContentProviderOperation> = reminders.map {
            ContentProviderOperation.newInsert(CalendarContract.Reminders.CONTENT_URI)
                .withValueBackReference(CalendarContract.Reminders.EVENT_ID, 0)
                .withValues(it).build()
        }

        /** [reminderInsertOps] under the name the imported-event insert calls it by. */
        fun reminderOperations(reminders: List<ContentValues>): List<ContentProviderOperation> = reminderInsertOps(reminders)

        /** Event columns read by [findEventsByUid], in [DeviceUidRow]'s constructor order. */
        val UID_ROW_PROJECTION = arrayOf(
            CalendarContract.Events._ID,
            CalendarContract.Events.CALENDAR_ID,
            CalendarContract.Events.UID_2445,
            CalendarContract.Events.ORIGINAL_ID,
            CalendarContract.Events.ORIGINAL_INSTANCE_TIME,
            CalendarContract.Events.ORGANIZER,
            CalendarContract.Events.STATUS,
            CalendarContract.Events.ALL_DAY
        )

        /** The name under which an event's tags are kept among its extended properties. */
        const val CATEGORIES_PROPERTY = "categories"

        /** Event columns in [instanceProjection]'s order: an event row reads as an instance at its own start. */
        val eventProjection = arrayOf(
            CalendarContract.Events._ID,
            *instanceProjection.copyOfRange(1, 5),
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            *instanceProjection.copyOfRange(7, instanceProjection.size)
        )

        private fun Cursor.longOrNull(i: Int): Long? = if (isNull(i)) null else getLong(i)
        private fun Cursor.intOrNull(i: Int): Int? = if (isNull(i)) null else getInt(i)

        /** One row of [instanceProjection]; the instance's own begin and end stand in startTs and endTs. */
        fun deviceEventFrom(c: Cursor): DeviceEvent = DeviceEvent(
            c.getLong(0), c.getLong(1), c.getString(2) ?: "", c.getString(3) ?: "", c.getString(4) ?: "",
            c.getLong(5), c.longOrNull(6), c.getString(7), c.getInt(8) == 1,
            c.getString(9), c.getString(10), c.getString(11), c.getString(12),
            c.getString(13) ?: TimeZone.getDefault().id, c.longOrNull(14), c.longOrNull(15),
            c.intOrNull(16) ?: CalendarContract.Events.STATUS_TENTATIVE, c.intOrNull(17) ?: 0, c.intOrNull(18) ?: 0,
            c.intOrNull(19), c.intOrNull(20), emptyList<String>()
        )
    }

    /**
     * The instances (one row per occurrence) beginning before [endMs] and ending after [startMs],
     * with the user's declined ones marked; only the visible calendars' when [visibleOnly].
     */
    suspend fun queryInstances(startMs: Long, endMs: Long, visibleOnly: Boolean): Result<List<Pair<DeviceEvent, Boolean>>> =
        withContext(Dispatchers.IO) {
            runCatching {
                val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
                ContentUris.appendId(builder, startMs)
                ContentUris.appendId(builder, endMs)
                contentResolver.query(
                    builder.build(), instanceProjection,
                    if (visibleOnly) "${CalendarContract.Instances.VISIBLE} = 1" else null, null,
                    "${CalendarContract.Instances.BEGIN} ASC"
                )?.use { c ->
                    buildList {
                        while (c.moveToNext()) {
                            add(deviceEventFrom(c) to (c.intOrNull(21) == CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED))
                        }
                    }
                } ?: emptyList()
            }
        }

    /** The calendar's owner account (its email), or "" when unknown. */
    fun calendarOwnerEmail(calendarId: Long): String =
        contentResolver.query(
            ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId),
            arrayOf(CalendarContract.Calendars.OWNER_ACCOUNT), null, null, null
        )?.use { if (it.moveToFirst()) it.getString(0) else null }.orEmpty()

    /**
     * Keeps [tags] as the event's categories: an extended property, which only a sync adapter
     * may write, so the write names the calendar's account.
     */
    fun saveCategories(eventId: Long, calendarId: Long, tags: List<String>) {
        val account = contentResolver.query(
            ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId),
            arrayOf(CalendarContract.Calendars.ACCOUNT_NAME, CalendarContract.Calendars.ACCOUNT_TYPE), null, null, null
        )?.use { if (it.moveToFirst()) it.getString(0) to it.getString(1) else null } ?: return
        val uri = syncAdapterExtendedPropertiesUri(account.first, account.second)
        contentResolver.delete(
            uri, "${CalendarContract.ExtendedProperties.EVENT_ID} = ? AND ${CalendarContract.ExtendedProperties.NAME} = ?",
            arrayOf(eventId.toString(), CATEGORIES_PROPERTY)
        )
        if (tags.isEmpty()) return
        contentResolver.insert(uri, ContentValues().apply {
            put(CalendarContract.ExtendedProperties.EVENT_ID, eventId)
            put(CalendarContract.ExtendedProperties.NAME, CATEGORIES_PROPERTY)
            put(CalendarContract.ExtendedProperties.VALUE, tags.joinToString(","))
        })
    }

    /** The event rows matching [selection], read as [DeviceEvent]s (an all-day or recurring row may have no end). */
    fun queryEventRows(selection: String, args: Array<String>): List<DeviceEvent> =
        contentResolver.query(CalendarContract.Events.CONTENT_URI, eventProjection, selection, args, null)
            ?.use { c -> buildList { while (c.moveToNext()) add(deviceEventFrom(c)) } } ?: emptyList()

    /** The attendee row at [cursor], read in [ATTENDEE_PROJECTION]'s column order. */
    fun parseAttendee(cursor: Cursor): DeviceAttendee = DeviceAttendee(
        cursor.getLong(0),
        cursor.getString(1),
        cursor.getString(2),
        cursor.getInt(3),
        cursor.getInt(4)
    )

    fun fromCursor(cursor: Cursor): DeviceCalendar = DeviceCalendar(
        cursor.getLong(0),
        cursor.getString(1) ?: "",
        cursor.getInt(2),
        cursor.getString(3) ?: "",
        cursor.getString(4) ?: "",
        cursor.getInt(5) == 1,
        cursor.getInt(6),
        cursor.getString(7) ?: ""
    )

    /** The resolver under the name the imported-event insert reads it by. */
    val contentProvider: ContentResolver get() = contentResolver

    /**
     * The event rows (not deleted) whose UID is [uid] in any of [calendarIds]: an ICS import's
     * lookup of what a device calendar already holds of the file's events.
     */
    suspend fun findEventsByUid(uid: String, calendarIds: List<Long>): Result<List<DeviceUidRow>> =
        withContext(Dispatchers.IO) {
            runCatching {
                val ids = calendarIds.distinct()
                val selection = "${CalendarContract.Events.UID_2445} = ? AND ${CalendarContract.Events.DELETED} = 0 AND " +
                    "${CalendarContract.Events.CALENDAR_ID} IN (${ids.joinToString(",") { "?" }})"
                contentResolver.query(
                    CalendarContract.Events.CONTENT_URI, UID_ROW_PROJECTION, selection,
                    arrayOf(uid) + ids.map { it.toString() }, null
                )?.use { c ->
                    buildList {
                        while (c.moveToNext()) {
                            add(DeviceUidRow(c.getLong(0), c.getLong(1), c.getString(2) ?: uid, c.longOrNull(3),
                                c.longOrNull(4), c.getString(5), c.intOrNull(6) ?: CalendarContract.Events.STATUS_TENTATIVE,
                                c.getInt(7) == 1))
                        }
                    }
                } ?: emptyList()
            }
        }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getDeviceCalendars(): List<DeviceCalendar> =
        withContext(Dispatchers.IO) { calendarQueryCoroutine(this@AndroidCalendarProviderRepository) as List<DeviceCalendar> }

    override suspend fun nextUpcomingReminder(enabledCalendarIds: Set<Long>, afterMs: Long): UpcomingDeviceReminder? =
        nextReminderAfter(enabledCalendarIds, afterMs)

    /**
     * One entry per reminder of each visible instance of [calendarIds] that begins in
     * [startMs, endMs]. An all-day instance's reminders count from local midnight.
     */
    suspend fun getEventsBetween(calendarIds: Set<Long>, startMs: Long, endMs: Long): List<UpcomingDeviceReminder> =
        withContext(Dispatchers.IO) {
            val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
            ContentUris.appendId(builder, startMs)
            ContentUris.appendId(builder, endMs)
            class Row(val eventId: Long, val begin: Long, val title: String, val location: String?,
                      val allDay: Boolean, val color: Int, val calendarId: Long)
            val rows = contentResolver.query(
                builder.build(), projection, "${CalendarContract.Instances.VISIBLE} = 1", null,
                "${CalendarContract.Instances.BEGIN} ASC"
            )?.use { c ->
                buildList {
                    while (c.moveToNext()) {
                        if (c.getLong(6) !in calendarIds) continue
                        add(Row(c.getLong(0), c.getLong(1), c.getString(2) ?: "", c.getString(3),
                            c.getInt(4) == 1, c.getInt(5), c.getLong(6)))
                    }
                }
            } ?: emptyList()
            val minutesByEvent = ReminderBatchQuery(rows.map { it.eventId }.toSet(), this@AndroidCalendarProviderRepository).run()
            rows.flatMap { row ->
                // All-day instances begin at UTC midnight.
                val start = if (row.allDay) row.begin - TimeZone.getDefault().getOffset(row.begin) else row.begin
                minutesByEvent[row.eventId].orEmpty().map { minutes ->
                    UpcomingDeviceReminder(row.eventId, row.begin, row.title, row.location, row.allDay,
                        minutes, start - minutes * 60_000L, row.color, row.calendarId)
                }
            }
        }
}
