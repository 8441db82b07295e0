package org.zenvira.kashcal.data.ics

/**
 * Single source of truth for stored ICS-subscription sync error messages.
 *
 * Holds the formats of the persisted error strings and the queries that
 * parse them back.
 */
object IcsFeedErrors {

    // ===== Struct prefixes, single definitions =====

    private const val NETWORK_PREFIX = "Network error: "
    private const val SSL_PREFIX = "SSL error: "

    fun network(detail: String): String = "$NETWORK_PREFIX$detail"
    fun ssl(detail: String): String = "$SSL_PREFIX$detail"
    /**
     * Keep this shape in step with httpStatusOf; codes that aren't three digits can't be read
     * back.
     */
    fun http(code: Int, reason: String): String = "HTTP $code: $reason"
    fun retriesExhausted(attempts: Int): String = "Failed after $attempts retries"

    // ===== Shared copy constants =====

    const val ACCESS_DENIED = "Authentication required"
    const val NOT_FOUND = "Calendar not found (404)"
    const val UNKNOWN = "Unknown sync error"
    const val EMPTY_RESPONSE = "Empty response from server"
    const val TOO_LARGE = "Calendar too large"
    const val TOO_LARGE_413 = "Calendar too large (413)"
    const val INVALID_FORMAT = "Invalid ICS format"
    const val NO_EVENTS_PARSED = "Parsed 0 events from non-empty feed"

    // ===== Structured (persisted) queries =====

    /** Status from an `"HTTP <status>: <body>"` persisted error, else null. */
    fun httpStatusOf(stored: String): Int? =
        httpStatus.find(stored)?.groupValues?.get(1)?.toInt()

    /**
     * Stored strings are matched by prefix, so renaming a prefix breaks recognition of errors
     * already persisted.
     */
    fun isNetwork(stored: String): Boolean = stored.startsWith(NETWORK_PREFIX)

    fun isSsl(stored: String): Boolean = stored.startsWith(SSL_PREFIX)

    /**
     * Anchored at the start and needs exactly three digits, then colon and space. For example,
     * "HTTP 404: Not Found" yields 404, while "HTTP 42: x" yields null.
     */
    private val httpStatus = Regex("""^HTTP (\d{3}): """)
}
