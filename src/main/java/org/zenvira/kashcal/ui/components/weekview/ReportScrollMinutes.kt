/*
 * After the scroll offset rests for one second, converts it to a minute of day and reports it only
 * if it differs from the last report.
 */
package org.zenvira.kashcal.ui.components.weekview

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Never returns until cancelled, and only offset changes trigger a report, because the hour height
 * is read just in the mapping step.
 */
internal suspend fun reportScrollMinutes(
    scrollState: ScrollState,
    hourHeightPx: State<Float>,
    onScrollMinutesChange: (Int) -> Unit,
) {
    // Convert scroll pixels to minute-of-day.
    snapshotFlow { scrollState.value }
        .debounce(1000)  // 1 second debounce
        .map { pixels ->
            WeekViewUtils.pixelsToMinutesOfDay(pixels, unifiedTimeGridHourHeightPx(hourHeightPx))
        }
        .distinctUntilChanged()
        .collect { minutes -> onScrollMinutesChange(minutes) }
}
