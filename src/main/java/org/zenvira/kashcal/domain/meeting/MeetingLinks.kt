/*
 * Resolves a calendar event's meeting join link and any leftover place text from its location, URL
 * field, description, vendor properties and HTML notes. resolveMeetingDisplay tries these sources
 * in a fixed priority order and keeps the first link found. Every candidate goes through
 * meetingLinkFor, which trims, normalizes and unwraps a Safe Links wrapper, then rejects anything
 * that is not a valid meeting URL. splitLocation separates a link from the place text, replacing
 * plain web links with their host and stripping separators and empty brackets. The place is
 * dropped when it only names the link's platform.
 */
package org.zenvira.kashcal.domain.meeting

import java.net.URI
import java.net.URLDecoder
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.util.text.UrlType
import org.zenvira.kashcal.util.text.ZOHO_MEETING_HOSTS
import org.zenvira.kashcal.util.text.MEETING_DOMAINS
import org.zenvira.kashcal.util.text.cleanHtmlEntities
import org.zenvira.kashcal.util.text.displayHost
import org.zenvira.kashcal.util.text.extractUrls
import org.zenvira.kashcal.util.text.getUrlDisplayText
import org.zenvira.kashcal.util.text.hostIsOrUnder
import org.zenvira.kashcal.util.text.isMeetingUrl
import org.zenvira.kashcal.util.text.isValidUrl
import org.zenvira.kashcal.util.text.normalizeUrl

/** Number of leading description characters scanned for a join link. */
internal const val MEETING_NOTES_SCAN_CHARS = 8192

/** Characters that separate a place from a link, leading, between, or trailing it. */
private const val PLACE_SEPARATORS = " \t\r\n,;·|-–—:"

/**
 * Links under this host carry their real target in a `url=` query parameter, which unwrapSafeLink
 * decodes.
 */
private const val SAFE_LINKS_HOST = "safelinks.protection.outlook.com"

/**
 * Cheap substring check so the anchor regexes only run on HTML that can match.
 */
private const val TEAMS_JOIN_ANCHOR = "meet_invite_block.action.join_link"

/**
 * Matches `()`, `<>` and `[]` with only whitespace inside, as left behind once a link is cut out
 * of the location.
 */
private val EMPTY_BRACKETS = Regex("\\(\\s*\\)|<\\s*>|\\[\\s*]")

/**
 * Compared against propertyName(key), so letter case and parameters after `;` do not matter.
 */
private val VENDOR_PROPERTIES = setOf("X-MICROSOFT-SKYPETEAMSMEETINGURL", "X-GOOGLE-CONFERENCE")

private val ANCHOR_TAG = Regex("<a\\b[^>]*>", RegexOption.IGNORE_CASE)

/**
 * Accepts an optional `x_` prefix on the id value.
 */
private val TEAMS_JOIN_ANCHOR_ID =
    Regex("\\bid\\s*=\\s*\"(?:x_)?meet_invite_block\\.action\\.join_link\"", RegexOption.IGNORE_CASE)

/**
 * Captures only double-quoted href values.
 */
private val HREF = Regex("\\bhref\\s*=\\s*\"([^\"]+)\"", RegexOption.IGNORE_CASE)

/**
 * For example, `/abc-defg-hij` matches, but `/landing` does not.
 */
private val MEET_CODE_PATH = Regex("^/[a-z]{3}-[a-z]{4}-[a-z]{3}$")

private val TEAMS_SHORT_PATH = Regex("^/meet/\\d+")

/** Localized or decorated location texts that only repeat a platform's name. */
private val PLATFORM_PHRASES: Map<String, Set<String>> = mapOf(
    "Microsoft Teams" to setOf("réunion microsoft teams", "microsoft teams-besprechung"),
    "Google Meet" to setOf("google meet (instructions in description)"),
)

/** Resolved display for an [Event], also consulting its vendor properties and HTML notes. */
fun Event.meetingDisplay(): MeetingDisplay? =
    resolveMeetingDisplay(location, url, description, extraProperties)

/** First Teams join anchor's link in the `X-ALT-DESC` HTML notes. */
private fun htmlNotesLink(extraProperties: Map<String, String>): MeetingLink? {
    // Only the first entry named X-ALT-DESC is read, ignoring its parameters; without one there is
    // no link.
    val html = extraProperties.entries.firstOrNull { propertyName(it.key) == "X-ALT-DESC" }?.value ?: return null
    if (!html.contains(TEAMS_JOIN_ANCHOR, ignoreCase = true)) return null
    // Anchors are scanned in document order, and the first one with the join id whose href passes
    // meetingLinkFor wins. Anchors with a failing href are skipped.
    return ANCHOR_TAG.findAll(html)
        .filter { TEAMS_JOIN_ANCHOR_ID.containsMatchIn(it.value) }
        .firstNotNullOfOrNull { anchor ->
            HREF.find(anchor.value)?.let { meetingLinkFor(cleanHtmlEntities(it.groupValues[1])) }
        }
}

