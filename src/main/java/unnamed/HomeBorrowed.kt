// Names of other parts' libraries (kotlinx.coroutines flows) that the home view model's helpers
// use; the lead folds them into the names files of their libraries.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** `flowOf(value)`: the form the flatMapLatest steps use for "nothing to query" (selector 2). */
fun <T> SettledPageFlow(value: T, selector: Int): Flow<T> {
    require(selector == 2) { "SettledPageFlow form $selector is not declared" }
    return flowOf(value)
}

/** `flow.map(transform)`. */
fun <T, R> ProcessedFlow(flow: Flow<T>, transform: suspend (T) -> R): Flow<R> = flow.map(transform)

/** `flow.map(transform)`, the transform given first. */
fun <T, R> PreparedFlow(transform: suspend (T) -> R, flow: Flow<T>): Flow<R> = flow.map(transform)

/** Kotlin's empty map singleton (`kotlin.collections.EmptyMap.INSTANCE`, what `emptyMap()` returns). */
object EmptyDateRangeEvents {
    @JvmField val INSTANCE: Map<Any?, Nothing> = emptyMap()
}
