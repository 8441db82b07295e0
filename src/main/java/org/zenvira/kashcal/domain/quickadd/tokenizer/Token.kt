package org.zenvira.kashcal.domain.quickadd.tokenizer

/**
 * One word of the input. [text] is the lowercased word, [originalText] the word as typed and
 * [span] its range in the typed text.
 */
data class Token(
    val type: TokenType,
    val text: String,
    val value: Any? = null,
    val originalText: String = text,
    val span: IntRange? = null
)
