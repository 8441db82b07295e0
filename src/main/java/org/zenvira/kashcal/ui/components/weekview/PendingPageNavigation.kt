/*
 * Waits until the pager stops scrolling, then moves it to the pending page and calls
 * onNavigationConsumed. If the pinch flag is set, it jumps there with no animation and writes
 * false back to the flag; otherwise it animates the scroll.
 */
package org.zenvira.kashcal.ui.components.weekview

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

internal class PendingPageNavigation(
    private val pendingNavigateToPage: Int?,
    private val pagerState: androidx.compose.foundation.pager.PagerState,
    private val onNavigationConsumed: () -> Unit,
    private val pinchNavigation: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null pending page returns at once, so no wait, scroll or consumed callback happens.
        val page = pendingNavigateToPage ?: return
        // Wait until the pager is no longer scrolling before navigating.
        snapshotFlow { isPagerScrolling(pagerState) }.filter { !it }.first()
        Log.d("WeekViewContent", "Navigating to page $page")
        if (!readPinchNavigating(pinchNavigation)) {
            pagerState.animateScrollToPage(page)
        } else {
            pagerState.scrollToPage(page)
            // Writing false here is what ends PinchCommitAnimation's wait on this flag before its
            // 500 ms limit.
            writePinchNavigating(pinchNavigation, false)
        }
        onNavigationConsumed()
    }

    private fun isPagerScrolling(pagerState: androidx.compose.foundation.pager.PagerState): Boolean {
        return pagerState.isScrollInProgress
    }
}
