package org.zenvira.kashcal.sync.quirks

import java.io.IOException

import org.zenvira.kashcal.sync.client.model.CalendarMetadataProbe

/**
 * Provider-specific behaviour of a CalDAV server: how its URLs are built, which collections are
 * skipped, and how its PROPFIND/REPORT replies are read.
 */
interface CalDavQuirks {
    val providerId: String

    val displayName: String

    val requiresAppSpecificPassword: Boolean

    val baseUrl: String

    fun getAdditionalHeaders(): Map<String, String>

    fun buildCalendarUrl(href: String, baseHost: String): String

    fun buildEventUrl(href: String, calendarUrl: String): String

    fun formatDateForQuery(epochMillis: Long): String

    fun shouldSkipCalendar(href: String, displayName: String): Boolean

    fun extractCalendarHomeUrls(responseBody: String): List<String>

    fun extractCalendarUserAddresses(responseBody: String): List<String>

    fun extractScheduleOutboxUrl(responseBody: String): String?

    /** Null when the reply holds no collection at [requestedPath]. */
    @Throws(IOException::class)
    fun classifyCalendarProbe(responseBody: String, requestedPath: String): Boolean?

    fun extractPrincipalUrl(responseBody: String): String?

    fun extractCalendars(responseBody: String, baseHost: String): List<ParsedCalendar>

    fun extractSyncToken(responseBody: String): String?

    fun extractChangedItems(responseBody: String): List<Pair<Long, String>>

    fun extractDeletedHrefs(responseBody: String): List<String>

    fun isSyncTokenInvalid(responseCode: Int, responseBody: String): Boolean

    fun extractICalData(responseBody: String): List<ParsedEventData>

    fun extractSyncCollectionData(responseBody: String): SyncCollectionData

    fun extractWebcalFeeds(responseBody: String): List<ParsedWebcalFeed>

    /** Null when the reply carries no calendar properties. */
    fun extractCalendarMetadata(responseBody: String): CalendarMetadataProbe?

    fun extractCtag(responseBody: String): String?

    /** One calendar collection of a Depth 1 PROPFIND on the calendar home set. */
    data class ParsedCalendar(
        val href: String,
        val displayName: String,
        val color: String?,
        val ctag: String?,
        val isReadOnly: Boolean,
        val supportedComponents: Set<String>
    )

    /** One event resource of a calendar-query, calendar-multiget or sync-collection REPORT. */
    data class ParsedEventData(
        val href: String,
        val etag: String?,
        val icalData: String
    )

    /** A sync-collection reply: the new token, the changed events and the removed hrefs. */
    data class SyncCollectionData(
        val syncToken: String?,
        val changed: List<ParsedEventData>,
        val deletedHrefs: List<String>
    )

    /** A webcal subscription (CalendarServer's `source` property) published in the home set. */
    data class ParsedWebcalFeed(
        val source: String,
        val displayName: String?,
        val color: String?
    )
}