/** Whether the URL's path looks like a join link for its platform rather than a general page. */
private fun isJoinShaped(url: String): Boolean {
    // A URL that cannot be parsed is never join-shaped.
    val uri = try {
        URI(url)
    } catch (_: Exception) {
        return false
    }
    val host = uri.host?.lowercase() ?: return false
    // rawPath keeps percent-encoding; a URI without a path is treated as having an empty path.
    val path = uri.rawPath ?: ""
    return when {
        isTeamsHost(host) -> path.startsWith("/l/meetup-join/") || TEAMS_SHORT_PATH.containsMatchIn(path)
        host.hostIsOrUnder("zoom.us") ->
            path.startsWith("/j/") || path.startsWith("/w/") || path.startsWith("/my/")
        host.hostIsOrUnder("meet.google.com") -> MEET_CODE_PATH.matches(path)
        host.hostIsOrUnder("facetime.apple.com") -> path.startsWith("/join")
        // Other hosts only need a path other than "" or "/", so a bare home page is rejected.
        ZOHO_MEETING_HOSTS.any { host.hostIsOrUnder(it) } -> path.startsWith("/join")
        else -> path.length > 1
    }
}

private fun isTeamsHost(host: String): Boolean =
    host.hostIsOrUnder("teams.microsoft.com") || host.hostIsOrUnder("teams.live.com")

private fun isTeamsShortLink(url: String): Boolean = try {
    val uri = URI(url)
    isTeamsHost(uri.host?.lowercase().orEmpty()) && TEAMS_SHORT_PATH.containsMatchIn(uri.rawPath.orEmpty())
} catch (_: Exception) {
    false
}

/** Resolved display for a [DisplayEvent]. A [DisplayEvent.Device] has no URL field to draw on. */
fun DisplayEvent.meetingDisplay(): MeetingDisplay? = when (this) {
    is DisplayEvent.Room -> event.meetingDisplay()
    is DisplayEvent.Device -> resolveMeetingDisplay(location, null, description)
}

/**
 * Unwrapping happens before validation, so the decoded target is what gets checked and displayed.
 */
internal fun meetingLinkFor(raw: String): MeetingLink? {
    val normalized = unwrapSafeLink(normalizeUrl(raw.trim()))
    if (!isValidUrl(normalized) || !isMeetingUrl(normalized)) return null
    return MeetingLink(normalized, getUrlDisplayText(normalized), displayHost(normalized))
}

/**
 * Counts the Safe Links host because a wrapped meeting link shows only that host in the text.
 */
private fun mentionsMeetingHost(text: String): Boolean =
    MEETING_DOMAINS.any { text.contains(it, ignoreCase = true) } ||
        text.contains(SAFE_LINKS_HOST, ignoreCase = true)

/**
 * Case-insensitive, so " Microsoft Teams Meeting " with platform "Microsoft Teams" gives needle
 * "microsoft teams meeting", which equals "$name meeting" and returns true.
 */
private fun namesPlatform(place: String, platformName: String): Boolean {
    val needle = place.trim().lowercase()
    val name = platformName.lowercase()
    if (needle == name || needle == "$name meeting") return true
    return needle in PLATFORM_PHRASES[platformName].orEmpty()
}

private fun notesLink(description: String): MeetingLink? {
    // Entities are decoded after truncation, so the cut is made in the raw text.
    val scanned = cleanHtmlEntities(scannedNotes(description))
    if (!mentionsMeetingHost(scanned)) return null
    // Keeps MEETING or WEB URLs that pass both meetingLinkFor and isJoinShaped. A Teams `/meet/`
    // short link is preferred over earlier candidates; otherwise the first candidate in text order
    // wins.
    return extractUrls(scanned)
        .filter { it.type == UrlType.MEETING || it.type == UrlType.WEB }
        .mapNotNull { meetingLinkFor(it.url) }
        .filter { isJoinShaped(it.url) }
        .let { links -> links.firstOrNull { isTeamsShortLink(it.url) } ?: links.firstOrNull() }
}

/** Uppercased property name, dropping the RFC 5545 parameters after the first `;` so `X-GOOGLE-CONFERENCE;VALUE=URI` still matches. */
private fun propertyName(key: String): String = key.substringBefore(';').uppercase()

