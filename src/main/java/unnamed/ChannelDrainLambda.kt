/*
 * Drains a channel; each element clears a shared flag and, if the snapshot manager has pending
 * apply notifications, sends them.
 */
package unnamed

class ChannelDrainLambda(
    private val channel: BufferChannel,
) {
    public suspend operator fun invoke(scope: CoroutineScope): Unit {
        val source = channel
        try {
            val iterator = source.iterator()
            while (iterator.hasNext()) {
                iterator.next()
                val flag = DrainState.flag
                flag.set(false)
                val lock = SnapshotKt.lock
                // The check runs under the snapshot lock, and a missing pending record counts as
                // nothing to send.
                val hasPending = synchronized(lock) {
                    SnapshotKt.manager.pending?.hasApplyNotifications()
                    ?: return@synchronized false
                }
                if (hasPending) {
                    SnapshotKt.sendApplyNotifications()
                }
            }
        } catch (e: Throwable) {
            // The channel is cancelled with the failure before it is rethrown.
            ChannelUtils.cancelConsumed(source, e)
            throw e
        }
        // Reached only after the loop ends normally; a failure cancels the channel with its cause
        // in the catch instead.
        source.cancel(null)
    }
}
