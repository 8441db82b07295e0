/*
 * Registers a LifecycleCoroutineObserver built from the start event for the target state, the
 * event that leaves it, a mutex and the block. It then suspends until that observer resumes the
 * continuation or the caller is cancelled. However the suspension ends, the finally step cancels
 * any job held in launchedJob and unregisters the observer.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

internal class RepeatOnLifecycleBlock(
    private val lifecycleOwner: LifecycleOwner2,
    private val state: LifecycleState,
    private val coroutineScope: CoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend operator fun invoke() {
        // Check currentState right at the start
        if ((lifecycleOwner as RegistryLifecycle).currentState == LifecycleState.DESTROYED) {
            return
        }
        // launchedJob is handed to the observer so the finally step can cancel whatever job it
        // holds. observer is filled inside the suspend lambda so that cleanup can unregister it.
        val launchedJob = Ref.ObjectRef<Job?>()
        val observer = Ref.ObjectRef<LifecycleCoroutineObserver?>()
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                // Event that starts the block
                val startEvent = when (state) {
                    // States other than CREATED, STARTED and RESUMED give a null start event.
                    LifecycleState.CREATED -> LifecycleEvent.ON_CREATE
                    LifecycleState.STARTED -> LifecycleEvent.ON_START
                    LifecycleState.RESUMED -> LifecycleEvent.ON_RESUME
                    else -> null
                }
                // Event that cancels the block
                val stopEvent = LifecycleEvents.downFrom(state)
                // Setup the observer
                val restartBlockMutex = Mutex()
                val newObserver = LifecycleCoroutineObserver(
                    startEvent, launchedJob, coroutineScope, stopEvent, continuation, restartBlockMutex, block
                )
                // The observer is recorded before it is added, so the finally step can still
                // remove it if addObserver throws.
                observer.element = newObserver
                lifecycleOwner.addObserver(newObserver)
            }
        } finally {
            // The job is cancelled before the observer is removed, and both refs are null-checked
            // because the suspension may end before either is set.
            launchedJob.element?.cancel(null)
            observer.element?.let { lifecycleOwner.removeObserver(it) }
        }
    }
}
