/*
 * Opens EventFormContent against an in-memory Room database wired through HomeTestServices, drives
 * it with semantics actions, and checks what reaches the database or the device calendar provider.
 * open makes a fresh HomeViewModel, makes sure the local calendar exists, and composes the form
 * with its callbacks routed to the view model and coordinator. It also points root at the
 * activity's merged semantics tree. click and find search that tree parent first, and saveAndRead
 * clicks Save, waits for the save callback to record the event, then reloads it. Edits of one
 * occurrence stop at the view model's pendingFormSave, and those tests then save with a scope they
 * pick.
 */
package org.zenvira.kashcal.ui.components

import android.app.Application
import android.content.ContentValues
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.room.Room
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.preferences.DefaultCalendar
import org.zenvira.kashcal.stubs.CalendarProviderStandIn
import org.zenvira.kashcal.domain.quickadd.QuickAddResult
import org.zenvira.kashcal.ui.viewmodels.EditScope
import org.zenvira.kashcal.ui.viewmodels.FormAttendeeContext
import org.zenvira.kashcal.ui.viewmodels.HomeViewModel
import org.zenvira.kashcal.ui.viewmodels.HomeTestServices
import org.zenvira.kashcal.ui.viewmodels.ScopeContext
import org.zenvira.kashcal.ui.viewmodels.computeEditScopeOptions
import org.zenvira.kashcal.ui.components.pickers.swatchTestTag
import org.zenvira.kashcal.util.CalendarIntentData
import java.time.ZoneOffset
import java.util.TimeZone
import unnamed.ColorPalette

