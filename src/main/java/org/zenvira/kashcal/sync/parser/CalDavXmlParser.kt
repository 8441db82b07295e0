/*
 * Turns multistatus XML bodies into plain values for the quirks layer. Each public extractor
 * passes the body through responses(), which parses it with a namespace-aware DOM and builds one
 * DavResponse per response element. That DavResponse holds the element's href, its own status and
 * the prop children of its successful propstats. Properties are then matched by local name only,
 * so any namespace prefix matches. Only extractSyncToken walks the document itself, and only
 * extractProbedCollection parses strictly, where malformed XML throws instead of reading as empty.
 */
package org.zenvira.kashcal.sync.parser

import java.io.IOException
import java.io.StringReader
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Locale
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.xml.sax.InputSource
import org.xml.sax.SAXException

import org.zenvira.kashcal.sync.client.model.CalendarMetadataProbe
import org.zenvira.kashcal.sync.quirks.CalDavQuirks
import org.zenvira.kashcal.sync.util.EtagUtils

/**
 * Reads WebDAV/CalDAV multistatus replies (RFC 4918, 4791, 6578). Properties are taken only from
 * propstat blocks with a 2xx status; a body that is not XML reads as having no responses.
 */
class CalDavXmlParser {

    /** A collection answered by a Depth 0 PROPFIND at the requested path. */
    data class ProbedCollection(
        val isCalendar: Boolean,
        val displayName: String,
        val supportedComponents: Set<String>
    )

    /**
     * props merges the prop children of every 2xx propstat, so a lookup takes the first match
     * across them.
     */
    private class DavResponse(val href: String, val status: Int?, val props: List<Element>) {
        fun prop(name: String): Element? = props.firstOrNull { it.localName == name }
        /**
         * Returns the trimmed text of a property; empty or whitespace-only text counts as absent.
         */
        fun text(name: String): String? = prop(name)?.textContent?.trim()?.takeIf { it.isNotEmpty() }
        /**
         * Returns the hrefs at any depth under the property, e.g. every href inside
         * calendar-home-set.
         */
        fun hrefIn(name: String): List<String> = prop(name)?.let { childHrefs(it) }.orEmpty()
        /**
         * Checks resourcetype for a child with that local name, such as calendar or subscribed; a
         * missing resourcetype gives false.
         */
        fun hasType(name: String): Boolean =
            prop("resourcetype")?.let { rt -> children(rt).any { it.localName == name } } == true
    }

    fun extractCalendarHomeUrls(responseBody: String): List<String> =
        responses(responseBody).flatMap { it.hrefIn("calendar-home-set") }.distinct()

    fun extractCalendarUserAddresses(responseBody: String): List<String> =
        responses(responseBody).flatMap { it.hrefIn("calendar-user-address-set") }.distinct()

    fun extractScheduleOutboxUrl(responseBody: String): String? =
        responses(responseBody).firstNotNullOfOrNull { it.hrefIn("schedule-outbox-URL").firstOrNull() }

    fun extractPrincipalUrl(responseBody: String): String? =
        responses(responseBody).firstNotNullOfOrNull { it.hrefIn("current-user-principal").firstOrNull() }

    @Throws(IOException::class)
    fun extractProbedCollection(responseBody: String, requestedPath: String): ProbedCollection? {
        val wanted = pathOf(requestedPath).trimEnd('/')
        // A malformed body throws here instead of reading as no collection; responses without any
        // 2xx property are skipped.
        val r = responses(responseBody, strict = true)
            .firstOrNull { pathOf(it.href).trimEnd('/') == wanted && it.props.isNotEmpty() } ?: return null
        return ProbedCollection(r.hasType("calendar"), r.text("displayname").orEmpty(), components(r))
    }

    /**
     * A calendar without displayname is named by its last path segment, e.g. "/dav/home/work/"
     * gives "work".
     */
    fun extractCalendars(responseBody: String): List<CalDavQuirks.ParsedCalendar> =
        responses(responseBody).filter { it.hasType("calendar") }.map { r ->
            CalDavQuirks.ParsedCalendar(
                href = r.href,
                displayName = r.text("displayname") ?: r.href.trimEnd('/').substringAfterLast('/'),
                color = r.text("calendar-color"),
                ctag = r.text("getctag"),
                isReadOnly = isReadOnly(r),
                supportedComponents = components(r)
            )
        }

    /**
     * Only a sync-token that is a direct child of the root counts; any nested inside a response is
     * ignored.
     */
    fun extractSyncToken(responseBody: String): String? =
        document(responseBody)?.let { doc ->
            elements(doc.documentElement).firstOrNull { it.localName == "sync-token" && it.parentNode == doc.documentElement }
        }?.textContent?.trim()?.takeIf { it.isNotEmpty() }

    /** Changed members of a sync-collection reply as (getlastmodified in epoch millis or 0, href). */
    fun extractChangedItems(responseBody: String): List<Pair<Long, String>> =
        responses(responseBody).filter { it.status == null || it.status in 200..299 }
            .map { (it.text("getlastmodified")?.let(::parseHttpDate) ?: 0L) to it.href }

    /**
     * A 404 status on the response itself, not in a propstat, marks a removed member.
     */
    fun extractDeletedHrefs(responseBody: String): List<String> =
        responses(responseBody).filter { it.status == 404 }.map { it.href }

    fun extractICalData(responseBody: String): List<CalDavQuirks.ParsedEventData> =
        responses(responseBody).mapNotNull { r ->
            r.text("calendar-data")?.let { CalDavQuirks.ParsedEventData(r.href, EtagUtils.normalizeEtag(r.text("getetag")), it) }
        }

