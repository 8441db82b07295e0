package org.zenvira.kashcal.domain.quickadd

import java.time.LocalDateTime
import org.zenvira.kashcal.domain.quickadd.rule.DateRangeRule
import org.zenvira.kashcal.domain.quickadd.rule.DurationRule
import org.zenvira.kashcal.domain.quickadd.rule.LocationRule
import org.zenvira.kashcal.domain.quickadd.rule.ParseContext
import org.zenvira.kashcal.domain.quickadd.rule.ParseRule
import org.zenvira.kashcal.domain.quickadd.rule.RelativeDateRule
import org.zenvira.kashcal.domain.quickadd.rule.RepeatRule
import org.zenvira.kashcal.domain.quickadd.rule.StructuredDateRule
import org.zenvira.kashcal.domain.quickadd.rule.TimeRule
import org.zenvira.kashcal.domain.quickadd.tokenizer.WordTokenizer

// The parser that runs the rules.

object QuickAddParser {

    /**
     * Repeats first (a range then bounds one with UNTIL), ranges before single dates (a single date
     * skips once a range set an end), times before durations (a bare "8h30m" needs a start time),
     * days in words once no date is left set (a length undoes a date read from "1.5"), and the
     * location last so it takes the last AT still free.
     */
    private val RULES: List<ParseRule> = listOf(
        RepeatRule, DateRangeRule, StructuredDateRule, TimeRule, DurationRule, RelativeDateRule, LocationRule
    )

    fun parse(input: String, reference: LocalDateTime, firstDayOfWeek: Int = 0): QuickAddResult {
        val tokens = WordTokenizer.tokenize(input)
        val context = ParseContext(reference, input, firstDayOfWeek)
        for (rule in RULES) rule.apply(tokens, context)

        // The title is what is left of the typed text once the consumed words are cut out.
        val removed = tokens.indices.filter { context.isConsumed(it) }.mapNotNull { tokens[it].span }
        val title = TypedText.cut(input, 0, input.length, removed)
        // A length without a start time runs from the reference time of day (see DurationRule).
        val startTime = context.resolveTime() ?: context.endTime?.let { reference.toLocalTime() }
        return QuickAddResult(
            title = title,
            date = context.absoluteDate ?: reference.toLocalDate(),
            startTime = startTime,
            endDate = context.endDate,
            endTime = context.endTime,
            location = context.location,
            rrule = context.rrule,
            untilDate = context.untilDate
        )
    }
}
