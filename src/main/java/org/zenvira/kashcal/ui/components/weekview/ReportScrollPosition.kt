/*
 * Passes the raw scroll offset to the callback once it has stayed unchanged for 100 ms, suspending
 * until the calling coroutine is cancelled.
 */
package org.zenvira.kashcal.ui.components.weekview

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.debounce

internal suspend fun reportScrollPosition(
    scrollState: ScrollState,
    onScrollPositionChange: (Int) -> Unit,
) {
    // Debounce reporting to avoid excessive callbacks
    snapshotFlow { scrollState.value }
        .debounce(100L)
        .collect { pos -> onScrollPositionChange(pos) }
}
