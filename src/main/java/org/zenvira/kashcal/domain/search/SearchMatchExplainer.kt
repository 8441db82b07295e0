package org.zenvira.kashcal.domain.search

/**
 * Explains why a search hit matched when the title alone does not show it:
 * the first of location, notes or a guest that contains a query word the
 * title does not. Pure string work; the explanation is absent (null) when
 * none of those fields contains such a word.
 */
object SearchMatchExplainer {
    /**
     * Returns the location, a notes snippet or a guest's name or address that
     * contains one of [words] missing from [title], checked in that order, or
     * null when none does.
     */
    fun explain(
        words: List<String>,
        title: String,
        location: String?,
        notes: String?,
        guests: List<Guest>,
    ): MatchReason? {
        // Words already found in the title are skipped.
        val notInTitle = words.filterNot { SearchFold.contains(title, it) }.map { SearchFold.fold(it) }
        // When every query word already appears in the title, there is nothing to explain.
        if (notInTitle.isEmpty()) return null

        // The non-null assertion holds because anyWordMatches is false for a null location.
        if (anyWordMatches(notInTitle, location)) return MatchReason(MatchField.LOCATION, location!!)

        if (notes != null) {
            val flat = notes.replace(WHITESPACE, " ").trim()
            val flatFolded = SearchFold.fold(flat)
            // Takes the earliest position of any remaining word, so the snippet shows the first
            // hit in the notes.
            val at = notInTitle.map { flatFolded.indexOf(it) }.filter { it >= 0 }.minOrNull()
            if (at != null) return MatchReason(MatchField.NOTES, snippet(flat, at))
        }

        for (guest in guests) {
            // For each guest the name is tried before the address, and the first matching guest in
            // list order wins.
            if (anyWordMatches(notInTitle, guest.name)) return MatchReason(MatchField.GUEST, guest.name!!)
            val address = SearchQuery.emailShapedAddress(guest.address)
            if (anyWordMatches(notInTitle, address)) return MatchReason(MatchField.GUEST, address!!)
        }
        return null
    }

    /** A guest: display [name] and raw [address], possibly a `mailto:` URI. */
    data class Guest(val name: String?, val address: String?)

    /** True when the folded [haystack] contains any of the already-folded [words]. */
    private fun anyWordMatches(words: List<String>, haystack: String?): Boolean =
        haystack != null && SearchFold.fold(haystack).let { folded -> words.any { folded.contains(it) } }

    /** Flattened notes around the hit, with an ellipsis on each side that is cut. */
    private fun snippet(text: String, at: Int): String {
        // With NOTES_CONTEXT 40, a hit at 100 in 150 characters gives start 60 and end 150, so
        // only a leading ellipsis is added.
        val start = (at - NOTES_CONTEXT).coerceAtLeast(0)
        val end = (at + 2 * NOTES_CONTEXT).coerceAtMost(text.length)
        return buildString {
            if (start > 0) append('…')
            append(text, start, end)
            if (end < text.length) append('…')
        }
    }

    private const val NOTES_CONTEXT = 40
    private val WHITESPACE = Regex("\\s+")
}
