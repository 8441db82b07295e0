/*
 * Robolectric tests drive SettingsActivity's screen through Screen clicks and typing, then poll
 * the database, the view model's state flows, WorkManager or shadow services until the expected
 * effect appears. Each test instance gets its own component lookup, activity and loopback
 * HttpServer, and @After stops that server. The sign-in-again test instead starts an external
 * radicale process on a free port and removes the process and its storage in finally. waitFor is
 * the shared synchronisation step: it advances the main looper and Screen until a condition holds
 * or thirty seconds pass.
 */
package org.zenvira.kashcal

import android.Manifest
import android.os.Looper
import android.provider.CalendarContract
import androidx.work.WorkManager
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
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
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.data.ics.IcsRefreshWorker
import org.zenvira.kashcal.sync.auth.Credentials
import org.zenvira.kashcal.ui.viewmodels.onToggleDeviceCalendars
import org.zenvira.kashcal.ui.viewmodels.onToggleSubscription
import org.zenvira.kashcal.ui.viewmodels.onUpdateSubscription
import unnamed.ColorPalette

/**
 * Settings' accounts (and signing in again), subscriptions and change notifications (contacts sync in ContactSyncRadicaleTest) through the settings activity's screen. A small
 * HTTP server on loopback publishes an .ics feed and, as a CalDAV home set, lists it as a subscribed calendar
 * (radicale publishes no feeds).
 */
@RunWith(RobolectricTestRunner::class)
class AccountsSettingsTest {
    /**
     * The component is cast to its concrete generated class so the test can call providers such as
     * the database directly.
     */
    private val component = (RuntimeEnvironment.getApplication() as KashCalApplication).generatedComponent()
        as `DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl`
    /**
     * The tests insert fixture rows into this database and poll it to see what the screen's
     * actions wrote.
     */
    private val db = component.provideDatabaseProvider.get() as KashCalDatabase
    /**
     * setup() takes the activity through create, start and resume, so its screen is composed
     * before a test clicks anything.
     */
    private val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    private val vm = activity.accountSettingsViewModel
    /**
     * Port 0 lets the system choose a free port. The server starts while the property is
     * initialised, before any test body runs.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // This base is computed locally because the class's own base property is declared below
        // and is not yet assigned while server is built.
        val base = "http://127.0.0.1:${address.port}"
        // A one-event calendar; the feed tests look for UID fest@t in the events table to know it
        // was fetched.
        createContext("/holidays.ics") { it.reply(200, "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//t//EN\r\nBEGIN:VEVENT\r\n" +
            "UID:fest@t\r\nDTSTAMP:20260101T000000Z\r\nDTSTART;VALUE=DATE:20301217\r\nSUMMARY:Winter fest\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n") }
        // A 207 multistatus for the home set that account() uses: one collection marked
        // cs:subscribed, whose cs:source is the /holidays.ics context above.
        createContext("/alice/") { it.reply(207, "<d:multistatus xmlns:d=\"DAV:\" xmlns:cs=\"http://calendarserver.org/ns/\"><d:response>" +
            "<d:href>/alice/holidays/</d:href><d:propstat><d:prop><d:resourcetype><d:collection/><cs:subscribed/></d:resourcetype>" +
            "<d:displayname>Holidays</d:displayname><cs:source><d:href>$base/holidays.ics</d:href></cs:source></d:prop>" +
            "<d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response></d:multistatus>") }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    /**
     * The content length is the byte count rather than the string length, so the header matches
     * what is written; use closes the body and so ends the exchange.
     */
    private fun com.sun.net.httpserver.HttpExchange.reply(code: Int, body: String) {
        val bytes = body.toByteArray()
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    /**
     * stop(0) closes the server without waiting for open exchanges.
     */
    @After fun stop() = server.stop(0)

    /**
     * Polling is needed because clicks, coroutines and network replies settle over several looper
     * turns, not in one.
     */
    private fun waitFor(what: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!what() && System.currentTimeMillis() < until) {
            // Each turn advances the main looper by one 16 ms frame and settles Screen. It then
            // sleeps 10 ms of wall time so the HTTP server and other threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Screen.idle(); Thread.sleep(10)
        }
        // One last check makes a 30-second timeout fail as an assertion, well inside each test's
        // own 60 or 120 s limit.
        assertTrue(what())
    }

    /**
     * This is a substring match, so text inside a longer line also counts.
     */
    private fun shows(text: String) = Screen.lines().any { it.contains(text) }

    /**
     * Creates the CalDAV account whose home set is the loopback /alice/ context and returns its
     * id.
     */
    private fun account(): Long = runBlocking {
        vm.accountRepository.createAccount(Account(provider = AccountProvider.CALDAV, email = "alice", displayName = "Home server",
            homeSetUrl = "$base/alice/"), Credentials("alice", "secret"))
    }

