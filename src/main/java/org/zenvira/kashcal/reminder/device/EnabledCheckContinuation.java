/*
 * Keeps resume state for DeviceCalendarChangeWatcher.isWatchingEnabled. invokeSuspend saves the
 * result, sets bit 31 of label and re-enters isWatchingEnabled with this continuation. It holds no
 * slots besides label and result.
 */
package org.zenvira.kashcal.reminder.device;

import unnamed.wt0;

// Kotlin coroutine bytecode: suspend fun isWatchingEnabled() state machine continuation.
public final class EnabledCheckContinuation extends wt0 {
    int label;
    Object result;
    final DeviceCalendarChangeWatcher this$0;

    public EnabledCheckContinuation(DeviceCalendarChangeWatcher watcher, wt0 continuation) {
        super(continuation);
        this.this$0 = watcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.isWatchingEnabled(this);
    }
}
