package unnamed

import org.zenvira.kashcal.ui.screens.insights.InsightsViewModel

/**
 * Resets the Insights range to this week.
 */
internal suspend fun resetInsightsToWeekEffect(insightsVm: InsightsViewModel) {
    insightsVm.resetToThisWeek()
}
