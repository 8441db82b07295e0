package org.zenvira.kashcal.domain.search

/**
 * A parsed search query: up to [MAX_WORDS] words, split on whitespace and
 * punctuation, with a double-quoted run kept as one word.
 *
 * Han, Kana and Hangul text has no spaces between words, so a query in those
 * scripts is treated as searchable and series-expanding regardless of length.
 */
class SearchQuery private constructor(words: List<String>) {
    /** The query's words, in typed order. */
    val words: List<String> = words

    /** Code-point length of the longest word, not counting whitespace. */
    private val longest: Int = words.maxOfOrNull { w -> w.codePoints().filter { !Character.isWhitespace(it) }.count().toInt() } ?: 0

    /** Whether any word contains a Han, Kana or Hangul character. */
    private val cjk: Boolean = words.any { it.codePoints().anyMatch { codePoint -> isCjk(codePoint) } }

    /** Searchable when some word has at least two characters, or any word is CJK. */
    val isSearchable: Boolean = longest >= 2 || cjk

    /** Whether the search may expand recurring series: a word of at least three characters, or any CJK word. */
    val expandsSeries: Boolean = longest >= 3 || cjk

    /** `LIKE` patterns matching each word as a substring, escaped with [LIKE_ESCAPE]. */
    val likePatterns: List<String> = words.map { "%${escapeLike(it)}%" }

    /**
     * Equality compares only the parsed words, so "a, b" and "a b" are equal queries.
     */
    override fun equals(other: Any?) = other is SearchQuery && other.words == words
    override fun hashCode() = words.hashCode()

    /** The words as quoted phrases joined by spaces, for the provider's full-text query. */
    fun toProviderQuery(): String = words.joinToString(" ") { "\"$it\"" }

    /**
     * Only the word count appears here, never the query text.
     */
    override fun toString() = "SearchQuery(${words.size} words)"

    companion object {
        /** Words beyond this many are dropped. */
        const val MAX_WORDS = 30

        /** Escape character that [escapeLike] puts before `#`, `%` and `_`. */
        const val LIKE_ESCAPE = '#'

        private const val MAILTO = "mailto:"

        /**
         * At a quote the quoted form matches, so `"team lunch" noon` gives ["team lunch", "noon"],
         * while an unclosed quote is skipped and the rest splits as bare words. Blank words are
         * dropped before the MAX_WORDS cut, so they never count toward the limit.
         */
        fun of(text: String): SearchQuery =
            SearchQuery(
                TOKEN.findAll(text)
                    .map { match ->
                        val fuel = match.groups[1]?.value ?: match.value
                        // A quoted term keeps only its inner text; blank terms are dropped below.
                        fuel
                    }.filter { it.isNotBlank() }
                    .take(MAX_WORDS)
                    .toList(),
            )

        /** Escapes `LIKE` wildcards and the escape character itself with [LIKE_ESCAPE]. */
        fun escapeLike(word: String): String =
            buildString(word.length) {
                // For example, `50%_#` becomes `50#%#_##`.
                word.forEach { char ->
                    if (char == LIKE_ESCAPE || char == '%' || char == '_') append(LIKE_ESCAPE)
                    append(char)
                }
            }

        // $1 is a quoted query term; any other match is a bare term
        private val TOKEN = "[^\\s\"'.?!,]+|\"([^\"]*)\"".toRegex()

        /** True for Han, Hiragana, Katakana and Hangul code points. */
        private fun isCjk(codePoint: Int): Boolean =
            when (Character.UnicodeScript.of(codePoint)) {
                Character.UnicodeScript.HAN,
                Character.UnicodeScript.HIRAGANA,
                Character.UnicodeScript.KATAKANA,
                Character.UnicodeScript.HANGUL,
                -> true

                else -> false
            }

        /** Strips a `mailto:` prefix and returns the address only if it looks
         *  like an e-mail address (has `@`, no `:` or `/`); otherwise null. */
        fun emailShapedAddress(address: String?): String? {
            // 7 is the length of MAILTO; the prefix matches in any case, and a null address stays
            // null.
            val unmarked =
                if (address?.regionMatches(0, MAILTO, 0, 7, ignoreCase = true) == true) {
                    address.substring(7)
                } else {
                    address
                }
            // Anything still holding `:` or `/`, such as `sip:a@b`, yields null.
            return unmarked?.takeIf { value -> '@' in value && ':' !in value && '/' !in value }
        }
    }
}
