/*
 * Emits a block's result, then reruns the block through a SubscriptionManager after each signal on
 * a watch channel, emitting only results unequal to the last one. A manager created here, because
 * none was passed in, is released when collection ends.
 */
package unnamed

suspend fun DistinctManagedFlow(collector: FlowCollector<Any?>, externalManager: SubscriptionManager?, block: NullaryFunction) {
        val manager = externalManager ?: SubscriptionManager().also {
            it.subscriptions = ValueCell()
        }
        val ae = ListFactory.create(1, 6, null)
        var last: Any?

        try {
            var next = manager.runWatched(ae, block)
            collector.emit(next)
            last = next
            ae.receive()

            // Re-run the block on every signal and emit only values that changed
            while (true) {
                next = manager.runWatched(ae, block)
                if (next != last) {
                    collector.emit(next)
                    last = next
                }
                ae.receive()
            }
        } finally {
            manager.subscriptions?.unregister(ae)
            // Only a manager created here is disposed; a caller-supplied manager stays live for
            // its owner.
            if (externalManager == null) {
                val subscriptions = manager.subscriptions
                    ?: CheckUtil.illegalState("Called dispose on a manager that has been disposed of")
                subscriptions.release()
                manager.subscriptions = null
            }
        }
    }
