package org.zenvira.kashcal.sync.client

import org.zenvira.kashcal.sync.quirks.CalDavQuirks

/**
 * The names [CalDavClient] uses for the client's results. Its `Result` is the client's own
 * [org.zenvira.kashcal.sync.client.model.CalDavResult]: the interface's caller
 * (ServerCalendarFeeds) reads `CalDavResult.Success`/`Error` from it.
 */
typealias Result<T> = org.zenvira.kashcal.sync.client.model.CalDavResult<T>

typealias CalDavEvent = org.zenvira.kashcal.sync.client.model.CalDavEvent

typealias CalDavCalendar = org.zenvira.kashcal.sync.client.model.CalDavCalendar

typealias CalDavWebcalFeed = CalDavQuirks.ParsedWebcalFeed

/** Where discovery led: the principal and its calendar home set. */
data class CalDavDiscoveryResult(
    val principalUrl: String?,
    val calendarHomeUrl: String?
)

/** A calendar's current sync token (null when the server has none). */
data class SyncTokenResult(val syncToken: String?)

/** A sync-collection reply: the new token, the changed events and the removed hrefs. */
data class SyncCollectionResult(
    val newSyncToken: String?,
    val changed: List<CalDavEvent>,
    val deletedHrefs: List<String>
)
