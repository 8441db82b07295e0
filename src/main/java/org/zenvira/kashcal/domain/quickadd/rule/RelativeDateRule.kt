package org.zenvira.kashcal.domain.quickadd.rule

import java.time.DayOfWeek
import java.time.Month
import java.time.temporal.TemporalAdjusters
import org.zenvira.kashcal.domain.quickadd.tokenizer.Token
import org.zenvira.kashcal.domain.quickadd.tokenizer.TokenType

// It uses resolveBareWeekday and weekStart, which nothing else calls.

/**
 * A day in words, when no range or structured date set one: "today", "tomorrow", a weekday ("fri",
 * "Wednesday": the next one, 1 to 7 days ahead), "next fri" (that day in the next week), "next
 * week" (its first day), "dec 20" / "20 dec" (with an optional year after). The first one wins.
 */
object RelativeDateRule : ParseRule {

    val WEEKDAYS: Map<String, DayOfWeek> = DayOfWeek.entries.flatMap { d ->
        val name = d.name.lowercase()
        listOf(name to d, name.take(3) to d)
    }.toMap() + mapOf("tues" to DayOfWeek.TUESDAY, "thur" to DayOfWeek.THURSDAY, "thurs" to DayOfWeek.THURSDAY)

    override fun apply(tokens: List<Token>, context: ParseContext) {
        if (context.dateSet) return
        val today = context.reference.toLocalDate()
        val nextWeek = weekStart(today, context.firstDayOfWeek).plusWeeks(1)
        fun free(i: Int): Token? = tokens.getOrNull(i)?.takeIf { !context.isConsumed(i) }
        fun day(i: Int): Int? = free(i)?.takeIf { it.type == TokenType.NUMBER }?.value as? Int
        fun year(i: Int): Int? = free(i)?.takeIf { it.type == TokenType.YEAR }?.value as? Int
        for (i in tokens.indices) {
            val token = free(i) ?: continue
            val next = free(i + 1)
            // "dec 20", not "may 3 pm" or "jan 2 hours"; "20 dec".
            val monthFirst = token.type == TokenType.MONTH && day(i + 1) != null &&
                free(i + 2)?.type.let { it != TokenType.MERIDIEM && it != TokenType.UNIT }
            val dayFirst = token.type == TokenType.NUMBER && next?.type == TokenType.MONTH && day(i) != null
            val date = when {
                token.text == "today" -> today
                token.text == "tomorrow" -> today.plusDays(1)
                token.text == "next" && next?.text == "week" -> nextWeek
                token.text == "next" && next != null && WEEKDAYS[next.text] != null ->
                    nextWeek.with(TemporalAdjusters.nextOrSame(WEEKDAYS.getValue(next.text)))
                monthFirst -> context.resolveFutureDate(day(i + 1)!!, (token.value as Month).value, year(i + 2))
                dayFirst -> context.resolveFutureDate(day(i)!!, (next!!.value as Month).value, year(i + 2))
                else -> WEEKDAYS[token.text]?.let { resolveBareWeekday(today, it) }
            } ?: continue
            context.absoluteDate = date
            context.dateSet = true
            context.consume(when {
                (monthFirst || dayFirst) && year(i + 2) != null -> listOf(i, i + 1, i + 2)
                monthFirst || dayFirst || token.text == "next" -> listOf(i, i + 1)
                else -> listOf(i)
            })
            return
        }
    }
}
