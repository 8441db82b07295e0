package org.zenvira.kashcal.domain.quickadd.rule

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import org.zenvira.kashcal.domain.quickadd.tokenizer.Token

// The ParseContext class.

/**
 * The state the rules share while parsing one input: which tokens are taken and what was found.
 * [reference] is the moment the input is read against; [source] the text as typed; [firstDayOfWeek]
 * the user's setting (see [weekStart]).
 */
class ParseContext(val reference: LocalDateTime, val source: String?, val firstDayOfWeek: Int = 0) {
    private val consumed = HashSet<Int>()

    var absoluteDate: LocalDate? = null
    var dateSet: Boolean = false
    var endDate: LocalDate? = null
    var untilDate: LocalDate? = null
    var rrule: String? = null
    var time: LocalTime? = null
    var endTime: LocalTime? = null
    var location: String? = null

    fun isConsumed(index: Int): Boolean = index in consumed

    fun consume(index: Int) {
        consumed += index
    }

    fun consume(indices: List<Int>) {
        consumed += indices
    }

    fun findNextUnconsumed(tokens: List<Token>, from: Int): Int? =
        (from until tokens.size).firstOrNull { it !in consumed }

    /** The start time found so far, or null when no time was given. */
    fun resolveTime(): LocalTime? = time

    /**
     * The date [day]/[month] in [year]; without a year, the next one on or after the reference
     * date. Null when no such date exists.
     */
    fun resolveFutureDate(day: Int, month: Int, year: Int?): LocalDate? {
        if (year != null) return runCatching { LocalDate.of(year, month, day) }.getOrNull()
        val today = reference.toLocalDate()
        val thisYear = runCatching { LocalDate.of(today.year, month, day) }.getOrNull()
        if (thisYear != null && !thisYear.isBefore(today)) return thisYear
        return runCatching { LocalDate.of(today.year + 1, month, day) }.getOrNull()
    }
}
