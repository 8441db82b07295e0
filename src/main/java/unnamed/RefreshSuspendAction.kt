/*
 * Stops the refresh owner's indicator animation through stopAnimation.
 */
package unnamed

internal suspend fun RefreshOwner.refreshSuspend() {
    val owner = this.indicatorAnimation
    owner.stopAnimation()
}
