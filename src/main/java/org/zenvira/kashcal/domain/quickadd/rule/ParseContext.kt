package org.zenvira.kashcal.domain.quickadd.rule

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

import org.zenvira.kashcal.domain.quickadd.tokenizer.Token
import org.zenvira.kashcal.domain.quickadd.tokenizer.TokenType
import org.zenvira.kashcal.util.DateTimeUtils

/**
 * Returns refDate itself when it already falls on the configured first day of the week, otherwise
 * the nearest earlier one.
 */
fun weekStart(refDate: LocalDate, firstDayOfWeek: Int): LocalDate =
    refDate.with(TemporalAdjusters.previousOrSame(DateTimeUtils.resolveFirstDayOfWeekAsDow(firstDayOfWeek)))

fun resolveBareWeekday(refDate: LocalDate, target: DayOfWeek): LocalDate {
    val current = refDate.dayOfWeek.value
    val daysAhead = target.value - current
    // A target on the same or an earlier weekday rolls to next week, so the result is always 1 to
    // 7 days ahead. From a Wednesday, Wednesday gives +7 and Monday gives -2+7=5.
    val offset = if (daysAhead <= 0) daysAhead + 7 else daysAhead
    return refDate.plusDays(offset.toLong())
}

/**
 * Consumes the unconsumed [keyword] token directly before [idx], if there is one.
 * Returns the index of the consumed keyword, or [idx] when nothing was consumed.
 */
fun consumeKeywordBefore(tokens: List<Token>, idx: Int, context: ParseContext, keyword: String): Int {
    // The first token has no predecessor to check.
    if (idx != 0) {
        val prevIdx = idx - 1
        if (!context.isConsumed(prevIdx)) {
            val prev = tokens[prevIdx]
            if (prev.type == TokenType.KEYWORD && prev.value == keyword) {
                context.consume(prevIdx)
                return prevIdx
            }
        }
    }
    return idx
}

/**
 * True when [text] contains dots but no digit-separator characters (/ or -).
 */
internal fun isDotOnly(text: String): Boolean =
    text.contains('.') && !text.contains('/') && !text.contains('-')

/** Keyword TO or unknown dash acts as range separator between time components. */
fun isRangeSeparator(token: Token): Boolean =
    (token.type == TokenType.KEYWORD && token.value == "TO") ||
    (token.type == TokenType.UNKNOWN && token.text == "-")
