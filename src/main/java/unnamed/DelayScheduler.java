/*
 * Schedules delayed work: implementers resume a continuation after a delay, while timeouts by
 * default go to DefaultDelayHolder.delay.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuationImpl;

public interface DelayScheduler {
    default TimeoutHandle invokeOnTimeout(long delayMillis, Runnable runnable, CoroutineContext context) {
        return DefaultDelayHolder.delay.invokeOnTimeout(delayMillis, runnable, context);
    }

    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuationImpl continuation);
}
