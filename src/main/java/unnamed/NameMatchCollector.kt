/*
 * Turns each set of available names into those requested names that TextMatch matches against any
 * of them.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class NameMatchCollector(
    val downstream: FlowCollector<Any?>,
    val names: Array<String>,
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        val res =
            buildSet {
                for (name in names) {
                    for (available in value) {
                        if (TextMatch.matches(name, available)) {
                            add(name)
                        }
                    }
                }
            }
        // An update with no matches emits nothing, so downstream never receives an empty set.
        if (res.isNotEmpty()) {
            downstream.emit(res)
        }
    }
}
