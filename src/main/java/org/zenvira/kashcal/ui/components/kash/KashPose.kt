/*
 * Enumerates Kash's poses; KashArt passes a pose to kashDrawable, which returns the pose's dark
 * resource when the color scheme's surface luminance is below one half, and its light one
 * otherwise.
 */
package org.zenvira.kashcal.ui.components.kash

import androidx.annotation.DrawableRes
import org.zenvira.kashcal.R

/**
 * The Kash poses, each with a light-fur and a dark-fur drawable.
 */
enum class KashPose(
    @DrawableRes val light: Int,
    @DrawableRes val dark: Int,
) {
    ASLEEP(R.drawable.kash_asleep, R.drawable.kash_asleep_dark),

    WINK(R.drawable.kash_wink, R.drawable.kash_wink_dark),

    GIFT(R.drawable.kash_gift, R.drawable.kash_gift_dark),

    CHEER(R.drawable.kash_cheer, R.drawable.kash_cheer_dark),

    MUG(R.drawable.kash_mug, R.drawable.kash_mug_dark),

    ARMFUL(R.drawable.kash_armful, R.drawable.kash_armful_dark),
}
