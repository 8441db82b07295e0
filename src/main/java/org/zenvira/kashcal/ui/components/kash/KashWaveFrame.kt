package org.zenvira.kashcal.ui.components.kash

/** One frame of the wave entrance. [offsetDp] is the vertical offset in dp. */
data class KashWaveFrame(
    val offsetDp: Float,
    val scaleX: Float,
    val scaleY: Float,
    val alpha: Float,
    val armDegrees: Float,
) {
    companion object {
        /**
         * Returned at and after KASH_WAVE_TOTAL_MS: no offset, full scale and opacity, arm at 0
         * degrees.
         */
        val REST = KashWaveFrame(offsetDp = 0f, scaleX = 1f, scaleY = 1f, alpha = 1f, armDegrees = 0f)
    }
}
