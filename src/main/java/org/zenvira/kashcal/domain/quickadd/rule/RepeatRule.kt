package org.zenvira.kashcal.domain.quickadd.rule

import org.zenvira.kashcal.domain.quickadd.tokenizer.Token

// It sets the rrule that DateRangeRule reads and the preview shows.

/**
 * "every monday" (weekly on that day, from the next one) and "every day|week|month|year": the
 * recurrence. Runs before DateRangeRule, so a range then bounds it with UNTIL. The first one wins.
 */
object RepeatRule : ParseRule {

    private val FREQUENCIES = mapOf("day" to "DAILY", "week" to "WEEKLY", "month" to "MONTHLY", "year" to "YEARLY")

    override fun apply(tokens: List<Token>, context: ParseContext) {
        for (i in tokens.indices) {
            if (context.isConsumed(i) || tokens[i].text != "every") continue
            val next = tokens.getOrNull(i + 1)?.takeIf { !context.isConsumed(i + 1) }?.text ?: continue
            val day = RelativeDateRule.WEEKDAYS[next]
            context.rrule = "FREQ=" + (if (day != null) "WEEKLY;BYDAY=" + day.name.take(2) else FREQUENCIES[next] ?: continue)
            if (day != null) {
                context.absoluteDate = resolveBareWeekday(context.reference.toLocalDate(), day)
                context.dateSet = true
            }
            context.consume(listOf(i, i + 1))
            return
        }
    }
}
