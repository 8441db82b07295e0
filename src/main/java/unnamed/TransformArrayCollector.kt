/*
 * Emits the transform of the array's first three entries, so the array needs at least three
 * elements.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.transformArray(
    values: Array<Any?>,
    transform: suspend (Any?, Any?, Any?) -> Any?
) {
    val collector: FlowCollector<Any?> = this
    collector.emit(transform.invoke(values[0], values[1], values[2]))
}
