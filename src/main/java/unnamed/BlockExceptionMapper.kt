/*
 * Runs a plain block inside a suspend call and turns whatever it throws into an OperationException
 * with an OperationError category, so callers catch one exception type.
 */
package unnamed

import java.io.FileNotFoundException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Inner lambda that wraps the block and maps exceptions.
 */
internal class BlockExceptionMapper(
    val block: () -> Any?,
) {
    /** Invoke block with exception mapping. */
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        try {
            block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown untouched so coroutine cancellation keeps working instead
            // of being reported as FAILED.
            throw e
        } catch (e: OperationException) {
            // Already-mapped errors pass through, so they are never wrapped twice.
            throw e
        } catch (e: SecurityException) {
            throw OperationException(OperationError.NO_ACCESS, e)
        } catch (e: FileNotFoundException) {
            throw OperationException(OperationError.MISSING, e)
        } catch (e: UnsupportedOperationException) {
            throw OperationException(OperationError.UNSUPPORTED, e)
        } catch (e: Exception) {
            throw OperationException(OperationError.FAILED, e)
        }
}
