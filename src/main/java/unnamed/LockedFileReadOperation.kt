/*
 * Builds a read block from the counter owner, the version getter and the write-lock flag, then
 * hands it to the await helper and returns whatever that yields.
 */
package unnamed

/**
 * Read or handle corruption within a file lock.
 */
class LockedFileReadOperation(
    private val counter: CounterOwner,
    private val readOrHandleCorruptionToken: CorruptionToken,
    private val hasWriteFileLock: Boolean,
    private val getVersion: Function2<Any?, Any?, Any?>
) {
    suspend fun run(): Any? {
        val readBlock = LockedFileReadBlock(null, counter, getVersion, hasWriteFileLock)
        return AwaitHelper.run(readBlock)
    }
}
