package org.zenvira.kashcal.ui.components.weekview

/** The axis a pinch moves along, decided once it passes the slop (pinchAxis). */
enum class PinchAxis { SIDEWAYS, VERTICAL }

/** The flag a pinch view switch raises so that the next page change jumps instead of animating. */
internal fun readPinchNavigating(flag: androidx.compose.runtime.MutableState<Boolean>): Boolean = flag.value

internal fun writePinchNavigating(flag: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

/** The flag that blocks a second pinch switch while one is committing. */
internal fun writePinchSwitchRunning(flag: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

/** The latest view-switch callback (days shown, anchor date). */
internal fun readPinchViewSwitch(
    callback: androidx.compose.runtime.State<(Int, java.time.LocalDate) -> Unit>,
): (Int, java.time.LocalDate) -> Unit = callback.value
