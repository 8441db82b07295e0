package org.zenvira.kashcal.ui.components.weekview

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.FloatState

/**
 * Animates the stretch fraction from its current value back to 1f with a
 * default spring.
 */
internal suspend fun animatePinchStretch(pinchStretch: FloatState) {
    // Each frame writes through a MutableFloatState cast, so the state passed in must be mutable.
    animate(
        initialValue = pinchStretch.floatValue,
        targetValue = 1f,
        animationSpec = spring(),
    ) { value, velocity -> updatePinchStretch(pinchStretch, value, velocity) }
}