internal fun resolveMeetingDisplay(
    location: String?,
    url: String?,
    description: String?,
    extraProperties: Map<String, String>? = null,
): MeetingDisplay? {
    // A blank location is treated as absent.
    val split = location?.takeIf { it.isNotBlank() }?.let { splitLocation(it) }
    // The order is the priority: the first non-null source wins, and the later sources are not
    // evaluated.
    val link = vendorLink(extraProperties)
        ?: split?.link
        ?: url?.let { meetingLinkFor(it) }
        ?: description?.takeIf { it.isNotBlank() }?.let { notesLink(it) }
        ?: extraProperties?.let { htmlNotesLink(it) }
    val place = split?.place?.takeIf {
        // Keep a place only when it is not just the meeting platform's name.
        link == null || !namesPlatform(it, link.platformName)
    }
    return MeetingDisplay(link, place)
}

/** The description cut to the scan limit, at the last whitespace when there is one. */
private fun scannedNotes(description: String): String {
    // With 10000 characters, 8192 are taken and cut at the last whitespace. If there is no
    // whitespace after index 0, all 8192 are kept.
    if (description.length <= MEETING_NOTES_SCAN_CHARS) return description
    val cut = description.take(MEETING_NOTES_SCAN_CHARS)
    val lastWhitespace = cut.indexOfLast { it.isWhitespace() }
    return if (lastWhitespace > 0) cut.take(lastWhitespace) else cut
}

private class SplitLocation(val link: MeetingLink?, val place: String?)

private fun splitLocation(location: String): SplitLocation {
    val urls = extractUrls(location)
        .filter { it.type == UrlType.MEETING || it.type == UrlType.WEB }
    /**
     * With no usable URL, the whole location becomes the place, untrimmed.
     */
    if (urls.isEmpty()) return SplitLocation(null, location)

    val place = StringBuilder()
    var cursor = 0
    var link: MeetingLink? = null

    for (url in urls) {
        // Skips URL matches that start inside text already consumed.
        if (url.startIndex < cursor) continue
        place.append(location, cursor, url.startIndex)
        // The first meeting URL accepted by meetingLinkFor becomes the link. No meeting URL is
        // ever appended to the place text.
        if (url.type == UrlType.MEETING) {
            if (link == null) link = meetingLinkFor(url.url)
        } else {
            place.append(displayHost(url.url))
        }
        // Leave trailing `)` `]` `>` that are not part of the URL in the place text.
        cursor = url.endIndex - trailingBrackets(location.substring(url.startIndex, url.endIndex), url.url)
    }
    /**
     * Appends the text after the last URL.
     */
    place.append(location, cursor, location.length)

    /**
     * For example, "Room 4 (" plus ")" gives "Room 4 ()"; removing the empty brackets leaves "Room
     * 4 ", and trimming gives "Room 4".
     */
    val residue = place.toString()
        .replace(EMPTY_BRACKETS, "")
        .trimEnd { it in PLACE_SEPARATORS || it in "(<[" }
        .trimStart { it in PLACE_SEPARATORS || it in ")>]" }
    /**
     * An empty residue means there is no place.
     */
    return SplitLocation(link, residue.ifEmpty { null })
}

private fun trailingBrackets(raw: String, url: String): Int {
    val urlText =
        if (raw.startsWith("http", ignoreCase = true)) {
            url
        } else {
            url.removePrefix("https://")
        }
    val consumed = urlText.length.coerceAtMost(raw.length)
    val rest = raw.drop(consumed)
    return rest.takeLastWhile { it in ")]>" }.length
        .coerceAtMost(rest.length)
}

private fun unwrapSafeLink(url: String): String {
    val uri = try {
        URI(url)
    } catch (_: Exception) {
        return url
    }
    val host = uri.host?.lowercase() ?: return url
    if (!host.hostIsOrUnder(SAFE_LINKS_HOST)) return url

    // Only the first `url=` parameter is used; if the query or parameter is missing, the URL is
    // returned as is.
    val param = uri.rawQuery?.split('&')?.firstOrNull { it.startsWith("url=") } ?: return url
    val encoded = param.removePrefix("url=")
    return try {
        // If decoding fails, the wrapped URL is returned unchanged. The decoded result is not
        // unwrapped a second time.
        URLDecoder.decode(encoded, Charsets.UTF_8.name())
    } catch (_: Exception) {
        url
    }
}

/**
 * The map's iteration order decides which vendor property wins: the first entry whose value passes
 * meetingLinkFor.
 */
private fun vendorLink(extraProperties: Map<String, String>?): MeetingLink? =
    extraProperties?.entries?.firstNotNullOfOrNull { (key, value) ->
        if (propertyName(key) in VENDOR_PROPERTIES) meetingLinkFor(value) else null
    }
