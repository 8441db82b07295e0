package unnamed

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker

/**
 * Runs the delegate worker through [ConstraintTrackingWorker.runWorker] and returns its result.
 *
 * @param worker The parent [ConstraintTrackingWorker]
 * @param delegate The worker to run
 * @param workConstraintsTracker Tracks the constraints of the work
 * @param workSpec The [WorkSpec] of the delegated work
 */
class RunWorkerLambda(
    private val worker: ConstraintTrackingWorker,
    private val delegate: WorkerDelegate,
    private val workConstraintsTracker: WorkConstraintsTracker,
    private val workSpec: WorkSpec
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope is unused; the result is passed through untyped as Any?, so callers cast it to the
     * result type they expect.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        worker.runWorker(delegate, workConstraintsTracker, workSpec)
}
