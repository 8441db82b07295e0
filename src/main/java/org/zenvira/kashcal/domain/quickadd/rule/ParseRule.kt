package org.zenvira.kashcal.domain.quickadd.rule

import org.zenvira.kashcal.domain.quickadd.tokenizer.Token

/**
 * Interface for parsing rules.
 *
 * Each rule is responsible for detecting and extracting specific patterns
 * from the token list and updating the ParseContext accordingly.
 *
 * Each rule can modify the context (set values) and consume tokens.
 */
interface ParseRule {
    /**
     * Apply this rule to the token list, updating the context.
     *
     * @param tokens All tokens from the tokenizer
     * @param context Current parse state (modified by this rule)
     */
    fun apply(tokens: List<Token>, context: ParseContext)
}
