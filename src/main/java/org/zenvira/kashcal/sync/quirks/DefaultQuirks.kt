package org.zenvira.kashcal.sync.quirks

import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import org.zenvira.kashcal.sync.client.model.CalendarMetadataProbe
import org.zenvira.kashcal.sync.parser.CalDavXmlParser

/**
 * Default CalDAV provider implementation.
 *
 * @param serverBaseUrl Base URL of the CalDAV server (e.g., "https://caldav.example.com")
 */
class DefaultQuirks(private val serverBaseUrl: String) : CalDavQuirks {

    private val xmlParser = CalDavXmlParser()

    override val providerId: String = "caldav"

    override val displayName: String = "CalDAV"

    // Standard CalDAV servers allow regular credentials
    override val requiresAppSpecificPassword: Boolean = false

    override fun getAdditionalHeaders(): Map<String, String> = mapOf(
        "User-Agent" to "KashCal/2.0 (Android)"
    )

    override fun buildCalendarUrl(href: String, baseHost: String): String {
        return when {
            href.startsWith("http") -> href
            else -> "${baseHost.trimEnd('/')}${if (href.startsWith("/")) href else "/$href"}"
        }
    }

    override fun buildEventUrl(href: String, calendarUrl: String): String {
        return when {
            href.startsWith("http") -> href
            calendarUrl.contains("://") -> {
                val schemeAndHost = calendarUrl.substringBefore("://") + "://" +
                    calendarUrl.substringAfter("://").substringBefore("/")
                "$schemeAndHost${if (href.startsWith("/")) href else "/$href"}"
            }
            else -> "${calendarUrl.substringBefore("/")}${if (href.startsWith("/")) href else "/$href"}"
        }
    }

    /**
     * Format timestamp for time-range queries.
     *
     * Standard CalDAV expects: "20260101T000000Z"
     */
    override fun formatDateForQuery(epochMillis: Long): String {
        // The time of day is dropped, so the result is always midnight UTC of that day.
        // 2026-01-01T15:30Z formats as "20260101T000000Z".
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.timeInMillis = epochMillis
        // Calendar months are zero-based, hence the +1. Locale.ROOT keeps the digits ASCII on
        // every device locale.
        return String.format(
            Locale.ROOT,
            "%04d%02d%02dT000000Z",
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    override val baseUrl: String
        get() = serverBaseUrl

    /**
     * Whether a calendar path contains a reserved scheduling/notification
     * collection segment (see [RESERVED_CALENDAR_SEGMENTS]).
     *
     * Matches whole path segments case-insensitively, so a user calendar merely
     * suffixed "inbox"/"outbox"/"notification" is not skipped
     * (e.g. contest-inbox has segments contest-inbox, not inbox).
     */
    override fun shouldSkipCalendar(href: String, displayName: String): Boolean =
        matchesReservedCollection(href)

    /**
     * An empty component set means the server advertised none, and such a collection is still
     * listed.
     */
    private fun isListable(href: String, displayName: String, supportedComponents: Set<String>): Boolean =
        !shouldSkipCalendar(href, displayName) &&
            (supportedComponents.isEmpty() || "VEVENT" in supportedComponents)

    override fun extractCalendarHomeUrls(responseBody: String): List<String> =
        xmlParser.extractCalendarHomeUrls(responseBody)

    override fun extractCalendarUserAddresses(responseBody: String): List<String> =
        xmlParser.extractCalendarUserAddresses(responseBody)

    override fun extractScheduleOutboxUrl(responseBody: String): String? =
        xmlParser.extractScheduleOutboxUrl(responseBody)

    /**
     * Classifies a probed collection: null if the response holds no matching
     * collection, otherwise whether it is a calendar that passes [isListable].
     */
    @Throws(IOException::class)
    override fun classifyCalendarProbe(responseBody: String, requestedPath: String): Boolean? {
        // Null means no matching collection was found, which callers can tell apart from false, a
        // collection that is not listable.
        val probed = xmlParser.extractProbedCollection(responseBody, requestedPath) ?: return null
        return probed.isCalendar && isListable(requestedPath, probed.displayName, probed.supportedComponents)
    }

    override fun extractPrincipalUrl(responseBody: String): String? =
        xmlParser.extractPrincipalUrl(responseBody)

    override fun extractCalendars(responseBody: String, baseHost: String): List<CalDavQuirks.ParsedCalendar> =
        xmlParser.extractCalendars(responseBody).filter {
            isListable(it.href, it.displayName, it.supportedComponents)
        }

    override fun extractSyncToken(responseBody: String): String? =
        xmlParser.extractSyncToken(responseBody)

    override fun extractChangedItems(responseBody: String): List<Pair<Long, String>> =
        xmlParser.extractChangedItems(responseBody)

    override fun extractDeletedHrefs(responseBody: String): List<String> =
        xmlParser.extractDeletedHrefs(responseBody)

    override fun isSyncTokenInvalid(responseCode: Int, responseBody: String): Boolean {
        // 410 Gone is the standard invalid token status
        if (responseCode == 410) return true

        // Otherwise look for the error text in the response body
        if (responseBody.contains("valid-sync-token", ignoreCase = true)) return true

        return false
    }

    override fun extractICalData(responseBody: String): List<CalDavQuirks.ParsedEventData> =
        xmlParser.extractICalData(responseBody)

    override fun extractSyncCollectionData(responseBody: String): CalDavQuirks.SyncCollectionData =
        xmlParser.extractSyncCollectionData(responseBody)

    override fun extractWebcalFeeds(responseBody: String): List<CalDavQuirks.ParsedWebcalFeed> =
        xmlParser.extractWebcalFeeds(responseBody)

    override fun extractCalendarMetadata(responseBody: String): CalendarMetadataProbe =
        xmlParser.extractCalendarMetadata(responseBody)

    override fun extractCtag(responseBody: String): String? =
        xmlParser.extractCtag(responseBody)
}

/**
 * Path segments of CalDAV scheduling/notification collections that are not
 * user calendars: `inbox`, `outbox`, `notification` and `notifications`.
 */
val RESERVED_CALENDAR_SEGMENTS =
    setOf("inbox", "outbox", "notification", "notifications")

// True if any '/'-separated segment of the lowercased href is reserved.
fun matchesReservedCollection(href: String): Boolean {
    val path = href.lowercase()
    // A trailing slash yields an empty segment, which never matches. "/Calendars/u/Inbox/" matches
    // through the lowercased "inbox".
    return path.split('/').any { it in RESERVED_CALENDAR_SEGMENTS }
}
