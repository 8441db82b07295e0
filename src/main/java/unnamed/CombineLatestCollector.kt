/*
 * Combines several flows by launching one coroutine per flow that sends indexed values into a
 * shared channel, while the calling coroutine keeps each flow's latest value and passes them to
 * transform. Nothing is emitted until every flow has produced a value. Updates already queued are
 * drained as one batch before emitting. The last child to finish closes the channel, which ends
 * the processing loop.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

@PublishedApi
internal class CombineLatestCollector<T, R>(
    @JvmField val flows: Array<out Flow<T>>,
    @JvmField val arrayFactory: () -> Array<T?>?,
    @JvmField val transform: suspend FlowCollector<R>.(Array<T>) -> Unit,
    @JvmField val collector: FlowCollector<R>,
) {

    suspend operator fun CoroutineScope.invoke() {
        val size = flows.size
        if (size == 0) return

        // Storage for the latest values from children.
        val latest = arrayOfNulls<Any?>(size)
        latest.fill(UNINITIALIZED, 0, size) // all fields are initialized

        val gate = ListFactory.createChannel(size)

        // Number of children that are still collecting
        val nonClosed = AtomicInteger(size)

        launchChildren(gate, nonClosed)

        processUpdates(latest, gate)
    }

    private fun CoroutineScope.launchChildren(gate: SignalChannel, nonClosed: AtomicInteger) {
        for (index in flows.indices) {
            launch {
                collectFlowAt(index, nonClosed, gate)
            }
        }
    }

    private suspend fun processUpdates(latest: Array<Any?>, gate: SignalChannel) {
        // Counts flows that have not yet delivered a value; emission starts only once it reaches
        // zero.
        var resultNeedsEmit = latest.size

        // done[i] holds the epoch in which flow i last updated, so a repeat within the same batch
        // is detected.
        val done = ByteArray(latest.size)
        var oldEpoch: Byte = 0

        while (true) {
            ++oldEpoch // epochs start from 1 to distinguish from never updated emitters.
            var element = gate.receiveCatching().getOrNull() ?: break
            while (true) {
                val index = element.index
                val previous = latest[index]
                latest[index] = element.value
                if (previous === UNINITIALIZED) {
                    resultNeedsEmit--
                }
                // a second value from the same child ends this epoch
                if (done[index] == oldEpoch) {
                    // Example: with queued updates A1, A2, B1, A1 is stored, A2 overwrites it and
                    // ends the batch, so B1 waits for the next epoch.
                    break
                }
                done[index] = oldEpoch
                // A non-suspending poll; an empty channel ends the batch, and the gathered values
                // are emitted.
                element = gate.tryReceive().getOrNull() ?: break
            }

            if (resultNeedsEmit == 0) {
                emitAll(latest)
            }
        }
    }

    private suspend fun emitAll(latest: Array<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val values = latest as Array<T?>
        // A null factory result passes the shared latest array itself to transform; otherwise
        // transform gets a fresh copy.
        val results = arrayFactory()
        @Suppress("UNCHECKED_CAST")
        if (results == null) {
            transform.invoke(collector, values as Array<T>)
        } else {
            values.copyInto(results)
            transform.invoke(collector, results as Array<T>)
        }
    }

    // Sends each value of one child flow to the gate; the last child to finish closes it
    private suspend fun collectFlowAt(
        index: Int,
        nonClosed: AtomicInteger,
        gate: SignalChannel
    ) {
        try {
            flows[index].collect { value ->
                gate.send(IndexedValue(index, value))
            }
        } finally {
            // Runs on completion, failure or cancellation, so the channel is closed even if a
            // child throws.
            if (nonClosed.decrementAndGet() == 0) {
                gate.close()
            }
        }
    }

}
