/*
 * Animates toward progress over maxProgress, e.g. 30/120 gives 0.25, unless already running.
 */
package unnamed

private suspend fun OuterCoroutine.animateProgress() {
    if (!progressState.animatable.isRunning) {
        val target = progressSource.progressSource.toFloat() / maxProgress
        progressState.animatable.animateTo(target)
    }
}
