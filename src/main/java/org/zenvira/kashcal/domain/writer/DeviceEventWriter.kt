package org.zenvira.kashcal.domain.writer

import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.util.Log
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.error.CalendarError
import org.zenvira.kashcal.error.CalendarErrorException
import java.util.UUID
import org.zenvira.kashcal.data.ics.ImportedComponent
import org.zenvira.kashcal.domain.generator.IcalDavRRuleEngine
import org.zenvira.kashcal.domain.ics.IcsImportResult
import org.zenvira.kashcal.domain.ics.ImportAction
import org.zenvira.kashcal.util.AddressNormalizer
import unnamed.CalendarValuesMapper
import unnamed.DeviceAttendee
import unnamed.insertImportedEventContinuation
import unnamed.CreateDeviceEventCoroutine
import unnamed.DeviceEvent
import unnamed.RecurringEventSplitter
import unnamed.deleteDeviceEvent

/**
 * Write side of the device (Android) calendars: new events, whole-event edits, single
 * occurrences, this-and-following and moves to another calendar, through the calendar provider.
 * Each result carries the written event's id and the tags it was given.
 */
@Singleton
class DeviceEventWriter @Inject constructor(
    internal val repository: RecurringEventSplitter,
    private val calendarProviderManager: CalendarProviderManager,
    private val dataStore: KashCalDataStore,
) {
    private val provider get() = repository as AndroidCalendarProviderRepository

    suspend fun createEvent(draft: DeviceEventDraft): Result<DeviceEventSaveResult> = withContext(Dispatchers.IO) {
        CreateDeviceEventCoroutine(
            draft.attendees, draft.title, draft.description, draft.location, draft.startTs, draft.endTs,
            draft.isAllDay, draft.rrule, null, draft.timezone, draft.calendarId, null, draft.availability,
            draft.eventColor, provider, draft.reminders.orEmpty(), draft.categories,
        )().map { DeviceEventSaveResult(it, draft.categories.orEmpty()) }
    }

    /** Rewrites event [eventId] from [draft]; null reminders or tags leave those as they are. */
    suspend fun updateEvent(eventId: Long, draft: DeviceEventDraft): Result<DeviceEventSaveResult> = write {
        val values = eventValues(draft, clearRecurrence = false)
        if (draft.eventColor == null) values.putNull(Events.EVENT_COLOR)
        val updated = provider.contentResolver.update(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), values, null, null)
        if (updated == 0) throw CalendarErrorException(CalendarError.DeviceCalendar.EventNotFound)
        draft.reminders?.let { replaceReminders(eventId, it) }
        draft.categories?.let { provider.saveCategories(eventId, draft.calendarId, it) }
        DeviceEventSaveResult(eventId, draft.categories.orEmpty())
    }

    /** Changes only the occurrence of [eventId] that began at [instanceTs]: an exception row of the series. */
    suspend fun editSingleOccurrence(eventId: Long, instanceTs: Long, draft: DeviceEventDraft): Result<DeviceEventSaveResult> = write {
        val master = master(eventId)
        val values = eventValues(draft.copy(rrule = null), clearRecurrence = true).apply {
            put(Events.ORIGINAL_INSTANCE_TIME, instanceTs)
            put(Events.ORIGINAL_ALL_DAY, if (master.isAllDay) 1 else 0)
            put(Events.STATUS, Events.STATUS_CONFIRMED)
        }
        val uri = provider.contentResolver.insert(ContentUris.withAppendedId(Events.CONTENT_EXCEPTION_URI, eventId), values)
            ?: throw CalendarErrorException(CalendarError.DeviceCalendar.WriteFailed("Exception not created"))
        val exceptionId = ContentUris.parseId(uri)
        draft.reminders?.let { replaceReminders(exceptionId, it) }
        DeviceEventSaveResult(exceptionId, draft.categories.orEmpty())
    }

    /**
     * Ends the series [eventId] before the occurrence at [instanceTs] and starts a new series there
     * from [draft]. From the first occurrence on, this is the whole series.
     */
    suspend fun editThisAndFuture(eventId: Long, instanceTs: Long, draft: DeviceEventDraft): Result<DeviceEventSaveResult> {
        val master = withContext(Dispatchers.IO) { runCatching { master(eventId) } }.getOrElse { return Result.failure(it) }
        if (instanceTs <= master.startTs || master.rrule.isNullOrEmpty()) return updateEvent(eventId, draft)
        val truncated = write {
            val values = ContentValues().apply { put(Events.RRULE, untilBefore(master.rrule, instanceTs, master.isAllDay)) }
            provider.contentResolver.update(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), values, null, null)
        }
        return truncated.fold({ createEvent(draft) }, { Result.failure(it) })
    }

    /** Moves [existing] to the draft's calendar: the event is created there and removed from its old one. */
    suspend fun moveEventToCalendar(existing: DeviceEvent, draft: DeviceEventDraft): Result<DeviceEventSaveResult> {
        val created = createEvent(draft).getOrElse { return Result.failure(it) }
        provider.deleteDeviceEvent(existing.eventId).onFailure {
            Log.w(TAG, "Moved event ${existing.eventId} but could not remove the original", it)
        }
        return Result.success(created)
    }

    /** Deletes the event [eventId] (a whole series for a recurring one). */
    suspend fun deleteEvent(eventId: Long): Result<Unit> = withContext(Dispatchers.IO) { provider.deleteDeviceEvent(eventId) }

    /** Removes only the occurrence of [eventId] that began at [instanceTs]: a cancelled exception row of the series. */
    suspend fun deleteSingleOccurrence(eventId: Long, instanceTs: Long, isAllDay: Boolean): Result<Unit> = write {
        val values = ContentValues().apply {
            put(Events.ORIGINAL_INSTANCE_TIME, instanceTs)
            put(Events.ORIGINAL_ALL_DAY, if (isAllDay) 1 else 0)
            put(Events.STATUS, Events.STATUS_CANCELED)
        }
        provider.contentResolver.insert(ContentUris.withAppendedId(Events.CONTENT_EXCEPTION_URI, eventId), values)
            ?: throw CalendarErrorException(CalendarError.DeviceCalendar.WriteFailed("Exception not created"))
        Unit
    }

    /** Ends the series [eventId] before the occurrence at [instanceTs]; from the first occurrence on, this deletes it. */
    suspend fun deleteThisAndFuture(eventId: Long, instanceTs: Long, isAllDay: Boolean): Result<Unit> {
        val master = withContext(Dispatchers.IO) { runCatching { master(eventId) } }.getOrElse { return Result.failure(it) }
        if (instanceTs <= master.startTs || master.rrule.isNullOrEmpty()) return deleteEvent(eventId)
        return write {
            val values = ContentValues().apply { put(Events.RRULE, untilBefore(master.rrule, instanceTs, isAllDay)) }
            provider.contentResolver.update(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), values, null, null)
            Unit
        }
    }

    /**
     * Carries out one planned ICS import action in device calendar [calendarId] and counts it; a
     * write that fails counts as failed. A new series is inserted with the file's UID (a fresh one
     * when the plan asks), its EXDATEs and exceptions as exception rows of it (a cancelled one as a cancelled
     * occurrence); exceptions without a master in the file are events of their own. A cancelled
     * series is deleted, a cancelled occurrence becomes a cancelled exception row.
     */
    suspend fun applyImport(action: ImportAction, calendarId: Long): IcsImportResult = when (action) {
        is ImportAction.Create -> {
            val uid = if (action.freshUid) UUID.randomUUID().toString() else action.group.uid
            var result = IcsImportResult()
            var masterId: Long? = null
            for (master in action.group.masters) {
                val inserted = insertImported(master, calendarId, uid)
                result += inserted.fold({ IcsImportResult(created = 1, firstStartTs = master.event.startTs) }, { IcsImportResult(failed = 1) })
                masterId = masterId ?: inserted.getOrNull()
                // Its EXDATEs become cancelled occurrences, as a deleted occurrence does.
                val e = master.event
                inserted.getOrNull()?.let { id -> IcalDavRRuleEngine.parseList(e.exdate, IcalDavRRuleEngine.zoneFor(e.timezone, e.isAllDay), e.isAllDay)
                    .forEach { deleteSingleOccurrence(id, it, e.isAllDay) } }
            }
            val masterAllDay = action.group.masters.firstOrNull()?.event?.isAllDay ?: false
            for (exception in action.group.exceptions) {
                val instanceTs = exception.event.originalInstanceTime!!
                val written = when {
                    masterId == null -> insertImported(exception, calendarId, uid).map { }
                    exception.isCancelled -> deleteSingleOccurrence(masterId, instanceTs, masterAllDay)
                    else -> editSingleOccurrence(masterId, instanceTs, importDraft(exception, calendarId)).map { }
                }
                result += when {
                    written.isFailure -> IcsImportResult(failed = 1)
                    masterId == null -> IcsImportResult(created = 1, firstStartTs = exception.event.startTs)
                    else -> IcsImportResult()
                }
            }
            result
        }
        is ImportAction.CancelSeries -> counted(deleteEvent(action.master.eventId), IcsImportResult(cancelled = 1))
        is ImportAction.CancelInstance -> {
            val c = action.component
            val cancelled = action.stored?.let { deleteEvent(it.eventId) } ?: Result.success(Unit)
            counted(cancelled.fold({ deleteSingleOccurrence(action.master.eventId, c.event.originalInstanceTime!!, c.event.isAllDay) },
                { Result.failure(it) }), IcsImportResult(cancelled = 1))
        }
        is ImportAction.UpToDate -> IcsImportResult(upToDate = 1)
        is ImportAction.Ignored -> IcsImportResult(ignored = listOf(action.reason))
        // The planner never updates a stored event for a device target.
        is ImportAction.UpdateSeries, is ImportAction.UpdateInstance, is ImportAction.CreateInstance -> IcsImportResult(failed = 1)
    }

    private fun counted(written: Result<Unit>, done: IcsImportResult) = if (written.isSuccess) done else IcsImportResult(failed = 1)

    /** Inserts [component] as an event of its own with [uid], its organizer, status, alarms and attendees. */
    private suspend fun insertImported(component: ImportedComponent, calendarId: Long, uid: String): Result<Long> {
        val e = component.event
        return provider.insertImportedEventContinuation(
            e.title, e.description, e.location, e.startTs, e.endTs, e.isAllDay, e.rrule, e.duration, e.timezone,
            calendarId, uid, e.organizerEmail, providerStatus(e.status), reminderMinutes(e.reminders),
            component.attendees.map { a ->
                DeviceAttendee(0L, a.displayName, AddressNormalizer.stripMailto(a.address),
                    CalendarContract.Attendees.RELATIONSHIP_ATTENDEE, attendeeStatus(a.partstat))
            },
        )
    }

    private fun importDraft(component: ImportedComponent, calendarId: Long): DeviceEventDraft {
        val e = component.event
        return DeviceEventDraft(calendarId, e.title, e.description, e.location, e.startTs, e.endTs, e.isAllDay, null,
            e.timezone ?: java.util.TimeZone.getDefault().id, reminderMinutes(e.reminders), Events.AVAILABILITY_BUSY, null)
    }

    private fun eventValues(draft: DeviceEventDraft, clearRecurrence: Boolean): ContentValues =
        CalendarValuesMapper.eventValues(
            draft.title, draft.description, draft.location, draft.startTs, draft.endTs, draft.isAllDay,
            draft.rrule, null, draft.timezone, clearRecurrence,
        ).apply {
            put(Events.CALENDAR_ID, draft.calendarId)
            put(Events.AVAILABILITY, draft.availability)
            draft.eventColor?.let { put(Events.EVENT_COLOR, it) }
        }

    private fun master(eventId: Long): DeviceEvent =
        provider.queryEventRows("${Events._ID} = ?", arrayOf(eventId.toString())).firstOrNull()
            ?: throw CalendarErrorException(CalendarError.DeviceCalendar.EventNotFound)

    private fun replaceReminders(eventId: Long, minutes: List<Int>) {
        val resolver = provider.contentResolver
        resolver.delete(CalendarContract.Reminders.CONTENT_URI, "${CalendarContract.Reminders.EVENT_ID} = ?", arrayOf(eventId.toString()))
        for (values in AndroidCalendarProviderRepository.reminderValues(minutes)) {
            values.put(CalendarContract.Reminders.EVENT_ID, eventId)
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, values)
        }
    }

    /** Runs a provider write off the main thread; a missing permission and other failures come back as results. */
    private suspend fun <T> write(block: () -> T): Result<T> = withContext(Dispatchers.IO) {
        try {
            Result.success(block())
        } catch (e: CalendarErrorException) {
            Result.failure(e)
        } catch (e: SecurityException) {
            Log.w(TAG, "Permission denied writing a device event", e)
            Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.PermissionDenied))
        } catch (e: Exception) {
            Log.e(TAG, "Error writing a device event", e)
            Result.failure(CalendarErrorException(CalendarError.DeviceCalendar.WriteFailed(e.message ?: "Unknown error")))
        }
    }

    private companion object {
        const val TAG = "DeviceEventWriter"

        /** The provider's event status for an iCalendar STATUS. */
        fun providerStatus(status: String): Int = when (status) {
            ImportedComponent.STATUS_CANCELLED -> Events.STATUS_CANCELED
            "TENTATIVE" -> Events.STATUS_TENTATIVE
            else -> Events.STATUS_CONFIRMED
        }

        /** The provider's attendee status for a PARTSTAT. */
        fun attendeeStatus(partstat: String?): Int = when (partstat?.uppercase()) {
            "ACCEPTED" -> CalendarContract.Attendees.ATTENDEE_STATUS_ACCEPTED
            "DECLINED" -> CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED
            "TENTATIVE" -> CalendarContract.Attendees.ATTENDEE_STATUS_TENTATIVE
            "NEEDS-ACTION" -> CalendarContract.Attendees.ATTENDEE_STATUS_INVITED
            else -> CalendarContract.Attendees.ATTENDEE_STATUS_NONE
        }

        /** Minutes before the start of each alarm trigger written as a negative duration ("-PT15M"). */
        fun reminderMinutes(triggers: List<String>?): List<Int> = triggers.orEmpty().mapNotNull {
            runCatching { -java.time.Duration.parse(it).toMinutes().toInt() }.getOrNull()?.takeIf { m -> m >= 0 }
        }

        /** [rrule] ending just before [instanceTs]: its COUNT or UNTIL replaced by an UNTIL (a date for all-day series). */
        fun untilBefore(rrule: String, instanceTs: Long, isAllDay: Boolean): String {
            val until = Instant.ofEpochMilli(instanceTs - if (isAllDay) 86_400_000L else 1000L).atOffset(ZoneOffset.UTC)
            val value = if (isAllDay) DateTimeFormatter.BASIC_ISO_DATE.format(until).take(8)
            else DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").format(until)
            val parts = rrule.split(';').filter { p -> !p.startsWith("UNTIL=", true) && !p.startsWith("COUNT=", true) }
            return (parts + "UNTIL=$value").joinToString(";")
        }
    }
}
