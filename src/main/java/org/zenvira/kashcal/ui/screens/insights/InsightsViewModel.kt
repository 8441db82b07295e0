package org.zenvira.kashcal.ui.screens.insights

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenvira.kashcal.domain.insights.AnalysisPeriod
import org.zenvira.kashcal.domain.insights.InsightEngine
import org.zenvira.kashcal.domain.insights.InsightsRepository
import unnamed.InsightsUiState
import unnamed.loadInsights

/**
 * Holds the chosen period and loads its statistics and insights (LoadInsightsCoroutine's
 * loadInsights) whenever the period changes.
 */
@HiltViewModel
class InsightsViewModel @Inject constructor(
    internal val insightsRepository: InsightsRepository,
    internal val insightEngine: InsightEngine,
    @ApplicationContext internal val context: Context,
) : ViewModel() {

    internal val _uiState = MutableStateFlow(InsightsUiState())
    val uiState: StateFlow<InsightsUiState> = _uiState.asStateFlow()

    private var loadJob: Job? = null

    init {
        load(_uiState.value.period)
    }

    fun onPeriodChange(period: AnalysisPeriod) {
        _uiState.update { it.copy(period = period) }
        load(period)
    }

    /** Reloads too when the week is on show already: the events may have changed since it was read. */
    fun resetToThisWeek() = onPeriodChange(AnalysisPeriod.THIS_WEEK)

    /** A newer period's load replaces one still running, so an older result never lands last. */
    private fun load(period: AnalysisPeriod) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch { loadInsights(period) }
    }
}
