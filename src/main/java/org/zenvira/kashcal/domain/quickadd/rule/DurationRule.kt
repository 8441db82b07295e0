package org.zenvira.kashcal.domain.quickadd.rule

import java.time.LocalTime
import java.time.temporal.ChronoUnit
import org.zenvira.kashcal.domain.quickadd.tokenizer.Token
import org.zenvira.kashcal.domain.quickadd.tokenizer.TokenType
import org.zenvira.kashcal.domain.quickadd.tokenizer.WordTokenizer

/**
 * Captures the event duration into `endTime`.
 *
 * Two forms:
 * - "for 1 hour and 30 minutes" — anchored by the word `FOR`, so it is
 *   safe to parse regardless of whether a start time exists.
 * - "8h30m" / "8h30" — only interpreted when a start time was established;
 *   otherwise ignored.
 */
object DurationRule : ParseRule {

    override fun apply(tokens: List<Token>, context: ParseContext) {
        // 1. "FOR <duration>" — explicit anchor, no time required.
        for ((i, token) in tokens.withIndex()) {
            if (context.isConsumed(i)) continue
            if (token.type == TokenType.KEYWORD && token.value == "FOR") {
                // A failed read only skips this FOR, so a later FOR can still anchor a length. The
                // first FOR that reads a length wins.
                val length = readLength(tokens, i + 1, context, bareMinutesFirst = true) ?: continue
                setLength(context, length, listOf(i))
                return
            }
        }

        // 2. Requires an established start time.
        if (context.resolveTime() == null) return

        // 3. A length starting at a glued "8h30m" token or an "8h30" (h notation) time.
        for ((i, token) in tokens.withIndex()) {
            if (context.isConsumed(i)) continue
            val startsLength = when (token.type) {
                TokenType.DURATION -> {
                    val glued = token.value as? WordTokenizer.GluedDuration
                    // A glued token with neither an hour part nor a minute word cannot start a
                    // length here. It may still follow as a later part.
                    glued != null && (glued.hasHourPart || glued.minuteWord)
                }
                TokenType.TIME -> TimeRule.H_NOTATION.matches(token.text)
                else -> false
            }
            if (startsLength) {
                val length = readLength(tokens, i, context, bareMinutesFirst = false) ?: continue
                // No extra indices are needed, because the starting token is already in the
                // length's indices.
                setLength(context, length, emptyList())
                return
            }
        }
    }

    /**
     * Parts must come in strictly decreasing rank. So at most one hours part and one minutes part
     * make up a length.
     */
    private const val MINUTES_RANK = 1
    private const val HOURS_RANK = 2

    class Part(
        val minutes: Long,
        val rank: Int,
        val indices: List<Int>,
        val tookDate: Boolean = false
    )

    class Length(
        val minutes: Long,
        val indices: List<Int>,
        val tookDate: Boolean
    )

    /** Parse one or more unit-tagged components starting at [start]. */
    private fun readLength(
        tokens: List<Token>, start: Int, context: ParseContext, bareMinutesFirst: Boolean
    ): Length? {
        /**
         * Int.MAX_VALUE lets the first part be of any rank.
         */
        val first = readPart(tokens, start, context, bareMinutes = bareMinutesFirst, previousRank = Int.MAX_VALUE) ?: return null
        var minutes = first.minutes
        var indices = mutableListOf<Int>().apply { addAll(first.indices) }
        var tookDate = first.tookDate
        var rank = first.rank
        /**
         * Parts take consecutive tokens, so the last index is always the highest one.
         */
        var cursor = indices.last() + 1

        while (cursor < tokens.size) {
            // Optional "and" between components.
            val hasAnd = isAnd(tokens, cursor, context)
            val componentStart = if (hasAnd) cursor + 1 else cursor
            val next = readPart(tokens, componentStart, context, bareMinutes = true, previousRank = rank)
                ?: break
            // The "and" is taken only once a part follows it. A trailing "and" stays unconsumed.
            if (hasAnd) indices.add(cursor)
            indices.addAll(next.indices)
            // For example, "for 1 hour and 30 minutes" gives 60 + 30 = 90.
            minutes += next.minutes
            tookDate = tookDate || next.tookDate
            rank = next.rank
            cursor = indices.last() + 1
        }
        return Length(minutes, indices, tookDate)
    }

