package org.zenvira.kashcal.sync.carddav.model

/**
 * CardDAV contact data read back from the server.
 */
data class CardDavContactData(
    /** Resource href assigned by the server. */
    val href: String,

    /** Absolute resource URL. */
    val url: String,

    /** HTTP ETag for optimistic concurrency control. */
    val etag: String?,

    /** Body of the vCard payload from the server. */
    val vcardBody: String
)
