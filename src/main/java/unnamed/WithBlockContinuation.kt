package unnamed

/**
 * Calls [CoroutineScopeHolder.awaitCompletion] on the captured [scopeHolder].
 */
class WithBlockContinuation(
    private val scopeHolder: CoroutineScopeHolder
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Returns only once awaitCompletion on the holder returns.
        scopeHolder.awaitCompletion()
    }
}
