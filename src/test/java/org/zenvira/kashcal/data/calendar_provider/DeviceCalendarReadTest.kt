/*
 * Checks AndroidCalendarProviderRepository and DeviceEventReader against CalendarProviderStandIn
 * registered under the CalendarContract authority, filled through the ordinary ContentResolver.
 * The first test inserts two calendars, one event in calendar 1 and a reminder, then reads the
 * enabled calendars and queries events by calendar set and time window. The second test inserts an
 * event without description or location, reads its instance and the stored row, and feeds both to
 * checkDeviceMove.
 */
package org.zenvira.kashcal.data.calendar_provider

import android.content.ContentValues
import android.provider.CalendarContract
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.zenvira.kashcal.domain.reader.DeviceEventReader
import org.zenvira.kashcal.stubs.CalendarProviderStandIn
import org.zenvira.kashcal.ui.viewmodels.DragSaveCheck
import org.zenvira.kashcal.ui.viewmodels.checkDeviceMove

@RunWith(RobolectricTestRunner::class)
class DeviceCalendarReadTest {

    @Test
    fun listsEnabledCalendarsAndReadsAnEventInRange() = runBlocking {
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // Two calendars, ids 1 and 2, both with account type LOCAL.
        for ((id, name) in listOf(1L to "Work", 2L to "Home")) {
            resolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Calendars._ID, id)
                put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name)
                put(CalendarContract.Calendars.ACCOUNT_TYPE, "LOCAL")
            })
        }
        val eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, 1L)
            put(CalendarContract.Events.TITLE, "Standup")
            put(CalendarContract.Events.DTSTART, 1_000_000_000L)
            // A 30-minute event: 1_001_800_000 − 1_000_000_000 = 1_800_000 ms.
            put(CalendarContract.Events.DTEND, 1_001_800_000L)
        })!!
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            // The event id is the last path segment of the URI the insert returned.
            put(CalendarContract.Reminders.EVENT_ID, eventUri.lastPathSegment!!.toLong())
            put(CalendarContract.Reminders.MINUTES, 10)
        })
        val repository = AndroidCalendarProviderRepository(resolver)

        // With the arguments true and setOf(1L), only calendar 1 comes back, although both
        // calendars exist.
        val calendars = DeviceEventReader(repository).getEnabledDeviceCalendars(true, setOf(1L))
        assertEquals(listOf("Work"), calendars.map { it.displayName })

        // The window 900_000_000 to 1_100_000_000 contains the event's start.
        val events = repository.getEventsBetween(setOf(1L), 900_000_000L, 1_100_000_000L)
        assertEquals(listOf("Standup"), events.map { it.title })
        // The trigger time is the start minus the reminder's 10 minutes: 1_000_000_000 − 10 ×
        // 60_000 = 999_400_000.
        assertEquals(1_000_000_000L - 600_000L, events.single().triggerTime)
        // Out of range, or in a calendar not asked for: nothing.
        assertEquals(0, repository.getEventsBetween(setOf(1L), 0L, 500_000_000L).size)
        // Calendar 2 holds no events, so the same window returns none.
        assertEquals(0, repository.getEventsBetween(setOf(2L), 900_000_000L, 1_100_000_000L).size)
    }

    /** Another app's event with no description or location: its dragged instance reads as the stored row (FRESH). */
    @Test
    fun anEventWithoutNotesOrPlaceReadsUnchangedForADrag() = runBlocking {
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        resolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars._ID, 1L)
            // This calendar has no display name; only its id and account type are set.
            put(CalendarContract.Calendars.ACCOUNT_TYPE, "LOCAL")
        })
        val id = resolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, 1L)
            put(CalendarContract.Events.TITLE, "Dentist checkup")
            put(CalendarContract.Events.DTSTART, 1_000_000_000L)
            // A one-hour event, and neither description nor location is set.
            put(CalendarContract.Events.DTEND, 1_003_600_000L)
        })!!.lastPathSegment!!.toLong()
        val repository = AndroidCalendarProviderRepository(resolver)

        // getOrThrow fails the test if the query failed; the first element of the single pair is
        // the instance.
        val instance = repository.queryInstances(900_000_000L, 1_100_000_000L, false).getOrThrow().single().first
        val stored = DeviceEventReader(repository).getDeviceEvent(id)
        // The instance read from the provider and the row read through DeviceEventReader match, so
        // the check returns FRESH.
        assertEquals(DragSaveCheck.FRESH, checkDeviceMove(instance, stored, true))
    }
}
