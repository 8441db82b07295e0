package org.zenvira.kashcal.network

import java.io.IOException

import org.zenvira.kashcal.util.maskHost

/**
 * Raised when the transport refuses a connection. The message names the reason and the two
 * hosts AFTER `maskHost`; it never includes a path, query string or full URL.
 */
class DavTransportRefusedException(
    val reason: DavTransportRefusal,
    fromHost: String,
    toHost: String? = null,
) : IOException(
    "Connection refused by KashCal ($reason): ${maskHost(fromHost)}" +
        (toHost?.let { " -> ${maskHost(it)}" } ?: ""),
)