/** The event form (EventFormContent) saves through HomeViewModel.saveEvent what its fields and pickers set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventFormSheetTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because the test thread reads and writes through
     * runBlocking. The database is closed after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val s = HomeTestServices(app, db)
    private val zone = ZoneId.systemDefault()
    private val day = LocalDate.of(2030, 5, 6)
    /**
     * Set by open's save callback once HomeViewModel.saveEvent succeeds; null until then.
     */
    private var saved: Event? = null
    private var dismissed = false
    /**
     * A function rather than a node, so each search reads the current tree. The delete test
     * repoints it at a dialog's window.
     */
    private lateinit var root: () -> SemanticsNode

    @After fun close() = db.close()

    /**
     * Epoch milliseconds of the given hour on date in the device zone; at(day, 9) is 2030-05-06
     * 09:00 local.
     */
    private fun at(date: LocalDate, hour: Int) = date.atTime(hour, 0).atZone(zone).toInstant().toEpochMilli()

    private lateinit var model: HomeViewModel

    /**
     * Every argument is optional: no arguments opens a new event, eventId opens an edit, copyOf a
     * copy, intent another app's event, and deviceEventId an event from the calendar provider.
     */
    private fun open(eventId: Long? = null, guests: FormAttendeeContext? = null, occurrenceTs: Long? = null, copyOf: Event? = null,
                     intent: CalendarIntentData? = null, deviceEventId: Long? = null) {
        model = s.homeViewModel()
        // The local calendar is created before the list is read, so calendars.first() exists and
        // becomes the form's default calendar.
        val calendars = runBlocking { s.coordinator.ensureLocalCalendarExists(); s.coordinator.getAllCalendars().first() }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                // Saves from the form go through saveEvent with ALL_EVENTS, and a success is
                // recorded in saved. Occurrence edits instead leave a pendingFormSave through
                // onRecurringEdit, which the tests read after clicking Save.
                EventFormContent(calendars, emptyList(), emptyList(), DefaultCalendar.Room(calendars.first().id),
                    { form -> model.saveEvent(form, EditScope.ALL_EVENTS).map { saved = it } },
                    eventId = eventId, onLoadEvent = model::getEventForEdit, initialStartTs = at(day, 9), firstDayOfWeek = 1,
                    attendeeContext = guests, occurrenceTs = occurrenceTs, onRecurringEdit = model::setPendingFormSave,
                    onDelete = { id, _ -> runCatching { s.coordinator.deleteEvent(id) } }, onDismiss = { dismissed = true },
                    duplicateFrom = copyOf, calendarIntentData = intent, onLoadAttendees = { emptyList() },
                    deviceEventId = deviceEventId, deviceOccurrenceTs = occurrenceTs.takeIf { deviceEventId != null },
                    onLoadDeviceEvent = model::getDeviceEventForEdit,
                    onSaveDeviceEvent = { form -> model.saveDeviceEvent(form, EditScope.ALL_EVENTS).map { } })
            }
        }
        root = { composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode }
        idle()
        // An edit or a copy is read off the main thread: the form shows its title once loaded, and is used from then on.
        if (eventId != null || copyOf != null || deviceEventId != null) awaitMain({ idle() }) {
            // The first node with a SetText action is the title field. Waiting for it to hold text
            // means the loaded event has reached the form before the test acts on it.
            !find { it.config.getOrNull(SemanticsActions.SetText) != null }.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty()
        }
    }

    private fun saveAndRead(): Event {
        click("Save")
        awaitMain { saved != null }
        // The event is reread from the database, so the checks see what was stored rather than the
        // object the save returned.
        return runBlocking { s.reader.getEventById(saved!!.id)!! }
    }

    @Test
    fun newEventWithATypedTitleAndAPickedDayIsWrittenToTheDatabase() {
        open()
        find { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("Dentist"))
        // "Starts" opens the date picker and "20" picks 20 May, keeping the 09:00 start of
        // initialStartTs.
        click("Starts")
        click("20")
        val stored = saveAndRead()
        assertEquals("Dentist", stored.title)
        // The end follows the start by the default length of one hour: 09:00 to 10:00 on the 20th.
        assertEquals(at(day.withDayOfMonth(20), 9) to at(day.withDayOfMonth(20), 10), stored.startTs to stored.endTs)
        // A new event gets the single reminder -PT15M unless the form changes it.
        assertEquals(listOf("-PT15M"), stored.reminders)
    }

    @Test
    fun recurrencePickersChoiceIsTheSavedRule() {
        open()
        click("Repeats")
        click("Weekly")
        assertEquals("FREQ=WEEKLY", saveAndRead().rrule)
    }

    @Test
    fun monthlyWeekdayPickedForARuleOnADayOfTheMonthReplacesThatDay() {
        // 2030-05-06 is a Monday and the 6th falls in the month's first week, so "On the first
        // Monday" describes the same first date as BYMONTHDAY=6.
        val series = runBlocking {
            s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Review", startTs = at(day, 8), endTs = at(day, 9),
                timezone = zone.id, rrule = "FREQ=MONTHLY;BYMONTHDAY=6"), s.coordinator.ensureLocalCalendarExists())
        }
        open(series.id)
        click("Repeats")
        click("On the first Monday")
        click("Save")
        // A repeating event's save stops at pendingFormSave, where BYMONTHDAY=6 has been replaced
        // by BYDAY=1MO.
        assertEquals("FREQ=MONTHLY;BYDAY=1MO", model.uiState.value.pendingFormSave!!.formState.rrule)
    }

    @Test
    fun reminderPresetAddsItsMinutes() {
        open()
        click("Reminders")
        click("1 hour before")
        // The preset is appended after the default reminder rather than replacing it.
        assertEquals(listOf("-PT15M", "-PT60M"), saveAndRead().reminders)
    }

    @Test
    fun eventToEditShowsItsTitleAndSavesTheChange() {
        val event = runBlocking {
            s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Standup", startTs = at(day, 8), endTs = at(day, 9),
                timezone = zone.id), s.coordinator.ensureLocalCalendarExists())
        }
        open(event.id)
        val field = find { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertEquals("Standup", field.config[SemanticsProperties.EditableText].text)
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Retro"))
        val stored = saveAndRead()
        // The id and the 08:00 start are unchanged; only the title differs.
        assertEquals(Triple(event.id, "Retro", at(day, 8)), Triple(stored.id, stored.title, stored.startTs))
    }

    /**
     * UTC midnight of date, the form all-day events are stored in.
     */
    private fun utc(date: LocalDate) = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    /** The load (eventFormContentLoad) seeds an edit with the event's days, reminders and calendar: an unchanged save keeps them. */
    @Test
    fun allDayEventToEditIsSeededWithItsDaysRemindersAndCalendar() {
        val event = runBlocking {
            // Three days from the 6th, with the end at UTC midnight after the last day.
            s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Trip", startTs = utc(day), endTs = utc(day.plusDays(3)),
                isAllDay = true, reminders = listOf("-PT30M", "-P1D"), location = "Oslo"), s.coordinator.ensureLocalCalendarExists())
        }
        open(event.id)
        // Throws unless a node shows "My calendar", so the edit must show its stored calendar
        // under that name before it is saved.
        find { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "My calendar" } }
        val stored = saveAndRead()
        assertEquals(listOf(utc(day), utc(day.plusDays(3)), true, listOf("-PT30M", "-P1D"), "Oslo", event.calendarId),
            listOf(stored.startTs, stored.endTs, stored.isAllDay, stored.reminders, stored.location, stored.calendarId))
    }

    /** An all-day edit switched to timed gets a new event's hours (the default hour's length) and the device's zone. */
    @Test
    fun allDayEventSwitchedToTimedTakesTheDefaultLengthAndTheDevicesZone() {
        val event = runBlocking {
            s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Trip", startTs = utc(day), endTs = utc(day.plusDays(1)),
                isAllDay = true), s.coordinator.ensureLocalCalendarExists())
        }
        open(event.id)
        // The first node with a toggleable state is taken as the all-day switch, and clicking it
        // makes the event timed.
        find { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
        idle()
        val stored = saveAndRead()
        // The start hour is not fixed by the test. Only its date, a zero minute and the length are
        // checked.
        val start = java.time.Instant.ofEpochMilli(stored.startTs).atZone(zone)
        // A start at 23:00 ends at 23:59 (the form's clamp), any other an hour later.
        assertEquals(listOf(false, zone.id, day, 0, if (start.hour == 23) 59L else 60L),
            listOf(stored.isAllDay, stored.timezone, start.toLocalDate(), start.minute, (stored.endTs - stored.startTs) / 60_000))
    }

    /** A copy's form is seeded from its source (times, place, colour, reminders) and saves a new event. */
    @Test
    fun duplicateIsSeededFromItsSourceAndSavedAsANewEvent() {
        val source = runBlocking {
            // 18:00 to 19:30, a length other than the default hour, so copying the end can be told
            // apart from recomputing it.
            s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Yoga", startTs = at(day, 18), endTs = at(day, 19) + 1_800_000,
                timezone = zone.id, location = "Gym", color = 0xFF00FF00.toInt(), reminders = listOf("-PT5M")), s.coordinator.ensureLocalCalendarExists())
        }
        open(copyOf = source)
        val copy = saveAndRead()
        assertEquals(listOf("Yoga", at(day, 18), at(day, 19) + 1_800_000, "Gym", 0xFF00FF00.toInt(), listOf("-PT5M")),
            listOf(copy.title, copy.startTs, copy.endTs, copy.location, copy.color, copy.reminders))
        // Same fields, different id: the copy is a new row and the source stays.
        assertTrue(copy.id != source.id)
    }

    /** Another app's all-day event (UTC midnights, the end after the last day) is saved over the days it names. */
    @Test
    fun allDayCalendarIntentIsSavedOverItsDays() {
        // utc(day) to utc(day.plusDays(2)) names 6 and 7 May, with the end at midnight after the
        // last day.
        open(intent = CalendarIntentData(title = "Conference", startTimeMillis = utc(day), endTimeMillis = utc(day.plusDays(2)), isAllDay = true))
        val stored = saveAndRead()
        assertEquals(listOf("Conference", true, utc(day), utc(day.plusDays(2))), listOf(stored.title, stored.isAllDay, stored.startTs, stored.endTs))
    }

    /** Another app's event without a start, opened at 23:30, starts at the next midnight, not this day's. */
    @Test
    fun calendarIntentWithoutAStartLateInTheEveningStartsAtTheNextMidnight() {
        val zone = TimeZone.getDefault()
        try {
            val minute = Instant.now().atZone(ZoneOffset.UTC).let { it.hour * 60 + it.minute }
            // Picks the offset that makes the local time 23:30 now. The +2160 keeps the sum
            // positive before % 1440, and -720 maps it into -12:00 to +11:59. For example, at
            // 10:00 UTC, minute is 600: (1410 - 600 + 2160) % 1440 - 720 = -630 minutes, and 10:00
            // UTC at -10:30 is 23:30.
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(((23 * 60 + 30 - minute + 2160) % 1440 - 720) * 60)))
            open(intent = CalendarIntentData(title = "Late call"))
            // LocalDate.now() is read under the new zone, so the expected start is the midnight
            // that follows that zone's 23:30.
            assertEquals(LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), saveAndRead().startTs)
        } finally {
            // The device zone is restored even if the test fails, so later tests keep their zone.
            TimeZone.setDefault(zone)
        }
    }

    /** The colour picked in the form's palette is the event's colour. */
    @Test
    fun colourPickedInThePaletteIsSaved() {
        open()
        click("Color")
        val argb = ColorPalette.colorResources[1].argb
        // swatchTestTag(argb) is the tag that finds the swatch for palette entry 1.
        find { it.config.getOrNull(SemanticsProperties.TestTag) == swatchTestTag(argb) }.config[SemanticsActions.OnClick].action!!()
        idle()
        assertEquals(argb, saveAndRead().color)
    }

    /** The device's calendar 1, owned by the user, in the stand-in provider. */
    private fun phoneCalendar() {
        // Registering CalendarProviderStandIn under CalendarContract.AUTHORITY sends the app's
        // calendar provider URIs to it.
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            // Calendar 1 has owner access, so its events can be opened for editing.
            put(CalendarContract.Calendars._ID, 1L); put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        })
    }

    /** An occurrence of a repeating device event waits for its scope too, then the device saver writes that occurrence. */
    @Test
    fun deviceEventsOccurrenceEditWaitsForItsScopeAndThenWritesThatOccurrence() {
        phoneCalendar()
        val id = app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, 1L); put(CalendarContract.Events.TITLE, "Yoga"); put(CalendarContract.Events.DTSTART, at(day, 8))
            put(CalendarContract.Events.DURATION, "PT1H"); put(CalendarContract.Events.RRULE, "FREQ=WEEKLY"); put(CalendarContract.Events.EVENT_TIMEZONE, zone.id)
        })!!.lastPathSegment!!.toLong()
        // The occurrence opened is the second one, a week after DTSTART at the same hour.
        open(occurrenceTs = at(day.plusWeeks(1), 8), deviceEventId = id)
        // The provider is read off the main thread.
        awaitMain { title() == "Yoga" }
        find { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("Pilates"))
        click("Save")
        val pending = model.uiState.value.pendingFormSave!!
        // The pending save records a repeating device event, the occurrence's start, the series
        // rule and the first start, all of which the scope choice needs.
        assertEquals(listOf(true, at(day.plusWeeks(1), 8), "FREQ=WEEKLY", at(day, 8)), listOf(pending.isRecurringDevice, pending.occurrenceTs,
            pending.originalRrule, pending.masterStartTs))
        // With THIS_EVENT the device saver writes a separate event for that occurrence and returns
        // its id. Reading that id back shows the new title at the occurrence's start, linked to
        // the series by originalId.
        val exception = runBlocking { model.saveDeviceEvent(pending.formState, EditScope.THIS_EVENT).getOrThrow() }
        assertEquals(Triple("Pilates", at(day.plusWeeks(1), 8), id), runBlocking { model.deviceEventReader.getDeviceEvent(exception) }!!
            .let { Triple(it.title, it.startTs, it.originalId) })
    }

    /** An all-day device event switched to timed gets a new event's hours and the device's zone, as an app event does. */
    @Test
    fun allDayDeviceEventSwitchedToTimedTakesTheDefaultLengthAndTheDevicesZone() {
        phoneCalendar()
        // As the provider keeps an all-day event: UTC midnights in zone UTC.
        val id = app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, 1L); put(CalendarContract.Events.TITLE, "Trip"); put(CalendarContract.Events.DTSTART, utc(day))
            put(CalendarContract.Events.DTEND, utc(day.plusDays(1))); put(CalendarContract.Events.ALL_DAY, 1); put(CalendarContract.Events.EVENT_TIMEZONE, "UTC")
        })!!.lastPathSegment!!.toLong()
        open(deviceEventId = id)
        find { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
        idle()
        click("Save")
        // The device save callback maps its result to Unit and does not set saved, so the wait is
        // on the form closing instead.
        awaitMain({ idle() }) { dismissed }
        val stored = runBlocking { model.deviceEventReader.getDeviceEvent(id) }!!
        val start = java.time.Instant.ofEpochMilli(stored.startTs).atZone(zone)
        // A start at 23:00 ends at 23:59 (the form's clamp), any other an hour later.
        assertEquals(listOf(zone.id, day, 0, if (start.hour == 23) 59L else 60L),
            listOf(stored.timezone, start.toLocalDate(), start.minute, (stored.endTs!! - stored.startTs) / 60_000))
    }

    /** A device event's tags (its "categories" extended property, read by loadEventCategoriesBatch) show in its form. */
    @Test
    fun deviceEventsTagsShowInItsForm() {
        phoneCalendar()
        val id = app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, 1L); put(CalendarContract.Events.TITLE, "Yoga"); put(CalendarContract.Events.DTSTART, at(day, 8))
            put(CalendarContract.Events.DTEND, at(day, 9)); put(CalendarContract.Events.EVENT_TIMEZONE, zone.id)
        })!!.lastPathSegment!!.toLong()
        app.contentResolver.insert(CalendarContract.ExtendedProperties.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.ExtendedProperties.EVENT_ID, id); put(CalendarContract.ExtendedProperties.NAME, "categories")
            // One comma-separated value is expected to show as two tags, "Gym" and "Health".
            put(CalendarContract.ExtendedProperties.VALUE, "Gym,Health")
        })
        open(deviceEventId = id)
        fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
        // The assertion needs both tags, not just the first one to appear.
        assertTrue(awaitMain({ idle() }) { "Gym" in texts(root()) } && texts(root()).containsAll(listOf("Gym", "Health")))
    }

    /** A weekly "Standup" at [hour] in [eventZone] made, its second occurrence opened, retitled "Retro" and saved; returns the series. */
    private fun retitleSecondOccurrence(eventZone: ZoneId, hour: Int): Event {
        // The first occurrence at the given hour, taken as wall-clock time in eventZone, not the
        // device zone.
        val first = day.atTime(hour, 0).atZone(eventZone).toInstant().toEpochMilli()
        val series = runBlocking {
            s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Standup", startTs = first, endTs = first + 3_600_000,
                timezone = eventZone.id, rrule = "FREQ=WEEKLY"), s.coordinator.ensureLocalCalendarExists())
        }
        // The second occurrence is a week later at the same wall-clock hour in eventZone.
        open(series.id, occurrenceTs = day.plusWeeks(1).atTime(hour, 0).atZone(eventZone).toInstant().toEpochMilli())
        // The event is read off the main thread.
        awaitMain { title() == "Standup" }
        find { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("Retro"))
        click("Save")
        return series
    }

    @Test
    fun editOfAnOccurrenceWaitsForItsScopeAndThenWritesThatOccurrence() {
        val series = retitleSecondOccurrence(zone, 8)
        val pending = model.uiState.value.pendingFormSave!!
        // occurrenceDateChanged is false because only the title was edited.
        assertEquals(listOf(at(day.plusWeeks(1), 8), "FREQ=WEEKLY", at(day, 8), false), listOf(pending.occurrenceTs, pending.originalRrule,
            pending.masterStartTs, pending.occurrenceDateChanged))
        // Saving with THIS_EVENT creates an exception event linked to the series by
        // originalEventId, with no rule of its own.
        val exception = runBlocking { model.saveEvent(pending.formState, EditScope.THIS_EVENT).getOrThrow() }
        assertEquals(listOf("Retro", at(day.plusWeeks(1), 8), series.id, null),
            listOf(exception.title, exception.startTs, exception.originalEventId, exception.rrule))
        // The series keeps its title and first start.
        assertEquals("Standup" to at(day, 8), runBlocking { s.reader.getEventById(series.id)!! }.let { it.title to it.startTs })
    }

    /** An "all events" edit of a later occurrence of a series in another zone, on its own day there, is saved to the series. */
    @Test
    fun allEventsEditOfAnOccurrenceInAnotherZoneIsSaved() {
        // 1:00 in UTC+14 is the day before in the device's zone.
        val far = ZoneId.of("Pacific/Kiritimati")
        // 01:00 on 6 May at +14:00 is 11:00 UTC on 5 May.
        val first = day.atTime(1, 0).atZone(far).toInstant().toEpochMilli()
        val series = retitleSecondOccurrence(far, 1)
        runBlocking { model.saveEvent(model.uiState.value.pendingFormSave!!.formState, EditScope.ALL_EVENTS).getOrThrow() }
        // An all-events save takes the new title but keeps the series' own first start rather than
        // the second occurrence's.
        assertEquals("Retro" to first, runBlocking { s.reader.getEventById(series.id)!! }.let { it.title to it.startTs })
    }

    @Test
    fun detachedExceptionsEditOffersThisEventAlone() {
        // computeEditScopeOptions is called directly with no form. A detached exception is offered
        // only THIS_EVENT.
        val context = ScopeContext(at(day, 8), at(day.plusWeeks(1), 8), isDetachedException = true, isAllDay = false, isDevice = false)
        assertEquals(listOf(EditScope.THIS_EVENT), computeEditScopeOptions(context, null, null, app.resources).map { it.scope })
    }

    @Test
    fun deleteAfterItsConfirmationRemovesTheEventAndClosesTheForm() {
        val event = runBlocking {
            s.coordinator.createEvent(Event(uid = "", calendarId = 0, title = "Standup", startTs = at(day, 8), endTs = at(day, 9)),
                s.coordinator.ensureLocalCalendarExists())
        }
        open(event.id)
        awaitMain { title() == "Standup" }
        click("Delete event")
        // Clicking "Delete event" opens a confirmation dialog, so root is repointed at the newest
        // dialog's window to find its "Delete" button.
        root = { composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.rootSemanticsNode }
        click("Delete")
        awaitMain { dismissed }
        // The event is gone from the database, and the form reported itself closed through
        // onDismiss.
        assertEquals(null, runBlocking { s.reader.getEventById(event.id) })
    }

    @Test
    fun guestFieldRefusesAMalformedAddressAndSavesAWellFormedOne() {
        open(guests = FormAttendeeContext(null, isSchedulable = true))
        click("Guests")
        // The guest field is found by its "Add a guest by email" text. Each entry sets the text,
        // idles, then fires the IME action as the keyboard's done key would, and idles again.
        fun enter(text: String) = find { it.config.getOrNull(SemanticsActions.SetText) != null &&
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Add a guest by email" } }.config.let { c ->
            c[SemanticsActions.SetText].action!!(AnnotatedString(text)); idle(); c[SemanticsActions.OnImeAction].action!!(); idle() }
        enter("bob")
        // Throws unless some node carries an Error property, so the malformed "bob" must be
        // flagged.
        find { it.config.getOrNull(SemanticsProperties.Error) != null }
        enter("bob@example.com")
        val stored = saveAndRead()
        // Only the well-formed address reaches the saved event's attendees.
        assertEquals(listOf("bob@example.com"), runBlocking { s.reader.getAttendeesForEvents(listOf(stored.id)).first() }.map { it.address })
    }

    @Test
    fun quickAddPreviewShowsTheParsedDayTimesPlaceAndRepeat() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The parsed result passed to the preview has the title, date, start 13:00, end 14:00,
            // place "Cafe" and the weekly rule. The nulls are fields this preview is not given.
            QuickAddPreview(QuickAddResult("Lunch with Sam", day, java.time.LocalTime.of(13, 0), null, java.time.LocalTime.of(14, 0),
                "Cafe", "FREQ=WEEKLY", null), "Lunch with Sam mon 1pm for 1h at Cafe weekly", false)
        }
        root = { composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode }
        idle()
        fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
        // The texts come parent first, in display order. A 13:00 to 14:00 span adds "(1 hour)"
        // after the range.
        assertEquals(listOf("Lunch with Sam", "May 6, 2030", "1:00 PM – 2:00 PM (1 hour)", "Cafe", "Weekly"), texts(root()))
    }

    /**
     * Runs everything queued on the main looper, such as recomposition after an action.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The title field's text. */
    private fun title() = find { it.config.getOrNull(SemanticsActions.SetText) != null }.config.getOrNull(SemanticsProperties.EditableText)?.text

    /**
     * Matches the first clickable node, parent first, whose own Text equals label exactly. Since
     * root is the merged tree, a button's inner text counts as its own. It then idles so the
     * click's effects are composed.
     */
    private fun click(label: String) {
        find { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /**
     * The !! makes a missing node throw, so a find with no match fails the test like an assertion.
     */
    private fun find(p: (SemanticsNode) -> Boolean): SemanticsNode = find(root(), p)!!

    /**
     * Parent first: a node is returned before any of its children.
     */
    private fun find(n: SemanticsNode, p: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (p(n)) n else n.children.firstNotNullOfOrNull { find(it, p) }

    /**
     * Depth-first search for the first ViewRootForTest under v, or null if there is none.
     */
    private fun composeRoot(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
