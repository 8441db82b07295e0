/*
 * Holds resume state for DeviceCalendarReminderScheduler.cancelAll. invokeSuspend records the
 * incoming result, sets the top bit of label and calls cancelAll again, passing this object as its
 * continuation.
 */
package org.zenvira.kashcal.reminder.device;

import unnamed.wt0;

// Kotlin coroutine bytecode: suspend fun cancelAll() state machine continuation.
public final class CancelAllContinuation extends wt0 {
    int label;
    Object result;
    final DeviceCalendarReminderScheduler this$0;
    Object L$0;

    public CancelAllContinuation(DeviceCalendarReminderScheduler scheduler, wt0 continuation) {
        super(continuation);
        this.this$0 = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with 0x80000000 sets bit 31 and keeps the low bits unchanged. For example, label
        // 1 becomes 0x80000001, which is negative as an int.
        this.label |= 0x80000000;
        return this.this$0.cancelAll(this);
    }
}
