package org.zenvira.kashcal.ui.components.weekview

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

/** Suspends until the scroll extent reaches the target, returning that extent. */
internal suspend fun awaitScrollExtent(
    scrollState: ScrollState,
    target: Float,
): Int =
    snapshotFlow { scrollState.maxValue }
        .first { it >= target - 1f }
