package org.zenvira.kashcal.ui.components.kash

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.time.Duration.Companion.milliseconds
import org.zenvira.kashcal.ui.components.SheetEntranceEasing
import org.zenvira.kashcal.ui.components.rememberEntranceProgress

/** Height Kash drops from, in dp. */
private const val DROP_DP = 14f

/** Arm angle at the top of a swing, in degrees. */
private const val WAVE_DEGREES = -18f

/**
 * Wait before progress starts, given to rememberEntranceProgress; it is not part of
 * KASH_WAVE_TOTAL_MS.
 */
const val KASH_WAVE_START_DELAY_MS = 200L

/** Phase lengths of the wave entrance; the total is the sum of the phases. */
private const val TOUCHDOWN_MS = 480
/**
 * SETTLED_MS is when settling ends, not a length: touchdown 0–480, settle 480–704, swings
 * 704–1728. So TOUCHDOWN_MS is not added to the total.
 */
private const val SETTLED_MS = 704
private const val SWING_MS = 256
/**
 * An even count ends on a lowering swing, so the last swing frame has the arm at 0 degrees like
 * REST.
 */
private const val SWINGS = 4
const val KASH_WAVE_TOTAL_MS = SETTLED_MS + SWING_MS * SWINGS // 1728

/** Easing of each arm swing; built once so it never changes mid-animation. */
private val SwingEasing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)

/**
 * The Kash wave entrance: Kash drops in, settles with a squash, then swings her arm [SWINGS]
 * times. [onFrame] receives every frame of the animation.
 */
@Composable
fun KashWaveEntrance(
    visible: Boolean,
    modifier: Modifier = Modifier,
    onFrame: (KashWaveFrame) -> Unit = {},
) {
    // Linear, because kashWaveFrame applies each phase's own easing.
    val progress by rememberEntranceProgress(
        KASH_WAVE_START_DELAY_MS.milliseconds,
        KASH_WAVE_TOTAL_MS,
        visible,
        LinearEasing,
    )
    val frame = kashWaveFrame(timeMs = (progress * KASH_WAVE_TOTAL_MS).toLong())
    // Report each frame once its composition is applied.
    SideEffect { onFrame(frame) }
    val layers = kashWaveLayers(kashUsesDarkFur())
    val density = LocalDensity.current
    // graphicsLayer translation is in pixels, so the dp offset is converted here.
    val offsetPx = with(density) { frame.offsetDp.dp.toPx() }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The clip sits outside the layer, so art moved or scaled past the box is cut at its
        // edges.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds()
                .graphicsLayer {
                    // Drop, squash and fade around the bottom center.
                    translationY = offsetPx
                    scaleX = frame.scaleX
                    scaleY = frame.scaleY
                    alpha = frame.alpha
                    transformOrigin = androidx.compose.ui.graphics.TransformOrigin(0.5f, 1f)
                },
        ) {
            // The arm is drawn under the body and rotates around the shoulder pivot.
            Image(
                painter = painterResource(layers.arm),
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .graphicsLayer {
                        rotationZ = frame.armDegrees
                        transformOrigin = KASH_WAVE_PIVOT
                    },
            )
            Image(
                painter = painterResource(layers.body),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
            )
        }
    }
}

/**
 * The wave entrance frame at [timeMs], clamped to the animation's length; past the end it is
 * the resting frame.
 */
fun kashWaveFrame(timeMs: Long): KashWaveFrame {
    // Clamping makes negative times give the first touchdown frame and late times give REST.
    val t = timeMs.coerceIn(0L, KASH_WAVE_TOTAL_MS.toLong()).toInt()
    return when {
        t < TOUCHDOWN_MS -> {
            val e = SheetEntranceEasing
                .transform(t.toFloat() / TOUCHDOWN_MS)
            // Kash falls from 14 dp above (negative is up) while fading in, and lands wider and
            // shorter than at rest.
            KashWaveFrame(
                offsetDp = lerp(-DROP_DP, 0f, e),
                scaleX = lerp(0.96f, 1.02f, e),
                scaleY = lerp(0.96f, 0.98f, e),
                alpha = e,
                armDegrees = 0f,
            )
        }
        t < SETTLED_MS -> {
            val e = SheetEntranceEasing
                .transform((t - TOUCHDOWN_MS).toFloat() / (SETTLED_MS - TOUCHDOWN_MS))
            KashWaveFrame(
                offsetDp = 0f,
                scaleX = lerp(1.02f, 1f, e),
                scaleY = lerp(0.98f, 1f, e),
                alpha = 1f,
                armDegrees = 0f,
            )
        }
        t >= KASH_WAVE_TOTAL_MS -> KashWaveFrame.REST
        else -> {
            val local = t - SETTLED_MS
            // Swing index runs 0..3. For example, t = 1000 gives local 296, swing 1 (lowering), at
            // 40/256 through that swing.
            val swing = local / SWING_MS
            val e = SwingEasing.transform((local % SWING_MS).toFloat() / SWING_MS)
            // Even swings raise the arm, odd swings lower it.
            val arm = if (swing % 2 == 0) lerp(0f, WAVE_DEGREES, e) else lerp(WAVE_DEGREES, 0f, e)
            KashWaveFrame(offsetDp = 0f, scaleX = 1f, scaleY = 1f, alpha = 1f, armDegrees = arm)
        }
    }
}
