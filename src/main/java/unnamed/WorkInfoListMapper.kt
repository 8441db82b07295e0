package unnamed

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

/** Maps each emitted list of [WorkInfoPojo] to a list of [WorkInfo] for [downstream]. */
class WorkInfoListMapper(val downstream: FlowCollector<List<WorkInfo>>) :
    FlowCollector<List<WorkInfoPojo>> {
    override suspend fun emit(value: List<WorkInfoPojo>) {
        // Each emitted list becomes a new list of the same size and order.
        downstream.emit(value.map(WorkInfoPojo::toWorkInfo))
    }
}
