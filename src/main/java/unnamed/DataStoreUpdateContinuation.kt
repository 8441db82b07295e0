/*
 * Reads the store's current state, runs the transform in the caller's context and writes the
 * result back only when it differs from the old value. If the old value's hash no longer matches
 * the one recorded at read time, the update fails with an error.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

suspend fun updateDataStore(
	dataStore: CounterOwner,
	callerContext: CoroutineContext,
	transform: Function2<*, *, *>
): Any? {
	val state = dataStore.readState(true, CounterFetcher(dataStore)) as ValueWrapper

	val newData = withContext(callerContext) {
		DataStoreUpdateBlock(dataStore, null, transform, state)()
	}
	return when {
		(state.value?.hashCode() ?: 0) == state.valueHash -> {
			if (state.value != newData) {
				dataStore.writeData(newData, true)
			}
			newData
		}

		else -> error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
	}
}
