package unnamed

/**
 * Suspend lambda that only calls [awaitFrame].
 */
class SuspendOnlyLambda : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the next frame; nothing runs after it.
        awaitFrame()
    }
}
