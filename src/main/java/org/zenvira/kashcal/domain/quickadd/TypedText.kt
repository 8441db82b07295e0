package org.zenvira.kashcal.domain.quickadd

/**
 * Rebuilds the text that is left over after removing spans from what the user typed,
 * keeping the user's own punctuation and brackets where they still belong to kept text.
 */
object TypedText {

    private const val OPENERS = "([{\"'\u201c\u2018\u00ab"
    private const val CLOSERS = ")]}\"'\u201d\u2019\u00bb"

    // Trimmed only from both ends of the result.
    private const val EDGE_TRIM = ",;:-\u2013\u2014"

    // A piece made only of these may stand between two runs of kept text.
    private const val SEPARATORS = "-\u2013\u2014:/"
    private val SPACE_BEFORE_PUNCTUATION = "\\s+([,.;:!?])(?=\\s|$)".toRegex()

    private val BRACKET_PAIRS = mapOf('(' to ')', '[' to ']', '{' to '}')

    /** Collapses runs of spaces ("a  b" -> "a b") and of commas ("a,, b" -> "a, b"). */
    private fun squeeze(text: String): String {
        val out = StringBuilder(text.length)
        for (char in text) {
            if ((char == ',' || char == ' ') && out.isNotEmpty() && out.last() == char) continue
            out.append(char)
        }
        return out.toString()
    }

    private fun hasContent(text: CharSequence): Boolean {
        var index = 0
        while (index < text.length) {
            val codePoint = Character.codePointAt(text, index)
            if (Character.isLetterOrDigit(codePoint) ||
                Character.getType(codePoint).toByte() == Character.OTHER_SYMBOL
            ) return true
            index += Character.charCount(codePoint)
        }
        return false
    }

    private fun isDropped(codePoint: Int): Boolean {
        if (Character.getType(codePoint).toByte() != Character.FORMAT) return false
        // Keep zero-width space, zero-width joiner and the tag characters used in emoji sequences.
        return codePoint != 0x200B && codePoint != 0x200D && !(0xE0020 <= codePoint && codePoint < 0xE0080)
    }

    private fun isSeparator(codePoint: Int): Boolean =
        Character.isWhitespace(codePoint) ||
            Character.isSpaceChar(codePoint) ||
            codePoint == 0x200B ||
            Character.getType(codePoint).toByte() == Character.CONTROL

    /**
     * A maximal run of kept text not interrupted by a removed span or a separator.
     *
     * [leftCut] marks a removed span between the previous piece and this one.
     * [leftTouch] marks a removed span directly before this piece.
     * [rightCut] marks a removed span after this piece, before the next one.
     * [rightTouch] marks a removed span directly after this piece.
     */
    class Piece(
        val text: StringBuilder,
        val leftCut: Boolean,
        val leftTouch: Boolean
    ) {
        var rightCut = false
        var rightTouch = false
    }

