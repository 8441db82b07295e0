package org.zenvira.kashcal.util.text

import java.net.URI

/*
 * Finding links in free text and naming the meeting platforms they lead to.
 */

/** Zoho Meeting's regional hosts. */
val ZOHO_MEETING_HOSTS: List<String> =
    listOf("meeting.zoho.com", "meeting.zoho.eu", "meeting.zoho.in", "meeting.zoho.com.au", "meeting.zoho.jp")

/** Meeting hosts and the platform each belongs to. */
private val MEETING_PLATFORMS: List<Pair<String, String>> = listOf(
    "zoom.us" to "Zoom",
    "teams.microsoft.com" to "Microsoft Teams",
    "teams.live.com" to "Microsoft Teams",
    "meet.google.com" to "Google Meet",
    "webex.com" to "Webex",
    "facetime.apple.com" to "FaceTime",
    "gotomeeting.com" to "GoTo Meeting",
    "meet.goto.com" to "GoTo Meeting",
    "whereby.com" to "Whereby",
    "meet.jit.si" to "Jitsi Meet",
) + ZOHO_MEETING_HOSTS.map { it to "Zoho Meeting" }

/** The hosts whose links are meetings. */
val MEETING_DOMAINS: List<String> = MEETING_PLATFORMS.map { it.first }

private val WEB = Regex("(?i)\\b(?:https?://|www\\.)[^\\s<>\"']+")
private val EMAIL = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(?:\\.[A-Za-z0-9-]+)+")
private val PHONE = Regex("\\+?\\d[\\d ().-]{5,}\\d")

/** Trailing characters that end a sentence rather than a link. */
private const val TRAILING = ".,;:!?)]>'\""

private val ENTITIES = mapOf("&amp;" to "&", "&lt;" to "<", "&gt;" to ">", "&quot;" to "\"", "&#39;" to "'", "&apos;" to "'", "&nbsp;" to " ")

/** `host` is [domain] or one of its subdomains. */
fun String.hostIsOrUnder(domain: String): Boolean = equals(domain, ignoreCase = true) || endsWith(".$domain", ignoreCase = true)

/** Decodes the HTML entities calendar servers leave in plain text. */
fun cleanHtmlEntities(text: String): String =
    ENTITIES.entries.fold(text) { acc, (entity, char) -> acc.replace(entity, char, ignoreCase = true) }

/** A link without a scheme ("www.example.org", "zoom.us/j/1") gets https. */
fun normalizeUrl(url: String): String =
    if (url.contains("://") || url.startsWith("mailto:") || url.startsWith("tel:")) url else "https://$url"

/** An http(s) URL with a host. */
fun isValidUrl(url: String): Boolean = try {
    val uri = URI(url)
    (uri.scheme.equals("http", true) || uri.scheme.equals("https", true)) && !uri.host.isNullOrEmpty()
} catch (_: Exception) {
    false
}

private fun hostOf(url: String): String? = try {
    URI(url).host?.lowercase()
} catch (_: Exception) {
    null
}

private fun platformOf(url: String): String? =
    hostOf(url)?.let { host -> MEETING_PLATFORMS.firstOrNull { host.hostIsOrUnder(it.first) }?.second }

/** The link leads to a known meeting platform. */
fun isMeetingUrl(url: String): Boolean = platformOf(url) != null

/** The host without "www.", or the text itself when it has none. */
fun displayHost(url: String): String = hostOf(normalizeUrl(url))?.removePrefix("www.") ?: url

/** What a link shows as: its meeting platform's name, else its host. */
fun getUrlDisplayText(url: String): String = platformOf(url) ?: displayHost(url)

/**
 * The web links, e-mail addresses and phone numbers in [text], in order, none overlapping. A link's
 * span keeps trailing brackets and punctuation, its [DetectedUrl.url] does not.
 */
fun extractUrls(text: String): List<DetectedUrl> {
    val found = ArrayList<DetectedUrl>()
    fun free(range: IntRange) = found.none { range.first < it.endIndex && it.startIndex <= range.last }
    for (m in WEB.findAll(text)) {
        val url = normalizeUrl(m.value.trimEnd { it in TRAILING })
        val type = if (isMeetingUrl(url)) UrlType.MEETING else UrlType.WEB
        found += DetectedUrl(url, m.range.first, m.range.last + 1, type, getUrlDisplayText(url))
    }
    for (m in EMAIL.findAll(text)) if (free(m.range)) {
        found += DetectedUrl("mailto:${m.value}", m.range.first, m.range.last + 1, UrlType.EMAIL, m.value)
    }
    for (m in PHONE.findAll(text)) if (free(m.range)) {
        found += DetectedUrl("tel:${m.value.filter { it.isDigit() || it == '+' }}", m.range.first, m.range.last + 1, UrlType.PHONE, m.value)
    }
    return found.sortedBy { it.startIndex }
}