    /**
     * Parse a single duration component at [index], enforcing strictly
     * decreasing unit rank (hours → minutes, like times of day).
     */
    private fun readPart(
        tokens: List<Token>, index: Int, context: ParseContext,
        bareMinutes: Boolean, previousRank: Int
    ): Part? {
        if (index >= tokens.size) return null
        val token = tokens[index]
        val consumed = context.isConsumed(index)
        val part = when {
            // "1 half" after an hours component: another 30 minutes.
            previousRank == HOURS_RANK && !consumed &&
                token.type == TokenType.NUMBER && token.value == 1 &&
                isWord(tokens, index + 1, context, "half") ->
                    Part(30, MINUTES_RANK, listOf(index, index + 1))

            token.type == TokenType.DURATION && !consumed -> {
                val glued = token.value as? WordTokenizer.GluedDuration ?: return null
                if (!bareMinutes && !glued.hasHourPart && !glued.minuteWord) return null
                Part(
                    glued.minutes,
                    if (glued.hasHourPart) HOURS_RANK else MINUTES_RANK,
                    listOf(index)
                )
            }

            // "8h30" (h= notation): the trailing number is hours + minutes
            // combined — "8h30" = 8:30, not 8h then 30m.
            token.type == TokenType.TIME && !consumed &&
                TimeRule.H_NOTATION.matches(token.text) -> {
                val parsed = token.value as? LocalTime ?: return null
                // For example, "8h30" gives 8 * 60 + 30 = 510 minutes at hours rank.
                Part(parsed.hour * 60L + parsed.minute, HOURS_RANK, listOf(index))
            }

            // "2 and 1 half hours": whole hours plus 30 minutes.
            token.type == TokenType.NUMBER && !consumed &&
                isAnd(tokens, index + 1, context) &&
                tokens.getOrNull(index + 2)?.let { it.type == TokenType.NUMBER && it.value == 1 } == true &&
                isWord(tokens, index + 3, context, "half") &&
                unitAt(tokens, index + 4, context) == ChronoUnit.HOURS -> {
                val value = (token.value as? Int) ?: return null
                // For example, "2 and 1 half hours" gives 2 * 60 + 30 = 150 minutes over five
                // tokens.
                Part(value * 60L + 30L, HOURS_RANK, (index..index + 4).toList())
            }

            token.type == TokenType.NUMBER && !consumed -> {
                val value = (token.value as? Int) ?: return null
                val unitToken = unitAt(tokens, index + 1, context)
                when (unitToken) {
                    // Long arithmetic keeps a large hour count from overflowing Int.
                    ChronoUnit.HOURS -> Part(value * 60L, HOURS_RANK, listOf(index, index + 1))
                    ChronoUnit.MINUTES -> Part(value.toLong(), MINUTES_RANK, listOf(index, index + 1))
                    else -> null
                }
            }

            // "1.5 hour" / "2.5 minutes" (fraction + explicit unit).
            // A token already taken as a date is still read as a length; the
            // part then reports that it took the date.
            token.type == TokenType.STRUCTURED_DATE && isDotOnly(token.text) -> {
                val value = token.text.toDoubleOrNull() ?: return null
                when (unitAt(tokens, index + 1, context)) {
                    // "1.5 hour" gives 90. A fraction of a minute is truncated.
                    ChronoUnit.HOURS -> Part((value * 60.0).toLong(), HOURS_RANK, listOf(index, index + 1), tookDate = consumed)
                    // "2.5 minutes" truncates to 2.
                    ChronoUnit.MINUTES -> Part(value.toLong(), MINUTES_RANK, listOf(index, index + 1), tookDate = consumed)
                    else -> null
                }
            }

            else -> null
        } ?: return null

        // An equal rank is rejected too, so "1 hour 2 hours" stops after the first part.
        return if (part.rank < previousRank) part else null
    }

    private fun setLength(context: ParseContext, length: Length, extra: List<Int>) {
        // Only the FOR form can get here without a start time. In that case the reference time of
        // day is the start.
        val startTime = context.resolveTime() ?: context.reference.toLocalTime()
        context.endTime = startTime.plusMinutes(length.minutes)
        // A date taken from a fraction token is undone, because that token now belongs to the
        // length.
        if (length.tookDate) {
            context.absoluteDate = null
            context.dateSet = false
        }
        // Here extra holds the FOR keyword index.
        context.consume(extra)
        context.consume(length.indices)
    }

    private fun isAnd(tokens: List<Token>, index: Int, context: ParseContext) =
        isWord(tokens, index, context, "and")

    private fun isWord(tokens: List<Token>, index: Int, context: ParseContext, word: String): Boolean {
        val token = tokens.getOrNull(index) ?: return false
        return !context.isConsumed(index) && token.type == TokenType.UNKNOWN && token.text == word
    }

    private fun unitAt(tokens: List<Token>, index: Int, context: ParseContext): ChronoUnit? {
        val token = tokens.getOrNull(index) ?: return null
        if (context.isConsumed(index) || token.type != TokenType.UNIT) return null
        return when (val unit = token.value as? ChronoUnit) {
            ChronoUnit.HOURS, ChronoUnit.MINUTES -> unit
            else -> null    // only hours and minutes count as a length
        }
    }
}