    /**
     * Returns the text of [source] between [from] and [to] with the [removed] ranges taken out.
     * Brackets left dangling next to a removed span are trimmed, pieces without content that
     * touch a removed span are dropped, spacing is tidied and [EDGE_TRIM] characters are trimmed
     * from both ends. Returns an empty string when nothing with content is left.
     */
    fun cut(source: String, from: Int, to: Int, removed: Collection<IntRange>): String {
        // Requires from <= to; the mask covers only the range from until to, so spans reaching
        // outside it are clipped below.
        val cutMask = BooleanArray(to - from)
        for (span in removed) {
            // Clamping keeps spans that start before from or end past to in bounds; an empty range
            // marks nothing.
            for (index in maxOf(span.first, from)..minOf(span.last, to - 1)) {
                cutMask[index - from] = true
            }
        }

        val pieces = mutableListOf<Piece>()
        var current: Piece? = null
        var canTouchLeft = false
        var leftTouchesSource = false
        var index = from
        while (index < to) {
            val codePoint = Character.codePointAt(source, index)
            index += Character.charCount(codePoint)
            // This is the offset of the code point's first char, so a surrogate pair counts as cut
            // only when its high half is.
            val cut = cutMask[index - Character.charCount(codePoint) - from]
            if (cut) {
                // rightTouch needs an open piece, while rightCut also reaches the previous piece
                // across whitespace.
                current?.rightTouch = true
                (current ?: pieces.lastOrNull())?.rightCut = true
                current = null
                canTouchLeft = true
                leftTouchesSource = true
                continue
            }
            // Skipped before the reset below, so a dropped format character does not break contact
            // with a removed span.
            if (isDropped(codePoint)) continue
            if (isSeparator(codePoint)) {
                current = null
            } else {
                val piece = current ?: Piece(StringBuilder(), leftCut = canTouchLeft, leftTouch = leftTouchesSource)
                    .also {
                        pieces += it
                        canTouchLeft = false
                        current = it
                    }
                piece.text.appendCodePoint(codePoint)
            }
            // Any kept character, even a separator, ends direct contact. canTouchLeft survives
            // until the next piece starts.
            leftTouchesSource = false
        }

        // fused[i]: some later piece has content.
        val fused = BooleanArray(pieces.size)
        // Filled from the end so each entry can reuse the one after it.
        for (index in pieces.indices.reversed()) {
            fused[index] = index + 1 < pieces.size &&
                (hasContent(pieces[index + 1].text) || fused[index + 1])
        }
        val emitted = mutableListOf<String>()
        var afterEmitted = false
        var afterStandaloneRun = false
        for (i in pieces.indices) {
            val piece = pieces[i]
            if (hasContent(piece.text)) {
                afterEmitted = true
                afterStandaloneRun = false
            }
            // Pieces away from removed spans are kept whole. Contentless ones beside a cut survive
            // only as a single separator between emitted and later content.
            if (!piece.leftCut && !piece.rightCut || hasContent(piece.text)) {
                var kept = piece.text.toString()
                // In "lunch (tomorrow) x" with "tomorrow" removed, the "(" before it and the ")"
                // after it are both trimmed.
                if (piece.rightTouch) kept = kept.trimEnd { it in OPENERS }
                if (piece.leftTouch) kept = kept.trimStart { it in CLOSERS }
                if (kept.isNotEmpty()) emitted += kept
            } else if (afterEmitted && fused[i] && !afterStandaloneRun &&
                !(piece.leftCut && piece.rightCut) &&
                piece.text.all { it in SEPARATORS }
            ) {
                emitted += piece.text.toString()
                afterStandaloneRun = true
            }
        }

        val joined = emitted.joinToString(" ")
        // "lunch , today" becomes "lunch, today".
        val tidied = squeeze(SPACE_BEFORE_PUNCTUATION.replace(joined, "$1"))
        var first = 0
        var last = tidied.length - 1
        while (first <= last && (tidied[first].isWhitespace() || tidied[first] in EDGE_TRIM)) first++
        while (last >= first && (tidied[last].isWhitespace() || tidied[last] in EDGE_TRIM)) last--
        val trimmed = tidied.substring(first, last + 1)
        // A result left with only punctuation counts as nothing.
        return if (hasContent(trimmed)) trimmed else ""
    }

    /**
     * Widens the range over a closing bracket right after it whose opener lies inside the range,
     * and over an opening bracket right before it whose closer lies inside the range.
     */
    fun widenOverBrackets(source: String, from: Int, to: Int): Pair<Int, Int> {
        var left = from
        var right = to
        while (right < source.length) {
            // Each step examines only the next closer after the range. Nesting depth is not
            // counted; the opener merely has to appear in the range.
            val opener = BRACKET_PAIRS.entries.firstOrNull { it.value == source[right] }?.key ?: break
            if (opener !in source.substring(left, right)) break
            right++
        }
        // Runs after the right loop, so closers just added already count here.
        while (left > 0) {
            val closer = BRACKET_PAIRS[source[left - 1]] ?: break
            if (closer !in source.substring(left, right)) break
            left--
        }
        return left to right
    }
}
