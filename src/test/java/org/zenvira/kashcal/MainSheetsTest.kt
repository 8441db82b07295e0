package org.zenvira.kashcal

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import android.text.format.DateFormat
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.stubs.CalendarProviderStandIn
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.ui.viewmodels.PendingAction
import org.zenvira.kashcal.ui.viewmodels.EditScope
import org.zenvira.kashcal.ui.viewmodels.PendingDelete
import org.zenvira.kashcal.ui.components.ScopeOption
import org.zenvira.kashcal.ui.viewmodels.SearchResultsState
import org.zenvira.kashcal.util.EventIntentRouter
import androidx.activity.viewModels
import unnamed.localizedCalendarName

/** MainActivity's pending actions (PendingActionCoroutine) and its sheets, from the intents and the queue that ask for them. */
@RunWith(RobolectricTestRunner::class)
class MainSheetsTest {
    private val zone = ZoneId.systemDefault()
    private val start = LocalDate.now().plusDays(1).atTime(9, 0).atZone(zone).toInstant().toEpochMilli()

    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    private fun launch(intent: Intent = Intent()): MainActivity {
        // A case that launches again closes the activity before, as close() does at its end.
        this.controller?.close()
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent.setClassName("org.zenvira.kashcal", MainActivity::class.java.name))
        this.controller = controller
        // A modal sheet's frames never settle under Robolectric: the sheets show their content in place.
        controller.get().sheets.sheetHost = { _, content -> content(true) }
        return controller.setup().get().also { Screen.idle() }
    }

    /** The activity with [event] stored in its local calendar and its quick view open at its start. */
    private fun quickView(event: Event): MainActivity {
        val activity = launch()
        val stored = runBlocking { activity.eventCoordinator.createEvent(event, activity.eventCoordinator.ensureLocalCalendarExists()) }
        activity.homeViewModel.refreshCalendars()
        activity.homeViewModel._uiState.update { it.copy(pendingAction = PendingAction.ShowEventQuickView(stored.id, stored.startTs,
            PendingAction.ShowEventQuickView.Source.WIDGET)) }
        waitFor { activity.sheets.showQuickViewSheet.value }
        return activity
    }

    /**
     * Each case closes its activity and runs the main looper: a case that ends while the app still updates its screen (a delete's
     * reload) leaves Compose's main dispatcher with a dispatch queued, which Robolectric's looper reset drops, so no later case's
     * compositions would run again.
     */
    @After
    fun close() {
        controller?.close()
        Screen.idle()
    }

    private fun nextStarted(activity: MainActivity): Intent {
        var started: Intent? = null
        waitFor { (started ?: shadowOf(activity).nextStartedActivity.also { started = it }) != null }
        return started!!
    }

    /** Whether the screen holds these lines one after another (a node's texts and marks, then its children's). */
    private fun shows(vararg run: String) = Screen.lines().map { it.trim() }.windowed(run.size).any { it == run.toList() }

    private fun waitFor(what: () -> Boolean) {
        assertTrue(awaitMain(Screen::idle, what))
    }

    /** A queued new event (the widget's "+", a tapped slot) opens the form at its time; its save stores the event. */
    @Test
    fun queuedCreateEventOpensTheFormAndItsSaveStoresTheEvent() {
        val activity = launch()
        runBlocking { activity.eventCoordinator.ensureLocalCalendarExists() }
        activity.homeViewModel.refreshCalendars()
        waitFor { activity.homeViewModel.uiState.value.calendars.isNotEmpty() }
        activity.homeViewModel._uiState.update { it.copy(pendingAction = PendingAction.CreateEvent(start)) }
        waitFor { activity.sheets.showEventFormSheet.value }
        Screen.type(activity.getString(R.string.label_event_title), "Dentist")
        Screen.click(activity.getString(R.string.action_save))
        waitFor { !activity.sheets.showEventFormSheet.value }
        val stored = runBlocking { activity.homeViewModel.eventReader.getOccurrencesWithEventsInRange(start, start + 3_600_000).first() }.map { it.event }
        assertEquals(listOf("Dentist" to start), stored.map { it.title to it.startTs })
    }

    /** A reminder's tap (EventIntentRouter's extras) opens its event's quick view at the occurrence. */
    @Test
    fun reminderIntentOpensItsEventsQuickView() {
        val event = runBlocking {
            val a = launch()
            a.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Standup", startTs = start, endTs = start + 1_800_000,
                timezone = zone.id), a.eventCoordinator.ensureLocalCalendarExists()).also { a.finish() }
        }
        val activity = launch(Intent().putExtra(EventIntentRouter.EXTRA_EVENT_ID, event.id).putExtra(EventIntentRouter.EXTRA_OCCURRENCE_TS, start))
        waitFor { activity.sheets.showQuickViewSheet.value }
        assertEquals(event.id to start, activity.sheets.quickViewEvent.value?.id to activity.sheets.quickViewOccurrenceTs.value)
        assertTrue(Screen.lines().any { "Standup" in it })
        assertEquals(null, activity.homeViewModel.uiState.value.pendingAction)
    }

    /** The widget's "+" (widget_action=create_event, read by CalendarIntentRouter) opens the new-event form. */
    @Test
    fun widgetPlusIntentOpensTheNewEventForm() {
        val activity = launch(Intent().putExtra("widget_action", "create_event"))
        waitFor { activity.sheets.showEventFormSheet.value }
        assertNull(activity.sheets.editingEventId.value)
    }

    /** With "Quick event add" off, the home's floating button opens the new-event form; the day sheet's "+ New event" opens it on that day. */
    @Test
    fun floatingButtonAndDaySheetOpenTheNewEventForm() {
        val activity = launch()
        runBlocking { activity.homeViewModel.dataStore.setQuickAddEnabled(false) }
        Screen.click(activity.getString(R.string.form_new_event))
        waitFor { activity.sheets.showEventFormSheet.value }
        activity.sheets.showEventFormSheet.value = false
        val day = LocalDate.now().plusDays(9)
        HomeActions(activity).newEventOnDay.invoke(day.atStartOfDay(zone).toInstant().toEpochMilli())
        waitFor { activity.sheets.showEventFormSheet.value }
        assertEquals(day, java.time.Instant.ofEpochMilli(activity.sheets.newEventStartTs.value!!).atZone(zone).toLocalDate())
    }

    /** Another app's "add to calendar" opens the form filled with its title and times. */
    @Test
    fun calendarInsertIntentOpensTheFormWithItsTitle() {
        val activity = launch(Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, "Flight to Oslo").putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start))
        waitFor { activity.sheets.showEventFormSheet.value }
        assertEquals(start, activity.sheets.calendarIntentData.value?.startTimeMillis)
        assertTrue(Screen.lines().any { "Flight to Oslo" in it })
    }

    /** With "Quick event add" on (its default), the floating button opens quick add; what is typed there is saved. */
    @Test
    fun floatingButtonOpensQuickAddWhileTheSettingIsOn() {
        val activity = launch()
        runBlocking { activity.homeViewModel.dataStore.setQuickAddEnabled(true) }
        Screen.click(activity.getString(R.string.form_new_event))
        waitFor { activity.sheets.showQuickAddDialog.value }
        Screen.type(activity.getString(R.string.settings_quick_event_add_info), "Lunch with Sam tomorrow 1pm")
        waitFor { activity.quickAddViewModel.uiState.value.result != null }
        Screen.click(activity.getString(R.string.action_save))
        waitFor { !activity.sheets.showQuickAddDialog.value }
        val at = LocalDate.now().plusDays(1).atTime(13, 0).atZone(zone).toInstant().toEpochMilli()
        val stored = runBlocking { activity.homeViewModel.eventReader.getOccurrencesWithEventsInRange(at, at + 60_000).first() }
        assertEquals(listOf("Lunch with Sam" to at), stored.map { it.event.title to it.event.startTs })
    }

    /** Shared text opens quick add seeded with it; its save stores the event it reads. */
    @Test
    fun sharedTextOpensQuickAddWithItAndItsSaveStoresTheEvent() {
        val activity = launch(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Lunch with Sam 1pm"))
        waitFor { activity.quickAddViewModel.uiState.value.result != null }
        assertTrue(Screen.lines().any { "Lunch with Sam 1pm" in it })
        Screen.click(activity.getString(R.string.action_save))
        waitFor { !activity.sheets.showQuickAddDialog.value }
        val at = LocalDate.now().atTime(13, 0).atZone(zone).toInstant().toEpochMilli()
        val stored = runBlocking { activity.homeViewModel.eventReader.getOccurrencesWithEventsInRange(at, at + 60_000).first() }
        assertEquals(listOf("Lunch with Sam" to at), stored.map { it.event.title to it.event.startTs })
        // The month on view (loaded at the start) gets the new event's dot.
        val today = LocalDate.now()
        waitFor { activity.homeViewModel.uiState.value.eventDots["%04d-%02d".format(today.year, today.monthValue)]?.containsKey(today.dayOfMonth) == true }
    }

    /**
     * An .ics file opened with the app is read and parsed for the import sheet; the calendar chosen there (named
     * as the drawer names it) previews what the import does (IcsImportPlanner: the second time, the event is up to
     * date) and Confirm stores it.
     */
    @Test
    fun icsViewIntentsEventIsPreviewedAndImportedIntoTheChosenCalendar() {
        val file = File.createTempFile("party", ".ics").apply {
            writeText("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//t//t//EN\r\nBEGIN:VEVENT\r\nUID:p1\r\nDTSTAMP:20300101T000000Z\r\n" +
                "DTSTART:20300105T180000Z\r\nDTEND:20300105T200000Z\r\nSUMMARY:Party\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n")
        }
        repeat(2) { time ->
            val activity = launch(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/calendar"))
            waitFor { activity.sheets.icsImportFile.value != null }
            assertEquals(1, activity.sheets.icsImportFile.value!!.events.size)
            val calendarId = runBlocking { activity.eventCoordinator.ensureLocalCalendarExists() }
            activity.homeViewModel.refreshCalendars()
            waitFor { activity.homeViewModel.uiState.value.calendars.any { it.id == calendarId } }
            val name = activity.homeViewModel.uiState.value.calendars.first { it.id == calendarId }.localizedCalendarName(activity.resources)
            waitFor { Screen.lines().any { name in it } }
            Screen.click(name)
            waitFor { Screen.lines().any { activity.getString(R.string.action_confirm) in it } }
            assertEquals(time == 1, Screen.lines().any { "1 event is already up to date" in it })
            Screen.click(activity.getString(R.string.action_confirm))
            waitFor { activity.homeViewModel.uiState.value.snackbarMessage != null }
            assertEquals(listOf("Party" to calendarId), runBlocking { activity.homeViewModel.eventReader.eventsDao.getByUid("p1") }.map { it.title to it.calendarId })
            assertNull(activity.sheets.icsImportFile.value)
            activity.finish()
        }
    }

    /** A calendar URI of a device event opens its quick view; its delete (confirmed) removes it. */
    @Test
    fun deviceEventUriOpensItsQuickViewAndItsDeleteRemovesIt() {
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars._ID, 1L); put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Home")
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        })
        val id = app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, 1L); put(CalendarContract.Events.TITLE, "Yoga")
            put(CalendarContract.Events.DTSTART, start); put(CalendarContract.Events.DTEND, start + 3_600_000)
        })!!.lastPathSegment!!.toLong()
        val activity = launch(Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id)))
        waitFor { activity.sheets.showDeviceQuickViewSheet.value }
        assertEquals(id, activity.sheets.deviceQuickViewEvent.value?.instance?.eventId)
        // Delete shows once its calendar is read as writable.
        waitFor { Screen.lines().any { it.trim().startsWith(activity.getString(R.string.action_delete)) } }
        Screen.click(activity.getString(R.string.action_delete))
        Screen.click(activity.getString(R.string.action_confirm))
        waitFor { !activity.sheets.showDeviceQuickViewSheet.value }
        assertNull(runBlocking { activity.deviceEventReader.getDeviceEvent(id) })
    }
    /** A blue device calendar (writable unless [access] says not, shown unless [shown] says not) holding "Yoga" tomorrow 9:00-10:00; the activity opened on its quick view. */
    private fun deviceQuickView(access: Int = CalendarContract.Calendars.CAL_ACCESS_OWNER, shown: Boolean = true): Pair<MainActivity, Long> {
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars._ID, 1L); put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Home")
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, access); put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF4285F4.toInt())
        })
        val id = app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, 1L); put(CalendarContract.Events.TITLE, "Yoga")
            put(CalendarContract.Events.DTSTART, start); put(CalendarContract.Events.DTEND, start + 3_600_000)
            put(CalendarContract.Events.EVENT_TIMEZONE, zone.id)
        })!!.lastPathSegment!!.toLong()
        runBlocking { KashCalDataStore(app).run { setDeviceCalendarsEnabled(true); setEnabledDeviceCalendarIds(if (shown) setOf(1L) else emptySet()) } }
        val activity = launch(Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id)))
        val state = activity.homeViewModel.uiState
        waitFor { activity.sheets.showDeviceQuickViewSheet.value && (!shown || state.value.deviceCalendars.isNotEmpty()) &&
            (access < CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR || state.value.deviceCalendarGroups.isNotEmpty()) }
        return activity to id
    }

    /** A read-only device calendar's event offers no Edit or Delete; the form opened on it cannot save. */
    @Test
    fun readOnlyDeviceCalendarsEventOffersNoEditOrDeleteAndItsFormNoSave() {
        val (activity, _) = deviceQuickView(CalendarContract.Calendars.CAL_ACCESS_READ)
        waitFor { Screen.lines().any { it.trim().startsWith(activity.getString(R.string.action_duplicate)) } }
        assertTrue(Screen.lines().none { it.trim().startsWith(activity.getString(R.string.action_edit)) || it.trim().startsWith(activity.getString(R.string.action_delete)) })
        activity.sheets.editDeviceEvent(activity.sheets.deviceQuickViewEvent.value!!)
        waitFor { shows("Yoga [disabled]") && shows("[disabled]", activity.getString(R.string.action_save)) }
    }

    /** A read-only device calendar's event offers no Edit or Delete while the calendar is hidden too. */
    @Test
    fun hiddenReadOnlyDeviceCalendarsEventOffersNoEditOrDelete() {
        val (activity, _) = deviceQuickView(CalendarContract.Calendars.CAL_ACCESS_READ, shown = false)
        waitFor { Screen.lines().any { it.trim().startsWith(activity.getString(R.string.action_duplicate)) } }
        assertTrue(Screen.lines().none { it.trim().startsWith(activity.getString(R.string.action_edit)) || it.trim().startsWith(activity.getString(R.string.action_delete)) })
    }

    private fun deviceRows() = RuntimeEnvironment.getApplication().contentResolver.query(CalendarContract.Events.CONTENT_URI,
        arrayOf(CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART, CalendarContract.Events.CALENDAR_ID), null, null, null)!!
        .use { c -> buildList { while (c.moveToNext()) add(Triple(c.getString(0), c.getLong(1), c.getLong(2))) } }

    /** A device event's Edit opens the form on it (title, times); a changed title is saved back to its row and shows on the home. */
    @Test
    fun deviceEventsEditOpensTheFormOnItAndSavesTheNewTitle() {
        val (activity, id) = deviceQuickView()
        // The provider is watched as the settings' switch starts it (the app's start read the setting before the test set it).
        (activity.application as KashCalApplication).calendarProviderManager.startObserving()
        activity.homeViewModel.navigateToDate(LocalDate.now(zone).plusDays(1))
        // The home's day list shows it too, beside the quick view.
        waitFor { Screen.lines().count { it.trim() == "Yoga" } == 2 }
        Screen.click(activity.getString(R.string.action_edit))
        // The form's title field, once the device event is read into it.
        waitFor { Screen.lines().any { "Yoga" in it && "[input]" in it } }
        val time = DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(activity)) "HH:mm" else "h:mm a")
        assertTrue(listOf(LocalTime.of(9, 0), LocalTime.of(10, 0)).all { t -> Screen.lines().any { time.format(t) in it } })
        Screen.type(activity.getString(R.string.label_event_title), "Pilates")
        Screen.click(activity.getString(R.string.action_save))
        waitFor { !activity.sheets.showEventFormSheet.value }
        assertEquals(listOf(Triple("Pilates", start, 1L)), deviceRows())
        assertNull(activity.sheets.editingDeviceEventId.value)
        assertEquals("Pilates", runBlocking { activity.deviceEventReader.getDeviceEvent(id) }?.title)
        waitFor { Screen.lines().any { it.trim() == "Pilates" } && Screen.lines().none { it.trim() == "Yoga" } }
    }

    /** The form's Delete event on a device event deletes it (it failed with "No delete handler"). */
    @Test
    fun deviceEventsFormDeleteDeletesIt() {
        val (activity, id) = deviceQuickView()
        activity.sheets.editDeviceEvent(activity.sheets.deviceQuickViewEvent.value!!)
        waitFor { Screen.lines().any { "Yoga" in it && "[input]" in it } }
        Screen.click(activity.getString(R.string.action_delete_event))
        Screen.click(activity.getString(R.string.action_delete))
        waitFor { !activity.sheets.showEventFormSheet.value }
        assertNull(runBlocking { activity.deviceEventReader.getDeviceEvent(id) })
    }

    /** A repeating device event's held delete in scope "this event" cancels that occurrence only (the quick view deleted the series). */
    @Test
    fun deviceSeriesDeleteInScopeThisEventDeletesTheOccurrenceOnly() {
        val (activity, id) = deviceQuickView()
        RuntimeEnvironment.getApplication().contentResolver.update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id),
            ContentValues().apply { put(CalendarContract.Events.RRULE, "FREQ=DAILY;COUNT=3") }, null, null)
        val vm = activity.homeViewModel
        // The quick view's Delete holds the series' delete for the scope sheet (a popup, whose frames never settle here).
        vm._uiState.update { it.copy(pendingDelete = PendingDelete.Device(id, 1L, start + 86_400_000, start, false, false)) }
        HomeActions(activity).deleteScope.invoke(ScopeOption(EditScope.THIS_EVENT, "", true))
        waitFor { deviceRows().size == 2 }
        assertEquals("Yoga", runBlocking { activity.deviceEventReader.getDeviceEvent(id) }?.title)
    }

    /** A device event's Duplicate saves a copy on its device calendar; without a colour of its own, the copy takes none (it took the calendar's, "Custom"). */
    @Test
    fun deviceEventsDuplicateSavesACopyOnItsCalendar() {
        val (activity, _) = deviceQuickView()
        Screen.click(activity.getString(R.string.action_duplicate))
        waitFor { activity.sheets.showEventFormSheet.value && Screen.lines().any { "Yoga" in it && "[input]" in it } }
        assertNull(activity.sheets.duplicateFromEvent.value!!.color)
        assertTrue(Screen.lines().none { it.trim() == activity.getString(R.string.label_custom) })
        Screen.click(activity.getString(R.string.action_save))
        waitFor { !activity.sheets.showEventFormSheet.value }
        assertEquals(List(2) { Triple("Yoga", start, 1L) }, deviceRows())
    }

    /** The quick view's Export .ics writes the event's file and starts the system share chooser with it. */
    @Test
    fun quickViewsExportStartsTheShareChooserWithTheEventsFile() {
        val activity = quickView(Event(uid = "", calendarId = 0, title = "Standup", startTs = start, endTs = start + 1_800_000, timezone = zone.id))
        Screen.click(activity.getString(R.string.action_export_ics))
        val started = nextStarted(activity)
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        val uri = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(activity.contentResolver.openInputStream(uri)!!.reader().readText().contains("SUMMARY:Standup"))
    }

    /** The quick view names the calendar as the drawer does; a tag's tap opens search on that tag, which finds the event. */
    @Test
    fun quickViewsTagOpensSearchFilteredByIt() {
        val activity = quickView(Event(uid = "", calendarId = 0, title = "Lunch", startTs = start, endTs = start + 1_800_000, timezone = zone.id,
            categories = listOf("Team")))
        waitFor { Screen.lines().any { it.trim() == activity.getString(R.string.default_calendar_name) } }
        Screen.click("Team")
        controller!!.newIntent(nextStarted(activity))
        waitFor { activity.homeViewModel.uiState.value.let { it.isSearchActive && it.searchQuery == "Team" } }
        // The search matches the event by its tag.
        waitFor { (activity.homeViewModel.uiState.value.searchState as? SearchResultsState.Loaded)?.outcome?.upcoming?.map { it.displayEvent.title } == listOf("Lunch") }
    }

    /** The app's time format (24-hour here), not the system's, times the home's day list and the quick view; the card has its emoji. */
    @Test
    fun appsTimeFormatTimesTheDayListAndTheQuickView() {
        val today = LocalDate.now(zone).atTime(9, 0).atZone(zone).toInstant().toEpochMilli()
        val activity = quickView(Event(uid = "", calendarId = 0, title = "Lunch", startTs = today, endTs = today + 1_800_000, timezone = zone.id))
        awaitOffMain { activity.homeViewModel.dataStore.setTimeFormat("24h") }
        try {
            waitFor { Screen.lines().count { "09:00 – 09:30" in it } == 2 }
            // The day list's card shows the title's emoji (the "Event emojis" setting, on by default).
            waitFor { Screen.lines().any { "\uD83C\uDF7D\uFE0F Lunch" in it } }
        } finally {
            awaitOffMain { activity.homeViewModel.dataStore.setTimeFormat("system") }
        }
    }

    /** The app's 24-hour setting times quick add's preview and the form it opens. */
    @Test
    fun appsTimeFormatTimesQuickAddsPreviewAndTheForm() {
        val activity = launch(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Lunch with Sam 1pm"))
        awaitOffMain { activity.homeViewModel.dataStore.setTimeFormat("24h") }
        try {
            waitFor { Screen.lines().any { "13:00" in it } }
            Screen.click(activity.getString(R.string.action_more_options))
            waitFor { Screen.lines().map { it.trim() }.zipWithNext().any { (a, b) -> a == activity.getString(R.string.label_starts) && b.endsWith("13:00") } }
        } finally {
            awaitOffMain { activity.homeViewModel.dataStore.setTimeFormat("system") }
        }
    }

    /** An invitation organized by someone else opens its form read-only (FormIsReadOnly) but for its reminders, whose change Save saves (it had no handler). */
    @Test
    fun otherOrganizersInvitationOpensTheFormReadOnly() {
        val activity = quickView(Event(uid = "", calendarId = 0, title = "Party", startTs = start, endTs = start + 3_600_000, timezone = zone.id,
            organizerEmail = "erin@example.org"))
        Screen.click(activity.getString(R.string.action_edit))
        waitFor { shows("Party [disabled]") }
        val id = activity.sheets.editingEventId.value!!
        Screen.click("Reminders")
        Screen.click("1 hour before")
        Screen.click(activity.getString(R.string.action_save))
        waitFor { !activity.sheets.showEventFormSheet.value }
        assertEquals(listOf("-PT60M"), runBlocking { activity.eventCoordinator.getEventById(id) }?.reminders)
    }

    /** A new event's "New tag" offers the tags already used. */
    @Test
    fun newEventFormSuggestsStoredTags() {
        val activity = launch()
        runBlocking { activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Review", startTs = start,
            endTs = start + 3_600_000, timezone = zone.id, categories = listOf("work")), activity.eventCoordinator.ensureLocalCalendarExists()) }
        activity.homeViewModel._uiState.update { it.copy(pendingAction = PendingAction.CreateEvent(start)) }
        waitFor { activity.sheets.showEventFormSheet.value }
        Screen.click(activity.getString(R.string.tags_new))
        waitFor { shows(activity.getString(R.string.tags_new), "[click]", "work") }
    }

    /** A new event turned all-day takes the all-day reminder default of the settings. */
    @Test
    fun newAllDayEventTakesTheAllDayReminderDefault() {
        val activity = launch()
        awaitOffMain { activity.homeViewModel.dataStore.setDefaultReminderAllDay(900) }
        try {
            activity.homeViewModel._uiState.update { it.copy(pendingAction = PendingAction.CreateEvent(start)) }
            waitFor { activity.sheets.showEventFormSheet.value }
            Screen.toggle(activity.getString(R.string.label_all_day))
            val summary = unnamed.ReminderUtils.formatReminderSummary(listOf(900), true, activity.resources, false)
            waitFor { Screen.lines().any { summary in it } }
        } finally {
            awaitOffMain { activity.homeViewModel.dataStore.setDefaultReminderAllDay(KashCalDataStore.DEFAULT_ALL_DAY_REMINDER_MINUTES) }
        }
    }

    /** A series' delete held for its scope; "this and following" keeps the occurrences before. */
    @Test
    fun seriesDeleteAsksTheScopeAndDeletesFromTheOccurrenceOn() {
        val day = { n: Long -> LocalDate.now(zone).plusDays(n).atTime(9, 0).atZone(zone).toInstant().toEpochMilli() }
        val activity = launch()
        val vm = activity.homeViewModel
        val event = runBlocking { activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Standup", startTs = day(1),
            endTs = day(1) + 1_800_000, timezone = zone.id, rrule = "FREQ=DAILY;COUNT=5"), activity.eventCoordinator.ensureLocalCalendarExists()) }
        // The quick view's Delete holds the series' delete for the scope sheet (a popup, whose frames never settle here).
        vm._uiState.update { it.copy(pendingDelete = PendingDelete.Room(event, day(3), event.startTs, false, false)) }
        HomeActions(activity).deleteScope.invoke(ScopeOption(EditScope.THIS_AND_FUTURE, "", true))
        waitFor { runBlocking { vm.eventReader.occurrencesDao.getForEvent(event.id) }.map { it.startTs }.sorted() == listOf(day(1), day(2)) }
    }

    /** A new event's title field offers the stored titles that start with what is typed. */
    @Test
    fun newEventFormSuggestsStoredTitles() {
        val activity = launch()
        runBlocking { activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Lunch with Sam", startTs = start,
            endTs = start + 3_600_000, timezone = zone.id), activity.eventCoordinator.ensureLocalCalendarExists()) }
        activity.homeViewModel._uiState.update { it.copy(pendingAction = PendingAction.CreateEvent(start)) }
        waitFor { activity.sheets.showEventFormSheet.value }
        Screen.type(activity.getString(R.string.label_event_title), "Lun")
        // The title's lookup waits out its debounce on the main looper's clock.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        waitFor { Screen.lines().any { it.trim() == "Lunch with Sam [click]" } }
    }

    /** With no default calendar chosen, a new event starts on the app's default (My calendar), not on a new offline calendar named before it. */
    @Test
    fun newEventStartsOnTheAppsDefaultCalendarNotANewOfflineOne() {
        val activity = launch()
        val state = activity.homeViewModel.uiState
        runBlocking { activity.eventCoordinator.createOfflineCalendar("Garden", 0) }
        activity.homeViewModel.refreshCalendars()
        waitFor { listOf(state.value.calendars, state.value.groupedCalendars.flatMap { it.calendars }).all { c -> c.size == 2 } }
        activity.homeViewModel._uiState.update { it.copy(pendingAction = PendingAction.CreateEvent(start)) }
        waitFor { shows(activity.getString(R.string.form_label_calendar), activity.getString(R.string.default_calendar_name)) }
    }

    /** A new event in a calendar whose server invites guests (the only calendar here) has the Guests row. */
    @Test
    fun newEventInACalDavCalendarHasTheGuestsRow() {
        val activity = launch()
        val state = activity.homeViewModel.uiState
        // The start makes the local calendar in the background (ensureLocalCalendar): it is made before it is deleted here.
        waitFor { state.value.calendars.isNotEmpty() }
        val work = runBlocking {
            val accountId = activity.homeViewModel.accountRepository.createAccount(Account(provider = AccountProvider.CALDAV, email = "me@example.org"))
            // The start made the local calendar too: without it the new event goes to Work (a stored default would outlive the test).
            activity.homeViewModel.eventReader.calendarsDao.deleteById(activity.eventCoordinator.ensureLocalCalendarExists())
            activity.homeViewModel.eventReader.calendarsDao.insert(Calendar(accountId = accountId,
                caldavUrl = "https://dav/cal/", displayName = "Work", color = 0))
        }
        activity.homeViewModel.refreshCalendars()
        // The form takes its calendar from those shown as it opens: the drawer's groups (read again after each change) hold Work alone.
        waitFor { listOf(state.value.calendars, state.value.groupedCalendars.flatMap { it.calendars }).all { c -> c.map { it.id } == listOf(work) } }
        activity.homeViewModel._uiState.update { it.copy(pendingAction = PendingAction.CreateEvent(start)) }
        waitFor { activity.sheets.formAttendeeContext.value?.isSchedulable == true }
        waitFor { Screen.lines().any { it.trim().startsWith(activity.getString(R.string.form_label_guests)) } }
    }

    /** The quick view's "Share as card" shows the event's card; Share saves it as a PNG and starts the share chooser with it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun shareAsCardStartsTheShareChooserWithTheCard() {
        val activity = quickView(Event(uid = "", calendarId = 0, title = "Standup", startTs = start, endTs = start + 1_800_000, timezone = zone.id))
        Screen.click("Share as card")
        waitFor { activity.sheets.shareCardEvent.value != null && Screen.lines().any { it.trim() == "Standup" } }
        // The card is captured as drawn: a frame draws the window (Robolectric draws only when asked).
        Screen.screenshot(File.createTempFile("card", ".png"))
        Screen.click(activity.getString(R.string.share_availability_share_button))
        val started = nextStarted(activity)
        val send = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", send.type)
        val png = activity.contentResolver.openInputStream(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.readBytes()
        assertTrue(png.size > 8 && png[1] == 'P'.code.toByte())
    }

    /** An all-day event's card dates it on its own day where the device's zone is behind UTC. */
    @Test
    fun shareCardOfAnAllDayEventShowsItsOwnDay() {
        val deviceZone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        try {
            val day = LocalDate.now().plusDays(1)
            val midnight = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
            val activity = quickView(Event(uid = "", calendarId = 0, title = "Holiday", startTs = midnight, endTs = midnight + 86_400_000, isAllDay = true))
            Screen.click("Share as card")
            val date = DateTimeFormatter.ofPattern("EEEE, MMMM d, y", Locale.US).format(day)
            waitFor { activity.sheets.shareCardEvent.value != null && Screen.lines().any { it.trim().startsWith("$date · ") } }
        } finally {
            TimeZone.setDefault(deviceZone)
        }
    }

    /** Share availability lists the free blocks around the user's events and Share starts the chooser with that text. */
    @Test
    fun shareAvailabilitySharesTheFreeBlocks() {
        val activity = launch()
        runBlocking { activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Busy", startTs = start,
            endTs = start + 3_600_000, timezone = zone.id), activity.eventCoordinator.ensureLocalCalendarExists()) }
        activity.sheets.showShareAvailability.value = true
        val free = DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(activity)) "HH:mm" else "h:mm a").format(LocalTime.of(10, 0))
        waitFor { activity.viewModels<org.zenvira.kashcal.ui.viewmodels.ShareAvailabilityViewModel>().value.uiState.value.text.contains(free) }
        Screen.click(activity.getString(R.string.share_availability_share_button))
        val text = nextStarted(activity).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains(free))
    }
}
