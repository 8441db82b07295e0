/*
 * Turns the typed text into tagged tokens for the quick-add rules. tokenize walks the normalized,
 * lowercased words, strips trailing punctuation and splits a glued meridiem off its number. It
 * then hands each piece to classify with its typed form and span. classify tries its tables and
 * patterns in a fixed order, keeps the first match and falls back to UNKNOWN.
 */
package org.zenvira.kashcal.domain.quickadd.tokenizer

import java.time.LocalTime
import java.time.Month
import java.time.temporal.ChronoUnit
import org.zenvira.kashcal.domain.quickadd.normalizer.SpannedText

/**
 * Splits the typed text into words (see [SpannedText.words]) and tags each with a [TokenType].
 * A number with a glued meridiem ("1pm") becomes two tokens.
 */
object WordTokenizer {

    /** A "D/M[/Y]" style date; [year] is null when not written. */
    data class DateParts(val day: Int, val month: Int, val year: Int?)

    /** "1h", "1h30m", "30m", "45min": [minuteWord] when the minutes are spelled "min(s)". */
    data class GluedDuration(val minutes: Long, val hasHourPart: Boolean, val minuteWord: Boolean)

    /**
     * The rules compare the values, not the words; TimeRule, for one, checks for "AT".
     */
    private val KEYWORDS = mapOf("at" to "AT", "for" to "FOR", "to" to "TO", "from" to "FROM")
    private val MERIDIEMS = mapOf("am" to "AM", "a.m." to "AM", "pm" to "PM", "p.m." to "PM")
    private val UNITS = mapOf(
        "h" to ChronoUnit.HOURS, "hr" to ChronoUnit.HOURS, "hrs" to ChronoUnit.HOURS,
        "hour" to ChronoUnit.HOURS, "hours" to ChronoUnit.HOURS,
        "min" to ChronoUnit.MINUTES, "mins" to ChronoUnit.MINUTES,
        "minute" to ChronoUnit.MINUTES, "minutes" to ChronoUnit.MINUTES,
        "day" to ChronoUnit.DAYS, "days" to ChronoUnit.DAYS,
        "week" to ChronoUnit.WEEKS, "weeks" to ChronoUnit.WEEKS
    )
    private val MONTHS: Map<String, Month> = Month.entries.flatMap { m ->
        val name = m.name.lowercase()
        listOf(name to m, name.take(3) to m)
    }.toMap() + ("sept" to Month.SEPTEMBER)

    /**
     * Digits, optionally with ":mm" or ".mm", glued to a meridiem: "1pm", "8:30am", "8.30p.m.".
     */
    private val GLUED_MERIDIEM = Regex("(\\d{1,2}(?:[:.]\\d{2})?)(am|pm|a\\.m\\.|p\\.m\\.)")
    /**
     * Hours with optional minutes ("1h", "1h30m") or minutes alone ("30m", "45mins"); minutes
     * after hours need their m suffix.
     */
    private val GLUED_DURATION = Regex("(?:(\\d+)h(?:(\\d+)(m|mins?))?|(\\d+)(m|mins?))")
    private val COLON_TIME = Regex("(\\d{1,2}):(\\d{2})")
    private val H_TIME = Regex("(\\d{1,2})h(\\d{2})")
    /**
     * Two or three parts split by ".", "/" or "-"; it also matches "8.30", which TimeRule reads
     * back as a time.
     */
    private val DATE = Regex("(\\d{1,4})[./-](\\d{1,2})(?:[./-](\\d{2,4}))?")
    private val ORDINAL = Regex("(\\d{1,2})(?:st|nd|rd|th)")

