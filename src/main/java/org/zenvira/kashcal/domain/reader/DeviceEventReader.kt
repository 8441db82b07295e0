package org.zenvira.kashcal.domain.reader

import android.provider.CalendarContract
import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.ui.viewmodels.EventAttendeeUiState
import org.zenvira.kashcal.ui.viewmodels.deviceAttendeeUiState
import unnamed.DeviceCalendar
import unnamed.DeviceEvent
import unnamed.EventActiveCheck
import unnamed.loadEventCategoriesBatch
import unnamed.RecurringEventSplitter
import unnamed.getAttendeesForEvents

/**
 * Read side of the device (Android) calendars for the view models.
 */
@Singleton
class DeviceEventReader @Inject constructor(
    private val repository: RecurringEventSplitter
) {
    private val provider get() = repository as AndroidCalendarProviderRepository

    /** Every device calendar; none without the calendar permission. */
    suspend fun getDeviceCalendars(hasPermission: Boolean): List<DeviceCalendar> =
        if (hasPermission) repository.getDeviceCalendars() else emptyList()

    /** The device calendars among [enabledIds]; none without the calendar permission. */
    suspend fun getEnabledDeviceCalendars(hasPermission: Boolean, enabledIds: Set<Long>): List<DeviceCalendar> {
        if (!hasPermission || enabledIds.isEmpty()) return emptyList()
        return repository.getDeviceCalendars().filter { it.calendarId in enabledIds }
    }

    /** The stored event row [eventId] (a series' master, not one of its instances), or null. */
    suspend fun getDeviceEvent(eventId: Long): DeviceEvent? = read {
        provider.queryEventRows("${CalendarContract.Events._ID} = ?", arrayOf(eventId.toString())).firstOrNull()
    }

    /** True while the event exists and is not deleted: [EventActiveCheck]. */
    suspend fun isEventActive(eventId: Long): Boolean = withContext(Dispatchers.IO) { EventActiveCheck(provider, eventId)(this) }

    /** A series with its exceptions and every row's reminder minutes, for an .ics export; null when gone. */
    suspend fun getEventWithExceptionsForExport(masterEventId: Long): DeviceEventExport? = read {
        val master = provider.queryEventRows("${CalendarContract.Events._ID} = ?", arrayOf(masterEventId.toString()))
            .firstOrNull() ?: return@read null
        val exceptions = provider.queryEventRows(
            "${CalendarContract.Events.ORIGINAL_ID} = ? AND ${CalendarContract.Events.DELETED} = 0",
            arrayOf(masterEventId.toString())
        )
        val reminders = (listOf(master) + exceptions).associate { it.eventId to remindersOf(it.eventId) }
        // Each row's tags, from its "categories" extended property (the loadEventCategoriesBatch).
        val tags = loadEventCategoriesBatch(reminders.keys, provider)
        val tagged = { e: DeviceEvent -> DeviceEvent.withCategories(e, tags[e.eventId]?.toList() ?: emptyList<String>()) }
        DeviceEventExport(tagged(master), exceptions.map(tagged), reminders)
    }

    /** The guests of event [eventId] as the quick view lists them, the calendar's owner marked as "you"; null when unreadable. */
    suspend fun getAttendeeState(eventId: Long): EventAttendeeUiState? = read {
        val event = provider.queryEventRows("${CalendarContract.Events._ID} = ?", arrayOf(eventId.toString())).firstOrNull()
        val attendees = provider.getAttendeesForEvents(listOf(eventId))[eventId].orEmpty()
        deviceAttendeeUiState(attendees, event?.let { provider.calendarOwnerEmail(it.calendarId) })
    }

    private fun remindersOf(eventId: Long): List<Int> =
        provider.contentResolver.query(
            CalendarContract.Reminders.CONTENT_URI, arrayOf(CalendarContract.Reminders.MINUTES),
            "${CalendarContract.Reminders.EVENT_ID} = ?", arrayOf(eventId.toString()), null
        )?.use { c -> buildList { while (c.moveToNext()) add(c.getInt(0)) } } ?: emptyList()

    /** Runs a provider read off the main thread; a missing permission or a provider failure reads as null. */
    private suspend fun <T> read(block: suspend () -> T?): T? = withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: Exception) {
            Log.w("DeviceEventReader", "Device calendar read failed", e)
            null
        }
    }
}
