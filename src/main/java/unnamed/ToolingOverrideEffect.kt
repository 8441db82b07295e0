package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Frame loop for a looping transition: runs one frame per iteration and,
 * while the duration scale is zero, waits until it turns positive again.
 */
internal suspend fun CoroutineScope.toolingOverrideEffect(
    toolingOverride: MutableState<ValueProvider<Long>?>,
    transition: LoopingTransition,
): Nothing {
    var durationScale = 1.0f
    while (true) {
        withInfiniteAnimationFrameNanos { frameTimeNanos ->
            transition.onFrame(toolingOverride.value?.value ?: frameTimeNanos)
            // Read inside the frame so the check below uses this frame's scale.
            durationScale = coroutineContext.durationScale
        }
        if (durationScale == 0.0f) {
            // Zero means animations are off, so this suspends instead of running frames until the
            // scale is positive.
            snapshotFlow { coroutineContext.durationScale }.first { it > 0.0f }
        }
    }
}
