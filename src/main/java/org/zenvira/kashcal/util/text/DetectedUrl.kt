package org.zenvira.kashcal.util.text

/**
 * Represents a detected URL in text with its position and type.
 */
data class DetectedUrl(
    val url: String,
    val startIndex: Int,
    val endIndex: Int,
    val type: UrlType,
    val displayText: String
)