    /**
     * Screen.idle first, so the start screen is composed before "Accounts" is clicked.
     */
    private fun openAccount() {
        Screen.idle()
        Screen.click("Accounts")
        waitFor { shows("Home server") }
        Screen.click("Home server")
        waitFor { shows("Find new calendars") }
    }

    /**
     * True once any work exists under that unique name; get() blocks on the future.
     */
    private fun queued(name: String) = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(name).get().isNotEmpty()

    /** Accounts -> an account opens its page; a colour picked there for one of its calendars is stored; a tap on the calendar's row hides it. */
    @Test(timeout = 60_000)
    fun accountPageRecoloursACalendar() = runBlocking {
        // The calendar starts on the first preset colour; the test then picks the last preset.
        val calendarId = db.calendarsDao().insert(Calendar(accountId = account(), caldavUrl = "$base/alice/work/", displayName = "Work",
            color = ColorPalette.presets.first().argb))
        openAccount()
        waitFor { shows("Color Work") }
        Screen.click("Color Work")
        val picked = ColorPalette.presets.last().argb
        // The option is found by the same label text the picker derives from the colour's string
        // resource.
        waitFor { shows(activity.getString(ColorPalette.labelResourceFor(picked))) }
        Screen.click(activity.getString(ColorPalette.labelResourceFor(picked)))
        waitFor { runBlocking { db.calendarsDao().getById(calendarId)!!.color == picked } }
        Screen.click("Work")
        waitFor { runBlocking { !db.calendarsDao().getById(calendarId)!!.isVisible } }
    }

    /** An account's Sign out asks first ("Sign out of Home server?"); the account stays until the dialog's Sign out. */
    @Test(timeout = 60_000)
    fun signOutAsksBeforeRemovingTheAccount() {
        val id = account()
        openAccount()
        // The first Sign out only opens the confirmation, so the account must still be stored at
        // this point.
        Screen.click("Sign out")
        waitFor { shows("Sign out of Home server?") }
        assertTrue(runBlocking { db.accountsDao().getAllOnce() }.any { it.id == id })
        // The dialog's confirm button carries the same label.
        Screen.click("Sign out")
        waitFor { runBlocking { db.accountsDao().getAllOnce() }.none { it.id == id } }
    }

