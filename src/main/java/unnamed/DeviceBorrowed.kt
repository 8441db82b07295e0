package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first as flowFirst

// Names of other parts' libraries that the device part's files use (for the lead to fold into
// their names files).

/** kotlinx.coroutines' `Flow.first()` (Kotlin part), called without an import in the `unnamed` package. */
suspend fun <T> Flow<T>.first(): T = flowFirst()
