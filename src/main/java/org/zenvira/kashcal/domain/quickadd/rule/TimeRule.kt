/*
 * Finds the first start time among the unconsumed tokens and stores it in ParseContext.time. A
 * bare number counts only with a meridiem after it, a TIME token counts alone or shifted by a
 * meridiem, and a dotted STRUCTURED_DATE needs a meridiem or a preceding AT. The time token and
 * its meridiem are then consumed, so later rules skip them, and the walk stops at the first match.
 */
package org.zenvira.kashcal.domain.quickadd.rule

import java.time.LocalTime
import org.zenvira.kashcal.domain.quickadd.tokenizer.Token
import org.zenvira.kashcal.domain.quickadd.tokenizer.TokenType


/**
 * Start time: "1 pm" / "1pm", "13:00", "8h30", "8.30 am", "at 8.30". The first time found wins;
 * an AT right before it is taken with it.
 */
object TimeRule : ParseRule {

    /** "8h30": hours, "h", two minute digits. */
    val H_NOTATION = Regex("\\d{1,2}h\\d{2}")

    private val DOTTED = Regex("(\\d{1,2})\\.(\\d{2})")

    /** "8.30" as 08:30, or null when it is no time of day. */
    fun dottedTime(text: String): LocalTime? {
        val m = DOTTED.matchEntire(text) ?: return null
        val hour = m.groupValues[1].toInt()
        val minute = m.groupValues[2].toInt()
        return if (hour in 0..23 && minute in 0..59) LocalTime.of(hour, minute) else null
    }

    fun isPrecededByAtKeyword(tokens: List<Token>, idx: Int, context: ParseContext): Boolean {
        val prev = tokens.getOrNull(idx - 1) ?: return false
        return !context.isConsumed(idx - 1) && prev.type == TokenType.KEYWORD && prev.value == "AT"
    }

    override fun apply(tokens: List<Token>, context: ParseContext) {
        for ((idx, token) in tokens.withIndex()) {
            if (context.isConsumed(idx)) continue
            val next = tokens.getOrNull(idx + 1)?.takeIf { !context.isConsumed(idx + 1) }
            val meridiem = (next?.takeIf { it.type == TokenType.MERIDIEM }?.value as? String)
            val time: LocalTime? = when (token.type) {
                // A bare "3" is no time; "3 pm" gives 15:00.
                TokenType.NUMBER -> meridiem?.let { (token.value as? Int)?.let { h -> withMeridiem(h, 0, it) } }
                TokenType.TIME -> (token.value as? LocalTime)?.let { t ->
                    if (meridiem != null) withMeridiem(t.hour, t.minute, meridiem) else t
                }
                // The tokenizer tags "8.30" as a date (day 8, month 30), so it is read back as a
                // time only when a meridiem or an AT shows it is one.
                TokenType.STRUCTURED_DATE -> dottedTime(token.text)?.let { t ->
                    when {
                        meridiem != null -> withMeridiem(t.hour, t.minute, meridiem)
                        isPrecededByAtKeyword(tokens, idx, context) -> t
                        else -> null
                    }
                }
                else -> null
            }
            if (time != null) {
                context.time = time
                context.consume(idx)
                // Consuming the meridiem keeps later rules from reading it again.
                if (meridiem != null) context.consume(idx + 1)
                consumeKeywordBefore(tokens, idx, context, "AT")
                return
            }
        }
    }

    /**
     * Converts the 12-hour clock to 24 hours: 12 AM gives 00:00, 12 PM gives 12:00 and 1 PM gives
     * 13:00. Hours outside 1 to 12, as in "13:00 pm", give null, so that token is skipped.
     */
    private fun withMeridiem(hour: Int, minute: Int, meridiem: String): LocalTime? {
        if (hour !in 1..12) return null
        val h = hour % 12 + if (meridiem == "PM") 12 else 0
        return LocalTime.of(h, minute)
    }
}
