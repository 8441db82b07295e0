/*
 * Yields each value the builder action returns, stopping at the first null result.
 */
package unnamed

class BuilderLoopCoroutine(private val builderAction: () -> Any?) {
    suspend operator fun SequenceScope<Any>.invoke() {
        while (true) {
            yield(builderAction.invoke() ?: return)
        }
    }
}
