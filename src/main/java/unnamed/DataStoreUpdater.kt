/*
 * Runs an update on the held data under the lock and refuses once initialized is set.
 */
package unnamed

class DataStoreUpdater(val lock: CancelableJob, val initialized: ScrollState, val data: ElementRef, val transform: CounterOwner) {
    suspend fun updateData(update :suspend (t: Any?) -> Any?): Any? {
        lock.lock()
        try {
            if (initialized.element) throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            val old = data.element
            val newData = update(old)
            // Transform and store run only when the result differs by equals; the lock is released
            // in finally even if update throws.
            if (newData != data.element) {
                transform.transform(newData, false)
                data.element = newData
            }
            return data.element
        } finally {
            lock.unlock(null)
        }
    }
}
