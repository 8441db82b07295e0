package unnamed

import kotlinx.coroutines.CoroutineScope

/**
     * Runs [block] in this scope with [parentFrameClock].
     */
    suspend fun CoroutineScope.runFrameBlock(
        block: suspend CoroutineScope.(FrameClock) -> Unit,
        parentFrameClock: FrameClock
    ) {
        // The block runs in this same scope with the parent clock.
        block(parentFrameClock)
    }
