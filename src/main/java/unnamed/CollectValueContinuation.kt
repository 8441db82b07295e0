package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Runs the transform for a single emitted value.
public suspend inline fun TransformingFlow.collectValue(collector: FlowCollector<Any?>, value: Any?) {
    // Each emitted value goes straight to transform with the same collector.
    transform(collector, value)
}
