package unnamed

/**
     * Animates [pressScaleAnimatable] to 0f.
     */
    suspend fun PressScaleController.resetPressScale() {
        // The caller stays suspended while the animation to 0f runs.
        pressScaleAnimatable.animateTo(0f)
    }
