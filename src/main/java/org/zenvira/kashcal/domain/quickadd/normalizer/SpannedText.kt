package org.zenvira.kashcal.domain.quickadd.normalizer

/**
 * A string that remembers each character's ORIGINAL-input span.
 *
 * The invariant: `text.length == starts.size == ends.size`. Character `i` of `text` was produced
 * from original characters `[starts[i], ends[i])` of the string passed to [of].
 */
class SpannedText private constructor(
    val text: String,
    private val starts: IntArray,
    private val ends: IntArray
) {
    companion object {
        /**
         * Each character starts mapped to itself: "abc" gives starts [0, 1, 2] and ends [1, 2, 3].
         */
        fun of(source: String): SpannedText = SpannedText(
            text = source,
            starts = IntArray(source.length) { it },
            ends = IntArray(source.length) { it + 1 }
        )
    }

    /**
     * Apply [transform] to every non-empty [regex] match. Unmatched text keeps its own mapping; each
     * produced character takes the span of the whole match it replaced.
     */
    fun replace(regex: Regex, transform: (MatchResult) -> String): SpannedText =
        replaceMatches(regex, fixed = null, transform = transform)

    /**
     * Collapse every interior run of ASCII whitespace to a single space and drop leading and
     * trailing runs. The single space is mapped to the whole run: "march  2nd" becomes
     * "march 2nd" with the space mapped to both original spaces.
     */
    fun collapseWhitespace(): SpannedText {
        val s = StringBuilder(text.length)
        val rs = IntArrayBuilder(text.length)
        val re = IntArrayBuilder(text.length)
        var i = 0
        while (i < text.length) {
            if (!isAsciiWhitespace(text[i])) {
                s.append(text[i]); rs.add(starts[i]); re.add(ends[i]); i++
                continue
            }
            val runStart = i
            while (i < text.length && isAsciiWhitespace(text[i])) i++
            val leading = runStart == 0
            val trailing = i == text.length
            // Leading and trailing runs vanish with their spans, so no output character points at
            // them.
            if (!leading && !trailing) {
                s.append(' ')
                rs.add(starts[runStart])
                re.add(ends[i - 1]) // The run's span travels with its one surviving space.
            }
        }
        // Keep identity when nothing changed.
        if (s.length == text.length && s.toString() == text) return this
        return SpannedText(s.toString(), rs.toArray(), re.toArray())
    }

    /**
     * Lowercase, mapping every character to the same original span. The conversion is
     * char-by-char, so the length never changes.
     */
    fun lowercase(): SpannedText {
        val chars = text.toCharArray()
        // lowercaseChar works one char at a time, unlike String.lowercase, which can lengthen the
        // text and break the one-span-per-character rule.
        for (i in chars.indices) chars[i] = text[i].lowercaseChar()
        // The mapping is unchanged, so share the span arrays rather than copying them.
        return SpannedText(String(chars), starts, ends)
    }

    /**
     * Replace every non-empty [regex] match with a fixed [replacement], recording that EACH
     * produced character came from the matched text's whole span.
     *
     * "right now" → "now" has no positional relationship between its characters, so each
     * produced character takes the whole construct's span instead of an invented one.
     *
     * A no-op (identity) when nothing matches.
     */
    fun replace(regex: Regex, replacement: String): SpannedText = replaceMatches(regex, fixed = replacement, transform = null)

    /**
     * The shared splice behind both [replace] overloads: each match becomes [fixed], or, when that
     * is null, the result of [transform]. Unmatched text keeps its own per-character spans; a
     * produced character takes the span of the WHOLE match it replaced.
     */
    private fun replaceMatches(
        regex: Regex,
        fixed: String?,
        transform: ((MatchResult) -> String)?
    ): SpannedText {
        val s = StringBuilder(text.length)
        val rs = IntArrayBuilder(text.length)
        val re = IntArrayBuilder(text.length)
        var last = 0

        for (m in regex.findAll(text)) {
            // An empty match has no character whose span it could reuse, so it is skipped.
            val mStart = m.range.first
            val mEnd = m.range.last
            if (mEnd < mStart) continue

            for (j in last until mStart) {
                s.append(text[j]); rs.add(starts[j]); re.add(ends[j])
            }

            // Union of the spans across the match.
            var spanStart = starts[mStart]
            var spanEnd = ends[mStart]
            for (j in mStart..mEnd) {
                spanStart = minOf(spanStart, starts[j])
                spanEnd = maxOf(spanEnd, ends[j])
            }
            // Both callers pass exactly one of fixed or transform, so transform is non-null
            // whenever fixed is null.
            val out = fixed ?: transform!!.invoke(m)
            for (ch in out) {
                s.append(ch); rs.add(spanStart); re.add(spanEnd)
            }

            last = mEnd + 1
        }

        // A non-empty match always moves last to at least 1, so 0 means nothing was replaced and
        // the instance can be reused.
        if (last == 0) return this
        for (j in last until text.length) {
            s.append(text[j]); rs.add(starts[j]); re.add(ends[j])
        }
        return SpannedText(s.toString(), rs.toArray(), re.toArray())
    }

    /** A maximal run of non-whitespace characters, plus the original span it occupied. */
    data class Word(val text: String, val sourceRange: IntRange)

    /**
     * This text split on whitespace, each word carrying its original span.
     *
     * The span is the UNION over the word's characters, not just its first and last.
     */
    fun words(): List<Word> {
        val out = ArrayList<Word>()
        var i = 0
        while (i < text.length) {
            // Char.isWhitespace covers more than the ASCII set used by collapseWhitespace, so a
            // non-ASCII space left by that step still splits words here.
            if (text[i].isWhitespace()) { i++; continue }
            val start = i
            var spanStart = starts[i]
            var spanEnd = ends[i]
            while (i < text.length && !text[i].isWhitespace()) {
                spanStart = minOf(spanStart, starts[i])
                spanEnd = maxOf(spanEnd, ends[i])
                i++
            }
            // Converts the exclusive end to an inclusive IntRange: spans [3, 4) and [4, 9) give
            // 3..8.
            out.add(Word(text.substring(start, i), spanStart until spanEnd))
        }
        return out
    }

    /** [chars] must be the same length as [text]. */
    fun withChars(chars: CharArray): SpannedText {
        // The span arrays are shared with this instance, so a different length would break the
        // text-to-span invariant.
        require(chars.size == text.length)
        return SpannedText(String(chars), starts, ends)
    }

    private fun isAsciiWhitespace(c: Char): Boolean =
        c == ' ' || c == '\t' || c == '\n' || c == '\u000B' || c == '\u000C' || c == '\r'

    /** A growable IntArray. */
    class IntArrayBuilder(capacity: Int) {
        /**
         * The minimum of 4 keeps doubling working when capacity is 0, since 0 * 2 would never
         * grow.
         */
        private var values = IntArray(maxOf(capacity, 4))
        private var size = 0

        fun add(value: Int) {
            if (size == values.size) values = values.copyOf(size * 2)
            values[size++] = value
        }

        /**
         * Trimming to size keeps the result the same length as the built text.
         */
        fun toArray(): IntArray = values.copyOf(size)
    }
}
