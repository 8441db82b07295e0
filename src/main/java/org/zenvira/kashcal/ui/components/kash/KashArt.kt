package org.zenvira.kashcal.ui.components.kash

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.painterResource
import org.zenvira.kashcal.R

/** Width-to-height ratio of the Kash art. */
const val KASH_ASPECT_RATIO = 1.0476191f

/** Point of the wave art the arm rotates around, as fractions of its width and height. */
val KASH_WAVE_PIVOT = TransformOrigin(0.843f, 0.462f)

/**
 * Draws Kash in [pose], picking the dark-fur art when the current color scheme is dark.
 */
@Composable
fun KashArt(pose: KashPose, modifier: Modifier = Modifier) {
    // contentDescription is null, so accessibility services treat the art as decorative; any label
    // must come from the surrounding UI.
    Image(
        painter = painterResource(kashDrawable(pose, kashUsesDarkFur())),
        contentDescription = null,
        modifier = modifier,
    )
}

/**
 * Not composable, so the drawable can be chosen without a theme; kashUsesDarkFur supplies the flag
 * during composition.
 */
@DrawableRes
fun kashDrawable(pose: KashPose, darkFur: Boolean): Int =
    if (darkFur) pose.dark else pose.light

/**
 * True when the current color scheme's surface is dark (luminance below one half).
 */
@Composable
fun kashUsesDarkFur(): Boolean =
    MaterialTheme.colorScheme.surface.luminance() < 0.5f

/** The arm and body layers of the wave entrance for the given fur. */
fun kashWaveLayers(darkFur: Boolean): KashWaveLayers = if (darkFur) KashWaveLayers(
    arm = R.drawable.kash_wave_arm_dark,
    body = R.drawable.kash_wave_body_dark,
) else KashWaveLayers(arm = R.drawable.kash_wave_arm, body = R.drawable.kash_wave_body)
