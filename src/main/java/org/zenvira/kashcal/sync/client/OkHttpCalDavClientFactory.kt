/*
 * Builds one account's CalDAV client: the factory wraps the provider's quirks so that every
 * request carries an HTTP Basic Authorization header, and hands them to an OkHttpCalDavClient.
 * AccountCalDavClient passes some calls straight to that inner client and sends the rest itself.
 * For those, dav() builds a PROPFIND or REPORT with a Depth header, and execute() runs it on the
 * IO dispatcher through the cancellable await(). A read lambda then turns the status, body and
 * headers into a CalDavResult. The private then() chains a request to its parsing step and passes
 * an Error through unchanged, and execute() turns IO failures into Error results rather than
 * throwing.
 */
package org.zenvira.kashcal.sync.client

import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.zenvira.kashcal.network.DavTransportRefusedException
import org.zenvira.kashcal.network.readBoundedBody
import org.zenvira.kashcal.sync.auth.Credentials
import org.zenvira.kashcal.sync.client.model.CalDavResult
import org.zenvira.kashcal.sync.quirks.CalDavQuirks
import org.zenvira.kashcal.sync.util.EtagUtils

/**
 * The call's response, enqueued, so that a cancelled coroutine (the sign-in's timeout) cancels the call: a blocking
 * execute() would wait out OkHttp's own read timeout.
 */
internal suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    // The callback runs on an OkHttp thread and resumes the suspended caller there.
    enqueue(object : Callback {
        // The continuation may already be cancelled when the reply arrives; the lambda then closes
        // the response, because no caller will read or close it.
        override fun onResponse(call: Call, response: Response) = continuation.resume(response) { _, _, _ -> response.close() }
        // The IOException is rethrown where await() was called, and execute() catches it there.
        override fun onFailure(call: Call, e: IOException) = continuation.resumeWithException(e)
    })
}

