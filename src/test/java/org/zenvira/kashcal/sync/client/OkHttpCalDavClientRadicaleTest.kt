/*
 * Runs OkHttpCalDavClient against a real radicale process to check creating, fetching and deleting
 * events, listing calendars, ctag changes and conflict reporting end to end. Before each test, a
 * free loopback port is picked and radicale is started on it with a fresh temp storage folder. The
 * test then polls until the port accepts connections, and plain OkHttp requests create a user
 * collection and a calendar inside it. Each test talks only through the client built on
 * DefaultQuirks for that base URL, and after each test the process is stopped and its folder
 * removed.
 */
package org.zenvira.kashcal.sync.client

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zenvira.kashcal.sync.client.model.CalDavResult
import org.zenvira.kashcal.sync.quirks.DefaultQuirks

/**
 * The client against a real CalDAV server: Debian's radicale (apt-get install radicale), started
 * here on loopback with a temp storage folder and no authentication.
 */
@RunWith(RobolectricTestRunner::class)
class OkHttpCalDavClientRadicaleTest {
    private lateinit var radicale: Process
    private lateinit var storage: File
    private lateinit var calendarUrl: String
    private lateinit var client: OkHttpCalDavClient

    @Before
    fun startRadicale() {
        // Binding port 0 lets the OS choose a free port, and the socket is closed at once so that
        // radicale can bind it.
        val port = ServerSocket(0).use { it.localPort }
        storage = Files.createTempDirectory("radicale").toFile()
        // Every server setting comes from these flags, and stdout and stderr both go to a log file
        // in the storage folder, so a failed start can be reported with its output.
        radicale = ProcessBuilder(
            "radicale", "--config", "", "--server-hosts", "127.0.0.1:$port", "--auth-type", "none",
            "--rights-type", "authenticated", "--storage-filesystem-folder", "$storage/collections"
        ).redirectErrorStream(true).redirectOutput(File(storage, "log")).start()
        val deadline = System.currentTimeMillis() + 60_000
        // The loop ends once a TCP connect succeeds; each failed attempt checks that the process
        // is still alive and the 60-second deadline has not passed, and otherwise check fails with
        // the log text as its message.
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(radicale.isAlive && System.currentTimeMillis() < deadline) { File(storage, "log").readText() }
            Thread.sleep(100)
        }
        val base = "http://127.0.0.1:$port"
        val http = OkHttpClient()
        // Order matters: the user collection must exist before MKCALENDAR can create the calendar
        // inside it, and any status other than 201 fails setup with the method, path and code.
        for ((method, path) in listOf("MKCOL" to "/alice/", "MKCALENDAR" to "/alice/work/")) {
            http.newCall(Request.Builder().url(base + path).method(method, null).build()).execute().use {
                check(it.code == 201) { "$method $path: ${it.code}" }
            }
        }
        calendarUrl = "$base/alice/work/"
        client = OkHttpCalDavClient(DefaultQuirks(base))
    }

    @After
    fun stopRadicale() {
        // waitFor makes sure the process has exited before its storage folder is deleted.
        radicale.destroy()
        radicale.waitFor()
        storage.deleteRecursively()
    }

    private fun ics(uid: String) = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//test//EN\r\nBEGIN:VEVENT\r\n" +
        "UID:$uid\r\nDTSTAMP:20260101T000000Z\r\nDTSTART:20260105T090000Z\r\nSUMMARY:Standup\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n"

    @Test
    fun createsFetchesAndDeletesAnEvent() = runBlocking {
        val created = client.createEventBody(calendarUrl, "kc 1@test", ics("kc 1@test")) as CalDavResult.Success
        val (url, etag) = created.data
        assertEquals(calendarUrl + "kc%201@test.ics", url)
        assertTrue(etag.isNotEmpty())

        assertEquals(etag, client.fetchEtag(url).getOrNull())
        val event = (client.fetchEvent(url) as CalDavResult.Success).data
        // The fetched event's href is path-only, unlike the full URL returned by createEventBody.
        assertEquals("/alice/work/kc%201@test.ics", event.href)
        assertEquals(etag, event.etag)
        assertTrue(event.icalData.contains("UID:kc 1@test"))

        assertTrue(client.deleteEvent(url, etag).isSuccess)
        // After the delete, a fetch comes back as an Error carrying HTTP 404 rather than throwing.
        assertEquals(404, (client.fetchEvent(url) as CalDavResult.Error).code)
    }

    @Test
    fun listsTheCalendarAndSeesItsCtagChange() = runBlocking {
        // Listing starts from the user's collection URL, obtained by cutting "work/" off the
        // calendar URL.
        val calendars = (client.listCalendars(calendarUrl.removeSuffix("work/")) as CalDavResult.Success).data
        assertEquals(listOf("/alice/work/" to calendarUrl), calendars.map { it.href to it.collectionUrl })
        assertEquals(false, calendars[0].isReadOnly)

        val before = (client.getCtag(calendarUrl) as CalDavResult.Success).data.ctag
        client.createEventBody(calendarUrl, "kc-3", ics("kc-3"))
        val after = (client.getCtag(calendarUrl) as CalDavResult.Success).data.ctag
        // Both ctags must be present and must differ, so adding one event is enough to change the
        // collection's ctag.
        assertTrue(before != null && after != null && before != after)
    }

    @Test
    fun reportsAConflictForAnExistingUidAndAStaleEtag() = runBlocking {
        val (url, etag) = (client.createEventBody(calendarUrl, "kc-2", ics("kc-2")) as CalDavResult.Success).data

        // A second create with the same UID is classified as CONFLICT instead of overwriting the
        // event.
        val again = client.createEventBody(calendarUrl, "kc-2", ics("kc-2")) as CalDavResult.Error
        assertEquals(CalDavResult.ErrorKind.CONFLICT, again.kind)
        // A delete with a non-matching ETag yields 412, and the fetchEtag after it shows the event
        // still has its original ETag.
        val stale = client.deleteEvent(url, "not-$etag") as CalDavResult.Error
        assertEquals(412, stale.code)
        assertEquals(etag, client.fetchEtag(url).getOrNull())
    }
}
