package unnamed

class InternalPerformLambda<R>(
    private val inTransaction: Boolean,
    private val isReadOnly: Boolean,
    private val database: RoomDatabase,
    private val block: suspend () -> R,
) {
    public suspend operator fun invoke(transaction: TransactionScope<R>): R {
        // Without a transaction the block runs directly; no tracker refresh or trigger sync
        // happens.
        if (!inTransaction) return block()

        val transactionType =
            if (isReadOnly) TransactionTypeCompat.DEFERRED else TransactionTypeCompat.IMMEDIATE

        // Writes touch the invalidation tracker only when no transaction is active yet.
        if (!isReadOnly && !transaction.isTransactionActive()) {
            database.invalidationTracker.refreshVersionsAsync()
        }

        val resultInner = transaction.runInTransaction(transactionType) {
            block()
        }

        if (isReadOnly) return resultInner

        // Triggers sync only once no transaction remains active, so nested writes leave it to the
        // outer one.
        if (!transaction.isTransactionActive()) {
            database.invalidationTracker.syncTriggers()
        }

        return resultInner
    }
}
