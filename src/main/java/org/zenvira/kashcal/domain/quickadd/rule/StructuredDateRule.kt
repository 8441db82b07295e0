package org.zenvira.kashcal.domain.quickadd.rule

import org.zenvira.kashcal.domain.quickadd.tokenizer.Token
import org.zenvira.kashcal.domain.quickadd.tokenizer.TokenType
import org.zenvira.kashcal.domain.quickadd.tokenizer.WordTokenizer

/**
 * Structured date detection.
 */
object StructuredDateRule : ParseRule {

    override fun apply(tokens: List<Token>, context: ParseContext) {
        if (context.endDate != null) return // Skip if a range end was already detected

        // Only the first eligible DateParts token is ever applied; later date tokens stay
        // unconsumed.
        for ((idx, token) in tokens.withIndex()) {
            if (context.isConsumed(idx)) continue
            if (token.type != TokenType.STRUCTURED_DATE) continue

            // Skip dot-only dates followed by time component: "8.30 AM" → TimeRule handles as 8:30
            // Lookahead skips consumed tokens
            if (isDotOnly(token.text)) {
                val nextUnconsumed = context.findNextUnconsumed(tokens, idx + 1)
                if (nextUnconsumed != null && tokens[nextUnconsumed].type == TokenType.MERIDIEM) continue
            }

            // Skip dotted time preceded by an AT keyword — TimeRule handles it as a time.
            if (TimeRule.isPrecededByAtKeyword(tokens, idx, context) && TimeRule.dottedTime(token.text) != null) continue

            // Tokens containing an en dash (–) or em dash (—) are not treated as dates.
            if (token.originalText.contains('–') || token.originalText.contains('—')) continue

            // Tokens whose value is not DateParts are passed over and the scan continues.
            when (val value = token.value) {
                is WordTokenizer.DateParts -> {
                    val resolved = context.resolveFutureDate(
                        value.day, value.month, value.year
                    )
                    // When resolution fails, no date is set and the token stays unconsumed.
                    if (resolved != null) {
                        context.absoluteDate = resolved
                        context.dateSet = true
                        context.consume(idx)
                    }
                    // Stop after the first date token, whether it resolved or not.
                    return
                }
                else -> { /* no-op */ }
            }
        }
    }
}
