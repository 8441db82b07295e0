package unnamed

/**
 * Runs the producer against a scope that writes every value into the result state.
 */
private suspend fun <T> CoroutineScope.ProducerCollectLambda(
    producer: suspend ProducerFlowCollector<T>.() -> Unit,
    result: MutableState<T>
) {
    // The collector gets this scope's coroutine context together with the state it writes.
    ProducerFlowCollectorImpl(result, this.coroutineContext).producer()
}
