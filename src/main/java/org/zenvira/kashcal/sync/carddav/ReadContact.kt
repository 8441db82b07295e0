package org.zenvira.kashcal.sync.carddav

/**
 * A contact with its CardDAV href + etag and the parsed [VCardContact].
 *
 * The [href] is the per-contact URL; the [etag] is the server's
 * optimistic-concurrency token (or null if missing).
 */
data class ReadContact(
    val href: String,
    val etag: String?,
    val contact: VCardContact
)
