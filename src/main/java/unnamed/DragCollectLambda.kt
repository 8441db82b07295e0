package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal fun <T, R> TransformLatestFlow<T, R>.latestCollector(
  scope: CoroutineScope,
  collector: FlowCollector<R>,
): FlowCollector<T> {
    var previousJob: Job? = null
    return FlowCollector { value ->
      // Cancel the transform of the previous value and wait for it before starting the next
      previousJob?.apply {
        cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
        // Waiting for the cancelled job means two transforms never run at once.
        join()
      }
      // UNDISPATCHED runs transform immediately, up to its first suspension, before the collector
      // returns.
      previousJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
        transform(collector, value)
      }
    }
  }
