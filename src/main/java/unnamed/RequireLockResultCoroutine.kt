/*
 * Reads state; on any failure, wraps the error with a version read under requireLock, and always
 * pairs the result with true.
 */
package unnamed

internal suspend fun CounterOwner.requireLockResult(
    getVersion: suspend (Boolean) -> Int,
    requireLock: Boolean,
): LongPair {
    val result =
        try {
            readState(true, getVersion)
        } catch (t: Throwable) {
            DataStoreFailure(t, getVersion(requireLock))
        }
    return LongPair(result, true)
}