    fun extractSyncCollectionData(responseBody: String): CalDavQuirks.SyncCollectionData =
        CalDavQuirks.SyncCollectionData(
            syncToken = extractSyncToken(responseBody),
            changed = extractICalData(responseBody),
            deletedHrefs = extractDeletedHrefs(responseBody)
        )

    /**
     * source is read as a child href first, then as bare text; a subscription with neither is
     * dropped.
     */
    fun extractWebcalFeeds(responseBody: String): List<CalDavQuirks.ParsedWebcalFeed> =
        responses(responseBody).filter { it.hasType("subscribed") }.mapNotNull { r ->
            val source = r.hrefIn("source").firstOrNull() ?: r.text("source") ?: return@mapNotNull null
            CalDavQuirks.ParsedWebcalFeed(source, r.text("displayname"), r.text("calendar-color"))
        }

    /** The first response's calendar properties; all null when the reply holds none. */
    fun extractCalendarMetadata(responseBody: String): CalendarMetadataProbe {
        // Responses whose propstats all failed are skipped, so a failed first href does not hide a
        // later one.
        val r = responses(responseBody).firstOrNull { it.props.isNotEmpty() }
            ?: return CalendarMetadataProbe(null, null, null, false)
        return CalendarMetadataProbe(r.text("getctag"), r.text("displayname"), r.text("calendar-color"), isReadOnly(r))
    }

    fun extractCtag(responseBody: String): String? =
        responses(responseBody).firstNotNullOfOrNull { it.text("getctag") }

    /** The first getetag of a multistatus reply, normalized. */
    fun extractEtag(responseBody: String): String? =
        responses(responseBody).firstNotNullOfOrNull { EtagUtils.normalizeEtag(it.text("getetag")) }

    /**
     * With no privilege set the calendar counts as writable; otherwise it is read-only unless
     * write, write-content or all appears at any depth.
     */
    private fun isReadOnly(r: DavResponse): Boolean {
        val set = r.prop("current-user-privilege-set") ?: return false
        val privileges = elements(set).map { it.localName }.toSet()
        return "write" !in privileges && "write-content" !in privileges && "all" !in privileges
    }

    /**
     * Collects the name attributes of the comp children, e.g. VEVENT and VTODO; nameless comps are
     * dropped, and a missing set gives an empty set.
     */
    private fun components(r: DavResponse): Set<String> =
        r.prop("supported-calendar-component-set")?.let { set ->
            children(set).filter { it.localName == "comp" }.mapNotNull { it.getAttribute("name").takeIf(String::isNotEmpty) }.toSet()
        }.orEmpty()

    /**
     * In lenient mode a SAXException gives an empty list; a blank body gives an empty list in
     * either mode because parse returns null.
     */
    private fun responses(body: String, strict: Boolean = false): List<DavResponse> {
        val doc = try {
            parse(body)
        } catch (e: SAXException) {
            if (strict) throw IOException("Malformed multistatus: ${e.message}", e)
            null
        } ?: return emptyList()
        return children(doc.documentElement).filter { it.localName == "response" }.mapNotNull { response ->
            val href = children(response).firstOrNull { it.localName == "href" }?.textContent?.trim() ?: return@mapNotNull null
            // A propstat whose status cannot be read counts as successful.
            val props = children(response).filter { it.localName == "propstat" && statusOf(it).let { s -> s == null || s in 200..299 } }
                .flatMap { ps -> children(ps).filter { it.localName == "prop" }.flatMap { children(it) } }
            // This status comes only from a direct child of response, which is the form
            // sync-collection uses for removed members.
            DavResponse(href, statusOf(response), props)
        }
    }

    /**
     * Lenient parse for extractSyncToken: malformed XML gives null.
     */
    private fun document(body: String) = try { parse(body) } catch (e: SAXException) { null }

    private fun parse(body: String) = if (body.isBlank()) null else
        DocumentBuilderFactory.newInstance().apply {
            // localName is only filled in with namespace awareness; without it no lookup by name
            // would match.
            isNamespaceAware = true
            setExpandEntityReferences(false)
        }.newDocumentBuilder().apply {
            // External entities and DTDs are read as empty input instead of being fetched.
            setEntityResolver { _, _ -> InputSource(StringReader("")) }
        }.parse(InputSource(StringReader(body)))

    /**
     * Takes the second word of the status line, e.g. "HTTP/1.1 404 Not Found" gives 404; any other
     * form gives null.
     */
    private fun statusOf(e: Element): Int? =
        children(e).firstOrNull { it.localName == "status" }?.textContent?.trim()?.split(' ')?.getOrNull(1)?.toIntOrNull()

    /**
     * Falls back to the href as given when it is not a valid URI or has an empty path.
     */
    private fun pathOf(href: String): String =
        runCatching { URI(href).rawPath }.getOrNull()?.takeIf { it.isNotEmpty() } ?: href

    /**
     * Expects the HTTP date form with English day and month names; unparsable text gives null,
     * which extractChangedItems turns into 0.
     */
    private fun parseHttpDate(value: String): Long? =
        runCatching { SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(value)?.time }.getOrNull()

    private companion object {
        // Keeps element children only; text, whitespace and comment nodes are skipped.
        fun children(e: Element): List<Element> =
            (0 until e.childNodes.length).map { e.childNodes.item(it) }.filter { it.nodeType == Node.ELEMENT_NODE }.map { it as Element }

        // Returns all descendant elements, depth first in document order.
        fun elements(e: Element): List<Element> = children(e).flatMap { listOf(it) + elements(it) }

        fun childHrefs(e: Element): List<String> =
            elements(e).filter { it.localName == "href" }.mapNotNull { it.textContent?.trim()?.takeIf(String::isNotEmpty) }
    }
}
