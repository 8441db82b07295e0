package unnamed

import org.zenvira.kashcal.domain.insights.AnalysisPeriod
import org.zenvira.kashcal.domain.insights.Insight
import org.zenvira.kashcal.domain.insights.InsightsRepository
import org.zenvira.kashcal.domain.insights.PeriodStats
import org.zenvira.kashcal.domain.insights.TemporalClass

/**
 * The Insights view's state. [change] and [hasEvents]
 * follow from [delta] and [stats] on every copy.
 */
data class InsightsUiState(
    @JvmField val period: AnalysisPeriod = AnalysisPeriod.THIS_WEEK,
    @JvmField val stats: PeriodStats = PeriodStats(),
    @JvmField val insights: List<Insight> = emptyList(),
    @JvmField val delta: Long? = null,
    @JvmField val temporalClass: TemporalClass = TemporalClass.CURRENT,
    @JvmField val isLoading: Boolean = false,
) {
    /** The change against the period before ("+1h 30m", "−45m"), null when there is none (the view shows no line). */
    @JvmField val change: String? = when {
        delta == null || delta == 0L -> null
        delta > 0 -> "+" + InsightsRepository.formatMinutesShort(delta)
        else -> "−" + InsightsRepository.formatMinutesShort(-delta)
    }

    @JvmField val hasEvents: Boolean = stats.eventCount > 0
}
