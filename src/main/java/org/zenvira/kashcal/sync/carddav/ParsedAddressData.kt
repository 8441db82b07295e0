package org.zenvira.kashcal.sync.carddav

/**
 * Result of parsing multiget response for a single contact.
 */
data class ParsedAddressData(
    val href: String,
    val etag: String?,
    val vcardBody: String
)
