package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** `flow(block)`: a cold flow that runs [block] for each collector (coroutines name, borrowed by the ident part). */
fun <T> FlowWrapper(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = kotlinx.coroutines.flow.flow(block)
