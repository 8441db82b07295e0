package org.zenvira.kashcal.sync.contacts

/**
 * Locator of a dirty RawContact: its row id, href, UID and optional ETag.
 */
data class Locator(
    val id: Long,
    val href: String,
    val uid: String,
    val etag: String?,
)
