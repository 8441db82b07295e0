package unnamed

/**
 * Calls [GestureDensityScope.onCancelled] on [pressScope].
 */
internal suspend fun releasePressScopeEffect(pressScope: GestureDensityScope) {
    pressScope.onCancelled()
}
