/*
 * Waits until the time source passes the scheduler's deadline, then cancels the timer scope with a
 * timeout that carries the block's hash code.
 */
package unnamed

suspend fun runTimedBlock(scheduler: VirtualTimeScheduler, timeSource: ClockSource, timerScope: CoroutineScope2, block: Function2<CoroutineScope2, Continuation2<Any?>, Any?>) {
    // The deadline is read again on every pass.
    while ((scheduler.getDeadline().get() as Number).toLong() > (timeSource as Logger2).getCurrentTimeMillis()) {
        ArrangementSpecs.delay(ArrangementSpecs.toDelayMillis(scheduler.nextDelay()));
    }
    JobUtils.cancelScope(timerScope, TimeoutCancellation("Timed out of executing block.", block.hashCode()));
}
