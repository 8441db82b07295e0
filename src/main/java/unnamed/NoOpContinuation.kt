package unnamed

/**
 * Suspending body that does nothing with its argument.
 */
class NoOpContinuation : suspend (Any?) -> Unit {
    /**
     * Returns at once; the value is ignored.
     */
    override suspend operator fun invoke(value: Any?) {
    }
}
