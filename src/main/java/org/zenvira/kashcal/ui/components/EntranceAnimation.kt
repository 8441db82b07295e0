package org.zenvira.kashcal.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import kotlin.time.Duration
import kotlinx.coroutines.delay

/** The easing of things entering with a sheet: Material's emphasized decelerate. */
val SheetEntranceEasing: Easing = CubicBezierEasing(0.05f, 0.7f, 0.1f, 1f)

/**
 * Entrance progress from 0 to 1: while [visible], it waits [startDelay] and then runs for
 * [durationMs] with [easing]; when hidden it drops back to 0, so the entrance plays again next time.
 */
@Composable
fun rememberEntranceProgress(startDelay: Duration, durationMs: Int, visible: Boolean, easing: Easing): State<Float> {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(visible) {
        if (visible) {
            delay(startDelay)
            progress.animateTo(1f, tween(durationMillis = durationMs, easing = easing))
        } else {
            progress.snapTo(0f)
        }
    }
    return progress.asState()
}
