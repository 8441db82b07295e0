package org.zenvira.kashcal.ui.components

import org.zenvira.kashcal.ui.viewmodels.HomeUiState
import org.zenvira.kashcal.ui.viewmodels.ViewMode

/**
 * Pure predicate that decides whether the Home screen shows the
 * "reminders off" banner.
 *
 * Rules (AND-combined):
 *   1. `remindersOffBannerCount != null`.
 *   2. `viewMode != ViewMode.INSIGHTS`.
 *   3. Not (search is active AND the user typed something). An
 *      armed-but-empty search box keeps the banner visible.
 */
fun showsRemindersOffBanner(uiState: HomeUiState): Boolean {
    // A whitespace-only query counts as typed, since this checks isNotEmpty rather than
    // isNotBlank.
    return uiState.remindersOffBannerCount != null &&
        uiState.viewMode != ViewMode.INSIGHTS &&
        !(uiState.isSearchActive && uiState.searchQuery.isNotEmpty())
}
