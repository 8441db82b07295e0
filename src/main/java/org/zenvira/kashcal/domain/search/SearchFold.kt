package org.zenvira.kashcal.domain.search

/**
 * The Unicode fold for Search's in-memory substring matcher. The Turkish
 * dotted capital I and dotless i are left unchanged.
 */
object SearchFold {

    private const val DOTTED_CAPITAL_I = 0x0130
    private const val DOTLESS_I = 0x0131

    /**
     * Extra folds not produced by the uppercase->lowercase round trip in [fold].
     */
    private val ICU_ONLY_FOLDS: Map<Int, Int> = mapOf(
        0x1FD3 to 0x0390,
        0x1FE3 to 0x03B0,
        0xFB05 to 0xFB06,
    )

    fun fold(text: String): String {
        val out = StringBuilder(text.length)
        text.codePoints().forEach { out.appendCodePoint(fold(it)) }
        return out.toString()
    }

    fun fold(codePoint: Int): Int {
        // Without this check both would round-trip to ASCII i and match it.
        if (codePoint == DOTTED_CAPITAL_I || codePoint == DOTLESS_I) return codePoint  // İ and ı (Turkish i pair)
        ICU_ONLY_FOLDS[codePoint]?.let { return it }
        // Upper-then-lower merges case variants, e.g. final sigma ς goes to Σ, then σ.
        return Character.toLowerCase(Character.toUpperCase(codePoint))
    }

    fun contains(text: String?, word: String): Boolean = text != null && indexOf(text, word) >= 0

    /** Folds both strings via [fold]; an empty [word] never matches. */
    fun indexOf(text: String, word: String, from: Int = 0): Int {
        if (word.isEmpty()) return -1
        // The result and from both index the folded text.
        return fold(text).indexOf(fold(word), from)
    }
}
