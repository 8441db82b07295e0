package unnamed

/** A read-only map of any keys and values (Kotlin's Map seen raw, as the planner's collector holds its maps). */
typealias AnyMap = Map<*, *>
