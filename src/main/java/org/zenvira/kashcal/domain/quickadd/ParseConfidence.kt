package org.zenvira.kashcal.domain.quickadd

/**
 * Confidence level for a parsed element.
 */
enum class ParseConfidence {
    /**
     * Declared strongest first, so ordinal order and compareTo follow that ranking.
     */
    HIGH,
    MEDIUM,
    LOW
}
