package org.zenvira.kashcal.sync.util

/**
 * Utilities for ETag normalization. ETags may arrive with HTML-escaped quotes
 * (`&quot;abc&quot;`), plain quotes (`"abc"`), a weak-validator prefix
 * (`W/"abc"`) or surrounding whitespace; they are normalized to a single
 * canonical form for comparison.
 */
object EtagUtils {

    /**
     * Normalize an ETag to a canonical form:
     * 1. Trim surrounding whitespace
     * 2. Unescape the `&quot;` entity
     * 3. Strip the weak-validator `W/` prefix
     * 4. Strip the surrounding double quotes
     *
     * Returns null when the input is null or becomes empty after unwrapping.
     */
    fun normalizeEtag(etag: String?): String? {
        if (etag == null) {
            return null
        }
        val trimmed = etag.trim()
        // Unescape before the prefix check so `W/&quot;abc&quot;` becomes `W/"abc"` and loses both
        // prefix and quotes.
        val unescaped = trimmed.replace("&quot;", "\"")
        // Only an uppercase "W/" prefix is removed.
        val withoutWeakPrefix = if (unescaped.startsWith("W/")) {
            unescaped.substring(2)
        } else {
            unescaped
        }
        // A lone `"` both starts and ends with a quote; the length check keeps it from being
        // unwrapped.
        val withoutQuotes =
            if (withoutWeakPrefix.startsWith("\"") && withoutWeakPrefix.endsWith("\"") &&
                withoutWeakPrefix.length >= 2
            ) {
                withoutWeakPrefix.substring(1, withoutWeakPrefix.length - 1)
            } else {
                withoutWeakPrefix
            }
        // `""` or `W/""` unwraps to empty and yields null.
        return withoutQuotes.ifEmpty { null }
    }
}
