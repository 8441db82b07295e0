/*
 * Unwraps store messages for a downstream collector. Wrapped values are passed through, and a
 * stored failure is rethrown. Write, read and corruption messages are treated as internal bugs and
 * fail with an IllegalStateException.
 */
package unnamed

class UnwrappingFlowCollector<T>(
    val downstream: FlowCollector<T?>
) : FlowCollector<StoreMessage<T>> {
    override suspend fun emit(value: StoreMessage<T>) {
        when (value) {
            is ValueWrapper -> downstream.emit(value.value)
            is WriteFailure -> error(
                "This is a bug in DataStore. " +
                    "Please file a bug at: " +
                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
            is ReadFailure -> error(
                "This is a bug in DataStore. " +
                    "Please file a bug at: " +
                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
            is CorruptionSignal -> error(
                "This is a bug in DataStore. " +
                    "Please file a bug at: " +
                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
            is DataStoreFailure -> throw value.exception
            else -> Assertions.unexpectedState()
        }
    }
}
