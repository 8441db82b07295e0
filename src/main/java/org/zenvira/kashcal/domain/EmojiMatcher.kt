package org.zenvira.kashcal.domain

import java.util.Locale

/**
 * The emoji an event title is shown with, from the short keyword table below.
 */
object EmojiMatcher {
    /** Title words (lower case, matched at a word's start) and the emoji they call for, first match wins. */
    private val KEYWORDS: List<Pair<String, String>> = listOf(
        "birthday" to "\uD83C\uDF82",
        "anniversary" to "\uD83D\uDC8D",
        "flight" to "\u2708\uFE0F",
        "gym" to "\uD83C\uDFCB\uFE0F",
        "doctor" to "\uD83E\uDE7A",
        "dentist" to "\uD83E\uDDB7",
        "lunch" to "\uD83C\uDF7D\uFE0F",
        "dinner" to "\uD83C\uDF7D\uFE0F",
        "coffee" to "\u2615",
        "meeting" to "\uD83D\uDC65",
        "call" to "\uD83D\uDCDE",
        "holiday" to "\uD83C\uDFD6\uFE0F",
        "vacation" to "\uD83C\uDFD6\uFE0F",
    )

    /** The emoji for [title]'s first keyword, or null. */
    fun emojiFor(title: String): String? {
        val words = title.lowercase(Locale.ROOT).split(Regex("[^\\p{L}\\p{N}]+"))
        return KEYWORDS.firstOrNull { (key, _) -> words.any { it.startsWith(key) } }?.second
    }

    /** [title] with its emoji in front when [enabled] and one matches; else [title] as it is. */
    fun formatWithEmoji(title: String, enabled: Boolean): String {
        if (!enabled) return title
        val emoji = emojiFor(title) ?: return title
        return if (title.startsWith(emoji)) title else "$emoji $title"
    }
}
