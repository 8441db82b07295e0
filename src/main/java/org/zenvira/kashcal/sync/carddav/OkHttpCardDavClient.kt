/*
 * Speaks CardDAV to one account's server over OkHttp, and every request built by request carries
 * the same Basic Authorization header. Discovery follows current-user-principal, then
 * addressbook-home-set, then lists the home's children with Depth 1 and keeps those whose
 * resourcetype holds addressbook. PROPFIND and REPORT go through dav, which runs the call on the
 * IO dispatcher and passes the multistatus XML to responses; lookups inside it use first, which
 * matches any namespace. Hrefs are resolved against the server URL, the principal or the home
 * while discovering, and against quirks.primaryEndpoint for PUT, DELETE and photos.
 */
package org.zenvira.kashcal.sync.carddav

import java.util.concurrent.TimeUnit
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.w3c.dom.Element
import org.xml.sax.InputSource
import org.zenvira.kashcal.sync.auth.Credentials
import org.zenvira.kashcal.sync.carddav.model.CardDavAddressBook
import org.zenvira.kashcal.sync.carddav.model.CardDavContactData
import org.zenvira.kashcal.sync.carddav.model.ContactDeleteResult
import org.zenvira.kashcal.sync.client.xml

/**
 * [CardDavClient] over OkHttp with HTTP Basic credentials: PROPFIND for discovery, REPORT
 * (addressbook-query, addressbook-multiget), PUT and DELETE with ETag preconditions.
 */
class OkHttpCardDavClient(credentials: Credentials, private val quirks: DefaultCardDavQuirks) : CardDavClient {
    /**
     * Computed once from the credentials and sent on every call made through request.
     */
    private val auth = okhttp3.Credentials.basic(credentials.username, credentials.password, Charsets.UTF_8)
    private val http = OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()

    override suspend fun discoverAddressBooks(serverUrl: String): Result<List<CardDavAddressBook>> = runCatching {
        val wellKnown = absolute("/.well-known/carddav", serverUrl)
        // Tries serverUrl first. A failure or a missing principal falls back to
        // /.well-known/carddav unless quirks.skipWellKnown is set, and if both fail the 404 below
        // is thrown.
        val found = runCatching { principal(serverUrl) }.getOrNull()
            ?: if (quirks.skipWellKnown) null else runCatching { principal(wellKnown) }.getOrNull()
        val principal = absolute(found ?: throw CardDavHttpException(404, "No principal at $serverUrl"), serverUrl)
        val home = responses(dav("PROPFIND", principal, "0", propfind("<c:addressbook-home-set/>")))
            .firstNotNullOfOrNull { it.first("addressbook-home-set")?.first("href")?.textContent?.trim() }
            ?: throw CardDavHttpException(404, "No address-book home at $principal")
        val homeUrl = absolute(home, principal)
        responses(dav("PROPFIND", homeUrl, "1",
            propfind("<d:resourcetype/><d:displayname/><c:addressbook-description/><cs:getctag/><d:current-user-privilege-set/>")))
            .filter { it.first("resourcetype")?.first("addressbook") != null }
            .map { r ->
                val href = r.first("href")!!.textContent.trim()
                // displayName falls back to the href's last segment, e.g. /books/work/ gives work.
                // isReadOnly is true only when a privilege set comes back with neither write nor
                // all; a missing set counts as writable.
                CardDavAddressBook(
                    href = href,
                    url = absolute(href, homeUrl),
                    displayName = r.first("displayname")?.textContent?.takeIf { it.isNotBlank() } ?: href.trimEnd('/').substringAfterLast('/'),
                    description = r.first("addressbook-description")?.textContent,
                    ctag = r.first("getctag")?.textContent,
                    isReadOnly = r.first("current-user-privilege-set")?.let { it.first("write") == null && it.first("all") == null } ?: false,
                    vcardVersion = "3.0"
                )
            }
    }

    private suspend fun principal(url: String): String? =
        responses(dav("PROPFIND", url, "0", propfind("<d:current-user-principal/>")))
            .firstNotNullOfOrNull { it.first("current-user-principal")?.first("href")?.textContent?.trim() }

    /**
     * The query has no filter and asks only for getetag. Responses without an ETag are dropped,
     * and a repeated href keeps its last ETag.
     */
    override suspend fun fetchAllEtags(addressBookUrl: String): Result<Map<String, String>> = runCatching {
        responses(dav("REPORT", addressBookUrl, "1",
            "<c:addressbook-query $NS><d:prop><d:getetag/></d:prop></c:addressbook-query>"))
            .mapNotNull { r -> r.first("getetag")?.textContent?.let { r.first("href")!!.textContent.trim() to it.trim() } }
            .toMap()
    }

