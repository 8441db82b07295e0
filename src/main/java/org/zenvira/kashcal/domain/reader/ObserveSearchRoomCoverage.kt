package org.zenvira.kashcal.domain.reader

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Room-only coverage for the search page: ensures the series are covered up to [coverTo] and
 * records how long it took when any range was extended.
 */
private class ObserveSearchRoomCoverage(
    private val repository: DisplayEventRepository,
    private val toCover: DisplayEventRepository.SeriesToCover,
    private val coverTo: Long,
    private val coverageMs: MutableStateFlow<Long?>,
) {
    suspend operator fun invoke() {
        // Start the clock before the call so the recorded time covers the whole coverage pass.
        val t0 = System.nanoTime()
        val rangeCount = repository.occurrenceGenerator.ensureCoveredFor(
            toCover.fromStart, coverTo, toCover.forwardOnly,
        )
        // Zero means no range was extended, so the previous value, possibly null, stays.
        if (rangeCount > 0) {
            coverageMs.value = repository.elapsedMs(t0)
        }
    }
}
