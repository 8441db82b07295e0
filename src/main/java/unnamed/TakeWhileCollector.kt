package unnamed

/**
 * Collector that stores the first value matching [predicate] in [lastValue]
 * and then aborts the flow.
 *
 * @property predicate Tested against each emitted value
 * @property lastValue Receives the matching value
 */
class TakeWhileCollector<T>(
    val predicate: suspend (T) -> Boolean,
    val lastValue: Ref.ObjectRef<Any?>
) : CollectorFlow<Any?> {
    override suspend fun emit(value: Any?) {
        // Non-matching values are skipped and collection continues.
        if (!predicate.invoke(value as T)) return
        lastValue.element = value
        // Throwing stops collection at the first match; passing itself lets the catch tell this
        // abort apart.
        throw AbortFlowException(this)
    }
}
