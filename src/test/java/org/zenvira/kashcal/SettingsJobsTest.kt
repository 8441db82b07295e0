package org.zenvira.kashcal

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import java.time.ZoneId
import org.zenvira.kashcal.data.db.entity.Event
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import androidx.core.content.FileProvider
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.zenvira.kashcal.domain.initializer.LocalCalendarException
import org.zenvira.kashcal.domain.initializer.LocalCalendarRefusal
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Category
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.data.preferences.DefaultCalendar
import org.zenvira.kashcal.stubs.CalendarProviderStandIn
import org.zenvira.kashcal.ui.viewmodels.onToggleDeviceCalendars
import unnamed.ThemeMode

/** Settings' jobs through the settings activity's screen, as a user clicks them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start: the palette sheet's frames settle
class SettingsJobsTest {
    private val started = mutableListOf<ActivityController<SettingsActivity>>()

    private fun start(intent: Intent = Intent()): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java, intent.setClassName("org.zenvira.kashcal", SettingsActivity::class.java.name))
            .also { started += it }.setup().get().also { Screen.idle() }

    /**
     * Each test's screens leave, so that the next test reads only its own; FileProvider's static cache of roots goes
     * too (each test has its own cache folder, the cache would keep the first one's).
     */
    @After
    fun leave() {
        started.reversed().forEach { it.pause().stop().destroy() }
        Screen.idle()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun waitFor(what: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!what() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Screen.idle(); Thread.sleep(10)
        }
        assertTrue(what())
    }

    private fun shows(text: String) = Screen.lines().any { it.contains(text) }

    private fun click(text: String) { waitFor { shows(text) || text.startsWith("swatch-") }; Screen.click(text) }

    /** Taps [row], whose picker answers with [picked]. */
    private fun pick(activity: SettingsActivity, row: String, picked: File) {
        click(row)
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
    }

    /** The app's database, from its Hilt component. */
    private fun db() = ((RuntimeEnvironment.getApplication() as KashCalApplication).generatedComponent() as `DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl`)
        .provideDatabaseProvider.get() as KashCalDatabase

    /** [name] in the cache: an .ics of one event, Review (u1), with [calendarLines] after PRODID and [eventLines] after SUMMARY. */
    private fun icsFile(activity: SettingsActivity, name: String, calendarLines: String = "", eventLines: String = "") =
        File(activity.cacheDir, name).apply { writeText("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//t//t//EN\r\n$calendarLines" +
            "BEGIN:VEVENT\r\nUID:u1\r\nDTSTAMP:20260101T000000Z\r\nDTSTART:20260102T100000Z\r\nDTEND:20260102T110000Z\r\n" +
            "SUMMARY:Review\r\n${eventLines}END:VEVENT\r\nEND:VCALENDAR\r\n") }

    private fun garden(activity: SettingsActivity): Long =
        runBlocking { activity.accountSettingsViewModel.createOfflineCalendar("Garden", 0xFF43A047.toInt()).getOrThrow() }

    /**
     * The Birthdays page opens (a colour is stored only once chosen); the anniversaries' colour and reminder are
     * stored. The palette sheet opens before any frame time passes (a sheet's animation never settles otherwise).
     */
    @Test(timeout = 90_000)
    fun birthdaysPageStoresColourAndReminder() {
        val vm = start().accountSettingsViewModel
        Screen.click("Birthdays & anniversaries")
        Screen.click("Color")
        Screen.click("swatch-FF6347")
        waitFor { runBlocking { vm.dataStore.contactsAnniversariesColor.first() } == 0xFFFF6347.toInt() }
        Screen.click("All-day event alert")
        click("1 day before at 9 AM")
        waitFor { runBlocking { vm.dataStore.anniversaryReminder.first() } == 900 }
    }

    /** A bad feed address is refused in the add dialog, which says why. */
    @Test(timeout = 90_000)
    fun badFeedUrlShowsItsMessage() {
        val activity = start()
        click("Subscriptions")
        click("Add subscription")
        Screen.type("Server URL", "not a url")
        Screen.click("Add")
        waitFor { shows(activity.getString(R.string.subscription_error_invalid_url)) }
    }

    /** A removed subscription's snackbar offers Undo, which follows the subscription again. */
    @Test(timeout = 90_000)
    fun subscriptionRemovalUndo() {
        val vm = start().accountSettingsViewModel
        vm.onAddSubscription("http://127.0.0.1:9/feed.ics", "Feed", 0xFF43A047.toInt(), "")
        click("Subscriptions")
        click("Delete")
        waitFor { shows("Subscription removed") && vm.subscriptions.value.isEmpty() }
        click("Undo")
        waitFor { vm.subscriptions.value.singleOrNull()?.name == "Feed" }
    }

    /** A reachable page that is not a calendar is not subscribed; the screen says why. */
    @Test(timeout = 90_000)
    fun pageThatIsNotACalendarIsNotSubscribed() {
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { b -> b.write("<html>hi</html>".toByteArray()) } }
            start()
        }
        try {
            val activity = start()
            click("Subscriptions")
            click("Add subscription")
            Screen.type("Server URL", "http://127.0.0.1:${server.address.port}/page.html")
            Screen.click("Add")
            waitFor { shows("Invalid ICS format") &&
                runBlocking { activity.accountSettingsViewModel.eventCoordinator.getAllIcsSubscriptions().first() }.isEmpty() }
        } finally { server.stop(0) }
    }

    /** With device calendars on, the page lists every calendar of the device; a tap on one's row ticks and stores it. */
    @Test(timeout = 90_000)
    fun deviceCalendarIsTicked() {
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        RuntimeEnvironment.getApplication().contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars._ID, 1L)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Phone")
        })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val vm = start().accountSettingsViewModel
        click("Device calendars")
        click("Show calendars from other apps on this device")
        click("Phone")
        waitFor { runBlocking { vm.dataStore.getEnabledDeviceCalendarIds() } == setOf(1L) && shows("[On]") }
    }

    /** The default calendar is picked from the app's calendars and stored. */
    @Test(timeout = 90_000)
    fun defaultCalendarIsStored() {
        val activity = start()
        val id = garden(activity)
        click("Default calendar")
        click("Garden · ")
        waitFor { runBlocking { activity.accountSettingsViewModel.dataStore.defaultCalendar.first() } == DefaultCalendar.Room(id) }
        waitFor { shows("Garden") }
    }

    /** A calendar muted in the notifications dialog is stored muted and counted on the row. */
    @Test(timeout = 90_000)
    fun calendarNotificationsMuteACalendar() {
        val activity = start()
        val id = garden(activity)
        click("Calendar notifications")
        click("Garden")
        waitFor { activity.accountSettingsViewModel.calendars.value.single { it.id == id }.isNotificationMuted }
        click("Done")
        waitFor { shows("1 calendar muted") }
    }

    /** With a device calendar shown, the notifications dialog turns the device calendars' reminders on. */
    @Test(timeout = 90_000)
    fun deviceCalendarRemindersTurnOn() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Phone")
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        })
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val vm = start().accountSettingsViewModel
        vm.onToggleDeviceCalendars(true)
        waitFor { vm.deviceCalendars.value.isNotEmpty() }
        vm.onToggleDeviceCalendar(vm.deviceCalendars.value.single().calendarId, true)
        click("Calendar notifications")
        click(app.getString(R.string.settings_device_calendar_reminders))
        waitFor { runBlocking { vm.dataStore.deviceCalendarRemindersEnabled.first() } }
    }

    /** A new offline calendar named as the local calendar is shown ("My calendar", stored "Local") is refused. */
    @Test(timeout = 90_000)
    fun offlineCalendarNamedAsTheShownLocalOneIsRefused() {
        val vm = start().accountSettingsViewModel
        val refused = runBlocking { vm.createOfflineCalendar("my calendar", 0xFF43A047.toInt()) }.exceptionOrNull()
        assertEquals(LocalCalendarRefusal.DUPLICATE_NAME, (refused as LocalCalendarException).refusal)
    }

    /** The local calendar recoloured from its row and made the default from its edit dialog. */
    @Test(timeout = 90_000)
    fun offlineCalendarBecomesDefaultAndRecoloured() {
        val activity = start()
        val vm = activity.accountSettingsViewModel
        val id = runBlocking { vm.eventCoordinator.ensureLocalCalendarExists() }
        Screen.click("Offline calendars")
        val name = activity.getString(R.string.default_calendar_name)
        while (!shows(name)) { Screen.idle(); Thread.sleep(10) }
        Screen.click("Color")
        Screen.click("swatch-FF6347")
        waitFor { vm.offlineCalendars.value.single { it.id == id }.color == 0xFFFF6347.toInt() }
        click(name)
        click("Default calendar")
        waitFor { vm.offlineDefaultCalendarId.value == id }
    }

    /**
     * The Tags row opens the settings at the tags page; a rename with a comma is refused with the form's message,
     * and a rename cancelled keeps the tag and its colour.
     */
    @Test(timeout = 90_000)
    fun tagsPageOpensAndCancelKeepsColour() {
        val main = start()
        click("Tags")
        val next = shadowOf(main).nextStartedActivity
        assertTrue(next.getBooleanExtra(SettingsActivity.EXTRA_OPEN_TAGS, false))
        val db = db()
        runBlocking { db.categoryDao().insert(Category("Gym", 0xFF112233.toInt(), 1L)) }
        start(next)
        click("Gym")
        Screen.type("Gym", "Gym,kids")
        click("Save")
        waitFor { shows("Tags can't contain commas.") }
        click("Cancel")
        Thread.sleep(200); Screen.idle()
        assertEquals(listOf("Gym" to 0xFF112233.toInt()), runBlocking { db.categoryDao().getCategoriesOnce() }.map { it.name to it.color })
    }

    /** The brand swatch picked, the Accent color row names it as the sheet does, not "Custom". */
    @Test(timeout = 90_000)
    fun accentRowNamesTheBrandColour() {
        start()
        click("Accent color")
        click("swatch-default")
        assertTrue(awaitMain({ Screen.idle() }) { shows("KashCal teal") && !shows("More colors") })
    }

    /** In the dark theme a settings page is dark below its rows too (the light window showed through). */
    @Test(timeout = 90_000)
    fun darkThemeDarkensTheSettingsPage() {
        val activity = start(Intent().putExtra(SettingsActivity.EXTRA_OPEN_TAGS, true))
        activity.accountSettingsViewModel.setThemeMode(ThemeMode.DARK)
        val view = activity.window.decorView
        assertTrue(awaitMain({ Screen.idle() }) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            Color.luminance(bitmap.getPixel(view.width / 2, view.height * 3 / 4)) < 0.5f
        })
    }

    /** Troubleshooting -> Debug report -> Share writes the masked report and hands it to the share sheet. */
    @Test(timeout = 90_000)
    fun debugReportIsShared() {
        val activity = start()
        click("Debug report")
        click("Share")
        waitFor { File(activity.cacheDir, "shared").listFiles().orEmpty().isNotEmpty() }
        waitFor { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
    }

    /** Force sync is off without an account; sync history says when there is nothing yet. */
    @Test(timeout = 90_000)
    fun syncHistoryEmptyState() {
        start()
        click("Sync history")
        waitFor { shows("No sync runs yet.") }
    }

    /**
     * Back up settings writes the file the picker names and says so; a bad file says why; Restore previews the
     * backup as text and brings back the new-event defaults, leaving change notifications (a permission's toggle) as they are.
     */
    @Test(timeout = 90_000)
    fun backupAndRestoreShowTheirTexts() {
        val activity = start()
        val store = activity.accountSettingsViewModel.dataStore
        val file = File(activity.cacheDir, "settings.json")
        runBlocking { store.setDefaultEventDuration(30); store.setDefaultReminderTimed(30); store.setChangeNotificationsEnabled(true) }
        pick(activity, "Back up settings", file)
        waitFor { shows("Settings backed up.") }
        runBlocking { store.setDefaultEventDuration(60); store.setDefaultReminderTimed(15); store.setChangeNotificationsEnabled(false) }
        pick(activity, "Restore settings", File(activity.cacheDir, "bad.json").apply { writeText("{") })
        waitFor { shows("Couldn't read the backup file.") }
        pick(activity, "Restore settings", file)
        waitFor { shows("Backup from KashCal") && shows("Your settings will be replaced.") }
        click("Confirm")
        waitFor { runBlocking { store.defaultEventDuration.first() == 30 && store.defaultReminderTimed.first() == 30 } }
        assertTrue(!runBlocking { store.changeNotificationsEnabled.first() })
    }

    /** From Settings: a calendar picked for an .ics file previews the import there; Confirm imports and counts it. */
    @Test(timeout = 90_000)
    fun importPreviewsThenSaysWhatCameIn() {
        val activity = start()
        runBlocking { activity.accountSettingsViewModel.eventCoordinator.ensureLocalCalendarExists() }
        val ics = icsFile(activity, "one.ics")
        pick(activity, "Import an .ics file", ics)
        click(activity.getString(R.string.default_calendar_name))
        click("Confirm")
        waitFor { shows("1 added") }
    }

    /** An invitation previewed for a CalDAV account's calendar, which sends invitations, warns of its unverified sender. */
    @Test(timeout = 90_000)
    fun invitationPreviewForACalDavCalendarWarnsOfItsSender() {
        val activity = start()
        val db = db()
        runBlocking { db.calendarsDao().insert(Calendar(accountId = db.accountsDao().insert(Account(provider = AccountProvider.CALDAV, email = "me@example.org")),
            caldavUrl = "https://dav.example.org/work/", displayName = "Work", color = 0)) }
        val ics = icsFile(activity, "invite.ics", "METHOD:REQUEST\r\n", "ORGANIZER:mailto:boss@example.org\r\n")
        pick(activity, "Import an .ics file", ics)
        click("Work")
        waitFor { shows(activity.getString(R.string.ics_import_notice_unverified)) }
    }

    /** An export from a calendar's row that can't write its file offers a retry on that row. */
    @Test(timeout = 90_000)
    fun exportRetryPromptOnTheCalendarRow() {
        val activity = start()
        val id = runBlocking { activity.accountSettingsViewModel.eventCoordinator.ensureLocalCalendarExists() }
        runBlocking {
            val start = System.currentTimeMillis()
            activity.accountSettingsViewModel.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Seeds",
                startTs = start, endTs = start + 3_600_000, timezone = ZoneId.systemDefault().id), id)
        }
        File(activity.cacheDir, "shared").apply { deleteRecursively(); writeText("not a folder") }
        click("Offline calendars")
        waitFor { !shows("Appearance") }
        click("Export")
        waitFor { shows("Couldn't export the file.") }
        File(activity.cacheDir, "shared").delete()
        click("Retry")
        waitFor { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
    }

    /** The widget colour is stored (WidgetAccentColors reads it); the events-per-day default reads "Not set". */
    @Test(timeout = 90_000)
    fun widgetColourIsStored() {
        val vm = start().accountSettingsViewModel
        waitFor { shows("Not set") }
        click("Widget color")
        click("Dynamic (from wallpaper)")
        waitFor { runBlocking { vm.dataStore.getWidgetColorSource().first() } == "dynamic" }
    }

    /** The main page's Subscriptions row counts the subscriptions the screen hands it. */
    @Test(timeout = 90_000)
    fun subscriptionsRowCountsSubscriptions() {
        val vm = start().accountSettingsViewModel
        vm.onAddSubscription("http://127.0.0.1:9/feed.ics", "Feed", 0xFF43A047.toInt(), "")
        waitFor { shows("1 subscription") }
    }

    /** The look-back sheet asked for (showSyncLookbackSheet) opens over the main page; the request is taken. */
    @Test(timeout = 90_000)
    fun lookbackSheetOpensWhenAsked() {
        val vm = start().accountSettingsViewModel
        vm._syncLookbackSheetRequested.value = true
        waitFor { !vm.syncLookbackSheetRequested.value && Screen.lines().count { it.contains("Sync past events") } == 2 }
    }

    /**
     * The main page's search leaves the rows whose title or subtitle holds the query, under their sections'
     * titles, and hides the version; "zzz" leaves no row; Cancel brings every row back.
     */
    @Test(timeout = 90_000)
    fun searchFiltersTheMainPage() {
        start()
        click("Search")
        Screen.type("Search", "week")
        assertTrue(awaitMain({ Screen.idle() }) { shows("Week numbers") && !shows("Time format") && !shows("Accounts") })
        assertTrue(shows("Appearance") && shows("Start week on") && !shows("Troubleshooting") && !shows("2026.11.12"))
        Screen.type("Search", "zzz")
        assertTrue(awaitMain({ Screen.idle() }) { !shows("Week numbers") && !shows("Appearance") })
        click("Cancel")
        assertTrue(awaitMain({ Screen.idle() }) { shows("Time format") && shows("Accounts") })
    }
}
