package org.zenvira.kashcal.domain.feeds

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Pure helpers for calendar-feed URLs.
 *
 * A feed's userinfo credentials are not part of its identity: [normalize]
 * strips them, so the same feed published with different userinfo collapses
 * onto one clean URL.
 */
object CalendarFeedUrl {

    /** Host of [url] as a display label, or [url] itself when it can't be parsed. */
    fun hostOf(url: String): String = url.toHttpUrlOrNull()?.host ?: url

    /**
     * The clean feed identity: trimmed, `webcal(s)://` → `https://`, userinfo
     * (username and password) stripped.
     *
     * Returns null for blank/invalid input.
     */
    fun normalize(raw: String?): String? {
        val trimmed = raw?.trim().orEmpty()
        if (trimmed.isEmpty()) return null
        // OkHttp parses only http and https, so webcal URLs must be rewritten first. Plain webcal
        // also becomes https.
        val scheme = WEBCAL_SCHEME.replace(trimmed, "https://")
        val url = scheme.toHttpUrlOrNull() ?: return null
        return url.newBuilder().username("").password("").build().toString()
    }

    private val WEBCAL_SCHEME = Regex("^webcals?://", RegexOption.IGNORE_CASE)
}
