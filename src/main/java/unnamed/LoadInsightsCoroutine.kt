package unnamed

import org.zenvira.kashcal.domain.insights.AnalysisPeriod
import org.zenvira.kashcal.domain.insights.PeriodStats
import org.zenvira.kashcal.domain.insights.TemporalClass
import org.zenvira.kashcal.ui.screens.insights.InsightsViewModel

/**
 * Load and compute insights for the given period.
 * Computes stats + insights in a single operation.
 */
suspend fun InsightsViewModel.loadInsights(period: AnalysisPeriod) {
    // Retry the compare-and-set so a concurrent update to other state fields is not overwritten
    // when isLoading is set.
    var oldValue: InsightsUiState
    var newValue: InsightsUiState
    do {
        oldValue = _uiState.value
        newValue = oldValue.copy(isLoading = true)
    } while (!_uiState.compareAndSet(oldValue, newValue))

    // One timestamp is shared by stats, insights, delta and classification so all four describe
    // the same moment.
    val now = System.currentTimeMillis()

    // Single call returns both aggregated stats and raw event occurrences.
    val (stats, occurrences) = insightsRepository.getStatsWithOccurrences(period, now)

    // Compute insights from the already-loaded occurrences
    val insights = insightEngine.computeInsights(stats, occurrences, now = now, context = context)

    // Get delta comparison
    val delta = insightsRepository.getDelta(period, stats, now)

    // Classify period
    val temporalClass = insightsRepository.classifyPeriod(period, now)

    // Merge into the latest state, not the one read before loading, so changes made meanwhile
    // survive.
    do {
        oldValue = _uiState.value
        newValue = oldValue.copy(
            stats = stats,
            insights = insights,
            delta = delta,
            temporalClass = temporalClass,
            isLoading = false
        )
    } while (!_uiState.compareAndSet(oldValue, newValue))
}
