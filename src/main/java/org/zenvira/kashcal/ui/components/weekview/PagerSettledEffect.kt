/*
 * Watches the pager's settled page as a snapshot flow, skips repeated values, logs each new page
 * and forwards it; the collect suspends until the calling coroutine is cancelled.
 */
package org.zenvira.kashcal.ui.components.weekview

import android.util.Log
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Reports every page the pager settles on to [onPageChanged].
 */
internal suspend fun pagerSettledEffect(
    pagerState: PagerState,
    onPageChanged: (Int) -> Unit
) {
    snapshotFlow { pagerState.settledPage }
        .distinctUntilChanged()
        .collect { page ->
            Log.d("WeekViewContent", "Pager settled on page $page")
            onPageChanged(page)
        }
}
