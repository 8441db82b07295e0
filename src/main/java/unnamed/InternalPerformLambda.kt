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

        // Writes sync the tracker's triggers only when no transaction is active yet.
        if (!isReadOnly && !transaction.isTransactionActive()) {
            database.invalidationTracker.syncTriggers()
        }

        val resultInner = transaction.runInTransaction(transactionType) {
            block()
        }

        if (isReadOnly) return resultInner

        // The tracker refreshes only once no transaction remains active, so nested writes leave it
        // to the outer one.
        if (!transaction.isTransactionActive()) {
            database.invalidationTracker.refreshVersionsAsync()
        }

        return resultInner
    }
}
