package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Lambda implementation that invokes a suspending block with a CoroutineScope.
 */
internal class BlockRunnerLambda(
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs the block with the given scope as its receiver.
        scope.block()
    }
}
