/*
 * Resume state for DeviceCalendarReminderScheduler.rescheduleAll, with two object slots.
 * invokeSuspend saves the result, sets bit 31 of label while keeping its low bits, and calls
 * rescheduleAll with this continuation.
 */
package org.zenvira.kashcal.reminder.device;

import unnamed.wt0;

// Kotlin coroutine bytecode: suspend fun rescheduleAll() state machine continuation.
public final class RescheduleAllContinuation extends wt0 {
    int label;
    Object result;
    final DeviceCalendarReminderScheduler this$0;
    Object L$0, L$1;

    public RescheduleAllContinuation(DeviceCalendarReminderScheduler scheduler, wt0 continuation) {
        super(continuation);
        this.this$0 = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.rescheduleAll(this);
    }
}