/** [text] with &, < and > escaped, for a request body's element text (hrefs, sync tokens). */
internal fun xml(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

/**
 * Makes the [CalDavClient] of one account: the OkHttp client with the provider's quirks, whose
 * requests carry the account's credentials (HTTP Basic) beside the provider's own headers.
 */
@Singleton
class OkHttpCalDavClientFactory @Inject constructor() : CalDavClientFactory {
    // The factory keeps no state: each call builds a fresh client, so one singleton serves every
    // account.
    override fun createClient(credentials: Credentials, quirks: CalDavQuirks): CalDavClient =
        AccountCalDavClient(quirks, credentials)
}

/**
 * [CalDavClient] over [OkHttpCalDavClient]: the requests the OkHttp client has are handed on;
 * the others (discovery, REPORTs, updates, scheduling) are sent here through its HTTP client and
 * read with the provider's [CalDavQuirks].
 */
internal class AccountCalDavClient(
    private val quirks: CalDavQuirks,
    credentials: Credentials
) : CalDavClient {

    /**
     * Delegating `by quirks` keeps every quirk except the headers. Map plus pair replaces an
     * existing key, so an "Authorization" header among the provider's own headers is overridden.
     * UTF-8 encodes non-ASCII user names and passwords.
     */
    private val client = OkHttpCalDavClient(object : CalDavQuirks by quirks {
        override fun getAdditionalHeaders(): Map<String, String> = quirks.getAdditionalHeaders() +
            ("Authorization" to okhttp3.Credentials.basic(credentials.username, credentials.password, Charsets.UTF_8))
    })

    /**
     * A Depth 0 PROPFIND asks for the resource type, name and component set. classifyCalendarProbe
     * answers in three ways: true means a calendar, false means some other collection, and null
     * means nothing is there.
     */
    override suspend fun probeCalendarCollection(calendarUrl: String): Result<Unit> =
        dav("PROPFIND", calendarUrl, "0", propfind("<d:resourcetype/><d:displayname/><c:supported-calendar-component-set/>"))
            .then { body ->
                when (quirks.classifyCalendarProbe(body, extractHref(calendarUrl))) {
                    true -> CalDavResult.success(Unit)
                    // Code 0 here is not an HTTP status; the collection exists but is not a
                    // calendar.
                    false -> CalDavResult.error(0, "Not a calendar collection: $calendarUrl")
                    null -> CalDavResult.notFoundError("No collection at $calendarUrl")
                }
            }

    /**
     * With no time range the query matches every VEVENT of the collection. Entries without an ETag
     * are left out of the map.
     */
    override suspend fun fetchAllEtags(calendarUrl: String): Result<Map<String, String>> =
        report(calendarUrl, calendarQuery(null)).then { body -> CalDavResult.success(etagsOf(body)) }

    override suspend fun checkConnection(serverUrl: String): Result<Unit> = client.checkConnectionBody(serverUrl)

    /**
     * A relative principal href is resolved against the scheme and host of serverUrl. The home URL
     * stays null until discoverCalendarHome fills it.
     */
    override suspend fun discoverPrincipal(serverUrl: String): Result<CalDavDiscoveryResult> =
        dav("PROPFIND", serverUrl, "0", propfind("<d:current-user-principal/>")).then { body ->
            val href = quirks.extractPrincipalUrl(body)
                ?: return@then CalDavResult.notFoundError("No principal at $serverUrl")
            CalDavResult.success(CalDavDiscoveryResult(absolute(href, serverUrl), null))
        }

    /**
     * Only the first home set is used, and the result keeps the principal URL it was asked about.
     */
    override suspend fun discoverCalendarHome(principalUrl: String): Result<CalDavDiscoveryResult> =
        dav("PROPFIND", principalUrl, "0", propfind("<c:calendar-home-set/>")).then { body ->
            val href = quirks.extractCalendarHomeUrls(body).firstOrNull()
                ?: return@then CalDavResult.notFoundError("No calendar home set at $principalUrl")
            CalDavResult.success(CalDavDiscoveryResult(principalUrl, absolute(href, principalUrl)))
        }

    /** RFC 6764: the principal found through `/.well-known/caldav` of the server's host. */
    override suspend fun discoverWellKnown(serverUrl: String): Result<CalDavDiscoveryResult> =
        discoverPrincipal(extractBaseHost(serverUrl) + "/.well-known/caldav")

    override suspend fun listCalendars(calendarHomeUrl: String): Result<List<CalDavCalendar>> =
        client.listCalendars(calendarHomeUrl)

    /** Whether the server announces RFC 6638 automatic scheduling in its DAV header. */
    override suspend fun supportsAutoSchedule(calendarUrl: String): Result<Boolean> =
        execute(Request.Builder().url(calendarUrl).method("OPTIONS", null).build()) { code, _, header ->
            if (code in 200..299) CalDavResult.success(header("DAV").orEmpty().contains("calendar-auto-schedule"))
            else CalDavResult.error(code, "OPTIONS failed: $code")
        }

    /**
     * Depth 1 makes each member of the home set answer; extractWebcalFeeds picks the subscriptions
     * out of the multistatus.
     */
    override suspend fun listWebcalFeeds(calendarHomeUrl: String): Result<List<CalDavWebcalFeed>> =
        dav("PROPFIND", calendarHomeUrl, "1",
            propfind("<d:resourcetype/><d:displayname/><cs:source/><ic:calendar-color/>")
        ).then { body -> CalDavResult.success(quirks.extractWebcalFeeds(body)) }

    /**
     * Only the ctag field of the inner client's metadata is kept.
     */
    override suspend fun getCtag(calendarUrl: String): Result<String?> =
        client.getCtag(calendarUrl).then { CalDavResult.success(it.ctag) }

    /**
     * The regex takes the first sync-token element's text, with or without a namespace prefix, and
     * trims it: "<D:sync-token> 42 </D:sync-token>" gives "42". No match gives a null token.
     */
    override suspend fun getSyncToken(calendarUrl: String): Result<SyncTokenResult> =
        dav("PROPFIND", calendarUrl, "0", propfind("<d:sync-token/>")).then { body ->
            CalDavResult.success(SyncTokenResult(SYNC_TOKEN_PROP.find(body)?.groupValues?.get(1)?.trim()))
        }

    /**
     * RFC 6578 sync-collection: the members changed since [syncToken] are read with a multiget.
     * A token the server no longer knows comes back as an error with the server's status.
     */
    override suspend fun syncCollection(calendarUrl: String, syncToken: String): Result<SyncCollectionResult> {
        // The token is XML-escaped. Only getetag is requested, so the calendar data of changed
        // members is fetched afterwards by a multiget.
        val body = """<?xml version="1.0" encoding="utf-8"?>
<d:sync-collection xmlns:d="DAV:"><d:sync-token>${xml(syncToken)}</d:sync-token><d:sync-level>1</d:sync-level><d:prop><d:getetag/></d:prop></d:sync-collection>"""
        val reply = when (val r = dav("REPORT", calendarUrl, "1", body)) {
            is CalDavResult.Success -> r.data
            is CalDavResult.Error -> return r
        }
        // Only the new sync token is used from this parse.
        val data = quirks.extractSyncCollectionData(reply)
        val deleted = quirks.extractDeletedHrefs(reply)
        // The collection's own href is dropped in case the reply lists it, and trailing slashes
        // are ignored in the comparison, so "/cal/" and "/cal" match.
        val changedHrefs = quirks.extractChangedItems(reply).map { it.second }
            .filter { it.trimEnd('/') != extractHref(calendarUrl).trimEnd('/') }
        // With no changes no multiget is sent. A failed multiget fails the whole sync, so no new
        // token is ever returned without its events.
        val changed = if (changedHrefs.isEmpty()) emptyList() else when (val r = fetchEventsByHref(calendarUrl, changedHrefs)) {
            is CalDavResult.Success -> r.data
            is CalDavResult.Error -> return r
        }
        return CalDavResult.success(SyncCollectionResult(data.syncToken, changed, deleted))
    }

    /**
     * Both range methods send the same calendar-query; only how the reply is read differs.
     */
    override suspend fun fetchEventsInRange(calendarUrl: String, startMillis: Long, endMillis: Long): Result<List<CalDavEvent>> =
        report(calendarUrl, calendarQuery(startMillis to endMillis)).then { body -> CalDavResult.success(eventsOf(body, calendarUrl)) }

    override suspend fun fetchEtagsInRange(calendarUrl: String, startMillis: Long, endMillis: Long): Result<Map<String, String>> =
        report(calendarUrl, calendarQuery(startMillis to endMillis)).then { body -> CalDavResult.success(etagsOf(body)) }

    override suspend fun fetchEventsByHref(calendarUrl: String, hrefs: List<String>): Result<List<CalDavEvent>> {
        // An empty href list would make an empty multiget, so it short-circuits to an empty list.
        if (hrefs.isEmpty()) return CalDavResult.success(emptyList())
        val body = """<?xml version="1.0" encoding="utf-8"?>
<c:calendar-multiget xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav"><d:prop><d:getetag/><c:calendar-data/></d:prop>${
            hrefs.joinToString("") { "<d:href>${xml(it)}</d:href>" }}</c:calendar-multiget>"""
        // Event URLs are built by the quirks from each href and the calendar URL.
        return report(calendarUrl, body).then { reply -> CalDavResult.success(eventsOf(reply, calendarUrl)) }
    }

    override suspend fun fetchEvent(eventUrl: String): Result<CalDavEvent> = client.fetchEvent(eventUrl)

    override suspend fun fetchEtag(eventUrl: String): Result<String?> = client.fetchEtag(eventUrl)

    /**
     * An empty ETag from the create becomes null on the event.
     */
    override suspend fun createEvent(calendarUrl: String, uid: String, icalData: String): Result<CalDavEvent> =
        client.createEventBody(calendarUrl, uid, icalData).then { (url, etag) ->
            CalDavResult.success(CalDavEvent(extractHref(url), url, etag.ifEmpty { null }, icalData))
        }

    /** PUT over an existing resource; with an [etag] only while the server still holds that version. */
    override suspend fun updateEvent(eventUrl: String, icalData: String, etag: String?): Result<CalDavEvent> {
        // A bare ETag is quoted for If-Match: abc becomes "abc". A value that already starts with
        // a quote or W/ is sent as it is.
        val request = Request.Builder().url(eventUrl)
            .put(icalData.toRequestBody(ICAL))
            .apply { if (etag != null) header("If-Match", if (etag.startsWith("\"") || etag.startsWith("W/")) etag else "\"$etag\"") }
            .build()
        // A 2xx returns the ETag header normalized, which is null when the header is absent; a 412
        // means the server version no longer matches the ETag.
        val put = execute(request) { code, _, header ->
            when (code) {
                in 200..299 -> CalDavResult.success(EtagUtils.normalizeEtag(header("ETag")))
                412 -> CalDavResult.conflictError("Event changed on the server")
                else -> failure(code, "PUT")
            }
        }
        // When the PUT reply has no ETag, a separate fetch asks for it. If that fetch fails, the
        // update still succeeds with a null ETag.
        return put.then { newEtag ->
            val known = newEtag ?: client.fetchEtag(eventUrl).getOrNull()
            CalDavResult.success(CalDavEvent(extractHref(eventUrl), eventUrl, known, icalData))
        }
    }

    override suspend fun deleteEvent(eventUrl: String, etag: String?): Result<Unit> = client.deleteEvent(eventUrl, etag)

    /**
     * The moved event's iCalendar text is not read back, so icalData is empty.
     */
    override suspend fun moveEvent(sourceUrl: String, destinationCalendarUrl: String, uid: String): Result<CalDavEvent> =
        client.moveEvent(sourceUrl, destinationCalendarUrl, uid).then { (url, etag) ->
            CalDavResult.success(CalDavEvent(extractHref(url), url, etag.ifEmpty { null }, ""))
        }

    override suspend fun discoverCalendarUserAddresses(principalUrl: String): Result<List<String>> =
        dav("PROPFIND", principalUrl, "0", propfind("<c:calendar-user-address-set/>"))
            .then { CalDavResult.success(quirks.extractCalendarUserAddresses(it)) }

    /**
     * A relative outbox href is resolved against the principal's host; a principal without one
     * gives a successful null.
     */
    override suspend fun discoverScheduleOutboxUrl(principalUrl: String): Result<String?> =
        dav("PROPFIND", principalUrl, "0", propfind("<c:schedule-outbox-URL/>"))
            .then { body -> CalDavResult.success(quirks.extractScheduleOutboxUrl(body)?.let { absolute(it, principalUrl) }) }

    /** RFC 6638 POST to the outbox; returns each recipient's request-status from the schedule-response. */
    override suspend fun postToOutbox(outboxUrl: String, originator: String, recipients: List<String>, icalData: String): Result<Map<String, String>> {
        // The content type carries method=REQUEST. addHeader adds one Recipient header per
        // recipient, where header() would keep only the last.
        val request = Request.Builder().url(outboxUrl)
            .post(icalData.toRequestBody("text/calendar; charset=utf-8; method=REQUEST".toMediaType()))
            .header("Originator", originator)
            .apply { recipients.forEach { addHeader("Recipient", it) } }
            .build()
        return execute(request) { code, body, _ ->
            if (code !in 200..299) return@execute failure(code, "POST")
            // Each recipient is paired with the request-status that follows it, and its href
            // wrapper is optional: "<recipient>r1</recipient><request-status>2.0</request-status>"
            // gives r1 to 2.0. If a recipient appears twice, the later status wins.
            val statuses = SCHEDULE_RESPONSE.findAll(body).associate { m ->
                m.groupValues[1].trim() to m.groupValues[2].trim()
            }
            CalDavResult.success(statuses)
        }
    }

    // ==================== requests ====================

    private fun propfind(props: String) = """<?xml version="1.0" encoding="utf-8"?>
<d:propfind xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav" xmlns:cs="http://calendarserver.org/ns/" xmlns:ic="http://apple.com/ns/ical/"><d:prop>$props</d:prop></d:propfind>"""

    /**
     * A null range adds no time-range, so every VEVENT matches. A start of Long.MIN_VALUE drops
     * the start attribute: (Long.MIN_VALUE, t) gives only end="t", formatted by the quirks.
     */
    private fun calendarQuery(range: Pair<Long, Long>?): String {
        val timeRange = range?.let { (start, end) ->
            """<c:time-range${if (start == Long.MIN_VALUE) "" else " start=\"${quirks.formatDateForQuery(start)}\""} end="${quirks.formatDateForQuery(end)}"/>"""
        }.orEmpty()
        return """<?xml version="1.0" encoding="utf-8"?>
<c:calendar-query xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav"><d:prop><d:getetag/><c:calendar-data/></d:prop><c:filter><c:comp-filter name="VCALENDAR"><c:comp-filter name="VEVENT">$timeRange</c:comp-filter></c:comp-filter></c:filter></c:calendar-query>"""
    }

    /**
     * Every REPORT here goes at Depth 1.
     */
    private suspend fun report(url: String, body: String) = dav("REPORT", url, "1", body)

    /**
     * Any 2xx, the 207 multistatus included, gives the raw reply body; other codes are mapped by
     * failure().
     */
    private suspend fun dav(method: String, url: String, depth: String, body: String): CalDavResult<String> =
        execute(
            Request.Builder().url(url).method(method, body.toRequestBody(OkHttpCalDavClient.XML_MEDIA_TYPE))
                .header("Depth", depth).build()
        ) { code, reply, _ -> if (code == 207 || code in 200..299) CalDavResult.success(reply) else failure(code, method) }

    /**
     * The response is closed by use() once read has run. Several header values are joined with ",
     * ", and a missing header gives null.
     */
    private suspend fun <T> execute(
        request: Request,
        read: (code: Int, body: String, header: (String) -> String?) -> CalDavResult<T>
    ): CalDavResult<T> = withContext(Dispatchers.IO) {
        try {
            client.httpClient.newCall(request).await().use { response ->
                read(response.code, response.readBoundedBody()) { response.headers(it).joinToString(", ").ifEmpty { null } }
            }
        } catch (e: DavTransportRefusedException) {
            transportRefused(e)
        } catch (e: SocketTimeoutException) {
            CalDavResult.timeoutError("${request.method} timed out: ${e.message}")
        } catch (e: IOException) {
            networkErrorResult("${request.method} failed: ", e.message)
        }
    }

    /**
     * Only 429 and 5xx are marked retryable. 401, 404 and 412 get their own kinds, and every other
     * code becomes a plain HTTP error.
     */
    private fun failure(code: Int, method: String): CalDavResult.Error = when (code) {
        401 -> CalDavResult.authError("Authentication failed")
        404 -> CalDavResult.notFoundError("$method: not found")
        412 -> CalDavResult.conflictError("$method: precondition failed")
        429, in 500..599 -> CalDavResult.error(code, "$method failed: $code", isRetryable = true)
        else -> CalDavResult.error(code, "$method failed: $code")
    }

    private fun eventsOf(body: String, calendarUrl: String): List<CalDavEvent> =
        quirks.extractICalData(body).map { CalDavEvent(it.href, quirks.buildEventUrl(it.href, calendarUrl), it.etag, it.icalData) }

    /**
     * Entries without an ETag are dropped; if an href repeats, the last entry wins.
     */
    private fun etagsOf(body: String): Map<String, String> =
        quirks.extractICalData(body).mapNotNull { e -> e.etag?.let { e.href to it } }.toMap()

    /**
     * Any href starting with "http" (https included) is taken as absolute; anything else is joined
     * by the quirks to the scheme and host of against.
     */
    private fun absolute(href: String, against: String): String =
        if (href.startsWith("http")) href else quirks.buildCalendarUrl(href, extractBaseHost(against))

    /**
     * An Error passes through unchanged, so next runs only on success, with the data.
     */
    private inline fun <T, R> CalDavResult<T>.then(next: (T) -> CalDavResult<R>): CalDavResult<R> = when (this) {
        is CalDavResult.Success -> next(data)
        is CalDavResult.Error -> this
    }

    private companion object {
        val ICAL = "text/calendar; charset=utf-8".toMediaType()
        /**
         * The optional prefix lets the same pattern match d:, D: or unprefixed elements.
         */
        val SYNC_TOKEN_PROP = Regex("<(?:[A-Za-z0-9]+:)?sync-token[^>]*>([^<]*)<")
        val SCHEDULE_RESPONSE = Regex(
            "<(?:\\w+:)?recipient>\\s*(?:<(?:\\w+:)?href>)?([^<]+)(?:</(?:\\w+:)?href>)?\\s*</(?:\\w+:)?recipient>\\s*<(?:\\w+:)?request-status>([^<]*)<",
        )
    }
}
