/*
 * Runs the suspend transform on the wrapper's current value when invoked.
 */
package unnamed

class DataTransformCollector(
    private val transform: suspend (Any?) -> Any?,
    private val curData: ValueWrapper,
) {
    suspend operator fun invoke() = transform(curData.value)
}
