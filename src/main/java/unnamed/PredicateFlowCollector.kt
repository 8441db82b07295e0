/*
 * Forwards values downstream while predicate holds; the first rejected value throws
 * AbortFlowException with this collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PredicateFlowCollector(
  val predicate: Predicate2,
  val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (predicate(value)) downstream.emit(value) else throw AbortFlowException(this)
  }
}
