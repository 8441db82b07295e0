package org.zenvira.kashcal.ui.components

/**
 * Alpha settings for fading wheel picker rows toward the edges.
 */
data class WheelFade(
    val edgeRows: Float,
    val nearAlpha: Float,
    val farAlpha: Float,
) {
    companion object {
        /**
         * Shared default; near rows keep 0.6 alpha, far rows 0.30.
         */
        val Default = WheelFade(
            edgeRows = 1.5f,
            nearAlpha = 0.6f,
            farAlpha = 0.30f,
        )
    }
}
