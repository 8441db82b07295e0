/*
 * The tags WordTokenizer gives each word; rules match on them.
 */
package org.zenvira.kashcal.domain.quickadd.tokenizer

enum class TokenType {
    KEYWORD,
    NUMBER,
    YEAR,
    MONTH,
    MERIDIEM,
    UNIT,
    DURATION,
    TIME,
    STRUCTURED_DATE,
    UNKNOWN
}
