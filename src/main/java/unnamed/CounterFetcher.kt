/*
 * Reads the current count from the counter the owner supplies; the result may be null.
 */
package unnamed

suspend fun CounterFetcher(enabled: Boolean, owner: CounterOwner): Int? {
            val iface = owner.getCounter()
            return iface.getCount()
        }
