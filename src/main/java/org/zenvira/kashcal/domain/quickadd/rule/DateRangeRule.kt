package org.zenvira.kashcal.domain.quickadd.rule

import java.time.Month
import java.time.temporal.ChronoUnit
import org.zenvira.kashcal.domain.quickadd.tokenizer.Token
import org.zenvira.kashcal.domain.quickadd.tokenizer.TokenType

/**
 * Consumes a date range — "march 10 - 22", "march 10 - april 2", "mar 5-10", "5-10 march",
 * "10 - 22 march" — with an optional year token right after it.
 *
 * The range's start becomes the event date. Without a recurrence its end becomes the end date;
 * with one, the end becomes the rule's UNTIL unless an UNTIL is already set or the rule starts
 * with COUNT=. A range whose end month comes before its start month wraps into the next year and
 * may span at most [MAX_WRAP_DAYS] days. Only the first range that resolves is applied.
 */
object DateRangeRule: ParseRule {
    /**
     * Scans left to right and returns after the first range that resolves, so later ranges in the
     * input are left for other rules.
     */
    override fun apply(tokens: List<Token>, context: ParseContext) {
        var i = 0
        while (i < tokens.size) {
            if (!context.isConsumed(i)) {
                val shape = matchAt(tokens, i, context)
                if (shape != null) {
                    val afterEnd = shape.indices.last() + 1
                    val year = tokens.getOrNull(afterEnd)
                        ?.takeIf { it.type == TokenType.YEAR && !context.isConsumed(afterEnd) }
                        ?.value as? Int

                    // A year written after the range belongs to its end, so a range that wraps
                    // into the next year starts in the year before.
                    val wraps = shape.endMonth < shape.startMonth
                    // Example: "dec 28 - jan 3 2025" wraps because January comes before December,
                    // so the start resolves in 2024 and the end in 2025.
                    val startYear = if (wraps && year != null) year - 1 else year

                    val start = context.resolveFutureDate(shape.startDay, shape.startMonth.value, startYear)
                    if (start != null) {
                        // The end year follows the start's resolved year, so a range without a
                        // written year still lands in the same or the next year.
                        val endYear = if (wraps) start.year + 1 else start.year
                        val end = context.resolveFutureDate(shape.endDay, shape.endMonth.value, endYear)
                        // A wrapping range must stay short, and the end must come after the start.
                        if (end != null &&
                            (!wraps || ChronoUnit.DAYS.between(start, end) <= MAX_WRAP_DAYS) &&
                            end.isAfter(start)
                        ) {
                            context.absoluteDate = start
                            context.dateSet = true
                            val rrule = context.rrule
                            if (rrule == null) {
                                context.endDate = end
                            } else {
                                // A recurring event gets no end date; the range's end bounds the
                                // rule instead, unless it already has an UNTIL or a COUNT.
                                context.endDate = null
                                // Only a COUNT at the very start of the rule string blocks setting
                                // UNTIL here.
                                if (context.untilDate == null && !rrule.startsWith("COUNT=")) {
                                    context.untilDate = end
                                }
                            }
                            // Consumed tokens are skipped by later rules and by the isConsumed
                            // checks in this scan.
                            context.consume(shape.indices)
                            if (year != null) context.consume(afterEnd)
                            consumeKeywordBefore(tokens, shape.indices.first(), context, "FROM")
                            return
                        }
                    }
                }
            }
            // Reached when nothing matches at i or the range fails to resolve; the next index is
            // tried.
            i++
        }
    }

    /** A matched date range and the indices of the tokens it spans. */
    class Shape(
        val startDay: Int,
        val startMonth: Month,
        val endDay: Int,
        val endMonth: Month,
        val indices: List<Int>
    )

    private fun matchAt(tokens: List<Token>, i: Int, context: ParseContext): Shape? {
        fun free(index: Int): Boolean = index >= 0 && index < tokens.size && !context.isConsumed(index)

        fun day(index: Int): Int? {
            val t = tokens.getOrNull(index)?.takeIf { free(index) && it.type == TokenType.NUMBER }
            // Only 1..31 is checked here, so any month accepts 31 at this stage.
            return t?.value?.let { it as? Int }?.takeIf { it in 1..31 }
        }

        /** A "D-D" day shorthand in one STRUCTURED_DATE token, each day a real day of month. */
        fun dayPair(index: Int): Pair<Int, Int>? {
            val t = tokens.getOrNull(index)?.takeIf { free(index) && it.type == TokenType.STRUCTURED_DATE }
                ?: return null
            // matchEntire takes only a bare "D-D", so a token with a third part such as
            // "5-10-2024" does not match.
            val m = DAY_PAIR.matchEntire(t.text) ?: return null
            val first = m.groupValues[1].toInt()
            val second = m.groupValues[2].toInt()
            return if (first in 1..31 && second in 1..31)
                Pair(first, second) else null
        }

        /**
         * The number at [index] really ends the range as a day: the token after it is neither a
         * meridiem ("22 pm") nor a unit ("22 days").
         */
        fun endsAsDay(index: Int): Boolean {
            // A number that is the last token counts as a day.
            val t = tokens.getOrNull(index + 1)?.type ?: return true
            return t != TokenType.MERIDIEM && t != TokenType.UNIT
        }

        fun month(index: Int): Month? {
            val t = tokens.getOrNull(index)?.takeIf { free(index) && it.type == TokenType.MONTH }
            return t?.value as? Month
        }

        /** A free range separator token. */
        fun separator(index: Int): Boolean {
            val t = tokens.getOrNull(index)?.takeIf { free(index) }
            return t != null && isRangeSeparator(t)
        }

        val leadMonth = month(i)
        if (leadMonth != null) {
            // Month first: "march 5-10", "march 10 - 22", "march 10 - april 2".
            val days = dayPair(i + 1)
            // The single-token "5-10" form is tried before the spaced form starting at the same
            // position.
            if (days != null) {
                // "march 5-10": both days ride the lead month.
                return Shape(days.first, leadMonth, days.second, leadMonth, listOf(i, i + 1))
            }
            val firstDay = day(i + 1) ?: return null
            if (!separator(i + 2)) return null
            val endMonth = month(i + 3)
            if (endMonth != null) {
                // "march 10 - april 2": the end has its own month.
                val endDay = day(i + 4)
                    ?.takeIf { endsAsDay(i + 4) } ?: return null
                return Shape(firstDay, leadMonth, endDay, endMonth,
                    (i..i + 4).toList())
            }
            // "march 10 - 22": the second day rides the month.
            val endDay = day(i + 3)
                ?.takeIf { endsAsDay(i + 3) } ?: return null
            return Shape(firstDay, leadMonth, endDay,
                leadMonth, (i..i + 3).toList())
        }
        // Day first: "5-10 march", "10 - 22 march" — then exactly one trailing month.
        val pair = dayPair(i)
        if (pair != null) {
            val trailingMonth = month(i + 1) ?: return null
            return Shape(pair.first, trailingMonth, pair.second, trailingMonth, listOf(i, i + 1))
        }
        val startDay = day(i) ?: return null
        if (!separator(i + 1)) return null
        val endDay = day(i + 2) ?: return null
        val trailingMonth = month(i + 3) ?: return null
        return Shape(startDay, trailingMonth, endDay, trailingMonth, (i..i + 3).toList())
    }

    /**
     * Up to two digits per side, so "99-5" matches here and is then rejected by the 1..31 check.
     */
    private val DAY_PAIR = Regex("(\\d{1,2})-(\\d{1,2})")

    // Longest span, in days, accepted for a range that wraps into the next year.
    private const val MAX_WRAP_DAYS: Int = 92
}
