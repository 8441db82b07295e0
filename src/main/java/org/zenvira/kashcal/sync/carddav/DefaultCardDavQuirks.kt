package org.zenvira.kashcal.sync.carddav

/**
 * A CardDAV server's quirks: where it starts, whether `.well-known/carddav` is worth asking and
 * whether its hrefs are absolute. The defaults fit a standard server (RFC 6352).
 */
open class DefaultCardDavQuirks(
    val primaryEndpoint: String,
    val providerId: String = "carddav",
    val displayName: String = "CardDAV",
    val skipWellKnown: Boolean = false,
    val useAbsoluteHrefs: Boolean = true
)
