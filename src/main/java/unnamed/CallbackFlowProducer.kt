/*
 * Channel flow that runs its producer block, then checks a flag on the producer coroutine; if that
 * check fails, error throws IllegalStateException telling callers to end with awaitClose.
 */
package unnamed

/**
 * Channel flow whose producer block has to end with 'awaitClose';
 * otherwise collection fails once the block returns.
 */
class CallbackFlowProducer<T>(
	val producerBlock: Function2<ProducerScope<T>, Continuation2<Unit>, Any?>,
	context: CoroutineContextHolder,
	capacity: Int,
	onBufferOverflow: BufferOverflow
) : ChannelFlowBase<T>(producerBlock, context, capacity, onBufferOverflow) {

	/**
	 * Returns a copy with the same producer block but the given context, capacity and overflow
	 * policy.
	 */
	protected override fun create(context: CoroutineContextHolder, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlowBase<T> {
		return CallbackFlowProducer(this.producerBlock, context, capacity, onBufferOverflow)
	}

	protected override suspend fun produceImpl(scope: ProducerScope<T>) {
		super.produceImpl(scope)
		// The cast assumes a ProducerCoroutine scope; any other scope type throws
		// ClassCastException.
		if((scope as ProducerCoroutine<*>).i.z()) {
			return
		}

		error("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
	}
}
