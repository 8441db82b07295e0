/*
 * Resume state for DeviceCalendarReminderScheduler.scheduleReminder, which takes two longs before
 * the continuation. invokeSuspend records the result, sets bit 31 of label and re-invokes
 * scheduleReminder with this object as the continuation.
 */
package org.zenvira.kashcal.reminder.device;

import unnamed.wt0;

// Kotlin coroutine bytecode: suspend fun scheduleReminder() state machine continuation.
public final class ScheduleReminderContinuation extends wt0 {
    int label;
    Object result;
    final DeviceCalendarReminderScheduler this$0;
    Object L$0;
    long J$0, J$1;

    public ScheduleReminderContinuation(DeviceCalendarReminderScheduler scheduler, wt0 continuation) {
        super(continuation);
        this.this$0 = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.scheduleReminder(0L, 0L, this);
    }
}
