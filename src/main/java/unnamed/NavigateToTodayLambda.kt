package unnamed

import org.zenvira.kashcal.ui.viewmodels.HomeUiState

// Scrolls to today's page when a navigation to today is pending, then clears the request.
private suspend fun NavigateToTodayLambda(
    uiState: HomeUiState,
    pagerState: PagerState,
    initialPage: Int,
    onClearNavigateToToday: () -> Unit
) {
    if (uiState.pendingNavigateToToday) {
        pagerState.scrollToPage(initialPage)
        // The request is cleared only after the scroll finishes, so a cancelled scroll leaves it
        // pending.
        onClearNavigateToToday()
    }
}
