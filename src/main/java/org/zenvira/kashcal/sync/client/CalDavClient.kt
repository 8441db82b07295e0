/*
 * Declares the suspend operations a sync layer needs against a CalDAV server: finding the
 * principal, calendar home and calendars, detecting changes, reading and writing events, and
 * sending scheduling messages. Every method wraps its outcome in a Kotlin Result, so callers check
 * success or failure on the returned value rather than on a separate status. The parameter names
 * point to a discovery chain: a principal URL feeds discoverCalendarHome, and a calendar home URL
 * feeds listCalendars and listWebcalFeeds.
 */
package org.zenvira.kashcal.sync.client

/**
 * CalDAV client interface for sync operations.
 *
 * All methods are suspend functions for coroutine support.
 */
interface CalDavClient {
    suspend fun probeCalendarCollection(calendarUrl: String): Result<Unit>

    suspend fun fetchAllEtags(calendarUrl: String): Result<Map<String, String>>

    suspend fun checkConnection(serverUrl: String): Result<Unit>

    suspend fun discoverPrincipal(serverUrl: String): Result<CalDavDiscoveryResult>

    suspend fun discoverCalendarHome(principalUrl: String): Result<CalDavDiscoveryResult>

    suspend fun discoverWellKnown(serverUrl: String): Result<CalDavDiscoveryResult>

    suspend fun listCalendars(calendarHomeUrl: String): Result<List<CalDavCalendar>>

    suspend fun supportsAutoSchedule(calendarUrl: String): Result<Boolean>

    suspend fun listWebcalFeeds(calendarHomeUrl: String): Result<List<CalDavWebcalFeed>>

    /**
     * The String? inside Result lets a successful call report that no ctag value came back, which
     * is distinct from a failed call.
     */
    suspend fun getCtag(calendarUrl: String): Result<String?>

    suspend fun getSyncToken(calendarUrl: String): Result<SyncTokenResult>

    suspend fun syncCollection(calendarUrl: String, syncToken: String): Result<SyncCollectionResult>

    /** A [startMillis] of Long.MIN_VALUE asks with no lower bound (the sync look-back's All). */
    suspend fun fetchEventsInRange(calendarUrl: String, startMillis: Long, endMillis: Long): Result<List<CalDavEvent>>

    /**
     * Returns the same String-to-String map shape as fetchAllEtags, bounded by the same
     * millisecond parameters that fetchEventsInRange takes.
     */
    suspend fun fetchEtagsInRange(calendarUrl: String, startMillis: Long, endMillis: Long): Result<Map<String, String>>

    suspend fun fetchEventsByHref(calendarUrl: String, hrefs: List<String>): Result<List<CalDavEvent>>

    suspend fun fetchEvent(eventUrl: String): Result<CalDavEvent>

    suspend fun fetchEtag(eventUrl: String): Result<String?>

    suspend fun createEvent(calendarUrl: String, uid: String, icalData: String): Result<CalDavEvent>

    /**
     * The etag is nullable here and in deleteEvent, so a caller may send the request without
     * supplying an etag.
     */
    suspend fun updateEvent(eventUrl: String, icalData: String, etag: String?): Result<CalDavEvent>

    suspend fun deleteEvent(eventUrl: String, etag: String?): Result<Unit>

    suspend fun moveEvent(sourceUrl: String, destinationCalendarUrl: String, uid: String): Result<CalDavEvent>

    suspend fun discoverCalendarUserAddresses(principalUrl: String): Result<List<String>>

    suspend fun discoverScheduleOutboxUrl(principalUrl: String): Result<String?>

    suspend fun postToOutbox(outboxUrl: String, originator: String, recipients: List<String>, icalData: String): Result<Map<String, String>>
}