    fun tokenize(source: String): List<Token> {
        val tokens = ArrayList<Token>()
        for (word in SpannedText.of(source).collapseWhitespace().lowercase().words()) {
            val text = word.text.trimEnd(',', ';', '!', '?')
            val original = source.substring(word.sourceRange.first, word.sourceRange.last + 1)
            val glued = GLUED_MERIDIEM.matchEntire(text)
            if (glued != null) {
                // "1pm": the number keeps the start of the word, the meridiem its end.
                val cut = word.sourceRange.first + glued.groupValues[1].length
                tokens += classify(glued.groupValues[1], original.take(glued.groupValues[1].length),
                    word.sourceRange.first until cut)
                tokens += classify(glued.groupValues[2], original.drop(glued.groupValues[1].length),
                    cut..word.sourceRange.last)
            } else {
                tokens += classify(text, original, word.sourceRange)
            }
        }
        return tokens
    }

    /**
     * Order matters: words in the tables win over the patterns, and "1h30" matches H_TIME before
     * GLUED_DURATION, so it becomes 01:30 while "1h30m" is a 90-minute duration.
     */
    private fun classify(text: String, original: String, span: IntRange): Token {
        fun token(type: TokenType, value: Any? = null) = Token(type, text, value, original, span)
        KEYWORDS[text]?.let { return token(TokenType.KEYWORD, it) }
        MERIDIEMS[text]?.let { return token(TokenType.MERIDIEM, it) }
        UNITS[text]?.let { return token(TokenType.UNIT, it) }
        // Trimming the dot lets "dec." match too.
        MONTHS[text.trimEnd('.')]?.let { return token(TokenType.MONTH, it) }
        // Exactly four digits make a YEAR ("2025", and also "0930"); one to three make a NUMBER.
        if (text.all { it.isDigit() } && text.length in 1..4) {
            val number = text.toInt()
            return if (text.length == 4) token(TokenType.YEAR, number) else token(TokenType.NUMBER, number)
        }
        ORDINAL.matchEntire(text)?.let { return token(TokenType.NUMBER, it.groupValues[1].toInt()) }
        // An out-of-range time such as "25:00" falls through; no later pattern takes a colon, so
        // it ends as UNKNOWN.
        COLON_TIME.matchEntire(text)?.let { m ->
            time(m.groupValues[1].toInt(), m.groupValues[2].toInt())?.let { return token(TokenType.TIME, it) }
        }
        H_TIME.matchEntire(text)?.let { m ->
            time(m.groupValues[1].toInt(), m.groupValues[2].toInt())?.let { return token(TokenType.TIME, it) }
        }
        GLUED_DURATION.matchEntire(text)?.let { m ->
            val hours = m.groupValues[1]
            return if (hours.isNotEmpty()) {
                val minutes = m.groupValues[2].toLongOrNull() ?: 0L
                // "1h30m" gives 1 * 60 + 30 = 90 minutes with an hour part; "2h" gives 120.
                token(TokenType.DURATION, GluedDuration(hours.toLong() * 60 + minutes, true, m.groupValues[3].startsWith("min")))
            } else {
                // "45min" gives 45 with minuteWord true; "30m" gives 30 with it false.
                token(TokenType.DURATION, GluedDuration(m.groupValues[4].toLong(), false, m.groupValues[5].startsWith("min")))
            }
        }
        DATE.matchEntire(text)?.let { m ->
            val first = m.groupValues[1].toInt()
            val second = m.groupValues[2].toInt()
            val third = m.groupValues[3].toIntOrNull()
            // "2025-03-14" is year first; otherwise the day comes first ("14/3", "14.3.2025").
            val parts = if (m.groupValues[1].length == 4) {
                // A year-first date needs a day: "2025-03" gives null parts, though it is still a
                // STRUCTURED_DATE token.
                third?.let { DateParts(it, second, first) }
            } else {
                // Two-digit years count from 2000, so "14.3.25" is 14 March 2025; "14/3" keeps a
                // null year.
                DateParts(first, second, third?.let { if (it < 100) it + 2000 else it })
            }
            return token(TokenType.STRUCTURED_DATE, parts)
        }
        return token(TokenType.UNKNOWN)
    }

    private fun time(hour: Int, minute: Int): LocalTime? =
        if (hour in 0..23 && minute in 0..59) LocalTime.of(hour, minute) else null
}
