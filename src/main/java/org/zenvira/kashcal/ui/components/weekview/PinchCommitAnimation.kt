/*
 * Fades the grid out over 90 ms, calls onHidden, sets the pinch flag and calls the current
 * view-switch callback with days and date. It then waits up to 500 ms for the flag to go false, as
 * PendingPageNavigation does after its instant scroll. It clears both flags and fades the grid
 * back in over 150 ms.
 */
package org.zenvira.kashcal.ui.components.weekview

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import java.time.LocalDate

internal class PinchCommitAnimation(
    private val gridAlpha: Animatable<Float, AnimationVector1D>,
    private val onHidden: () -> Unit,
    private val days: Int,
    private val date: LocalDate,
    private val pinchNavigation: MutableState<Boolean>,
    private val currentOnPinchViewSwitch: State<(Int, LocalDate) -> Unit>,
    private val pinchSwitchRunning: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        gridAlpha.animateTo(0f, tween(durationMillis = 90))
        onHidden()
        writePinchNavigating(pinchNavigation, true)
        modifyAppState(days, date)
        // Give the pager up to 500 ms to consume the pinch navigation.
        withTimeoutOrNull(500L) {
            snapshotFlow { readPinchNavigating(pinchNavigation) }.first { !it }
        }
        // withTimeoutOrNull returns null on timeout instead of throwing, so both flags are still
        // reset and the grid fades back in.
        writePinchNavigating(pinchNavigation, false)
        writePinchSwitchRunning(pinchSwitchRunning, false)
        gridAlpha.animateTo(1f, tween(durationMillis = 150))
    }

    private fun modifyAppState(days: Int, date: LocalDate) {
        // The callback is read from State when the switch happens, so the latest lambda runs, not
        // the one present at construction.
        val callback = readPinchViewSwitch(currentOnPinchViewSwitch)
        callback(days, date)
    }
}
