package org.zenvira.kashcal.domain.model

/**
 * The kind of an account. Stored in `accounts.provider` by name.
 */
enum class AccountProvider(
    /** The name shown for an account that has none of its own. */
    val displayName: String,
    /** Whether the server publishes webcal subscriptions in the home set (ServerCalendarFeeds). */
    val supportsCalendarFeeds: Boolean = false,
    /** Whether the account's server offers address books (the account detail's "Sync contacts"). */
    val supportsCardDAV: Boolean = false
) {
    LOCAL("Local"),
    ICS("ICS"),
    CALDAV("CalDAV", supportsCalendarFeeds = true, supportsCardDAV = true),
    GOOGLE("Google"),
    APPLE("iCloud", supportsCalendarFeeds = true, supportsCardDAV = true),
    CONTACTS("Contacts")
}
