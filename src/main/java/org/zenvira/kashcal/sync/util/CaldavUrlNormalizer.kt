package org.zenvira.kashcal.sync.util

/**
 * Canonical percent-decoding for CalDAV resource URLs that are compared as
 * exact Strings. Decodes only percent-octets of the sub-delims (RFC 3986 2.2)
 * plus ':' and '@'; every other percent-octet stays encoded. Paths without
 * '%' are returned unchanged.
 */
object CaldavUrlNormalizer {

    /**
     * Keys equal their values, so the map acts as the allowed set: any percent-octet not listed
     * here stays encoded.
     */
    private val DECODABLE: Map<Char, Char> = mapOf(
        '$' to '$', '&' to '&', '+' to '+', ',' to ',', ';' to ';',
        '=' to '=', ':' to ':', '@' to '@',
        '!' to '!', '*' to '*', '(' to '(', ')' to ')', '\'' to '\''
    )

    fun canonicalize(url: String?): String? {
        // Returns the same instance for null, empty, or '%'-free input, so callers can compare
        // these directly.
        if (url == null || url.isEmpty() || '%' !in url) return url
        val out = StringBuilder(url.length)
        var i = 0
        while (i < url.length) {
            val c = url[i]
            // A '%' with fewer than two chars after it is copied literally, as is one followed by
            // non-hex digits.
            if (c == '%' && i + 2 < url.length) {
                val hi = hexValue(url[i + 1])
                val lo = hexValue(url[i + 2])
                // Example: "%3A" gives hi=3, lo=10, so 0x3A is ':' and decodes. "%2F" gives '/',
                // which is not in the map and stays "%2F". Lowercase hex such as "%3a" decodes
                // too.
                val decoded = if (hi >= 0 && lo >= 0) DECODABLE[((hi shl 4) or lo).toChar()] else null
                if (decoded != null) {
                    out.append(decoded)
                    i += 3
                    continue
                }
            }
            out.append(c)
            i++
        }
        return out.toString()
    }

    private fun hexValue(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> -1
    }
}