    override suspend fun readContacts(addressBookUrl: String, hrefs: Collection<String>): Result<ReadContactsResult> = runCatching {
        // An empty request returns at once, with no network call.
        if (hrefs.isEmpty()) return@runCatching ReadContactsResult(emptyList(), emptySet())
        val body = "<c:addressbook-multiget $NS><d:prop><d:getetag/><c:address-data/></d:prop>" +
            hrefs.joinToString("") { "<d:href>${xml(it)}</d:href>" } + "</c:addressbook-multiget>"
        // Responses without address-data are dropped here.
        val parsed = responses(dav("REPORT", addressBookUrl, "1", body)).mapNotNull { r ->
            val data = r.first("address-data")?.textContent ?: return@mapNotNull null
            ParsedAddressData(r.first("href")!!.textContent.trim(), r.first("getetag")?.textContent?.trim(), data)
        }
        // A vCard that throws or parses to null is dropped too.
        val contacts = parsed.mapNotNull { p -> runCatching { VCardContact.parse(p.vcardBody) }.getOrNull()?.let { ReadContact(p.href, p.etag, it) } }
        // The second set holds the requested hrefs that have no parsed contact, e.g. asking for a,
        // b and c and reading only a gives {b, c}. The hrefs are compared as exact strings.
        ReadContactsResult(contacts, hrefs.toSet() - contacts.map { it.href }.toSet())
    }

    override suspend fun putContact(href: String, vcard: String, etag: String?): Result<CardDavContactData> = runCatching {
        val url = absolute(href, quirks.primaryEndpoint)
        // With no etag the PUT only creates (If-None-Match: *); with one it only overwrites that
        // version (If-Match).
        val request = request(url).put(vcard.toRequestBody("text/vcard; charset=utf-8".toMediaType()))
            .apply { if (etag == null) header("If-None-Match", "*") else header("If-Match", etag) }.build()
        withContext(Dispatchers.IO) {
            http.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw CardDavHttpException(response.code, "PUT $href: ${response.code}")
                // The ETag is whatever header the server returns and is null when it sends none.
                CardDavContactData(href, url, response.header("ETag"), vcard)
            }
        }
    }

    /**
     * Returns a ContactDeleteResult rather than a Result. An IOException becomes a retryable
     * Failed with code 0, 404 and 410 count as already gone, and of the other failures only a 5xx
     * is retryable.
     */
    override suspend fun deleteContact(href: String, etag: String?): ContactDeleteResult = try {
        val request = request(absolute(href, quirks.primaryEndpoint)).delete().apply { etag?.let { header("If-Match", it) } }.build()
        withContext(Dispatchers.IO) {
            http.newCall(request).execute().use { response ->
                when {
                    response.isSuccessful -> ContactDeleteResult.Deleted
                    response.code == 404 || response.code == 410 -> ContactDeleteResult.AlreadyGone
                    response.code == 412 -> ContactDeleteResult.PreconditionFailed
                    else -> ContactDeleteResult.Failed(response.code, response.message, response.code >= 500)
                }
            }
        }
    } catch (e: java.io.IOException) {
        ContactDeleteResult.Failed(0, e.message ?: "I/O error", isRetryable = true)
    }

    /**
     * Any failure, such as an unparsable URL or a non-success status, gives null.
     */
    override suspend fun fetchPhoto(url: String): ByteArray? = runCatching {
        val target = absolute(url, quirks.primaryEndpoint).toHttpUrl()
        val origin = quirks.primaryEndpoint.toHttpUrl()
        // Credentials go only to the scheme, host and port of primaryEndpoint; a photo on another
        // host is fetched without them.
        val builder = if (target.scheme == origin.scheme && target.host == origin.host && target.port == origin.port) request(target.toString()) else Request.Builder().url(target)
        withContext(Dispatchers.IO) {
            http.newCall(builder.build()).execute().use { if (it.isSuccessful) it.body?.bytes() else null }
        }
    }.getOrNull()

    private fun request(url: String) = Request.Builder().url(url).header("Authorization", auth)

    /**
     * Depth 0 asks about the resource itself, 1 about it and its children. A non-2xx status throws
     * CardDavHttpException with that code.
     */
    private suspend fun dav(method: String, url: String, depth: String, body: String): String = withContext(Dispatchers.IO) {
        val request = request(url).header("Depth", depth)
            .method(method, body.toRequestBody("application/xml; charset=utf-8".toMediaType())).build()
        http.newCall(request).execute().use { response ->
            if (response.code != 207 && !response.isSuccessful) throw CardDavHttpException(response.code, "$method $url: ${response.code}")
            response.body?.string().orEmpty()
        }
    }

    private fun propfind(props: String) = "<d:propfind $NS><d:prop>$props</d:prop></d:propfind>"

    /** The `DAV:response` elements of a multistatus body. */
    private fun responses(xml: String): List<Element> {
        val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
        // Every external entity resolves to empty input, so none is fetched while the server's XML
        // is parsed.
        val doc = factory.newDocumentBuilder().apply { setEntityResolver { _, _ -> InputSource("".reader()) } }.parse(InputSource(xml.reader()))
        val nodes = doc.getElementsByTagNameNS("DAV:", "response")
        return (0 until nodes.length).map { nodes.item(it) as Element }
    }

    /**
     * Searches all descendants, not only children, in any namespace, and returns the first in
     * document order.
     */
    private fun Element.first(localName: String): Element? = getElementsByTagNameNS("*", localName).item(0) as Element?

    private fun absolute(href: String, base: String): String =
        if (href.startsWith("http://") || href.startsWith("https://")) href else base.toHttpUrl().resolve(href).toString()

    private companion object {
        const val NS = "xmlns:d=\"DAV:\" xmlns:c=\"urn:ietf:params:xml:ns:carddav\" xmlns:cs=\"http://calendarserver.org/ns/\""
    }
}
