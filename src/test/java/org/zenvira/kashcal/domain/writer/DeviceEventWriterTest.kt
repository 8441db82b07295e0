package org.zenvira.kashcal.domain.writer

import android.content.ContentValues
import android.provider.CalendarContract
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.reader.DeviceEventReader
import org.zenvira.kashcal.reminder.device.DeviceCalendarChangeWatcher
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler
import org.zenvira.kashcal.stubs.CalendarProviderStandIn
import org.zenvira.kashcal.widget.WidgetUpdateManager
import unnamed.DeviceAttendee

/** Device events created and edited through the writer, read back through the reader. */
@RunWith(RobolectricTestRunner::class)
class DeviceEventWriterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val provider = AndroidCalendarProviderRepository(app.contentResolver)
    private val dataStore = KashCalDataStore(app)
    private val writer = DeviceEventWriter(provider, CalendarProviderManager(app, dataStore,
        DeviceCalendarReminderScheduler(app, provider, dataStore), WidgetUpdateManager(app),
        DeviceCalendarChangeWatcher(app, dataStore)), dataStore)
    private val reader = DeviceEventReader(provider)
    private val hour = 3_600_000L
    /**
     * A fixed epoch-millisecond start, so the rule strings checked below do not depend on the
     * clock.
     */
    private val start = 1_800_000_000_000L

    /**
     * Every draft shares the calendar, the location, a one-hour slot at start and the tag "work";
     * only the title, rule and reminders vary.
     */
    private fun draft(title: String, rrule: String? = null, reminders: List<Int>? = listOf(15)) = DeviceEventDraft(
        calendarId = 1L, title = title, description = null, location = "Room 4", startTs = start, endTs = start + hour,
        isAllDay = false, rrule = rrule, timezone = "UTC", reminders = reminders, availability = 0, eventColor = null,
        categories = listOf("work"),
    )

    /**
     * The reminder minutes stored for one event, in the cursor's order.
     */
    private fun reminders(eventId: Long) = app.contentResolver.query(CalendarContract.Reminders.CONTENT_URI,
        arrayOf(CalendarContract.Reminders.MINUTES), "event_id = ?", arrayOf("$eventId"), null)!!
        .use { c -> buildList { while (c.moveToNext()) add(c.getInt(0)) } }

    @Before
    fun calendar() {
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars._ID, 1L)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Phone")
            put(CalendarContract.Calendars.ACCOUNT_NAME, "me")
            put(CalendarContract.Calendars.ACCOUNT_TYPE, "LOCAL")
        })
    }

    @Test
    fun createThenEdit() = runBlocking {
        val created = writer.createEvent(draft("Dentist")).getOrThrow()
        // The draft's categories come back as the saved tags.
        assertEquals(listOf("work"), created.savedTags)
        assertEquals(listOf(15), reminders(created.eventId))

        // A new reminder list replaces the old one rather than adding to it: 15 is gone
        // afterwards.
        writer.updateEvent(created.eventId, draft("Dentist (moved)", reminders = listOf(5, 60)).copy(startTs = start + hour, endTs = start + 2 * hour)).getOrThrow()
        val stored = reader.getDeviceEvent(created.eventId)!!
        assertEquals("Dentist (moved)" to start + hour, stored.title to stored.startTs)
        assertEquals(listOf(5, 60), reminders(created.eventId))
        // A null reminder list leaves the reminders as they are.
        writer.updateEvent(created.eventId, draft("Again", reminders = null)).getOrThrow()
        assertEquals(listOf(5, 60), reminders(created.eventId))
    }

    @Test
    fun thisAndFollowingEndsTheSeriesBeforeTheOccurrence() = runBlocking {
        // Ten daily occurrences; the third starts 48 hours after start.
        val series = writer.createEvent(draft("Standup", rrule = "FREQ=DAILY;COUNT=10")).getOrThrow().eventId
        val third = start + 2 * 24 * hour
        val next = writer.editThisAndFuture(series, third, draft("Standup v2", "FREQ=DAILY").copy(startTs = third, endTs = third + hour)).getOrThrow()

        // COUNT=10 gives way to an UNTIL one second before the third occurrence's start, so the
        // old series keeps only its first two.
        assertEquals("FREQ=DAILY;UNTIL=20270117T075959Z", reader.getDeviceEvent(series)!!.rrule)
        // The edited occurrence and those after it continue as a separate event carrying the new
        // title.
        assertEquals("Standup v2", reader.getDeviceEvent(next.eventId)!!.title)
        // From the first occurrence, the whole series is edited instead.
        assertEquals(series, writer.editThisAndFuture(series, start, draft("All")).getOrThrow().eventId)
        assertEquals("All", reader.getDeviceEvent(series)!!.title)
    }

    @Test
    fun oneOccurrenceMovedLeavesTheOthers() = runBlocking {
        val series = writer.createEvent(draft("Standup", rrule = "FREQ=DAILY;COUNT=3")).getOrThrow().eventId
        val second = start + 24 * hour
        writer.editSingleOccurrence(series, second, draft("Moved").copy(startTs = second + hour, endTs = second + 2 * hour)).getOrThrow()

        // Instances in a window covering all three days; only the first element of each pair, the
        // event, is kept.
        val shown = provider.queryInstances(start - hour, start + 3 * 24 * hour, true).getOrThrow().map { it.first }
        // The moved copy takes the place of the second occurrence, while the first and third keep
        // their title and time.
        assertEquals(listOf("Standup" to start, "Moved" to second + hour, "Standup" to second + 24 * hour),
            shown.map { it.title to it.startTs })
    }

    /** The guest rules (DeviceEventValues.kt): the owner is not a guest, and joins as organizer unless a Google calendar address. */
    @Test
    fun guestsAreWrittenWithTheOwnerAsOrganizerUnlessItIsAGoogleCalendarAddress() = runBlocking {
        // Sets the owner account on every calendar row (no selection), writes an event listing Ann
        // and the owner's address in upper case, and returns only that event's attendee rows.
        suspend fun guests(owner: String): List<Pair<String, Int>> {
            app.contentResolver.update(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Calendars.OWNER_ACCOUNT, owner) }, null, null)
            val id = writer.createEvent(draft("Review").copy(attendees = listOf(DeviceAttendee(0, "Ann", "ann@example.com", 1, 0),
                DeviceAttendee(0, null, owner.uppercase(), 1, 0)))).getOrThrow().eventId
            return app.contentResolver.query(CalendarContract.Attendees.CONTENT_URI, arrayOf(CalendarContract.Attendees.ATTENDEE_EMAIL,
                CalendarContract.Attendees.ATTENDEE_RELATIONSHIP), "event_id = ?", arrayOf("$id"), null)!!
                .use { c -> buildList { while (c.moveToNext()) add(c.getString(0) to c.getInt(1)) } }
        }
        // In CalendarContract, relationship 2 is organizer and 1 is attendee: the owner is written
        // once, as organizer, ahead of Ann, even though it was listed in upper case.
        assertEquals(listOf("me@example.com" to 2, "ann@example.com" to 1), guests("me@example.com"))
        // With a Google group calendar owner, no organizer row is written, and the upper-case
        // address stays as an ordinary attendee.
        assertEquals(listOf("ann@example.com" to 1, "X@GROUP.CALENDAR.GOOGLE.COM" to 1), guests("x@group.calendar.google.com"))
    }
}
