package org.zenvira.kashcal.domain.search

/**
 * Per-phase search timing in milliseconds.
 */
data class SearchTiming(
    val roomMs: Long,
    val deviceMs: Long,
    val totalMs: Long,
    val coverageMs: Long? = null
)
