package org.zenvira.kashcal.util

import java.util.Locale

/**
 * One form of a calendar user address so that the same person compares equal however the
 * address was written.
 */
object AddressNormalizer {
    private const val MAILTO = "mailto:"
    private val EMAIL_SHAPE = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    /** The address without a leading `mailto:` (any case), trimmed. */
    fun stripMailto(address: String): String {
        val trimmed = address.trim()
        return if (trimmed.startsWith(MAILTO, ignoreCase = true)) trimmed.substring(MAILTO.length).trim() else trimmed
    }

    /** Whether [address] looks like an e-mail address (one `@`, a dot in the domain, no blanks). */
    fun isEmailShaped(address: String): Boolean = EMAIL_SHAPE.matches(address)

    /**
     * `mailto:` plus the lower-cased e-mail for mail addresses written with or without the scheme;
     * other URIs (`urn:`, `http:`) are only trimmed.
     */
    fun canonical(address: String): String {
        val trimmed = address.trim()
        val scheme = trimmed.substringBefore(':', "")
        if (scheme.isNotEmpty() && !scheme.equals("mailto", ignoreCase = true)) return trimmed
        return MAILTO + stripMailto(trimmed).lowercase(Locale.ROOT)
    }
}
