package org.zenvira.kashcal.ui.components.weekview

/** The axis a pinch moves along, decided once it passes the slop (pinchAxis). */
enum class PinchAxis { SIDEWAYS, VERTICAL }

/** The flag a pinch view switch raises so that the next page change jumps instead of animating. */
internal fun readPinchNavigating(flag: androidx.compose.runtime.MutableState<Boolean>): Boolean = flag.value

internal fun writePinchNavigating(flag: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    flag.value = value
}
