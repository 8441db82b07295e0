package org.zenvira.kashcal.ui.components.weekview

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.FloatState

/**
 * Writes the animated value back to the pinch-stretch state. Used as the
 * `block` callback of `animate(...)`.
 */
internal fun updatePinchStretch(pinchStretch: FloatState, value: Float, velocity: Float) {
    (pinchStretch as MutableFloatState).floatValue = value
}
