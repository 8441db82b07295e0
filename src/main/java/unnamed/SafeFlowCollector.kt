package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Forwards each value downstream and records an exception thrown there before rethrowing it
class SafeFlowCollector(
    val collector: FlowCollector<Any?>,
    val exceptionRef: Ref.ObjectRef<Throwable?>
) : FlowCollector<Any?> {
    suspend override fun emit(value: Any?) {
        try {
            collector.emit(value)
        } catch (e: Throwable) {
            exceptionRef.element = e
            throw e
        }
    }
}
