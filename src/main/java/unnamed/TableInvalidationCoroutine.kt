/*
 * Publishes a set of changed tables to the tracker's flow, then notifies each registered
 * non-passive observer whose table names match. Duplicate names collapse into one entry in the
 * set. Each observer is called only with the names that matched.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock

suspend fun tableInvalidationCoroutine(tables: Array<String>, tracker: TableChangeTracker) {
    val invalidatedTables: Set<String> = setOf(*tables)

    val invalidationFlow: FlowEventChannel = tracker.invalidationFlow
    invalidationFlow.emit(invalidatedTables)

    val registry: ObserverRegistry = tracker.observerRegistry

    // Take a snapshot of the observers so they are notified outside the lock.
    val lock: ReentrantLock = registry.lock
    lock.lock()
    val entries = try {
        registry.observers.values.toList()
    } finally {
        lock.unlock()
    }

    for (entry in entries) {
        val observer = entry.observer
        if (observer !is PassiveObserver) {
            val observerTables: Array<String> = entry.tableNames
            // With several observed names, each changed table adds at most the first observed name
            // that matches it. For example, changed {a} against [a, b] gives {a} when only a
            // matches.
            val matchedTables: Set<String> = when (observerTables.size) {
                0 -> emptySet()
                1 -> {
                    if (invalidatedTables.any { NameMatcher.matches(it, observerTables[0]) }) {
                        entry.singleTableSet
                    } else {
                        emptySet()
                    }
                }
                else -> buildSet {
                    for (invalidatedTable in invalidatedTables) {
                        for (observedTable in observerTables) {
                            if (NameMatcher.matches(observedTable, invalidatedTable)) {
                                add(observedTable)
                                break
                            }
                        }
                    }
                }
            }

            // Observers with no matching table are not called.
            if (matchedTables.isNotEmpty()) {
                entry.observer.onInvalidated(matchedTables)
            }
        }
    }
}
