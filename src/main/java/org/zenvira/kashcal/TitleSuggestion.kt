package org.zenvira.kashcal

/**
 * An event title the form offers while typing: how many distinct times it was used and when last
 * (the Java comparator reads the last use as getLastUsed).
 */
data class TitleSuggestion(
    val title: String,
    val freq: Int,
    @get:JvmName("getLastUsed") val lastUsedAt: Long,
)
