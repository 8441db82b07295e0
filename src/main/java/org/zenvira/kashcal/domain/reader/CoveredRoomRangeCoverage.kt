package org.zenvira.kashcal.domain.reader

/**
 * Ensure the `(startMs, endMs)` Room range is covered.
 */
internal class CoveredRoomRangeCoverage(
    private val repository: DisplayEventRepository,
    private val startMs: Long,
    private val endMs: Long,
) {
    /**
     * Bounds are fixed per instance; each call re-checks the same range.
     */
    suspend operator fun invoke() {
        repository.occurrenceGenerator.ensureCovered(startMs, endMs)
    }
}
