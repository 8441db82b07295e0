package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * delta is ignored; this returns at once without suspending.
 */
internal suspend fun CoroutineScope.noOpFloatSuspend(delta: Float) {
    return
}
