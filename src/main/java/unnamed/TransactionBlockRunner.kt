/*
 * Runs a caller block either inside a transaction on the given scope or directly on its
 * connection, depending on inTransaction. Read-only work uses deferred mode and writes use
 * immediate mode. For writes, the invalidation tracker is synced before the block and refreshed
 * after it, but only when the scope is not already inside a transaction.
 */
package unnamed

/**
 * Wrapper function for transaction execution block
 */
class TransactionBlockRunner(
    private val inTransaction: Boolean,
    private val isReadOnly: Boolean,
    private val database: RoomDatabase,
    private val block: Callback
) {
    suspend fun run(transactionScope: TransactionScope): Any? {
        val scope = transactionScope

        if (inTransaction) {
            val txnMode = if (isReadOnly) {
                TransactionMode.DEFERRED
            } else {
                TransactionMode.IMMEDIATE
            }

            if (!isReadOnly) {
                // If the scope already reports a transaction, the sync is skipped, so only the
                // outermost write performs it.
                val isInTransaction = scope.inTransaction()
                if (!isInTransaction) {
                    database.getInvalidationTracker().sync()
                }
            }

            val transactionBlock = TransactionBlock(block, null)
            val result = scope.withTransaction(txnMode, transactionBlock)

            if (!isReadOnly) {
                // Checked again after the block, so the refresh runs only once the scope is back
                // outside any transaction.
                val isInTransaction = scope.inTransaction()
                if (!isInTransaction) {
                    database.getInvalidationTracker().refresh()
                }
            }

            return result
        } else {
            // The non-transactional path requires the scope to be a TransactionScopeImpl,
            // otherwise the cast throws. The block receives the raw connection and its result is
            // returned unchanged.
            val connection = (scope as TransactionScopeImpl).connection()
            return block.invoke(connection)
        }
    }
}
