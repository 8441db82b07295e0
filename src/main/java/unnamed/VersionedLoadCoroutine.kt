/*
 * Reads the current state value, passes a shared updater to each queued loader action, marks the
 * load valid under the mutex, and returns the final value with its hash and count.
 */
package unnamed

import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun CounterOwner.loadVersioned(
    getVersion: suspend (Boolean) -> Int,
    loader: VersionedLoader,
): ValueWrapper {
    val mutex = Mutex()
    val isValid = BooleanRef()
    val value = ObjectRef<Any?>()

    value.element = readState(true, getVersion).value

    val updater = DataStoreUpdater(mutex, isValid, value, this)
    loader.pendingActions?.let { callbacks -> callbacks.forEach { action -> action(updater) } }
    loader.pendingActions = null

    mutex.withLock {
        isValid.element = true
    }
    val current = value.element
    // A null value gets hash 0.
    return ValueWrapper(current, current?.hashCode() ?: 0, counter().getCount())
}
