package org.zenvira.kashcal.domain.quickadd.tokenizer

// Written from the callers in domain/quickadd/rule (the original file is missing).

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
