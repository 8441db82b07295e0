package org.zenvira.kashcal.sync.client

import java.io.IOException

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.zenvira.kashcal.network.DavTransportRefusedException
import org.zenvira.kashcal.network.readBoundedBody
import org.zenvira.kashcal.sync.client.model.CalDavResult
import org.zenvira.kashcal.sync.parser.CalDavXmlParser

/** OkHttp 5's empty request body, for the 4.12 on the class path. */
internal val RequestBody.Companion.EMPTY: RequestBody
    get() = ByteArray(0).toRequestBody()

/** A refused transport leg: final, never retried, told apart from network errors by its kind. */
internal fun transportRefused(e: DavTransportRefusedException): CalDavResult.Error =
    CalDavResult.Error(0, e.message ?: "Connection refused", false, CalDavResult.ErrorKind.TRANSPORT_REFUSED)

internal fun networkErrorResult(prefix: String, message: String?): CalDavResult.Error =
    CalDavResult.networkError(prefix + (message ?: "unknown error"))

/**
 * A 2xx reply that is no DAV XML (an empty body, or an HTML page from a proxy or captive portal)
 * cannot be parsed: returns the error to report, or null when the body is usable.
 */
internal fun unusableReply(response: Response, body: String, isRetryable: Boolean = true): CalDavResult.Error? {
    val html = response.header("Content-Type")?.contains("html", ignoreCase = true) == true
    if (!html && body.trimStart('\uFEFF', ' ', '\n', '\r', '\t').startsWith("<")) return null
    return CalDavResult.error(response.code, "Unusable reply (${if (html) "HTML page" else "no XML"})", isRetryable)
}

/** Result of the OPTIONS connection check for a final (non-retried) response. */
internal fun connectionResult(response: Response): CalDavResult<Unit> = when (val code = response.code) {
    in 200..299 -> CalDavResult.success(Unit)
    401 -> CalDavResult.authError("Authentication failed")
    403 -> CalDavResult.error(403, "Permission denied")
    404 -> CalDavResult.notFoundError("Server not found at this URL")
    429 -> CalDavResult.error(429, "Rate limited", isRetryable = true)
    in 500..599 -> CalDavResult.error(code, "Server error: $code", isRetryable = true)
    else -> CalDavResult.error(code, "Connection failed: $code")
}

/** The URL that finally answered, when the transport followed a redirect away from [requestUrl]. */
internal fun redirectedUrl(requestUrl: String, response: Response): String? =
    response.request.url.takeIf { it != requestUrl.toHttpUrlOrNull() }?.toString()

/** [segment] encoded as one URL path segment ('/', '?', '#', '%' and spaces escaped). */
internal fun encodedPathSegment(segment: String): String =
    HttpUrl.Builder().scheme("https").host("localhost").addPathSegment(segment).build().encodedPathSegments.first()

/** The path of [eventUrl] ("https://h/cal/a.ics" gives "/cal/a.ics"). */
internal fun extractHref(eventUrl: String): String = eventUrl.toHttpUrlOrNull()?.encodedPath ?: eventUrl

/** "scheme://host[:port]" of [url]. */
internal fun extractBaseHost(url: String): String =
    url.substringBefore("://") + "://" + url.substringAfter("://").substringBefore("/")

/**
 * The same URL with its file name's '@' written the other way ("%40" decoded, '@' encoded), as
 * servers store UIDs with an '@' under either form; null when the name holds neither.
 */
internal fun atSignAlternate(url: String): String? {
    val name = url.substringAfterLast('/')
    val parent = url.substring(0, url.length - name.length)
    return when {
        name.contains("%40") -> parent + name.replace("%40", "@")
        name.contains('@') -> parent + name.replace("@", "%40")
        else -> null
    }
}

/**
 * Runs the request [build] makes for [url]; on a 404 it tries the '@' alternate of the URL once.
 * Returns the response with the URL that answered.
 */
@Throws(IOException::class)
internal fun OkHttpCalDavClient.executeForResource(url: String, build: (String) -> Request): Pair<Response, String> {
    val response = httpClient.newCall(build(url)).execute()
    val alternate = if (response.code == 404) atSignAlternate(url) else null
    if (alternate == null) return response to url
    response.close()
    return httpClient.newCall(build(alternate)).execute() to alternate
}

internal fun extractEtagFromPropfind(body: String): String? = CalDavXmlParser().extractEtag(body)

/** The ETag of [eventUrl] through a calendar-multiget REPORT on its collection [collectionUrl]. */
@Throws(IOException::class)
internal fun OkHttpCalDavClient.fetchEtagViaMultiget(collectionUrl: String, eventUrl: String): CalDavResult<String?> {
    val report = """<?xml version="1.0" encoding="utf-8"?>
<c:calendar-multiget xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav">
    <d:prop><d:getetag/></d:prop>
    <d:href>${extractHref(eventUrl).replace("&", "&amp;").replace("<", "&lt;")}</d:href>
</c:calendar-multiget>"""
    val request = Request.Builder()
        .url(collectionUrl)
        .method("REPORT", report.toRequestBody(OkHttpCalDavClient.XML_MEDIA_TYPE))
        .header("Depth", "1")
        .build()
    val response = httpClient.newCall(request).execute()
    val body = response.readBoundedBody()
    return when (val code = response.code) {
        in 200..299 -> unusableReply(response, body) ?: CalDavResult.success(extractEtagFromPropfind(body))
        401 -> CalDavResult.authError("Authentication failed")
        404 -> CalDavResult.notFoundError("Event not found")
        else -> CalDavResult.error(code, "Multiget failed: $code", isRetryable = code >= 500)
    }
}
