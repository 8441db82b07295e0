package org.zenvira.kashcal.domain.quickadd.rule

import org.zenvira.kashcal.domain.quickadd.TypedText
import org.zenvira.kashcal.domain.quickadd.tokenizer.Token
import org.zenvira.kashcal.domain.quickadd.tokenizer.TokenType
import org.zenvira.kashcal.domain.quickadd.tokenizer.WordTokenizer

/**
 * Captures `AT <location>` into `location`, using the last unconsumed `AT`.
 *
 * Slicing the original text between token spans keeps the location's
 * internal spacing intact (see [org.zenvira.kashcal.domain.quickadd.TypedText]).
 */
object LocationRule : ParseRule {

    override fun apply(tokens: List<Token>, context: ParseContext) {
        // The last unconsumed AT wins, so earlier ATs stay part of the title.
        val atIndex = tokens.indices
            .reversed()
            .firstOrNull { !context.isConsumed(it) && tokens[it].type == TokenType.KEYWORD && tokens[it].value == "AT" }
            ?: return

        // Collect the tokens after AT that can be part of a place name.
        // Consumed tokens are skipped; the first token of any other kind
        // ends the location.
        val locationTokens = mutableListOf<Int>()
        var i = atIndex + 1
        while (i < tokens.size) {
            if (!context.isConsumed(i)) {
                when (tokens[i].type) {
                    // A keyword after AT is read as part of the name, not as a stop.
                    TokenType.UNKNOWN, TokenType.NUMBER, TokenType.KEYWORD -> locationTokens += i
                    // Only a glued token without hour or minute part belongs to the name.
                    TokenType.DURATION ->
                        if ((tokens[i].value as? WordTokenizer.GluedDuration)?.let { !it.hasHourPart && !it.minuteWord } == true) locationTokens += i
                        else break
                    // A unit word stays only when a word or number follows it.
                    TokenType.UNIT ->
                        if (context.findNextUnconsumed(tokens, i + 1)
                                ?.let { tokens[it].type == TokenType.UNKNOWN || tokens[it].type == TokenType.NUMBER } == true)
                            locationTokens += i
                        else break
                    else -> break
                }
            }
            // Consumed tokens are passed over without ending the location.
            i++
        }
        // With no location tokens, AT stays unconsumed.
        if (locationTokens.isEmpty()) return

        // Without source text or spans, nothing is set and nothing is consumed.
        val location = locationText(tokens, locationTokens, context) ?: return
        context.location = location
        context.consume(atIndex)
        context.consume(locationTokens)
    }

    /**
     * The location text, cut from the original `source` between the first and
     * last location token (widened over surrounding brackets). Spans of the
     * tokens in between that are not part of the location are cut out.
     */
    private fun locationText(tokens: List<Token>, locationTokens: List<Int>, context: ParseContext): String? {
        val source = context.source ?: return null
        // The return inside map leaves locationText, so one spanless token cancels the location.
        val spans = locationTokens.map { tokens[it].span ?: return null }
        val first = locationTokens.first()
        val last = locationTokens.last()
        val locTokenIdx = locationTokens.toSet()
        // Only consumed tokens can lie between location tokens, because the scan stops at any
        // other kind. Their text is cut out.
        val junk = (first..last)
            .filter { it !in locTokenIdx }
            .mapNotNull { tokens[it].span }
        // Adding 1 turns the inclusive last index of the span into an exclusive end.
        val (start, end) = TypedText.widenOverBrackets(source, spans.first().first, spans.last().last + 1)
        return TypedText.cut(
            source,
            start,
            end,
            junk
        )
    }
}
