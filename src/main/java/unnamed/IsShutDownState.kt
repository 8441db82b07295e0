package unnamed

/**
 * Tells whether [state] is [RecomposerState.ShutDown].
 */
internal suspend fun isShutDownState(state: RecomposerState): Boolean =
    state === RecomposerState.ShutDown