    /** An account's "Sign in again" with the server's new password keeps the one account and its calendar, and stores the password. */
    @Test(timeout = 120_000)
    fun signInAgainKeepsTheAccountWithTheNewPassword() {
        // Binding port 0 and closing the socket yields a port number for radicale to bind.
        val port = java.net.ServerSocket(0).use { it.localPort }
        val storage = java.nio.file.Files.createTempDirectory("radicale").toFile()
        java.io.File(storage, "users").writeText("alice:secret\n")
        // Runs radicale with an empty config, a plain-text htpasswd file holding alice:secret, and
        // storage and log under the temp directory.
        val radicale = ProcessBuilder("radicale", "--config", "", "--server-hosts", "127.0.0.1:$port", "--auth-type", "htpasswd",
            "--auth-htpasswd-filename", "$storage/users", "--auth-htpasswd-encryption", "plain",
            "--storage-filesystem-folder", "$storage/collections").redirectErrorStream(true).redirectOutput(java.io.File(storage, "log")).start()
        try {
            // Waits until radicale accepts TCP connections before sending any request.
            waitFor { runCatching { java.net.Socket("127.0.0.1", port).close() }.isSuccess }
            val dav = "http://127.0.0.1:$port"
            // MKCALENDAR creates /alice/work/ on the server, so the calendar row inserted below
            // points at a real collection.
            okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("$dav/alice/work/")
                .header("Authorization", okhttp3.Credentials.basic("alice", "secret")).method("MKCALENDAR", null).build()).execute().close()
            // The stored password is old, not the server's secret, so sign-in-again has something
            // to replace.
            val id = runBlocking {
                vm.accountRepository.createAccount(Account(provider = AccountProvider.CALDAV, email = "alice", displayName = "Home server",
                    principalUrl = "$dav/alice/", homeSetUrl = "$dav/alice/"), Credentials("alice", "old"))
            }
            val calendarId = runBlocking { db.calendarsDao().insert(Calendar(accountId = id, caldavUrl = "$dav/alice/work/", displayName = "Work",
                color = ColorPalette.presets.first().argb)) }
            openAccount()
            Screen.click("Sign in again")
            waitFor { shows("Password") }
            Screen.type("Password", "secret")
            Screen.click("Connect")
            waitFor { runBlocking { vm.accountRepository.getCredentials(id) } == Credentials("alice", "secret") }
            // The list holds exactly one CalDAV account with the same id, so signing in again
            // updated the account rather than adding one.
            assertEquals(listOf(id), runBlocking { db.accountsDao().getAllOnce() }.filter { it.provider == AccountProvider.CALDAV }.map { it.id })
            assertEquals(listOf(calendarId), runBlocking { db.calendarsDao().getByAccountIdOnce(id) }.map { it.id })
        } finally {
            // Runs even if a wait fails: it stops radicale, waits for it to exit, then deletes its
            // storage.
            radicale.destroy(); radicale.waitFor(); storage.deleteRecursively()
        }
    }

    /** Subscriptions -> Add refuses a bad address in the dialog; a feed's address is fetched at once and its refresh scheduled. */
    @Test(timeout = 60_000)
    fun icsFeedIsFetchedAtOnceAndScheduled() {
        Screen.idle()
        Screen.click("Subscriptions")
        waitFor { shows("Add subscription") }
        Screen.click("Add subscription")
        waitFor { shows("Server URL") }
        // An address that is not a feed must keep the dialog open and show the hint below.
        Screen.type("Server URL", "not a feed")
        Screen.click("Add")
        waitFor { shows("Enter the calendar's web address") }
        Screen.type("Server URL", "$base/holidays.ics")
        Screen.click("Add")
        // Adding fetches the feed at once, so its event shows up in the database.
        waitFor { runBlocking { db.eventsDao().getByUid("fest@t").isNotEmpty() } }
        // A periodic refresh must also be queued under IcsRefreshWorker's unique name.
        waitFor { queued(IcsRefreshWorker.PERIODIC_WORK) }
    }

    /** A feed switched off and refreshed hourly, removed, comes back on Undo off and hourly. */
    @Test(timeout = 60_000)
    fun undoBringsARemovedFeedBackAsItWas() {
        vm.onAddSubscription("$base/holidays.ics", "Holidays", ColorPalette.presets.first().argb, "")
        waitFor { runBlocking { db.eventsDao().getByUid("fest@t").isNotEmpty() } }
        val feed = vm.subscriptions.value.single()
        // Disabled and hourly are the two non-default settings that the undo must bring back.
        vm.onToggleSubscription(feed.id, false)
        waitFor { !vm.subscriptions.value.single().enabled }
        vm.onUpdateSubscription(feed.id, feed.name, 1, feed.color)
        waitFor { vm.subscriptions.value.single().let { !it.enabled && it.syncIntervalHours == 1 } }
        vm.onDeleteSubscription(feed.id, "Subscription removed", "Undo")
        waitFor { vm.subscriptions.value.isEmpty() }
        // Undo must restore the removed feed with enabled false and an interval of 1, not with
        // defaults.
        vm.undoDeleteSubscription()
        waitFor { vm.subscriptions.value.singleOrNull()?.let { !it.enabled && it.syncIntervalHours == 1 } == true }
    }

    /** Subscriptions -> Calendars on your server lists the account server's feeds; Fetch calendar subscribes to one. */
    @Test(timeout = 60_000)
    fun serverFeedIsSubscribed() {
        // An account is needed so "Calendars on your server" has a home set to query.
        account()
        Screen.idle()
        Screen.click("Subscriptions")
        waitFor { shows("Calendars on your server") }
        Screen.click("Calendars on your server")
        waitFor { shows("Fetch calendar") }
        Screen.click("Fetch calendar")
        waitFor { runBlocking { db.eventsDao().getByUid("fest@t").isNotEmpty() } }
    }

    /** Device calendars turned on start observing the calendar provider; turned off, they stop and the list empties. */
    @Test(timeout = 60_000)
    fun deviceCalendarsSwitchStartsAndStopsObserving() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CALENDAR)
        // Counts the content observers registered on CalendarContract's content URI.
        val observers = { shadowOf(activity.contentResolver).getContentObservers(CalendarContract.CONTENT_URI).size }
        vm.onToggleDeviceCalendars(true)
        waitFor { observers() == 1 && vm.deviceCalendarsEnabled.value }
        vm.onToggleDeviceCalendars(false)
        waitFor { observers() == 0 && !vm.deviceCalendarsEnabled.value && vm.deviceCalendars.value.isEmpty() }
    }

    /** "Change notifications" asks for the notification permission; once it is allowed, the setting is on. */
    @Test(timeout = 60_000)
    fun changeNotificationsTurnOnOnceNotificationsAreAllowed() {
        Screen.idle()
        Screen.click(activity.getString(R.string.settings_change_notifications))
        // The click must have issued a permission request; the shadow records the last one.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in request.requestedPermissions)
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        // The result is delivered by hand; the zeros in IntArray equal PERMISSION_GRANTED for
        // every requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        waitFor { vm.changeNotificationsOn.value }
    }
}
